/*
 * Takes a player's yes or no ballot for the running vote kick. Each ballot adds one entry to
 * VoteKick's shared yes or no list, and the player is recorded in hasvoted so they get one ballot
 * per round. Ballots are refused unless VoteKick's static run flag is set.
 */
package tsp.v4p.cmds;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import tsp.v4p.Core;

public class Vote implements CommandExecutor { 
	private Core plugin;
	public Vote(Core plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * Players who have voted this round. VoteKick's scheduled task clears it whenever a round
	 * ends.
	 */
	public static ArrayList<Player> hasvoted = new ArrayList<Player>();
	
	@Override
	public boolean onCommand(CommandSender sender, Command command,
			String label, String args[]) {
		if(!(sender instanceof Player)){
			sender.sendMessage("Only for in-game players!");
			return true;
		}
		Player p = (Player) sender;
		if(!VoteKick.run){
			p.sendMessage(ChatColor.RED + "No Vote currently running!");
			return true;
		}
		
		if(args.length == 0){
			p.sendMessage(ChatColor.RED + "Usage: /vote <yes|no>");
			return true;
		}
		
		if(args.length == 1){
			if(hasvoted.contains(p)){
				p.sendMessage(this.setcolor(plugin.getConfig().getString("messages.vote-already")));
				return true;
			}
			if(args[0].equalsIgnoreCase("yes")){
				VoteKick.yes.add(1);
				sender.sendMessage(this.setcolor(plugin.getConfig().getString("messages.vote-yes")));
				hasvoted.add(p);
				return true;
			}else if(args[0].equalsIgnoreCase("no")){
				VoteKick.no.add(1);
				hasvoted.add(p);
				sender.sendMessage(this.setcolor(plugin.getConfig().getString("messages.vote-no")));
				return true;
			}else{
				sender.sendMessage(this.setcolor(plugin.getConfig().getString("messages.vote-options")));
				return true;
			}
		}
		
		
		
		
		return true;
	}
	
	/**
	 * Turns & color codes in config messages into chat colors, so &c becomes red.
	 */
	public String setcolor(String string){
		return ChatColor.translateAlternateColorCodes('&', string);
	}

}
