/*
 * Handles /day for players only: after the permission check and a check for zero arguments, it
 * sets the player's current world to time 1000 and sends the prefixed Config.daymessage.
 */
package me.elmelor.spigotsystem.commands;

import me.elmelor.spigotsystem.SpigotSystem;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_day implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		String prefix = SpigotSystem.getInstance().getConfig().getString("Config.prefix");
		prefix = ChatColor.translateAlternateColorCodes('&', prefix);
		// Only players may use it; the console is told so.
		if(!(cs instanceof Player)) {
			cs.sendMessage(prefix + "§cOnly players can use this command!");
			return true;
		}
		Player p = (Player) cs;
		
		if(cmd.getName().equalsIgnoreCase("day")) {
			if(p.hasPermission("spigotsystem.day.use")) {
				if(args.length == 0) {
					// The world is found by the player's world name, so only that world's clock
					// changes and other worlds keep theirs.
					World w = Bukkit.getWorld(p.getWorld().getName());
					w.setTime(1000);
					String day = SpigotSystem.getInstance().getConfig().getString("Config.daymessage");
					day = ChatColor.translateAlternateColorCodes('&', day);
					p.sendMessage(prefix + day);		
				} else {
					p.sendMessage(prefix + "§cPlease use /day.");
				}
			} else {
				p.sendMessage(prefix + "§cYou dont have the Permission for the Command");
			}		
		}
		
		// Returns true on every path, so Bukkit never prints the command's usage text.
		return true;
	}

}
