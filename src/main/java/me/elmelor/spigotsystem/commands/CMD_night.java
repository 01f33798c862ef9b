/*
 * Handles /night for players with spigotsystem.night.use and no arguments, setting the clock of
 * the world the player stands in to 13000 and replying with the prefixed Config.nightmessage.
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

public class CMD_night implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		String prefix = SpigotSystem.getInstance().getConfig().getString("Config.prefix");
		prefix = ChatColor.translateAlternateColorCodes('&', prefix);
		// Only players may use it; the console is told so.
		if(!(cs instanceof Player)) {
			cs.sendMessage(prefix + "§cOnly players can use this command!");
			return true;
		}
		Player p = (Player)cs;
		if(cmd.getName().equalsIgnoreCase("night")) {
			if(p.hasPermission("spigotsystem.night.use")) {
				if(args.length == 0) {
					String night = SpigotSystem.getInstance().getConfig().getString("Config.nightmessage");
					night = ChatColor.translateAlternateColorCodes('&', night);
					// Resolved through the player's world name, so other worlds on the server keep
					// their own time.
					World w = Bukkit.getWorld(p.getWorld().getName());
					w.setTime(13000);
					p.sendMessage(prefix + night);	
					
				} else {
					// Extra arguments only get this usage hint, and the time stays unchanged.
					p.sendMessage(prefix + "§cPlease use: /night");
				}
			} else {
				p.sendMessage(prefix + "§cYou dont have the Permssions for the Command!");
			}			
		}		
		// Always true, so Bukkit shows no usage line for the command.
		return true;
	}

}
