/*
 * Checks the Logger wrapper against log4j. The capture appender is attached to the root logger and
 * keeps only the events logged under this class's name. passing sends one message at every
 * LogLevel and reports which ones arrived. The tests cover the default ERROR level, setLogLevel,
 * reading the level from a system property when getInstance is called, the fallback for a missing
 * or unknown value, and how level, placeholders and throwable are passed on to log4j.
 */
package at.fh.hagenberg.aist.seshat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import at.fh.hagenberg.aist.seshat.Logger.LogLevel;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LoggerTest {

  private final List<LogEvent> events = new ArrayList<>();

  private final AbstractAppender capture =
      new AbstractAppender("capture", null, null, true, Property.EMPTY_ARRAY) {
        @Override
        public void append(final LogEvent event) {
          // The filter by logger name keeps events from other loggers, which share the root
          // appender, out of the list.
          if (event.getLoggerName().equals(LoggerTest.class.getName())) {
            // toImmutable keeps a copy that stays valid after append returns, since log4j may
            // reuse the event object.
            events.add(event.toImmutable());
          }
        }
      };

  @BeforeEach
  void addCapture() {
    // Clearing the property keeps a value set by one test from changing the level that getInstance
    // picks in the next.
    System.clearProperty(Logger.LOG_LEVEL_SYSTEM_PROPERTY_NAME);
    // The appender must be started before it is added, or log4j will not deliver events to it.
    capture.start();
    final LoggerContext context = (LoggerContext) LogManager.getContext(false);
    context.getConfiguration().getRootLogger().addAppender(capture, null, null);
    // updateLoggers makes loggers that already exist use the changed root configuration.
    context.updateLoggers();
  }

  @AfterEach
  void removeCapture() {
    final LoggerContext context = (LoggerContext) LogManager.getContext(false);
    context.getConfiguration().getRootLogger().removeAppender("capture");
    context.updateLoggers();
    System.clearProperty(Logger.LOG_LEVEL_SYSTEM_PROPERTY_NAME);
  }

  /** Logs one message, named after its level, at every level and returns those that reached log4j. */
  private List<String> passing(final Logger logger) {
    events.clear();
    // Messages are logged in enum order, so the returned list follows that order. A message logged
    // at OFF gets through at every setting.
    Arrays.stream(LogLevel.values()).forEach(level -> logger.log(level, level.name()));
    return events.stream().map(e -> e.getMessage().getFormattedMessage()).toList();
  }

  @Test
  void defaultLevelIsError() {
    assertEquals(List.of("OFF", "FATAL", "ERROR"), passing(Logger.getInstance(LoggerTest.class)));
  }

  @Test
  void setLogLevelChangesWhatPasses() {
    final Logger logger = Logger.getInstance(LoggerTest.class);
    logger.setLogLevel(LogLevel.INFO);
    assertEquals(List.of("OFF", "FATAL", "ERROR", "WARN", "INFO"), passing(logger));
    logger.setLogLevel(LogLevel.ALL);
    // At ALL, every level passes, so the count equals the number of LogLevel values.
    assertEquals(LogLevel.values().length, passing(logger).size());
    logger.setLogLevel(LogLevel.OFF);
    assertEquals(List.of("OFF"), passing(logger));
  }

  @Test
  void levelSystemPropertyIsReadWhenLoggerIsCreated() {
    System.setProperty(Logger.LOG_LEVEL_SYSTEM_PROPERTY_NAME, "DEBUG");
    assertEquals(List.of("OFF", "FATAL", "ERROR", "WARN", "INFO", "DEBUG"),
        passing(Logger.getInstance(LoggerTest.class)));

    final PrintStream err = System.err;
    // The cases are an unset property, an unknown name and a lowercase name. Each one must print
    // the stderr note and leave the level at ERROR, so a name only matches in upper case.
    for (final String bad : new String[] {null, "LOUD", "debug"}) {
      final ByteArrayOutputStream note = new ByteArrayOutputStream();
      // System.err is replaced for each case so that the note can be read, and the finally block
      // restores it even when an assertion fails.
      System.setErr(new PrintStream(note, true));
      try {
        if (bad == null) {
          System.clearProperty(Logger.LOG_LEVEL_SYSTEM_PROPERTY_NAME);
        } else {
          System.setProperty(Logger.LOG_LEVEL_SYSTEM_PROPERTY_NAME, bad);
        }
        final Logger logger = Logger.getInstance(LoggerTest.class);
        // The bad value is given as the assertion message, so a failure shows which case broke.
        assertTrue(note.toString().contains("Could not load log level from system property"), bad);
        assertEquals(List.of("OFF", "FATAL", "ERROR"), passing(logger), bad);
      } finally {
        System.setErr(err);
      }
    }
  }

  @Test
  void eventsReachLog4jAtSameLevelWithFilledPlaceholdersAndThrowable() {
    final Logger logger = Logger.getInstance(LoggerTest.class);
    logger.setLogLevel(LogLevel.ALL);
    passing(logger);
    for (int i = 0; i < LogLevel.values().length; i++) {
      // Because every level passes at ALL, event i comes from LogLevel i and must carry the log4j
      // Level of the same name.
      assertEquals(Level.getLevel(LogLevel.values()[i].name()), events.get(i).getLevel());
    }
    events.clear();
    final Exception failure = new IllegalStateException("boom");
    logger.info("now {} of {}", 3, 4);
    // Given as the last argument, the exception becomes the event's throwable instead of being
    // written into the message.
    logger.error("failed", failure);
    assertEquals("now 3 of 4", events.get(0).getMessage().getFormattedMessage());
    assertEquals("failed", events.get(1).getMessage().getFormattedMessage());
    assertSame(failure, events.get(1).getThrown());
  }
}
