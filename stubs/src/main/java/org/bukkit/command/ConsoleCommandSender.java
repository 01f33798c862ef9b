// Stand-in for the Spigot server's API.
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
