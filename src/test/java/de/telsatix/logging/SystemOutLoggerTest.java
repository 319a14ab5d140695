/*
 * drives SystemOutLogger with its output captured in a byte buffer: redirect points it there
 * before each test, lines() splits what was printed, and restore points it back at System.out
 * afterwards. A new instance also writes to the redirected stream, so the redirection is shared
 * and must be undone or later output lands in an unread buffer. Lines read "category LEVEL
 * message", with the level padded to five characters.
 */
package de.telsatix.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class SystemOutLoggerTest {

	private final ByteArrayOutputStream _bytes = new ByteArrayOutputStream();
	private final SystemOutLogger _logger = new SystemOutLogger("cat");

	@Before
	public void redirect() {
		_logger.setOut(new PrintStream(_bytes, true));
	}

	@After
	public void restore() {
		_logger.setOut(System.out);
	}

	private String[] lines() {
		// stack trace lines are split out too, so a throwable adds lines after its message.
		return _bytes.toString().split(System.lineSeparator());
	}

	@Test
	public void tracesMethodEntryAndExit() {
		_logger.in(1, "x");
		_logger.out();
		_logger.in("run", 1, "x");
		// the leading comma in "(,1,x)" matches format with a null message, which appends the
		// arguments with commas; a null array on exit prints empty parentheses.
		_logger.out("run", (Object[]) null);
		String[] lines = lines();
		// "exiting" carries two spaces so it lines up with "entering".
		assertEquals("cat TRACE entering tracesMethodEntryAndExit(,1,x)", lines[0]);
		assertEquals("cat TRACE exiting  tracesMethodEntryAndExit()", lines[1]);
		assertEquals("cat TRACE entering run(,1,x)", lines[2]);
		assertEquals("cat TRACE exiting  run()", lines[3]);
	}

	@Test
	public void printsEachLevelWithFillInsAndThrowable() {
		_logger.debug("d $$", 1);
		_logger.info("i $$", 2);
		_logger.hint("h $$", 3);
		_logger.warn("w $$", 4);
		_logger.error("e $$", 5);
		_logger.fatal("f $$ $$", 6, 7);
		// the throwable comes before the fill-ins; its message follows the text after " : ", and
		// its trace follows on the next lines.
		_logger.error("failed $$", new IllegalStateException("boom"), "x");
		String[] lines = lines();
		assertEquals("cat DEBUG d 1", lines[0]);
		assertEquals("cat INFO  i 2", lines[1]);
		assertEquals("cat HINT  h 3", lines[2]);
		assertEquals("cat WARN  w 4", lines[3]);
		assertEquals("cat ERROR e 5", lines[4]);
		assertEquals("cat FATAL f 6 7", lines[5]);
		assertEquals("cat ERROR failed x : boom", lines[6]);
		assertEquals("java.lang.IllegalStateException: boom", lines[7]);
		// trimmed because stack frame lines are indented.
		assertTrue(lines[8].trim().startsWith("at "));
	}

	@Test
	public void setOutRedirectsEveryInstanceAndAllLevelsAreEnabled() {
		new SystemOutLogger("other").warn("w");
		assertEquals("other WARN  w", lines()[0]);
		assertTrue(_logger.isTraceEnabled() && _logger.isDebugEnabled() && _logger.isInfoEnabled() && _logger.isHintEnabled()
				&& _logger.isWarnEnabled() && _logger.isErrorEnabled() && _logger.isFatalEnabled());
	}
}
