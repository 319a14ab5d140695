package de.telsatix.logging.log4j;

import java.io.Serializable;

import org.apache.log4j.Level;

/**
 * PLANETARY LOG LEVELS
 * 
 * HINT is between Info and Warn
 */
public class HintLevel extends Level implements Serializable {

	/**
	 * the serial version UID
	 */
	final static long serialVersionUID = 5L;

	/**
	 * The <code>HINT</code> level designates informative messages that highlight the
	 * progress of the application at coarse-grained level.
	 */
	public static final String HINT_NAME = "HINT";
	/**
	 * This value lies between log4j's INFO (20000) and WARN (30000). HINT is therefore enabled
	 * whenever the threshold is INFO or lower, and disabled at WARN.
	 */
	public static final int HINT_INT = 25000;

	private static final int SYSLOG_HINT_INT = 5;

	/**
	 * The <code>HINT</code> level designates informative messages that highlight the
	 * progress of the application at coarse-grained level.
	 */
	public static final HintLevel HINT = new HintLevel(HINT_INT, HINT_NAME, SYSLOG_HINT_INT);

	/**
	 * Instantiate a Level object.
	 */
	protected HintLevel(int level, String strLevel, int syslogEquivalent) {
		// The constructor is protected, and HINT is the only instance created in this class.
		super(level, strLevel, syslogEquivalent);
	}

	/**
	 * Convert the string passed as argument to a level. Returns {@link #HINT} for its name,
	 * otherwise the conversion of {@link Level}.
	 */
	public static Level toLevel(String sArg) {

		// The name matches case-insensitively, so "hint" also works. A null argument fails the
		// match and goes to Level's own conversion.
		if (HINT_NAME.equalsIgnoreCase(sArg))
			return HINT;
		return Level.toLevel(sArg);

	}

	/**
	 * Convert an integer passed as argument to a level. Returns {@link #HINT} for its value,
	 * otherwise the conversion of {@link Level}.
	 */
	public static Level toLevel(int val) {

		// Only the exact value 25000 maps to HINT.
		if (val == HINT_INT)
			return HINT;
		return Level.toLevel(val);

	}

	/**
	 * Convert an integer passed as argument to a level. Returns {@link #HINT} for its value,
	 * otherwise the conversion of {@link Level} with <code>defaultLevel</code>.
	 */
	public static Level toLevel(int val, Level defaultLevel) {

		if (val == HINT_INT)
			return HINT;
		return Level.toLevel(val, defaultLevel);

	}

	/**
	 * Convert the string passed as argument to a level. Returns {@link #HINT} for its name,
	 * otherwise the conversion of {@link Level} with <code>defaultLevel</code>.
	 */
	public static Level toLevel(String sArg, Level defaultLevel) {

		// A log4j configuration that names a level as "HINT#" plus this class looks up this static
		// (String, Level) method by reflection.
		if (HINT_NAME.equalsIgnoreCase(sArg))
			return HINT;
		return Level.toLevel(sArg, defaultLevel);

	}

}
