/*
 * Handles the broadcast command. A player with the broadcast.use permission has the joined
 * arguments sent to every online player, framed by struck-through separator lines and blank lines.
 * A non-player sender is refused with no message. A player lacking the permission, or giving no
 * arguments, gets a text from AutoBroadcaster.
 */
package de.garneza.autobroadcaster.commands;

import de.garneza.autobroadcaster.main.AutoBroadcaster;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BroadcastCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		// Only players may use it; a console sender stops here, before the permission check.
		if(!(sender instanceof Player)) {
			return false;
		}
		
		Player player = (Player) sender;
		if(!player.hasPermission("broadcast.use")) {
			player.sendMessage(AutoBroadcaster.getPlugin().getNo_permissions());
			return false;
		}
		
		if(args.length == 0) {
			player.sendMessage(AutoBroadcaster.getPlugin().getPrefix() + "§cBitte verwende §e/broadcast <Nachricht>§c!");
			return false;
		}
		
		Bukkit.broadcastMessage("§8§m-----------------------------------------------------");
		Bukkit.broadcastMessage("");
		// Joins the arguments with single spaces, using the still-empty message to mark the first
		// word, so args {"&aHi","all"} becomes "&aHi all".
		String message = "";
        for(int i = 0; i < args.length; i++) {
            if(message.equalsIgnoreCase("")) {
                message += args[i];
            } else {
            	message += " "+args[i];
            }
        }
        // &-codes typed by the player become colour codes after the gray start, so "&aHi all"
        // shows in green.
        Bukkit.broadcastMessage("§7"+ChatColor.translateAlternateColorCodes('&', message));
        Bukkit.broadcastMessage("");
		Bukkit.broadcastMessage("§8§m-----------------------------------------------------");
		
		
		return false;
	}

}
