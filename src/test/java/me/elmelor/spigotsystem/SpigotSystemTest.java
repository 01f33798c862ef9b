/*
 * Loads the plug-in through ConsoleServer from the test class path, using a fresh temporary folder
 * as plugins/, and drives it with console lines. Before each test the plug-in is enabled, Alex is
 * made an op and joins, so Alex passes every permission check while a later-joined Bob fails them.
 * Each test sends lines through run, which clears the captured output first, and compares the
 * exact printed text: sender-tagged chat, broadcasts and the "* ..." lines printed for each change
 * to a player or the world.
 */
package me.elmelor.spigotsystem;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.plugin.java.ConsoleServer;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Loads the plug-in into the stand-in server as it loads a jar, and types players' lines. */
public class SpigotSystemTest {

	/**
	 * Most plug-in replies, and the join and quit broadcasts, start with this colour-translated
	 * prefix; the fly and reload replies do not.
	 */
	private static final String PREFIX = "§8[§6System§8] ";

	/**
	 * A new empty folder for each test, so a config.yml written or edited by one test never
	 * carries into the next.
	 */
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();

	/**
	 * Also keeps what enable printed until the first run resets it, which the config test relies
	 * on.
	 */
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private ConsoleServer server;

	@Before
	public void enable() throws Exception {
		// The constructor also sets ConsoleServer.server, so the Bukkit static methods the plug-in
		// calls answer from this instance.
		server = new ConsoleServer(plugins.getRoot(), new PrintStream(output, true, "UTF-8"));
		// The test class loader must hold the plug-in's plugin.yml and config.yml as resources.
		server.load(getClass().getClassLoader());
		// ConsolePlayer reads ops on every permission check, so from here on Alex passes every
		// check.
		server.run("op Alex");
		server.run("join Alex");
	}

	/** Runs the lines and returns what the server printed for them. */
	private String run(String... lines) throws Exception {
		// Drops earlier output, including the setup's, so the result holds only what these lines
		// printed.
		output.reset();
		for (String line : lines) {
			server.run(line);
		}
		// Decoded as UTF-8 to match the PrintStream's encoding, so § characters compare correctly.
		return new String(output.toByteArray(), UTF_8);
	}

	/**
	 * The server uses plugins/<name>/ as the data folder, so this path expects plugin.yml to name
	 * the plug-in SpigotSystem.
	 */
	private File configFile() {
		return new File(plugins.getRoot(), "SpigotSystem/config.yml");
	}

	@Test
	public void enableWritesTheConfigWithEveryKey() throws Exception {
		assertTrue(new String(output.toByteArray(), UTF_8).startsWith("[console] Plugin was enabled!\n"));
		String config = new String(Files.readAllBytes(configFile().toPath()), UTF_8);
		// Each key must sit two spaces deep under a parent section, with a single-quoted value
		// beginning with &.
		for (String key : "prefix joinmessage quitmessage flyon flyoff gamemode0 gamemode1 gamemode2 gamemode3 healmessage daymessage nightmessage".split(" ")) {
			assertTrue(key, config.contains("  " + key + ": '&"));
		}
	}

	@Test
	public void gamemodeSetsEachMode() throws Exception {
		// Numbers 0 to 3 map in order to the four modes, and the message prints before the change.
		assertEquals("[Alex] " + PREFIX + "§7You are now in survival mode.\n* Alex game mode SURVIVAL\n"
				+ "[Alex] " + PREFIX + "§7You are now in creative mode.\n* Alex game mode CREATIVE\n"
				+ "[Alex] " + PREFIX + "§7You are now in adventure mode.\n* Alex game mode ADVENTURE\n"
				+ "[Alex] " + PREFIX + "§7You are now in spectator mode.\n* Alex game mode SPECTATOR\n",
				run("Alex /gm 0", "Alex /gm 1", "Alex /gm 2", "Alex /gm 3"));
	}

	@Test
	public void flyTogglesOnAndBackOff() throws Exception {
		// The second /fly must switch flight off, and Player here has no getter for it, so the
		// plug-in tracks the state itself.
		assertEquals("[Alex] §aYou can fly now.\n* Alex allow flight true\n* Alex flying true\n"
				+ "[Alex] §cYou can no longer fly.\n* Alex allow flight false\n* Alex flying false\n",
				run("Alex /fly", "Alex /fly"));
	}

