// Stand-in for the Bukkit server API, which no reachable registry serves.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {
	private final Map<?, ?> declared = (Map<?, ?>) description().get("commands");
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private static JavaPlugin loaded;

	protected JavaPlugin() {
		loaded = this;
	}

	/** The plug-in whose classes hold the class: the one plug-in the host loaded. */
	public static JavaPlugin getProvidingPlugin(Class<?> clazz) {
		return loaded;
	}

	/** The plug-in's plugin.yml, read from the class path. */
	public static Map<String, Object> description() {
		try (InputStream in = JavaPlugin.class.getClassLoader().getResourceAsStream("plugin.yml")) {
			return new Yaml().load(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void onEnable() {
	}

	/** The command of that name, or null when plugin.yml does not declare it. */
	public PluginCommand getCommand(String name) {
		return declared != null && declared.containsKey(name) ? commands.computeIfAbsent(name, n -> new PluginCommand()) : null;
	}
}
