/*
 * Handles /reloadconfig for any sender with the permission, players and console alike, and rereads
 * the config file from disk when no arguments are given.
 */
package me.elmelor.spigotsystem.commands;

import me.elmelor.spigotsystem.SpigotSystem;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CMD_reloadconfig implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		String prefix = SpigotSystem.getInstance().getConfig().getString("Config.prefix");
		prefix = ChatColor.translateAlternateColorCodes('&', prefix);
		
		if(cmd.getName().equalsIgnoreCase("reloadconfig")) {
			if(cs.hasPermission("spigotsystem.reloadconfig.use")) {
				if(args.length == 0) {
					// The confirmation is sent before the reload and without the prefix; later
					// commands see the reloaded values because each one calls getConfig() on every
					// use.
					cs.sendMessage("§7Config was reloaded.");
					SpigotSystem.getInstance().reloadConfig();
				} else {
					cs.sendMessage(prefix + "§cPlease use /reloadconfig.");
				}
			} else {
				cs.sendMessage(prefix + "§cYou dont have Permissions for the Command!");
			}		
		}		
		return true;
	}

}
