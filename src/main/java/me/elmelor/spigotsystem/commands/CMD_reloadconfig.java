package me.elmelor.spigotsystem.commands;

import me.elmelor.spigotsystem.SpigotSystem;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_reloadconfig implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String arg2, String[] args) {
		// Casts the sender to a player, so running this from the console throws.
		Player p = (Player)cs;
		String prefix = SpigotSystem.getInstance().getConfig().getString("Config.prefix");
		prefix = ChatColor.translateAlternateColorCodes('&', prefix);
		
		if(cmd.getName().equalsIgnoreCase("reloadconfig")) {
			if(p.hasPermission("spigotsystem.reloadconfig.use")) {
				if(args.length == 0) {
					// This message has a fixed text, and it is sent before the reload actually
					// happens.
					p.sendMessage("§7Config was reloaded.");
					// Re-reads the config file from disk. Each command reads its messages fresh on
					// every call, so new values apply right away.
					SpigotSystem.getInstance().reloadConfig();
				} else {
					p.sendMessage(prefix + "§cPlease use /reloadconfig.");
				}
			} else {
				p.sendMessage(prefix + "§cYou dont have Permissions for the Command!");
			}		
		}		
		return true;
	}

}
