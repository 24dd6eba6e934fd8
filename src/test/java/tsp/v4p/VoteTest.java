/*
 * Drives the plugin through the stub server, where each line is a player name and a command, and
 * "wait N" advances scheduled tasks by N seconds.
 */
package tsp.v4p;

import static org.bukkit.Bukkit.*;
import static org.junit.Assert.*;

import org.junit.*;

public class VoteTest {
	@Before
	public void enablePlugin() throws Exception {
		enable();
	}

	@Test
	public void votekickKicksCountingEachVoterOnce(){
		run("carol vote yes", "bob vote yes", "alice votekick bob", "carol vote yes", "carol vote yes", "wait 30");
		assertEquals("\u00a7cNo Vote currently running!", getPlayer("carol").messages.get(0));
		// The 2:1 result is the seeded yes and no plus carol's single counted yes.
		assertTrue(getPlayer("carol").messages.contains("\u00a7aKick passed 2:1"));
		assertNull(getPlayer("bob"));
	}

	@Test
	public void votebanBansThenVotekickCountsOwnBallots(){
		// bob's vote comes before any vote runs, so it has no effect; his last line is stopped by
		// the ban check.
		run("bob vote no", "carol voteban bob", "alice vote yes", "wait 30", "bob vote yes");
		assertNull(getPlayer("bob"));
		run("carol votekick alice", "wait 30");
		assertTrue(getPlayer("alice").messages.contains("\u00a7eKick tied 1:1"));
	}
}
