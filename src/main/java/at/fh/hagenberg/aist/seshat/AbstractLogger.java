/*
 * Filters log calls by comparing the numeric weight of the message level against a threshold, and
 * hands only passing messages to the innerLog hooks that subclasses implement. The threshold
 * starts at the interface default and is replaced by the system property when that property names
 * a valid level.
 */
package at.fh.hagenberg.aist.seshat;

/**
 * Base class for logger implementations that filters messages by log level
 */
public abstract class AbstractLogger implements Logger {

  private LogLevel logLevel = Logger.LOG_LEVEL;


  protected AbstractLogger() {
    // determine log level via system property
    try {
      // A missing property gives valueOf a null and an unknown name makes it throw; either case is
      // caught, the default level stays in place and a note goes to stderr.
      logLevel = LogLevel.valueOf(System.getProperty(Logger.LOG_LEVEL_SYSTEM_PROPERTY_NAME));
    } catch (Exception e) {
      System.err.println("Could not load log level from system property");
    }
  }

  /**
   * Each call creates a new logger, so setLogLevel on one instance does not affect others.
   */
  static Logger getInstance() {
    return new DefaultLogger();
  }

  static Logger getInstance(final Class<?> clazz) {
    return new DefaultLogger(clazz);
  }

  @Override
  public void setLogLevel(final LogLevel level) {
    this.logLevel = level;
  }

  @Override
  public final void log(LogLevel level, String s) {
    if (shouldLog(level)) {
      innerLog(level, s);
    }
  }

  @Override
  public final void log(LogLevel level, String s, Exception e) {
    if (shouldLog(level)) {
      innerLog(level, s, e);
    }
  }

  @Override
  public final void log(LogLevel level, Exception e) {
    if (shouldLog(level)) {
      innerLog(level, e);
    }
  }

  @Override
  public final void log(LogLevel level, String s, Object... replacements) {
    if (shouldLog(level)) {
      innerLog(level, s, replacements);
    }
  }

  protected abstract void innerLog(LogLevel level, String s);

  protected abstract void innerLog(LogLevel level, String s, Exception e);

  protected abstract void innerLog(LogLevel level, Exception e);

  protected abstract void innerLog(LogLevel level, String s, Object... replacements);

  private boolean shouldLog(LogLevel level) {
    // With the default threshold ERROR (5), a WARN (4) message is dropped and a FATAL (6) message
    // passes.
    return level.getLevel() >= logLevel.getLevel();
  }
}
