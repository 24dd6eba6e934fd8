// Stand-in for Bukkit's BanList.
package org.bukkit;

import java.util.*;

public class BanList {
	public enum Type { NAME }
	public Map<String, String> banned = new HashMap<>();
	/**
	 * Ignores expires and source, which Bukkit records in the ban entry.
	 */
	public void addBan(String target, String reason, Date expires, String source){ banned.put(target, reason); }
}
