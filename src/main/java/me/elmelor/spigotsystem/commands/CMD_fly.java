package me.elmelor.spigotsystem.commands;

import java.util.ArrayList;

import me.elmelor.spigotsystem.SpigotSystem;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_fly implements CommandExecutor {
	
	/**
	 * Holds the players toggled on by this command. The list is static and shared, and the quit
	 * listener removes a player from it when they leave.
	 */
	public static ArrayList<Player> fly = new ArrayList<Player>();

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

		
		if(cmd.getName().equalsIgnoreCase("fly")) {
			if(p.hasPermission("spigotsystem.fly.use")) {
				if(args.length == 0) {	
					// Membership in the list decides the toggle. It does not check the player's
					// actual flight state.
					if(fly.contains(p)) {
						fly.remove(p);
						String flyoff = SpigotSystem.getInstance().getConfig().getString("Config.flyoff");
						flyoff = ChatColor.translateAlternateColorCodes('&', flyoff);
						// Unlike the other messages, the flyon and flyoff texts are sent without
						// the prefix.
						p.sendMessage(flyoff);
						// Flight must be disallowed as well as stopped, or the player could take
						// off again.
						p.setAllowFlight(false);
						p.setFlying(false);
					} else {
						fly.add(p);
						String flyon = SpigotSystem.getInstance().getConfig().getString("Config.flyon");
						flyon = ChatColor.translateAlternateColorCodes('&', flyon);
						p.sendMessage(flyon);
						p.setAllowFlight(true);
						// setFlying(true) comes after setAllowFlight(true), since flying requires
						// flight to be allowed.
						p.setFlying(true);
					}				
				} else {
					p.sendMessage(prefix + "§cPlease use /fly!");
				}
				
			} else {
				p.sendMessage(prefix + "§cYou dont have the Permission for the Command");
			}			
		}
		
		return true;
	}

}
