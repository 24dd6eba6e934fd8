// Stand-in for Bukkit's CommandSender, keeping messages for tests.
package org.bukkit.command;

import java.util.*;

public class CommandSender {
	protected String name;
	public List<String> messages = new ArrayList<>();
	public CommandSender(String name){ this.name = name; }
	public String getName(){ return name; }
	public void sendMessage(String message){
		System.out.println("[" + name + "] " + message);
		messages.add(message);
	}
}
