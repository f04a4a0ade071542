// Stand-in for the Bukkit server and its console.
package org.bukkit;

import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit{
	private static final Map<String, Player> players = new HashMap<>();
	private static final CommandSender console = new CommandSender(){};

	public static Player getPlayer(String name){
		return players.get(name);
	}

	public static CommandSender getConsoleSender(){
		return console;
	}

	public static void dispatchCommand(CommandSender sender, String commandLine){
		// Prints the line instead of running it, unlike Bukkit, which executes the command as the
		// sender.
		System.out.println("[Server] " + commandLine);
	}

	public static void main(String[] args) throws Exception{
		for(String arg : args){
			String[] parts = arg.split("[:,]");
			players.put(parts[0], new Player(parts[0], List.of(parts).subList(1, parts.length)));
		}
		Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		for(String name : ((Map<String, ?>) yml.get("commands")).keySet()){
			plugin.commands.put(name, new Command(name));
		}
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()){
			String[] words = in.nextLine().split("\\s+");
			plugin.getCommand(words[1]).execute(words[0].equals("console") ? console : players.get(words[0]), words[1], Arrays.copyOfRange(words, 2, words.length));
		}
	}
}
