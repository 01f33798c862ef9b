/*
 * Sets the join announcement to the configured prefix, then the player's name in green, then the
 * configured join text.
 */
package me.elmelor.spigotsystem.listener;

import me.elmelor.spigotsystem.SpigotSystem;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinListener implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent event){
        Player p = event.getPlayer();
        String join = SpigotSystem.getInstance().getConfig().getString("Config.joinmessage");
        join = ChatColor.translateAlternateColorCodes('&', join);
        String prefix = SpigotSystem.getInstance().getConfig().getString("Config.prefix");
        prefix = ChatColor.translateAlternateColorCodes('&', prefix);
        // §a is green; the join text stays green after the name unless its own translated '&' code
        // switches colour.
        event.setJoinMessage(prefix+"§a"+p.getName()+" "+join);
    }
}
