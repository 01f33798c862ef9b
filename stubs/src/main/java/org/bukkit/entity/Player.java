// Stand-in for the Spigot server's API.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {

	String getName();

	World getWorld();

	void setAllowFlight(boolean flight);

	void setFlying(boolean value);

	void setGameMode(GameMode mode);

	double getMaxHealth();

	void setHealth(double health);

	void setFoodLevel(int value);
}
