// Stand-in for Bukkit's Player, holding no permissions.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	public Player(String name){ super(name); }
	/**
	 * Always false, unlike Bukkit, which checks the player's permissions.
	 */
	public boolean hasPermission(String permission){ return false; }
	public boolean isOnline(){ return Bukkit.online.get(name) == this; }
	public void kickPlayer(String reason){ sendMessage(reason); Bukkit.online.remove(name); }
}
