// Stand-in for the Bukkit server.
package org.bukkit;

import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	public static Map<String, Player> online = new HashMap<>();
	public static Map<Runnable, Long> tasks = new HashMap<>();
	static JavaPlugin plugin;
	static BanList bans = new BanList();
	static CommandSender console = new CommandSender("console");

	public static void enable() throws Exception {
		online.clear();
		bans.banned.clear();
		plugin = (JavaPlugin) Class.forName(new Yaml().<Map<?, ?>>load(Bukkit.class.getResourceAsStream("/plugin.yml")).get("main").toString()).newInstance();
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		enable();
		for(Scanner in = new Scanner(System.in); in.hasNextLine();){
			run(in.nextLine());
		}
	}

	public static void run(String... lines){
		for(String line : lines){
			String name = line.trim().split(" ")[0], rest = line.trim().substring(name.length()).trim();
			if(name.equals("wait")){
				tasks.replaceAll((task, left) -> left - Long.parseLong(rest) * 20);
				new HashMap<>(tasks).forEach((task, left) -> {
					if(left <= 0 && tasks.remove(task) != null){
						task.run();
					}
				});
			}else if(name.equals("quit")){
				online.remove(rest);
			}else if(bans.banned.containsKey(name)){
				System.out.println(name + " is banned");
			}else if(!name.isEmpty()){
				dispatchCommand(online.computeIfAbsent(name, Player::new), rest);
			}
		}
	}

	/**
	 * This is an exact-name lookup; Bukkit also matches a case-insensitive name prefix.
	 */
	public static Player getPlayer(String name){ return online.get(name); }
	public static CommandSender getConsoleSender(){ return console; }
	/**
	 * Ignores the type and returns one shared list, where Bukkit keeps separate name and IP lists.
	 */
	public static BanList getBanList(BanList.Type type){ return bans; }

	public static void broadcastMessage(String message){
		console.sendMessage(message);
		online.values().forEach(p -> p.sendMessage(message));
	}

	public static boolean dispatchCommand(CommandSender sender, String line){
		System.out.println(sender.getName() + " ran /" + line);
		String[] w = line.split(" +");
		Command command = plugin.getCommand(w[0]);
		return command != null && command.executor.onCommand(sender, command, w[0], Arrays.copyOfRange(w, 1, w.length));
	}
}
