/*
 * with log4j on the test classpath, Logger.getLogger returns a Log4jLogger. Before each test a
 * WriterAppender with pattern "%c %p %m%n" is added to the root logger at TRACE, and "cat"
 * inherits both. After each test, resetConfiguration drops the added appenders and the level so
 * nothing leaks into the next test. The tests cover method tracing, every level including the
 * custom HINT, attached throwables, enabled checks against the root threshold, and parsing HINT
 * through HintLevel.
 */
package de.telsatix.logging.log4j;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.StringWriter;
import java.util.Properties;

import org.apache.log4j.Level;
import org.apache.log4j.LogManager;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.PropertyConfigurator;
import org.apache.log4j.WriterAppender;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import de.telsatix.logging.Logger;

public class Log4jLoggerTest {

	private final StringWriter _written = new StringWriter();
	private Logger _logger;

	@Before
	public void attach() {
		_logger = Logger.getLogger("cat");
		root().addAppender(new WriterAppender(new PatternLayout("%c %p %m%n"), _written));
		// TRACE is needed because in and out log at that level.
		root().setLevel(Level.TRACE);
	}

	@After
	public void restore() {
		LogManager.resetConfiguration();
	}

	private static org.apache.log4j.Logger root() {
		return org.apache.log4j.Logger.getRootLogger();
	}

	private String[] lines() {
		return _written.toString().split(System.lineSeparator());
	}

	@Test
	public void getLoggerGivesLog4jLoggerReachingAppenders() {
		assertSame(Log4jLogger.class, _logger.getClass());
		_logger.info("hello $$", 1);
		assertEquals("cat INFO hello 1", lines()[0]);
	}

	@Test
	public void tracesMethodsAtTraceOnly() {
		_logger.in(1, "x");
		_logger.out("run", 1, "x");
		String[] lines = lines();
		assertEquals("cat TRACE entering tracesMethodsAtTraceOnly(,1,x)", lines[0]);
		assertEquals("cat TRACE exiting  run(,1,x)", lines[1]);

		// DEBUG is above TRACE, so neither call below writes, and the line count stays at 2.
		root().setLevel(Level.DEBUG);
		_logger.in("run", 1);
		_logger.out();
		assertEquals(2, lines().length);
	}

	@Test
	public void logsEachLevelWithThrowableAttached() {
		RuntimeException boom = new RuntimeException("boom");
		// a throwable goes to debug, hint and error, so three traces are expected.
		_logger.debug("d $$", boom, 1);
		_logger.info("i $$", 2);
		_logger.hint("h $$", boom, 3);
		_logger.warn("w $$", 4);
		_logger.error("e $$", boom, 5);
		_logger.fatal("f $$", 6);
		String text = _written.toString();
		for (String line : new String[] { "cat DEBUG d 1", "cat INFO i 2", "cat HINT h 3", "cat WARN w 4", "cat ERROR e 5", "cat FATAL f 6" }) {
			assertTrue(line, text.contains(line + System.lineSeparator()));
		}
		// the appender writes the stack trace directly after the message line.
		assertTrue(text.contains("cat HINT h 3" + System.lineSeparator() + "java.lang.RuntimeException: boom"));
		// split with -1 keeps trailing empty pieces, so three occurrences give four pieces, minus
		// one.
		assertEquals(3, text.split("java.lang.RuntimeException: boom", -1).length - 1);
	}

	@Test
	public void enabledChecksFollowThreshold() {
		// HINT ranks between INFO and WARN: it passes an INFO threshold and fails a WARN one.
		root().setLevel(Level.INFO);
		assertTrue(_logger.isHintEnabled() && _logger.isInfoEnabled());
		assertFalse(_logger.isDebugEnabled() || _logger.isTraceEnabled());
		root().setLevel(Level.WARN);
		assertFalse(_logger.isHintEnabled());
		assertTrue(_logger.isWarnEnabled() && _logger.isErrorEnabled() && ((Log4jLogger) _logger).isFatalEnabled());
	}

	@Test
	public void configuredHintThresholdPassesHintAndAbove() {
		Properties properties = new Properties();
		// "HINT#class" makes log4j resolve the level through that class's toLevel.
		properties.setProperty("log4j.rootLogger", "HINT#" + HintLevel.class.getName());
		PropertyConfigurator.configure(properties);
		assertSame(HintLevel.HINT, root().getLevel());
		// the exact expected text below allows only this appender's lines.
		root().addAppender(new WriterAppender(new PatternLayout("%p %m%n"), _written));
		_logger.debug("d");
		_logger.info("i");
		_logger.hint("h");
		_logger.warn("w");
		// debug and info fall below the HINT threshold and are dropped.
		assertEquals("HINT h" + System.lineSeparator() + "WARN w" + System.lineSeparator(), _written.toString());
	}

	@Test
	public void toLevelMapsHintAndHandsOtherValuesToLog4j() {
		// the name matches without regard to case; the default given is ignored when the name or
		// number is HINT's.
		assertSame(HintLevel.HINT, HintLevel.toLevel("hint"));
		assertSame(HintLevel.HINT, HintLevel.toLevel("HINT", Level.ERROR));
		assertSame(HintLevel.HINT, HintLevel.toLevel(HintLevel.HINT_INT));
		assertSame(HintLevel.HINT, HintLevel.toLevel(HintLevel.HINT_INT, Level.ERROR));
		assertSame(Level.WARN, HintLevel.toLevel("warn"));
		// a null or unknown value falls back to the given default, or to DEBUG when none is given.
		assertSame(Level.DEBUG, HintLevel.toLevel((String) null));
		assertSame(Level.ERROR, HintLevel.toLevel("nonsense", Level.ERROR));
		assertSame(Level.DEBUG, HintLevel.toLevel(12345));
		assertSame(Level.FATAL, HintLevel.toLevel(12345, Level.FATAL));
	}
}
