/*
 * Handles an ender-chest command for players holding staff.getEnderchest, branching on the number
 * of arguments. One name opens that online player's ender chest. "<name> clear" empties it.
 * "<name> set <other>" copies another online player's ender chest into it. Any other count prints
 * usage. A console sender only gets a line in the server log. Every path returns true, so the
 * server never adds its own usage message.
 */
package de.sydafen.staff.chest;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class enderChestCommand implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player)sender;
			if(p.hasPermission("staff.getEnderchest")) {
				if(args.length == 1) {
					// Bukkit.getPlayer looks up online players and may match a name by prefix. The
					// lookup is repeated on each use rather than stored in a variable.
					if(Bukkit.getPlayer(args[0]) != null && Bukkit.getPlayer(args[0]).isOnline()) {
						Player target = Bukkit.getPlayer(args[0]);
						p.openInventory(target.getEnderChest());
					} else {
						p.sendMessage("§e[§cError§e] §cDidn't found this player!");
					}
				}else if(args.length == 2) {
					if(Bukkit.getPlayer(args[0]) != null && Bukkit.getPlayer(args[0]).isOnline()) {
						if(args[1].equalsIgnoreCase("clear")) {
							Player target = Bukkit.getPlayer(args[0]);
							target.getEnderChest().clear();
							p.sendMessage("§e[§cEnderChest§e] §a" + "Cleared players enderchest!");
						} else {
							p.sendMessage("§e[§cError§e] §c" + "Use /ec <player> clear");
						}
					}else {
						p.sendMessage("§e[§cError§e] §cDidn't found this player!");
					}
				}else if(args.length == 3) {
					if(Bukkit.getPlayer(args[0]) != null && Bukkit.getPlayer(args[0]).isOnline()) {
						if(args[1].equalsIgnoreCase("set")) {
							if(Bukkit.getPlayer(args[2]) != null && Bukkit.getPlayer(args[2]).isOnline()) {
								Player target = Bukkit.getPlayer(args[0]);
								Player source = Bukkit.getPlayer(args[2]);
								// Every slot of the target's ender chest is overwritten with the
								// source's array, so slots that are empty in the source end up
								// empty in the target.
								target.getEnderChest().setContents(source.getEnderChest().getContents());
								p.sendMessage("§e[§cInventory§e] " + "Enderchest of " + args[0] + " is set to " + args[2] + "'s enderchest!");
							}else {
								p.sendMessage("§e[§cError§e] §c" + "Didn't found " + args[2]);
							}
						} else {
							p.sendMessage("§e[§cError§e] §c" + "Use /ec <player> set <player>");	
						}
					}else {
						p.sendMessage("§e[§cError§e] §c" + "Didn't found " + args[0]);
					}
				} else {
					p.sendMessage("§e------------------ Inventoryhelp --------------------");
					p.sendMessage("§c /ec <player>              : See players inventory");
					p.sendMessage("§c /ec <player> clear        : Clear players inventory");
					p.sendMessage("§c /ec <player> set <player> : Set players inventory");
				}
			}else {
				p.sendMessage("§e[§cError§e] §c" + " You don't have this permission!");
			}
		}else{
			System.out.println("StaffPlus: " + "This command is only for players!");
		}
		return true;
	}
}
