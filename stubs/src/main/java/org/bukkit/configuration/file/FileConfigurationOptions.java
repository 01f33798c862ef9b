// Stand-in for the Spigot server's API.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {

	private final FileConfiguration configuration;

	protected FileConfigurationOptions(FileConfiguration configuration) {
		this.configuration = configuration;
	}

	/** With true, save writes the defaults into the file where it lacks them. */
	public FileConfigurationOptions copyDefaults(boolean value) {
		configuration.copyDefaults = value;
		return this;
	}
}
