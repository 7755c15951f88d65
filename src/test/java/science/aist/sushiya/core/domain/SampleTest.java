/*
 * Checks that Sample can be stored by Hibernate and that it rejects null data. One test builds a
 * SessionFactory over an in-memory H2 database whose schema exists only while the factory is open.
 * It persists two Samples in one transaction, then reads one back in a new session. The other test
 * checks that both the constructor and the setter throw NullPointerException for null sampleData.
 */
package science.aist.sushiya.core.domain;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;
import org.junit.jupiter.api.Test;

class SampleTest {

    /** Held here, as the JDK's logging keeps its loggers weakly. */
    private static final java.util.logging.Logger HIBERNATE_LOG = java.util.logging.Logger.getLogger("org.hibernate");

    @Test
    void providerAssignsIdsAndReadsSamplesBack() {
        // keep Hibernate's own logging out of the shipped log4j configuration
        System.setProperty("org.jboss.logging.provider", "jdk");
        // The provider property must be set before Hibernate creates its loggers. Once it is, this
        // level lets only warnings and worse through.
        HIBERNATE_LOG.setLevel(java.util.logging.Level.WARNING);
        // With create-drop the schema is created when the factory is built and dropped when the
        // try block closes it.
        try (SessionFactory factory = new Configuration()
                .addAnnotatedClass(Sample.class)
                .setProperty("hibernate.connection.url", "jdbc:h2:mem:samples")
                .setProperty("hibernate.hbm2ddl.auto", "create-drop")
                .buildSessionFactory()) {
            final Sample first = new Sample("first");
            final Sample second = new Sample("second");
            try (Session session = factory.openSession()) {
                session.beginTransaction();
                session.persist(first);
                session.persist(second);
                // The ids are checked only after the commit, once both rows have been written.
                session.getTransaction().commit();
            }
            assertNotNull(first.getId());
            assertNotNull(second.getId());
            assertNotEquals(first.getId(), second.getId());
            // A new session starts with an empty cache, so get loads the row from H2 rather than
            // returning the object persisted earlier.
            try (Session session = factory.openSession()) {
                assertEquals("second", session.get(Sample.class, second.getId()).getSampleData());
            }
        }
    }

    @Test
    void nullSampleDataIsRefused() {
        // The message must mention sampleData, so the test also checks which argument was refused,
        // not only that an exception was thrown.
        assertTrue(assertThrows(NullPointerException.class, () -> new Sample(null))
                .getMessage().contains("sampleData"));
        assertTrue(assertThrows(NullPointerException.class, () -> new Sample("x").setSampleData(null))
                .getMessage().contains("sampleData"));
    }
}
