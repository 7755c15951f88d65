/*
 * Sends already-filtered log calls to a log4j 2 logger, converting each LogLevel to the log4j
 * level of the same name.
 */
package at.fh.hagenberg.aist.seshat;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;

/**
 * Logging implementation using log4j in version 2.x
 */
public class DefaultLogger extends AbstractLogger {

  private org.apache.logging.log4j.Logger log4jLogger;

  protected DefaultLogger() {
    this.log4jLogger = LogManager.getLogger();
  }

  public DefaultLogger(final Class<?> clazz) {
    this.log4jLogger = LogManager.getLogger(clazz);
  }

  @Override
  protected void innerLog(final LogLevel level, final String s) {
    log4jLogger.log(map(level), s);
  }

  @Override
  protected void innerLog(final LogLevel level, final String s, final Exception e) {
    log4jLogger.log(map(level), s, e);
  }

  @Override
  protected void innerLog(final LogLevel level, final Exception e) {
    log4jLogger.log(map(level), e);
  }

  @Override
  protected void innerLog(final LogLevel level, final String s, final Object... replacements) {
    log4jLogger.log(map(level), s, replacements);
  }

  private Level map(LogLevel logLevel) {
    // Level.getLevel returns null when log4j has no level by that name; such messages are then
    // logged at ERROR.
    final Level level = Level.getLevel(logLevel.name());
    return level == null ? Level.ERROR : level;
  }
}
