// Stand-in for the Spigot server's API.
package org.bukkit;

public interface World {

	String getName();

	void setTime(long time);
}
