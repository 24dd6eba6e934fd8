/*
 * Plugin entry point: on enable it writes the default config when absent and binds the vote,
 * votekick and voteban commands to their executors.
 */
package tsp.v4p;

import org.bukkit.plugin.java.JavaPlugin;

import tsp.v4p.cmds.Vote;
import tsp.v4p.cmds.VoteBan;
import tsp.v4p.cmds.VoteKick;

public class Core extends JavaPlugin {

	@Override
	public void onEnable(){
		getConfig().options().copyDefaults(true);
		saveDefaultConfig();
		getCommand("vote").setExecutor(new Vote(this));
		getCommand("votekick").setExecutor(new VoteKick(this));
		getCommand("voteban").setExecutor(new VoteBan(this));
	}
	
}
