// Stand-in for the Spigot server: a plain console server with one world, "world". It loads each jar
// in plugins/ and enables it, then reads console lines until end of input:
//   join NAME | op NAME | NAME /command args | console /command args | quit NAME
// Having no game screen, it prints every message and each change made to a player or the world.
package org.bukkit.plugin.java;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer {

	/** The running server, which the static methods of Bukkit answer from. */
	public static ConsoleServer server;

	public final ConsoleCommandSender console = new ConsoleCommandSender() {
		/** The console has every permission. */
		public boolean hasPermission(String permission) {
			return true;
		}

		public void sendMessage(String message) {
			print("[console] " + message);
		}
	};
	public final World world = new World() {
		public String getName() {
			return "world";
		}

		public void setTime(long time) {
			print("* world time " + time);
		}
	};
	private final List<Listener> listeners = new ArrayList<Listener>();
	public final PluginManager pluginManager = (listener, plugin) -> listeners.add(listener);
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final Map<String, Player> players = new HashMap<String, Player>();
	private final Set<String> ops = new HashSet<String>();
	private final File pluginsFolder;
	private final PrintStream out;

	public ConsoleServer(File pluginsFolder, PrintStream out) {
		this.pluginsFolder = pluginsFolder;
		this.out = out;
		server = this;
	}

	public static void main(String[] args) throws Exception {
		ConsoleServer server = new ConsoleServer(new File("plugins"), new PrintStream(System.out, true, "UTF-8"));
		for (File jar : server.pluginsFolder.listFiles((folder, name) -> name.endsWith(".jar"))) {
			server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, ConsoleServer.class.getClassLoader()));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			if (!line.trim().isEmpty()) {
				server.run(line.trim());
			}
		}
	}

	/** Loads the plug-in whose plugin.yml the loader holds, with plugins/<name>/ as its data folder, and enables it. */
	public void load(ClassLoader loader) throws Exception {
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
		plugin.dataFolder = new File(pluginsFolder, (String) description.get("name"));
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			plugin.commands.put((String) name, new PluginCommand((String) name));
		}
		commands.putAll(plugin.commands);
		plugin.onEnable();
	}

	/** Runs one console line. */
	public void run(String line) throws Exception {
		String[] words = line.split(" +");
		if (words[0].equals("join")) {
			players.put(words[1], new ConsolePlayer(words[1]));
			PlayerJoinEvent event = new PlayerJoinEvent(players.get(words[1]), "§e" + words[1] + " joined the game");
			fire(event);
			// A join message set to null prints as "null" here, where Spigot then broadcasts
			// nothing.
			print("[broadcast] " + event.getJoinMessage());
		} else if (words[0].equals("quit")) {
			PlayerQuitEvent event = new PlayerQuitEvent(players.remove(words[1]), "§e" + words[1] + " left the game");
			fire(event);
			// A null quit message also prints as "null", where Spigot broadcasts nothing.
			print("[broadcast] " + event.getQuitMessage());
		} else if (words[0].equals("op")) {
			ops.add(words[1]);
		} else {
			String label = words[1].substring(1);
			PluginCommand command = commands.get(label);
			CommandSender sender = words[0].equals("console") ? console : players.get(words[0]);
			if (command == null) {
				sender.sendMessage("Unknown command.");
			} else {
				command.execute(sender, label, Arrays.copyOfRange(words, 2, words.length));
			}
		}
	}

	/** Hands the event to each @EventHandler method of the registered listeners that takes it. */
	private void fire(Object event) throws Exception {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
					method.invoke(listener, event);
				}
			}
		}
	}

	private void print(String line) {
		out.println(line);
	}

	private class ConsolePlayer implements Player {

		private final String name;

		ConsolePlayer(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}

		public World getWorld() {
			return world;
		}

		/** An op has every permission; others have none. */
		public boolean hasPermission(String permission) {
			return ops.contains(name);
		}

		public void sendMessage(String message) {
			print("[" + name + "] " + message);
		}

		public void setAllowFlight(boolean flight) {
			change("allow flight", flight);
		}

		public void setFlying(boolean value) {
			change("flying", value);
		}

		public void setGameMode(GameMode mode) {
			change("game mode", mode);
		}

		/** Every player has the default maximum health. */
		public double getMaxHealth() {
			return 20;
		}

		public void setHealth(double health) {
			change("health", health);
		}

		public void setFoodLevel(int value) {
			change("food level", value);
		}

		/** Prints a change that the plug-in makes to the player, since there is no game screen. */
		private void change(String what, Object value) {
			print("* " + name + " " + what + " " + value);
		}
	}
}
