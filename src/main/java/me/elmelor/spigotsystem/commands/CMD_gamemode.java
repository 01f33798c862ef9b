/*
 * Handles /gm N for players with spigotsystem.gamemode.use: the single argument 0, 1, 2 or 3
 * selects survival, creative, adventure or spectator, and the matching Config.gamemodeN message is
 * sent with the prefix before the mode is applied.
 */
package me.elmelor.spigotsystem.commands;

import me.elmelor.spigotsystem.SpigotSystem;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_gamemode implements CommandExecutor {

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
		
		if(cmd.getName().equalsIgnoreCase("gm")) {
			if(p.hasPermission("spigotsystem.gamemode.use")) {
				// Exactly one argument is needed; with none or several, or without the permission,
				// the command returns without any reply.
				if(args.length == 1) {
					// These are four separate checks, but at most one can match because args[0]
					// can equal only one of the strings; for example /gm 2 reaches only the
					// adventure branch.
					if(args[0].equalsIgnoreCase("0")) {
						String gm0 = SpigotSystem.getInstance().getConfig().getString("Config.gamemode0");
						gm0 = ChatColor.translateAlternateColorCodes('&', gm0);				
						p.sendMessage(prefix + gm0);
						p.setGameMode(GameMode.SURVIVAL);
					}
					if(args[0].equalsIgnoreCase("1")) {
						String gm1 = SpigotSystem.getInstance().getConfig().getString("Config.gamemode1");
						gm1 = ChatColor.translateAlternateColorCodes('&', gm1);
						p.sendMessage(prefix + gm1);
						p.setGameMode(GameMode.CREATIVE);
					}
					if(args[0].equalsIgnoreCase("2")) {
						String gm2 = SpigotSystem.getInstance().getConfig().getString("Config.gamemode2");
						gm2 = ChatColor.translateAlternateColorCodes('&', gm2);
						p.sendMessage(prefix + gm2);
						p.setGameMode(GameMode.ADVENTURE);
					}
					// An argument outside 0 to 3, such as "4" or "c", matches no check and leaves
					// the mode unchanged, with no message.
					if(args[0].equalsIgnoreCase("3")) {
						String gm3 = SpigotSystem.getInstance().getConfig().getString("Config.gamemode3");
						gm3 = ChatColor.translateAlternateColorCodes('&', gm3);
						p.sendMessage(prefix + gm3);
						p.setGameMode(GameMode.SPECTATOR);
					}			
				}	
			}			
		}		
		return true;
	}

}
