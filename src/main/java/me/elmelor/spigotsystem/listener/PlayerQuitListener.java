/*
 * Sets the quit announcement to the configured prefix, then the player's name in red, then the
 * configured quit text, after removing the player from the fly command's shared list.
 */
package me.elmelor.spigotsystem.listener;

import me.elmelor.spigotsystem.SpigotSystem;
import me.elmelor.spigotsystem.commands.CMD_fly;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuitListener implements Listener {

    @EventHandler
    public void onQuit(PlayerQuitEvent event){
        Player p = event.getPlayer();
        // Drops the player from the fly list, so the toggle starts over when they rejoin.
        CMD_fly.fly.remove(p);
        String quit = SpigotSystem.getInstance().getConfig().getString("Config.quitmessage");
        quit = ChatColor.translateAlternateColorCodes('&', quit);
        String prefix = SpigotSystem.getInstance().getConfig().getString("Config.prefix");
        prefix = ChatColor.translateAlternateColorCodes('&', prefix);
        // Built like the join message but with §c (red); a leading '&' code in the quit text
        // overrides that red.
        event.setQuitMessage(prefix+"§c"+p.getName()+" "+quit);
    }
}
