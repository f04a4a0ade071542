/*
 * Handles the gm command by turning a mode argument into a numeric game mode id and running the
 * vanilla gamemode command as the console, either for the sender or for a named online player. A
 * player sender is checked against gm.own or gm.other, or a per-mode node ending in the id, while
 * a console sender needs two arguments and gets replies on standard output.
 */
package de.gm.cmd;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMDgm implements CommandExecutor {

	// Maps a mode argument to its numeric id, or "-1" if it is unknown
	private String GetGameMode(String mode){
		String sGameMode = "-1";
		
		// Because "s" is tested here first, it always yields survival, so spectator is reached
		// only through "3" or "spectator".
		if(mode.equalsIgnoreCase("s") || mode.equalsIgnoreCase("0") || mode.equalsIgnoreCase("survival")){
			sGameMode = "0";
		} else if(mode.equalsIgnoreCase("c") || mode.equalsIgnoreCase("1") || mode.equalsIgnoreCase("creative")){
			sGameMode = "1";
		} else if(mode.equalsIgnoreCase("a") || mode.equalsIgnoreCase("2") || mode.equalsIgnoreCase("adventure")){
			sGameMode = "2";
		} else if(mode.equalsIgnoreCase("s") || mode.equalsIgnoreCase("3") || mode.equalsIgnoreCase("spectator")){
			sGameMode = "3";
		}
		
		return sGameMode;
	}
	
	public boolean onCommand(CommandSender sender, Command command,
			String label, String[] args) {
		
		if(command.getName().equalsIgnoreCase("gm")){
			// With no arguments the id stays "-1", which sends a player to the usage message.
			String sGameMode = args.length > 0 ? GetGameMode(args[0]) : "-1";
			if(sender instanceof Player){
				Player player = (Player) sender;
				if(sGameMode != "-1"){
					if(args.length == 1){
						// gm.own allows every mode; otherwise a per-mode node is needed, such as
						// gm.own.1 for creative.
						if(player.hasPermission("gm.own")){
							// Running the command as the console means the change does not rest on
							// the player's own right to the vanilla command.
							Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "gamemode " + sGameMode + " " + player.getName());
						} else{
							if(player.hasPermission("gm.own." + sGameMode)){
								Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "gamemode " + sGameMode + " " + player.getName());
							} else{
								player.sendMessage("§cYou don't have permissions for that!");
							}
						}
					} else if(args.length == 2){
						Player target = Bukkit.getPlayer(args[1]);
						if(target != null){
							if(player.hasPermission("gm.other")){
								player.sendMessage("§a" + args[1] + "§6 is now in gamemode " + sGameMode + "!");
								Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "gamemode " + sGameMode + " " + target.getName());
							} else if (player.hasPermission("gm.other." + sGameMode)) {
								player.sendMessage("§a" + args[1] + "§6 is now in gamemode " + sGameMode + "!");
								Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "gamemode " + sGameMode + " " + target.getName());
							} else{
								player.sendMessage("§cYou don't have permissions for that!");
							}
						} else{
							player.sendMessage("§cThe player " + args[1] + " isn't online!");
						}
					}
				} else{
					player.sendMessage("§cUse /gm [mode] [Player]!");
				}
			} else{
				if(args.length == 2){
					Player target = Bukkit.getPlayer(args[1]);
					if(target != null){
						Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "gamemode " + sGameMode + " " + target.getName());
					} else{
						System.out.println("The player " + args[1] + " isn't online!");
					}
				} else{
					System.out.println("Use /gm [mode] [Player]!");
				}
			}
		}
		
		// Bukkit treats a false return as incorrect usage.
		return false;
	}

}
