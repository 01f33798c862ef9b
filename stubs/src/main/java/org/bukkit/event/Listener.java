// Stand-in for the Spigot server's API.
package org.bukkit.event;

public interface Listener {
}
