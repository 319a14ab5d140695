import de.telsatix.logging.Logger;

/**
 * the library's example: logs through log4j when it is on the classpath, else through system out.
 */
public class Example {

	private static final Logger LOG = Logger.getLogger(Example.class.getName());

	public static void main(String[] args) {
		LOG.in((Object[]) args);
		System.out.println("logger: " + LOG.getClass().getName());
		LOG.debug("debug $$ of $$", 1, 6);
		LOG.info("info $$ of $$", 2, 6);
		LOG.hint("hint $$ of $$", 3, 6);
		LOG.warn("warn $$ of $$", 4, 6);
		LOG.error("error $$ of $$", 5, 6);
		LOG.fatal("fatal $$ of $$", 6, 6);
		LOG.error("failed to read $$", new IllegalStateException("disk gone"), "data.txt");
		LOG.out("main");
	}
}
