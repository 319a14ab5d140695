/*
 * tests the static helpers of Logger: format fills each "$$" with the next argument, getMethodName
 * walks the stack to the first method outside a named class, and getLogger picks the
 * implementation from what the class loader can see.
 */
package de.telsatix.logging;

import static org.junit.Assert.assertEquals;

import java.net.URL;
import java.net.URLClassLoader;

import org.junit.Test;

public class LoggerTest {

	static class Callee {
		static String name() {
			// Callee's own frames are skipped, so the name found is that of the test method
			// calling name().
			return Logger.getMethodName(Callee.class.getName());
		}
	}

	@Test
	public void formatFillsPlaceholdersInOrderAndAppendsSurplus() {
		assertEquals("a 1 b 2", Logger.format("a $$ b $$", 1, 2));
		assertEquals("x 1,2", Logger.format("x $$", 1, 2));
		// one argument for two placeholders: the first "$$" becomes 1 and the second stays
		// literal.
		assertEquals("1 $$", Logger.format("$$ $$", 1));
		assertEquals(",1,2", Logger.format(null, 1, 2));
		// a null array counts as one null argument, filled in here or appended as ",null" below.
		assertEquals("x null", Logger.format("x $$", (Object[]) null));
		assertEquals("x,null", Logger.format("x", (Object[]) null));
	}

	@Test
	public void getMethodNameFindsFirstMethodOutsideTheClass() {
		assertEquals("getMethodNameFindsFirstMethodOutsideTheClass", Callee.name());
		assertEquals("NO METHOD FOUND", Logger.getMethodName("no.such.Clazz"));
	}

	@Test
	public void getLoggerWithoutLog4jGivesSystemOutLogger() throws Exception {
		URL classes = Logger.class.getProtectionDomain().getCodeSource().getLocation();
		// the bootstrap loader as parent: neither log4j nor the test's copy of the project is seen
		try (URLClassLoader loader = new URLClassLoader(new URL[] { classes }, null)) {
			// reflection is needed because this Logger class comes from another loader and cannot
			// be cast to the test's Logger, so the result is compared by class name.
			Object logger = loader.loadClass(Logger.class.getName()).getMethod("getLogger", String.class).invoke(null, "cat");
			assertEquals(SystemOutLogger.class.getName(), logger.getClass().getName());
		}
	}
}
