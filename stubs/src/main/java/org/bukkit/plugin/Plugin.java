// Stand-in for the Spigot server's API.
package org.bukkit.plugin;

public interface Plugin {
}
