package de.telsatix.logging;

import de.telsatix.logging.log4j.Log4jLogger;

/**
 * this class is an abstract for the log4j logger and logs methode entering and texts.
 * 
 * it has a default implementation to log via system out.
 */
public abstract class Logger {

	/**
	 * comma seperates paramteres as a String
	 */
	public static final String COMMA = ",";
	
	/**
	 * this string in a string param will be replaced by parameters
	 */
	public static final String REPLACE = "$$";

	/**
	 * code of TRACE level logging HEADER
	 */
	public static final String IN_PRE = "entering ";

	/**
	 * code of TRACE level logging OUTEND
	 */
	public static final String OUT_PRE = "exiting  ";

	/**
	 * code of METHOD_OPEN
	 */
	public static final String METHOD_OPEN = "(";
	/**
	 * code of METHOD_CLOSE
	 */
	public static final String METHOD_CLOSE = ")";

	/**
	 * get a logger. this will be a Log4jLogger or if not available a SystemOutLogger
	 * @param category category of that logger (usually "this.getClass().getName()"
	 * @return the logger
	 */
	public static Logger getLogger(String category) {
		// Throwable rather than Exception is caught, so a linkage error raised when the log4j
		// classes cannot be loaded also selects the SystemOutLogger fallback.
		try {
			return new Log4jLogger(category);
		} catch (Throwable e) {
			return new SystemOutLogger(category);
		}
	}

	/**
	 * log a methode in, the method name is detected automatically
	 */
	public abstract void in(Object... parameters);

	/**
	 * log a methode in
	 * @param method method name
	 * @param parameters parameters which are logged
	 */
	public abstract void in(String method, Object... parameters);

	/**
	 * log a methode end, the method name is detected automatically
	 */
	public abstract void out(Object... parameters);

	/**
	 * log a methode end
	 * @param method method name
	 * @param parameters parameters which are logged
	 */
	public abstract void out(String method, Object... parameters);

	/**
	 * log a debug message
	 * @param message formated message
	 * @param fillIns fillIns
	 */
	public abstract void debug(String message, Object... fillIns);

	/**
	 * log a debug error message helds in a throwable
	 * @param message formated message
	 * @param throwable throwable
	 * @param fillIns fillIns
	 */
	public abstract void debug(String message, Throwable throwable, Object... fillIns);

	/**
	 * log a info message
	 * @param message formated message
	 * @param fillIns fillIns
	 */
	public abstract void info(String message, Object... fillIns);

	/**
	 * log a info error message helds in a throwable
	 * @param message formated message
	 * @param throwable throwable
	 * @param fillIns fillIns
	 */
	public abstract void info(String message, Throwable throwable, Object... fillIns);

	/**
	 * log a hint message
	 * @param message formated message
	 * @param fillIns fillIns
	 */
	public abstract void hint(String message, Object... fillIns);

	/**
	 * log a hint error message helds in a throwable
	 * @param message formated message
	 * @param throwable throwable
	 * @param fillIns fillIns
	 */
	public abstract void hint(String message, Throwable throwable, Object... fillIns);

	/**
	 * log a warn message
	 * @param message formated message
	 * @param fillIns fillIns
	 */
	public abstract void warn(String message, Object... fillIns);

	/**
	 * log a warn error message helds in a throwable
	 * @param message formated message
	 * @param throwable throwable
	 * @param fillIns fillIns
	 */
	public abstract void warn(String message, Throwable throwable, Object... fillIns);

	/**
	 * log a error message
	 * @param message formated message
	 * @param fillIns fillIns
	 */
	public abstract void error(String message, Object... fillIns);

	/**
	 * log a error error message helds in a throwable
	 * @param message formated message
	 * @param throwable throwable
	 * @param fillIns fillIns
	 */
	public abstract void error(String message, Throwable throwable, Object... fillIns);

	/**
	 * log a fatal error
	 * @param message formated message
	 * @param fillIns fillIns
	 */
	public abstract void fatal(String message, Object... fillIns);

	/**
	 * log a fatal error message helds in a throwable
	 * @param message formated message
	 * @param throwable throwable
	 * @param fillIns fillIns
	 */
	public abstract void fatal(String message, Throwable throwable, Object... fillIns);

	/**
	 * gets a value if trace is enabled
	 * @return boolean is trace enabled
	 */
	public abstract boolean isTraceEnabled();

