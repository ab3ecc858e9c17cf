/*
 * Gives staff two tools. Right-clicking a chest while holding staff.silentchest cancels the normal
 * interaction and opens the chest's inventory directly, followed by a "no noise" notice. The
 * command, for holders of staff.getInventory, mirrors the ender-chest command but acts on the
 * player inventory: one name opens it, "clear" empties it, and "set <other>" copies another online
 * player's inventory into it. Other argument counts print usage, and every path returns true.
 */
package de.sydafen.staff.chest;

import org.bukkit.Bukkit;
import org.bukkit.block.Chest;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class silentChest implements Listener, CommandExecutor {
	@EventHandler
	public static void onChest(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if(e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			// Only RIGHT_CLICK_BLOCK reaches this line, so getClickedBlock yields a block. Its
			// state is fetched twice, once for the type test and once for the cast.
			if(e.getClickedBlock().getState() instanceof Chest) {
				Chest chest = (Chest) e.getClickedBlock().getState();
				if(p.hasPermission("staff.silentchest")) {
					e.setCancelled(true);
					// getBlockInventory covers only the clicked block, so on a double chest staff
					// see that half's 27 slots, not the combined inventory.
					p.openInventory(chest.getBlockInventory());
					p.sendMessage("§e[§cSilentChest§e] §a There was no noise!"); 
				}
			}
		}
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player)sender;
			if(p.hasPermission("staff.getInventory")) {
				if(args.length == 1) {
					if(Bukkit.getPlayer(args[0]) != null && Bukkit.getPlayer(args[0]).isOnline()) {
						Player target = Bukkit.getPlayer(args[0]);
						p.openInventory(target.getInventory());
					} else {
						p.sendMessage("§e[§cError§e] §cDidn't found this player!");
					}
				}else if(args.length == 2) {
					if(Bukkit.getPlayer(args[0]) != null && Bukkit.getPlayer(args[0]).isOnline()) {
						if(args[1].equalsIgnoreCase("clear")) {
							Player target = Bukkit.getPlayer(args[0]);
							target.getInventory().clear();
							 p.sendMessage("§e[§cInventory§e] §a" + "Cleared players inventory!");
						} else {
							p.sendMessage("§e[§cError§e] §c" + "Use /inv <player> clear");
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
								// setContents replaces every slot of the target, so any item that
								// is missing from the source is removed from the target.
								target.getInventory().setContents(source.getInventory().getContents());
								p.sendMessage("§e[§cInventory§e] " + "Inventory of " + args[0] + " is set to " + args[2] + "'s inventory!");
							}else {
								p.sendMessage("§e[§cError§e] §c" + "Didn't found " + args[2]);
							}
						} else {
							p.sendMessage("§e[§cError§e] §c" + "Use /inv <player> set <player>");	
						}
					}else {
						p.sendMessage("§e[§cError§e] §c" + "Didn't found " + args[0]);
					}
				} else {
					p.sendMessage("§e------------------ Inventoryhelp --------------------");
					p.sendMessage("§c /inv <player>              : See players inventory");
					p.sendMessage("§c /inv <player> clear        : Clear players inventory");
					p.sendMessage("§c /inv <player> set <player> : Set players inventory");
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
