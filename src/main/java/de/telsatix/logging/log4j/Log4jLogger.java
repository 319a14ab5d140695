package de.telsatix.logging.log4j;

import de.telsatix.logging.Logger;

import org.apache.log4j.Level;

/**
 * this logger delegates to a log4j logger.
 */
public class Log4jLogger extends Logger {

	/**
	 * the log4j logger
	 */
	private org.apache.log4j.Logger _log;

	/**
	 * get the log4jLogger ...
	 * 
	 * @param category
	 */
	public Log4jLogger(final String category) {
		// If log4j cannot be loaded, the error surfaces while this object is created, and
		// Logger.getLogger catches it.
		_log = org.apache.log4j.Logger.getLogger(category);
	}

	/**
	 * log a methode in
	 */
	@Override
	public void in(final Object... parameters) {

		// Skips the stack walk when trace is off.
		if (!isTraceEnabled()) {
			return;
		}

		// The runtime class name lets getMethodName pass over this class's frames and report the
		// calling method.
		in(getMethodName(getClass().getName()), parameters);
	}

	/**
	 * log a methode in
	 * @param method method name
	 * @param parameters parameters which are logged
	 */
	@Override
	public void in(final String method, final Object... parameters) {
		// The category is not part of the text, because it is the log4j logger's name. The
		// parameter list is built before log4j checks the trace level.
		_log.trace(IN_PRE + method + METHOD_OPEN + listParameters(parameters) + METHOD_CLOSE);
	}

	/**
	 * log a methode end
	 */
	@Override
	public void out(final Object... parameters) {

		if (!isTraceEnabled()) {
			return;
		}

		out(getMethodName(getClass().getName()), parameters);
	}

	/**
	 * log a methode end
	 * @param method method name
	 * @param parameters parameters which are logged
	 */
	@Override
	public void out(final String method, final Object... parameters) {
		_log.trace(OUT_PRE + method + METHOD_OPEN + listParameters(parameters) + METHOD_CLOSE);
	}

	/**
	 * log a debug message
	 * @param message formated message
	 * @param fillIns fillIns
	 */
	@Override
	public void debug(final String message, final Object... fillIns) {
		// format runs before log4j checks the level, so its cost is paid even when debug output is
		// dropped.
		_log.debug(format(message, fillIns));
	}

	/**
	 * log a debug error message helds in a throwable
	 * @param message formated message
	 * @param throwable throwable
	 * @param fillIns fillIns
	 */
	@Override
	public void debug(final String message, final Throwable throwable, final Object... fillIns) {
		_log.debug(format(message, fillIns), throwable);
	}

	/**
	 * log a info message
	 * @param message formated message
	 * @param fillIns fillIns
	 */
	@Override
	public void info(final String message, final Object... fillIns) {
		_log.info(format(message, fillIns));
	}

	/**
	 * log a info error message helds in a throwable
	 * @param message formated message
	 * @param throwable throwable
	 * @param fillIns fillIns
	 */
	@Override
	public void info(final String message, final Throwable throwable, final Object... fillIns) {
		_log.info(format(message, fillIns), throwable);
	}

	/**
	 * log a hint message
	 * @param message formated message
	 * @param fillIns fillIns
	 */
	@Override
	public void hint(final String message, final Object... fillIns) {
		// HINT has no dedicated log4j method, so it is logged through log() with the custom level.
		_log.log(HintLevel.HINT, format(message, fillIns));
	}

	/**
	 * log a hint error message helds in a throwable
	 * @param message formated message
	 * @param throwable throwable
	 * @param fillIns fillIns
	 */
	@Override
	public void hint(final String message, final Throwable throwable, final Object... fillIns) {
		_log.log(HintLevel.HINT, format(message, fillIns), throwable);
	}

	/**
	 * log a warn message
	 * @param message formated message
	 * @param fillIns fillIns
	 */
	@Override
	public void warn(final String message, final Object... fillIns) {
		_log.warn(format(message, fillIns));
	}

	/**
	 * log a warn error message helds in a throwable
	 * @param message formated message
	 * @param throwable throwable
	 * @param fillIns fillIns
	 */
	@Override
	public void warn(final String message, final Throwable throwable, final Object... fillIns) {
		_log.warn(format(message, fillIns), throwable);
	}

	/**
	 * log a error message
	 * @param message formated message
	 * @param fillIns fillIns
	 */
	@Override
	public void error(final String message, final Object... fillIns) {
		_log.error(format(message, fillIns));
	}

	/**
	 * log a error error message helds in a throwable
	 * @param message formated message
	 * @param throwable throwable
	 * @param fillIns fillIns
	 */
	@Override
	public void error(final String message, final Throwable throwable, final Object... fillIns) {
		_log.error(format(message, fillIns), throwable);
	}

	/**
	 * log a fatal error
	 * @param message formated message
	 * @param fillIns fillIns
	 */
	@Override
	public void fatal(final String message, final Object... fillIns) {
		_log.fatal(format(message, fillIns));
	}

	/**
	 * log a fatal error message helds in a throwable
	 * @param message formated message
	 * @param throwable throwable
	 * @param fillIns fillIns
	 */
	@Override
	public void fatal(final String message, final Throwable throwable, final Object... fillIns) {
		_log.fatal(format(message, fillIns), throwable);
	}

	@Override
	public boolean isTraceEnabled() {
		return _log.isTraceEnabled();
	}

	@Override
	public boolean isDebugEnabled() {
		return _log.isDebugEnabled();
	}

	@Override
	public boolean isInfoEnabled() {
		return _log.isInfoEnabled();
	}

	@Override
	public boolean isHintEnabled() {
		// True when the effective level is at most 25000; e.g. INFO enables it and WARN does not.
		return _log.isEnabledFor(HintLevel.HINT);
	}

	@Override
	public boolean isWarnEnabled() {
		// Warn, error and fatal are tested via isEnabledFor, the same way as HINT.
		return _log.isEnabledFor(Level.WARN);
	}

	@Override
	public boolean isErrorEnabled() {
		return _log.isEnabledFor(Level.ERROR);
	}

	/**
	 * This is not an override, because Logger declares no fatal check.
	 */
	public boolean isFatalEnabled() {
		return _log.isEnabledFor(Level.FATAL);
	}

}
