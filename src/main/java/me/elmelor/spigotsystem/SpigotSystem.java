/*
 * Plugin entry point: on enable it stores itself in a static field, merges the default config into
 * the saved file, then registers the join and quit listeners and the six command executors. Every
 * command class reads its config and messages through getInstance(), so the instance must be set
 * before any of them runs.
 */
package me.elmelor.spigotsystem;

import me.elmelor.spigotsystem.commands.CMD_day;
import me.elmelor.spigotsystem.commands.CMD_fly;
import me.elmelor.spigotsystem.commands.CMD_gamemode;
import me.elmelor.spigotsystem.commands.CMD_heal;
import me.elmelor.spigotsystem.commands.CMD_night;
import me.elmelor.spigotsystem.commands.CMD_reloadconfig;
import me.elmelor.spigotsystem.listener.PlayerJoinListener;
import me.elmelor.spigotsystem.listener.PlayerQuitListener;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class SpigotSystem extends JavaPlugin {

	public static SpigotSystem instance;
	
	public void onEnable() {
		// Set first, because loadConfig and every command reach the plugin through getInstance(),
		// which returns null until this line runs.
		instance = this;
		loadConfig();
		Bukkit.getConsoleSender().sendMessage("Plugin was enabled!");
		registerListener();
		registerCommands();
	}
	
	
	public void loadConfig() {
		String prefix = SpigotSystem.getInstance().getConfig().getString("Config.prefix");
		prefix = ChatColor.translateAlternateColorCodes('&', prefix);
		// Copies any default keys into the loaded config, and saveConfig then writes the merged
		// result to disk.
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	
	
	
	public void registerListener() {
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new PlayerJoinListener(), this);
		pm.registerEvents(new PlayerQuitListener(), this);
	}
	

	public void registerCommands() {
		getCommand("gm").setExecutor(new CMD_gamemode());
		getCommand("fly").setExecutor(new CMD_fly());
		getCommand("heal").setExecutor(new CMD_heal());
		getCommand("night").setExecutor(new CMD_night());
		getCommand("day").setExecutor(new CMD_day());
		getCommand("reloadconfig").setExecutor(new CMD_reloadconfig());
	}
	
	public static SpigotSystem getInstance() {
		return instance;
	}
	
}
