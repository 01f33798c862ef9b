/*
 * Handles /heal for players with spigotsystem.heal.use and no arguments: it raises health to the
 * player's maximum, sets the food level to 20 and sends the prefixed Config.healmessage.
 */
package me.elmelor.spigotsystem.commands;

import me.elmelor.spigotsystem.SpigotSystem;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_heal implements CommandExecutor {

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
		
		if(cmd.getName().equalsIgnoreCase("heal")) {
			if(p.hasPermission("spigotsystem.heal.use")) {
				if(args.length == 0) {
					// The message is read before healing; a wrong argument count or a missing
					// permission gets a fixed red reply instead.
					String message = SpigotSystem.getInstance().getConfig().getString("Config.healmessage");
					message = ChatColor.translateAlternateColorCodes('&', message);
					// Sets health to the player's maximum health.
					p.setHealth(p.getMaxHealth());
					// 20 is a full food bar; saturation is not touched.
					p.setFoodLevel(20);
					p.sendMessage(prefix + message);
				} else {
					p.sendMessage(prefix + "§cPlease use /heal");
				}	
			} else {
				p.sendMessage(prefix + "§cYou have not Permissions for the Command!");
			}			
		}		
		return true;
	}

}
