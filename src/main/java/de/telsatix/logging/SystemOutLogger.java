/*
 * Writes log lines for one category to a print stream that every instance shares, tagging each
 * line with a level and adding a stack trace when a throwable is given. Message calls go through
 * the inherited format, and entry/exit calls go through listParameters. The in/out overloads
 * without a method name find the caller's method via getMethodName before delegating. All level
 * flags start true and this class has no setters for them, and output never checks them, so every
 * message level is printed.
 */
package de.telsatix.logging;

import java.io.PrintStream;

/**
 * this logger writes to a print stream, system out by default.
 */
public class SystemOutLogger extends Logger {

	/**
	 * Level tags are padded to six characters so the text after them lines up, e.g. "WARN  " and
	 * "ERROR ".
	 */
	public static final String NAME_FATAL = "FATAL ";
	public static final String NAME_ERROR = "ERROR ";
	private static final String NAME_WARN = "WARN  ";
	private static final String NAME_HINT = "HINT  ";
	private static final String NAME_INFO = "INFO  ";
	private static final String NAME_DEBUG  = "DEBUG ";
	private static final String NAME_TRACE  = "TRACE ";
	
	public static final String EXCEPTION_MESSAGE_SEPERATOR = " : ";
	
	public static final String CATEGORY_SEPERATOR = " ";

	/**
	 * reference to system out
	 */
	private static PrintStream _out = System.out;

	/**
	 * Each line starts with the category, e.g. "a.B TRACE entering foo(,1,2)" for category "a.B",
	 * method foo and parameters 1 and 2.
	 */
	private String _category;
	
	private boolean _trace = true;
	private boolean _debug = true;
	private boolean _hint = true;
	private boolean _info = true;
	private boolean _warn = true;
	private boolean _error = true;
	private boolean _fatal = true;
	
	/**
	 * creates a logger for the given category
	 */
	public SystemOutLogger(final String loggerCategory) {
		_category = loggerCategory;
	}

	/**
	 * log a methode in
	 */
	@Override
	public void in(final Object... parameters) {

		// The flag is checked before getMethodName, which builds a stack trace; the overload that
		// takes a method name does not check it and always prints.
		if (!isTraceEnabled()) {
			return;
		}

		// Passing the runtime class name lets getMethodName skip this logger's frames and return
		// the first method outside them, so a call from run() logs "entering run(...)".
		in(getMethodName(getClass().getName()), parameters);
	}

	/**
	 * log a methode in
	 * @param method method name
	 * @param parameters parameters which are logged
	 */
	@Override
	public void in(final String method, final Object... parameters) {
		outputMethod(NAME_TRACE, method, IN_PRE, parameters);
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
	 * @param parameters parameter name
	 */
	@Override
	public void out(final String method, final Object... parameters) {
		outputMethod(NAME_TRACE, method, OUT_PRE, parameters);
	}

	/**
	 * outputs a method ...
	 * @param level
	 * @param method
	 * @param direction
	 * @param parameters
	 */
	private void outputMethod(final String level, final String method, final String direction, final Object... parameters) {

		// listParameters puts a comma before every parameter, giving "foo(,1,2)"; a null parameter
		// array gives "foo()".
		_out.println(_category + CATEGORY_SEPERATOR + level + direction + method + METHOD_OPEN + listParameters(parameters) + METHOD_CLOSE);
	}


	@Override
	public void debug(String message, Object... fillIns) {
		output(NAME_DEBUG, message, null, fillIns);
	}

	@Override
	public void debug(String message, Throwable th, Object... fillIns) {
		output(NAME_DEBUG, message, th, fillIns);
	}

	@Override
	public void info(String message, Object... fillIns) {
		output(NAME_INFO, message, null, fillIns);
	}

	@Override
	public void info(String message, Throwable th, Object... fillIns) {
		output(NAME_INFO, message, th, fillIns);
	}

	@Override
	public void hint(String message, Object... fillIns) {
		output(NAME_HINT, message, null, fillIns);
	}

	@Override
	public void hint(String message, Throwable th, Object... fillIns) {
		output(NAME_HINT, message, th, fillIns);
	}

	@Override
	public void warn(String message, Object... fillIns) {
		output(NAME_WARN, message, null, fillIns);
	}

	@Override
	public void warn(String message, Throwable th, Object... fillIns) {
		output(NAME_WARN, message, th, fillIns);
	}

	@Override
	public void error(String message, Object... fillIns) {
		output(NAME_ERROR, message, null, fillIns);
	}

	@Override
	public void error(String message, Throwable th, Object... fillIns) {
		output(NAME_ERROR, message, th, fillIns);
	}

	@Override
	public void fatal(String message, Object... fillIns) {
		output(NAME_FATAL, message, null, fillIns);
	}

	@Override
	public void fatal(String message, Throwable th, Object... fillIns) {
		output(NAME_FATAL, message, th, fillIns);
	}

	/**
	 * outputs a text, with the throwable if given
	 * 
	 * @param level
	 * @param message
	 * @param th
	 * @param fillIns
	 */
	private void output(String level, String message, Throwable th, Object... fillIns) {

		if (th == null) {
			_out.println(_category + CATEGORY_SEPERATOR + level + format(message, fillIns));
		} else {
			// The throwable's message follows " : "; a throwable without a message prints "null"
			// there.
			_out.println(_category + CATEGORY_SEPERATOR + level + format(message, fillIns) + EXCEPTION_MESSAGE_SEPERATOR + th.getMessage());
		}

		if (th != null) {
			// The stack trace goes to the same stream, after the message line.
			th.printStackTrace(_out);
		}
	}

	@Override
	public boolean isTraceEnabled() {
		return _trace;
	}

	@Override
	public boolean isDebugEnabled() {
		return _debug;
	}

	@Override
	public boolean isInfoEnabled() {
		return _info;
	}

	@Override
	public boolean isHintEnabled() {
		return _hint;
	}

	@Override
	public boolean isWarnEnabled() {
		return _warn;
	}

	@Override
	public boolean isErrorEnabled() {
		return _error;
	}

	/**
	 * This is not an override, because Logger declares no fatal check.
	 */
	public boolean isFatalEnabled() {
		return _fatal;
	}


	/**
	 * _out is static, so this redirects every SystemOutLogger, including ones created earlier.
	 */
	public void setOut(PrintStream out) {
		_out = out;
	}

}