	/**
	 * gets a value if debugging is enabled
	 * @return boolean is debugging enabled
	 */
	public abstract boolean isDebugEnabled();

	/**
	 * gets a value if hint is enabled
	 * @return boolean is hint enabled
	 */
	public abstract boolean isHintEnabled();

	/**
	 * gets a value if info is enabled
	 * @return boolean is information enabled
	 */
	public abstract boolean isInfoEnabled();

	/**
	 * gets a value if warn is enabled
	 * @return boolean is warn enabled
	 */
	public abstract boolean isWarnEnabled();

	/**
	 * gets a value if error is enabled
	 * @return boolean is error enabled
	 */
	public abstract boolean isErrorEnabled();

	/**
	 * listParameters consists of the parameters toString, each preceded by a comma ...
	 * 
	 * @param parameters
	 * @return the parameter list, empty if parameters is null
	 */
	protected String listParameters(final Object... parameters) {

		// A null array happens only when null itself is passed as the varargs array. A single null
		// argument arrives as a one-element array and prints as "null".
		if (parameters == null) {
			return "";
		}

		final StringBuffer result = new StringBuffer();
		for (int i = 0; i < parameters.length; i++) {
			// Every entry, the first included, gets a leading comma. For example, ("a", 1) gives
			// ",a,1", which the callers wrap as "method(,a,1)".
			result.append(COMMA + parameters[i]);
		}

		return result.toString();
	}

	/**
	 * gets the name of the first method outside the given class calling into it
	 * 
	 * @param fqcn
	 * @return the method name or "NO METHOD FOUND"
	 */
	public static String getMethodName(final String fqcn) {
		// a long a ugly way to get the last method ...

		// get calling methodes ...
		final StackTraceElement[] enclosedStackTrace = new Throwable().getStackTrace();

		// The index is declared outside the loops so the second loop resumes where the first one
		// stopped.
		int ix;

		// forward to current class
		for (ix = 0; ix < enclosedStackTrace.length; ix++) {
			final StackTraceElement frame = enclosedStackTrace[ix];
			final String cname = frame.getClassName();
			// The class name must match exactly. The frames before the first match (getMethodName
			// itself, in class Logger) are skipped.
			if (cname.equals(fqcn)) {
				break;
			}
		}

		// forward to method outside current class
		for (; ix < enclosedStackTrace.length; ix++) {
			final StackTraceElement frame = enclosedStackTrace[ix];
			final String cname = frame.getClassName();
			// The first frame after the run of fqcn frames is the caller. Only its method name is
			// returned, not its class.
			if (!cname.equals(fqcn)) {
				return frame.getMethodName();
			}
		}

		// This is reached when fqcn never appears on the stack, or when nothing follows its
		// frames.
		return "NO METHOD FOUND";
	}

	/**
	 * format a logging message more useful for reading parameter dump
	 * 
	 * @param message
	 * @param obj
	 * @return the formatted message
	 */
	public static String format(final String message, final Object... obj) {

		Object[] parameters = obj;
		
		// A null array is treated as a single null fill-in. So "x $$" becomes "x null", and "x"
		// becomes "x,null".
		if (parameters == null) {
			parameters = new Object[1];
		}

		// start with the message or a empty string buffer
		StringBuffer result;
		// With a null message the text starts empty, so the fill-ins are only listed, e.g. ",1,2".
		if (message == null) {
			result = new StringBuffer();
		} else {
			result = new StringBuffer(message);
		}

		int index = 0;

		// get old index and use it or build a comma string list
		for (int i = 0; i < parameters.length; i++) {
			// The search goes on behind the last inserted value, so a value that itself contains
			// "$$" stays as it is. Placeholders left over when parameters run out stay literal:
			// format("$$ $$", 1) gives "1 $$".
			index = result.indexOf(REPLACE, index);

			if (index >= 0) {
				result.delete(index, index + REPLACE.length());
				// String.valueOf makes a null fill-in "null".
				String value = String.valueOf(parameters[i]);
				result.insert(index, value);
				index += value.length();
			} else {
				// This inner loop shares i and consumes all remaining parameters, which ends the
				// outer loop too. For example, format("x $$", 1, 2) gives "x 1,2".
				for (; i < parameters.length; i++) {
					result.append(COMMA + parameters[i]);
				}
			}
		}

		// return the buffer
		return result.toString();
	}

}
