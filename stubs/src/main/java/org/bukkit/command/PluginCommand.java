// Stand-in for the Spigot server's API.
package org.bukkit.command;

public class PluginCommand extends Command {

	private CommandExecutor executor;

	public PluginCommand(String name) {
		super(name);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** Runs the executor; when it returns false, the sender gets the command's usage, as on a server. */
	public boolean execute(CommandSender sender, String label, String[] args) {
		// No permission check here, unlike Bukkit.
		boolean success = executor.onCommand(sender, this, label, args);
		if (!success) {
			sender.sendMessage("/" + label);
		}
		return success;
	}
}
