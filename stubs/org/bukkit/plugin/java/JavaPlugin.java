// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.bukkit.command.Command;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	Map<String, Map<?, ?>> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
	File file = new File("plugins/" + description.get("name"), "config.yml");
	Map<String, Command> commands = new HashMap<>();
	Map<?, ?> values;

	public void onEnable(){}
	public Command getCommand(String name){ return description.get("commands").containsKey(name) ? commands.computeIfAbsent(name, k -> new Command()) : null; }

	public void saveDefaultConfig(){
		file.getParentFile().mkdirs();
		try{
			Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
		}catch(IOException e){
		}
	}

	public Config getConfig(){
		try{
			values = values != null ? values : new Yaml().load(file.exists() ? new FileInputStream(file) : getClass().getResourceAsStream("/config.yml"));
		}catch(FileNotFoundException e){
			throw new UncheckedIOException(e);
		}
		return new Config();
	}

	public class Config {
		Object get(String path){
			Object value = values;
			for(String key : path.split("\\.")) value = ((Map<?, ?>) value).get(key);
			return value;
		}
		public Config options(){ return this; }
		public Config copyDefaults(boolean copy){ return this; }
		/**
		 * A missing path gives the string "null" here, where Bukkit returns null.
		 */
		public String getString(String path){ return String.valueOf(get(path)); }
		/**
		 * A missing path throws here, where Bukkit returns false.
		 */
		public boolean getBoolean(String path){ return (Boolean) get(path); }
		public int getInt(String path){ return (Integer) get(path); }
		public List<String> getStringList(String path){ return (List<String>) get(path); }
	}
}
