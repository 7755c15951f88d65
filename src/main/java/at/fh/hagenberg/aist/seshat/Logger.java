package at.fh.hagenberg.aist.seshat;

/**
 * Every log call goes through the level filter first. Only messages at or above the current level
 * are passed on.
 */
public interface Logger {

  /**
   * The system property specified by this key is used to read the desired log level.
   */
  String LOG_LEVEL_SYSTEM_PROPERTY_NAME = "seshat.loglevel";

  /**
   * Default log level. Messages at this level or above will be logged.
   */
  LogLevel LOG_LEVEL = LogLevel.ERROR;

  /**
   * Creates a new {@link Logger} instance.
   *
   * @return a new instance of {@link Logger}
   */
  static Logger getInstance() {
    // Each call returns a new DefaultLogger, and nothing is cached.
    return AbstractLogger.getInstance();
  }

  /**
   * Creates a new {@link Logger} instance for the given class.
   *
   * @param clazz the class the logger is created for
   * @return a new instance of {@link Logger}
   */
  static Logger getInstance(final Class<?> clazz) {
    return AbstractLogger.getInstance(clazz);
  }

  /**
   * Determines what to log
   *
   * @param level the log level
   */
  void setLogLevel(final LogLevel level);

  /**
   * Only logs {@code s}, if {@code level} is equal or superior to the current log level
   *
   * @param level the log level
   * @param s the string which is logged
   */
  void log(final LogLevel level, final String s);

  /**
   * Only logs {@code s}, if {@code level} is equal or superior to the current log level
   *
   * @param level the log level
   * @param s the string which is logged
   * @param e the exception which is logged
   */
  void log(final LogLevel level, final String s, final Exception e);

  /**
   * Only logs {@code e}, if {@code level} is equal or superior to the current log level
   *
   * @param level the log level
   * @param e the exception which is logged
   */
  void log(final LogLevel level, final Exception e);

  /**
   * Only logs {@code s}, if {@code level} is equal or superior to the current log level
   *
   * @param level the log level
   * @param s the string which is logged
   * @param replacements arguments for placeholders
   */
  void log(final LogLevel level, final String s, final Object... replacements);

  default void trace(final String s) {
    log(LogLevel.TRACE, s);
  }

  default void trace(final Exception e) {
    log(LogLevel.TRACE, e);
  }

  default void trace(final String s, final Exception e) {
    log(LogLevel.TRACE, s, e);
  }

  /**
   * A call like trace("x", ex) resolves to the String, Exception overload, not to the replacements
   * overload.
   */
  default void trace(final String s, final Object... replacements) {
    log(LogLevel.TRACE, s, replacements);
  }

  default void debug(final String s) {
    log(LogLevel.DEBUG, s);
  }

  default void debug(final Exception e) {
    log(LogLevel.DEBUG, e);
  }

  default void debug(final String s, final Exception e) {
    log(LogLevel.DEBUG, s, e);
  }

  default void debug(final String s, final Object... replacements) {
    log(LogLevel.DEBUG, s, replacements);
  }

  default void info(final String s) {
    log(LogLevel.INFO, s);
  }

  default void info(final Exception e) {
    log(LogLevel.INFO, e);
  }

  default void info(final String s, final Exception e) {
    log(LogLevel.INFO, s, e);
  }

  default void info(final String s, final Object... replacements) {
    log(LogLevel.INFO, s, replacements);
  }

  default void warn(final String s) {
    log(LogLevel.WARN, s);
  }

  default void warn(final Exception e) {
    log(LogLevel.WARN, e);
  }

  default void warn(final String s, final Exception e) {
    log(LogLevel.WARN, s, e);
  }

  default void warn(final String s, final Object... replacements) {
    log(LogLevel.WARN, s, replacements);
  }

  /**
   * At the default ERROR level, only the error and more severe calls get through.
   */
  default void error(final String s) {
    log(LogLevel.ERROR, s);
  }

  default void error(final Exception e) {
    log(LogLevel.ERROR, e);
  }

  default void error(final String s, final Exception e) {
    log(LogLevel.ERROR, s, e);
  }

  default void error(final String s, final Object... replacements) {
    log(LogLevel.ERROR, s, replacements);
  }

  enum LogLevel {
    /**
     * The numbers decide filtering, so renumbering changes what is logged. DefaultLogger maps
     * these names onto log4j levels by name. With OFF set, only OFF messages pass, and ALL lets
     * everything through.
     */
    OFF(7), FATAL(6), ERROR(5), WARN(4), INFO(3), DEBUG(2), TRACE(1), ALL(0);

    private final int level;

    LogLevel(final int level) {
      this.level = level;
    }

    public int getLevel() {
      return level;
    }
  }
}
