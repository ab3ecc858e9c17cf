/*
 * Enables the staff plugin: five event listeners are registered and the nick, inv and ec commands
 * are bound to their handlers.
 */
package de.sydafen.staff.main;

import de.sydafen.staff.chat.AntiHack;
import de.sydafen.staff.chat.helpchat;
import de.sydafen.staff.chat.saveAt;
import de.sydafen.staff.chat.staffchat;
import de.sydafen.staff.chest.enderChestCommand;
import de.sydafen.staff.chest.silentChest;
import de.sydafen.staff.nick.nickCommand;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	@Override
	public void onEnable() {

		// events
		Bukkit.getPluginManager().registerEvents(new staffchat(), this);
		Bukkit.getPluginManager().registerEvents(new helpchat(), this);
		Bukkit.getPluginManager().registerEvents(new silentChest(), this);
		Bukkit.getPluginManager().registerEvents(new saveAt(), this);
		Bukkit.getPluginManager().registerEvents(new AntiHack(), this);

		// commands
		getCommand("nick").setExecutor(new nickCommand());
		// A fresh silentChest is built for the command, separate from the instance registered as a
		// listener above.
		getCommand("inv").setExecutor(new silentChest());
		getCommand("ec").setExecutor(new enderChestCommand());
	}

}
