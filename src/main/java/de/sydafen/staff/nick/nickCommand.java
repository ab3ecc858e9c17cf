/*
 * Sets a player's shown nickname: staff.nick.admin gives the exact name, player.nick gives it with
 * a "~" prefix, and everyone else is refused.
 */
package de.sydafen.staff.nick;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class nickCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (sender instanceof Player) {
			Player p = (Player) sender;
			// The admin permission is tested first, so a player holding both gets the unprefixed
			// name and a changed display name.
			if (p.hasPermission("staff.nick.admin")) {
				if (args.length == 1) {

					p.setCustomName(args[0]);
					p.setCustomNameVisible(true);
					p.setDisplayName(args[0]);

					p.sendMessage("§e[§cNick§e] §a Your name is changed to " + args[0] + "!");

				} else {
					p.sendMessage("§e[§cError§e] §cUse /nick <name>!");
					// Returning false makes Bukkit also send the command's usage text.
					return false;
				}
			} else if (p.hasPermission("player.nick")) {
				if (args.length == 1) {
					
					// For "/nick Bob" the name tag becomes "~Bob", and the display name stays
					// unchanged.
					p.setCustomName("~" + args[0]);
					p.setCustomNameVisible(true);

					p.sendMessage("§e[§cNick§e] §a Your name is changed to ~" + args[0] + "!");

				} else {
					p.sendMessage("§e[§cError§e] §cUse /nick <name>!");
					return false;
				}
			} else
				p.sendMessage("§e[§cError§e] §cYou can't use this command!");
		} else
			System.out.println("StaffPlus>> You need to be a player!");
		return true;
	}

}
