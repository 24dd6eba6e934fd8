/*
 * Runs a timed vote to ban an online player. The command checks the config switch, the argument,
 * that the target is online and lacks the bypass permission, and that no vote is running. It then
 * sets the inherited running flag, announces the vote and seeds one ballot on each side. A task
 * fires interval seconds later: it announces the tally, clears the ballots, the voter record and
 * the flag, and on a pass runs the configured console commands and, if enabled, bans and kicks the
 * target by name.
 */
package tsp.v4p.cmds;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

import tsp.v4p.Core;

// a votekick that also bans, on VoteKick's ballots
public class VoteBan extends VoteKick {
	public VoteBan(Core plugin) {
		super(plugin);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command,
			String label, String[] args) {

		// This is checked before the arguments, so with the switch off even a bare /voteban only
		// reports that it is disabled.
		if(!plugin.getConfig().getBoolean("enable.voteban")){
			sender.sendMessage(ChatColor.RED + "VoteBan is disabled in the config!");
			return true;
		}

		if(args.length == 0){
			sender.sendMessage(ChatColor.RED +"Usage: /voteban <player>");
			return true;
		}

		final Player target = Bukkit.getPlayer(args[0]);

		if(target == null){
			sender.sendMessage(ChatColor.RED + "Player not online!");
			return true;
		}

		if(target.hasPermission(plugin.getConfig().getString("voteban.permission-bypass"))){
			sender.sendMessage(ChatColor.RED + "Player has bypass permission!");
			return true;
		}

		// A refused command leaves the running vote and its tallies untouched; only the scheduled
		// task clears the flag.
		if(run){
			sender.sendMessage(ChatColor.RED + "There is already a Voting being decided on!");
			return true;
		}

		run = true;

		sender.sendMessage(setcolor(plugin.getConfig().getString("messages.voteban-started")));
		Bukkit.broadcastMessage(setcolor(plugin.getConfig().getString("messages.voteban-started-announce").replace("%target%", target.getName()).replace("%user%", sender.getName())));

		// With one seeded ballot each, an untouched vote ends tied at 1:1, and a tie never bans,
		// because only the passed result acts.
		yes.add(1);
		no.add(1);

		// The interval is in seconds and becomes ticks at 20 per second, so 30 gives 600.
		new BukkitRunnable(){
			public void run(){
				// The online check comes first, so a target who left is never banned, whatever the
				// tally. Otherwise 3 yes against 2 no gives voteban-passed, and 2:2 gives
				// voteban-tied.
				String result = !target.isOnline() ? "targetnull" : "voteban-" + (yes.size() < no.size() ? "failed" : yes.size() > no.size() ? "passed" : "tied");
				Bukkit.broadcastMessage(setcolor(plugin.getConfig().getString("messages." + result).replace("%target%", target.getName()).replace("%yes%", "" + yes.size()).replace("%no%", "" + no.size())));
				yes.clear();
				no.clear();
				Vote.hasvoted.clear();
				// The flag is reset before the punishment steps, so an exception in them cannot
				// leave it stuck on.
				run = false;
				if(result.equals("voteban-passed")){
					for(String s : plugin.getConfig().getStringList("options.voteban.cmds")){
						Bukkit.dispatchCommand(Bukkit.getConsoleSender(), setcolor(s.replace("%user%", sender.getName()).replace("%target%", target.getName())));
					}
					if(plugin.getConfig().getBoolean("options.voteban.ban")){
						String reason = setcolor(plugin.getConfig().getString("messages.voteban-banned").replace("%user%", sender.getName()));
						// A null expiry makes the ban permanent, and the voter's name is recorded
						// as its source.
						Bukkit.getBanList(BanList.Type.NAME).addBan(target.getName(), reason, null, sender.getName());
						target.kickPlayer(reason);
					}
				}
			}
		}.runTaskLater(plugin, plugin.getConfig().getInt("voteban.interval") * 20);

		return true;
	}
}
