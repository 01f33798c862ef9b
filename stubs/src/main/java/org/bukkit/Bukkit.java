// Stand-in for the Spigot server's API.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.ConsoleServer;

public final class Bukkit {

	public static ConsoleCommandSender getConsoleSender() {
		return ConsoleServer.server.console;
	}

	public static PluginManager getPluginManager() {
		return ConsoleServer.server.pluginManager;
	}

	public static World getWorld(String name) {
		World world = ConsoleServer.server.world;
		// Only the one world "world" exists here.
		return world.getName().equals(name) ? world : null;
	}
}
