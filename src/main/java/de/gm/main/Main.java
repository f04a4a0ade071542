/*
 * Registers the handler for the gm command when the plugin is enabled, then logs a startup
 * message.
 */
package de.gm.main;

import de.gm.cmd.CMDgm;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{

	public void onEnable(){
		getCommand("gm").setExecutor(new CMDgm());
		
		System.out.println("[GM] Das Plugin wurde erfolgreich gestartet!");
	}
	
}