	@Test
	public void healFillsHealthAndFood() throws Exception {
		assertEquals("* Alex health 20.0\n* Alex food level 20\n[Alex] " + PREFIX + "§aYou were healed.\n", run("Alex /heal"));
	}

	@Test
	public void daySetsTheWorldTime() throws Exception {
		assertEquals("* world time 1000\n[Alex] " + PREFIX + "§7It is day now.\n", run("Alex /day"));
	}

	@Test
	public void nightSetsTheWorldTime() throws Exception {
		assertEquals("* world time 13000\n[Alex] " + PREFIX + "§7It is night now.\n", run("Alex /night"));
	}

	@Test
	public void reloadconfigReadsAnEditedFile() throws Exception {
		// The edit shows in /day only if /reloadconfig rereads the file from disk.
		String config = new String(Files.readAllBytes(configFile().toPath()), UTF_8);
		Files.write(configFile().toPath(), config.replace("It is day now.", "Good morning.").getBytes(UTF_8));
		assertEquals("[Alex] §7Config was reloaded.\n* world time 1000\n[Alex] " + PREFIX + "§7Good morning.\n",
				run("Alex /reloadconfig", "Alex /day"));
		// The console may reload too; its reply carries no prefix.
		Files.write(configFile().toPath(), config.replace("It is day now.", "Good evening.").getBytes(UTF_8));
		assertEquals("[console] §7Config was reloaded.\n* world time 1000\n[Alex] " + PREFIX + "§7Good evening.\n",
				run("console /reloadconfig", "Alex /day"));
	}

	@Test
	public void joinAndQuitMessages() throws Exception {
		// The plug-in replaces the server's default join and quit texts with its own.
		assertEquals("[broadcast] " + PREFIX + "§aBob §7joined the server.\n"
				+ "[broadcast] " + PREFIX + "§cBob §7left the server.\n", run("join Bob", "quit Bob"));
	}

	@Test
	public void withoutPermissionNothingChanges() throws Exception {
		run("join Bob");
		// Six commands give only five reply lines, so one prints nothing, and no change line
		// appears.
		assertEquals("[Bob] " + PREFIX + "§cYou dont have the Permission for the Command\n"
				+ "[Bob] " + PREFIX + "§cYou have not Permissions for the Command!\n"
				+ "[Bob] " + PREFIX + "§cYou dont have the Permission for the Command\n"
				+ "[Bob] " + PREFIX + "§cYou dont have the Permssions for the Command!\n"
				+ "[Bob] " + PREFIX + "§cYou dont have Permissions for the Command!\n",
				run("Bob /gm 1", "Bob /fly", "Bob /heal", "Bob /day", "Bob /night", "Bob /reloadconfig"));
	}

	@Test
	public void theConsoleIsToldThatOnlyPlayersMayUseTheOtherCommands() throws Exception {
		// The five player commands share one reply; /reloadconfig is left out because the console
		// may use it.
		String reply = "[console] " + PREFIX + "§cOnly players can use this command!\n";
		assertEquals(reply + reply + reply + reply + reply,
				run("console /gm 1", "console /fly", "console /heal", "console /day", "console /night"));
	}

	@Test
	public void wrongArgumentsChangeNothing() throws Exception {
		// Eight lines give five replies: the three bad /gm forms print nothing, and no "/label"
		// usage line appears, so every executor returns true.
		assertEquals("[Alex] " + PREFIX + "§cPlease use /fly!\n"
				+ "[Alex] " + PREFIX + "§cPlease use /heal\n"
				+ "[Alex] " + PREFIX + "§cPlease use /day.\n"
				+ "[Alex] " + PREFIX + "§cPlease use: /night\n"
				+ "[Alex] " + PREFIX + "§cPlease use /reloadconfig.\n",
				run("Alex /gm", "Alex /gm 4", "Alex /gm 1 2", "Alex /fly now", "Alex /heal me", "Alex /day 1", "Alex /night 1", "Alex /reloadconfig now"));
	}
}
