/*
 * Starts a timed vote to kick an online player and settles it after a configured delay. Starting
 * sets the static run flag, which blocks a second vote and lets Vote accept ballots into the
 * shared yes and no lists. The sizes of those lists are the tallies. The scheduled task compares
 * them, broadcasts the result, and resets both lists, hasvoted and run. On a pass it also runs the
 * configured console commands and can kick the target.
 */
package tsp.v4p.cmds;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

import tsp.v4p.Core;

public class VoteKick implements CommandExecutor {
	protected Core plugin;
	public VoteKick(Core plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * Shared with Vote. It is true only from a successful start until the scheduled task ends the
	 * round.
	 */
	public static boolean run = false;
	
	/**
	 * Only the size of each list is used; every entry is a placeholder 1.
	 */
	public static ArrayList<Integer> yes = new ArrayList<Integer>();
	public static ArrayList<Integer> no = new ArrayList<Integer>();
	
	@Override
	public boolean onCommand(CommandSender sender, Command command,
			String label, String[] args) {
		
		if(!plugin.getConfig().getBoolean("enable.votekick")){
			sender.sendMessage(ChatColor.RED + "VoteKick is disabled in the config!");
			return true;
		}
		
		if(args.length == 0){
			sender.sendMessage(ChatColor.RED +"Usage: /votekick <player>");
			return true;
		}
		
		final Player target = Bukkit.getPlayer(args[0]);
		
		if(target == null){
			sender.sendMessage(ChatColor.RED + "Player not online!");
			return true;
		}
		
		// Bypass is checked before the run flag, so a protected target is refused even while
		// another vote is running.
		if(target.hasPermission(plugin.getConfig().getString("votekick.permission-bypass"))){
			sender.sendMessage(ChatColor.RED + "Player has bypass permission!");
			return true;
		}
		
		if(run){
			sender.sendMessage(ChatColor.RED + "There is already a Voting being decided on!");
			return true;
		}
		
		run = true;
		
		sender.sendMessage(setcolor(plugin.getConfig().getString("messages.votekick-started")));
		Bukkit.broadcastMessage(setcolor(plugin.getConfig().getString("messages.votekick-started-announce").replace("%target%", target.getName()).replace("%user%", sender.getName())));
		
		// both sides start with one vote each
		yes.add(1);
		no.add(1);

		// The delay is votekick.interval seconds converted to ticks at 20 per second, so 30 gives
		// 600 ticks. The task runs once.
		new BukkitRunnable(){
			public void run(){
				// If the target has left, the round ends with no result and all state is reset.
				if(!target.isOnline()){
					Bukkit.broadcastMessage(setcolor(plugin.getConfig().getString("messages.targetnull")));
					yes.clear();
					no.clear();
					Vote.hasvoted.clear();
					run = false;
					return;
				}
				
				// The tallies include the seeded votes. With no ballots it is 1 to 1, a tie, and a
				// single yes ballot makes it 2 to 1, a pass.
				int yescount = yes.size();
				int nocount = no.size();
				
				if(yescount < nocount){
					Bukkit.broadcastMessage(setcolor(plugin.getConfig().getString("messages.votekick-failed").replace("%target%", target.getName()).replace("%yes%",	String.valueOf(yes.size())).replace("%no%", String.valueOf(no.size()))));
					yes.clear();
					no.clear();
					Vote.hasvoted.clear();
					run = false;
					return;
				}
				

				if(yescount > nocount){
										
					Bukkit.broadcastMessage(setcolor(plugin.getConfig().getString("messages.votekick-passed").replace("%target%", target.getName()).replace("%yes%",	String.valueOf(yes.size())).replace("%no%", String.valueOf(no.size()))));
					// State is reset before the commands run and the target is kicked, so a new
					// vote can start right away.
					yes.clear();
					no.clear();
					Vote.hasvoted.clear();
					run = false;
					
					for(String s : plugin.getConfig().getStringList("options.votekick.cmds")){
						// %user% is the sender who started the vote, captured from the enclosing
						// call.
						Bukkit.dispatchCommand(Bukkit.getConsoleSender(), setcolor(s.replace("%user%", sender.getName()).replace("%target%", target.getName())));
					}
					if(plugin.getConfig().getBoolean("options.votekick.kick")){
						target.kickPlayer(setcolor(plugin.getConfig().getString("messages.votekick-kicked").replace("%user%", sender.getName())));
					}
					return;
				}
				if(yescount == nocount){
					Bukkit.broadcastMessage(setcolor(plugin.getConfig().getString("messages.votekick-tied").replace("%target%", target.getName()).replace("%yes%",	String.valueOf(yes.size())).replace("%no%", String.valueOf(no.size()))));
					yes.clear();
					no.clear();
					Vote.hasvoted.clear();
					run = false;

					return;
				}
				
			}
		}.runTaskLater(plugin, plugin.getConfig().getInt("votekick.interval") * 20);
		
		return true;
	}
	
	public String setcolor(String string){
		return ChatColor.translateAlternateColorCodes('&', string);
	}
	

}
