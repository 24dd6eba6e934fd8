// Stand-in for Bukkit's BukkitRunnable.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
	/**
	 * Only records the delay; Bukkit schedules the task and returns it.
	 */
	public void runTaskLater(JavaPlugin plugin, long delay){ Bukkit.tasks.put(this, delay); }
}
