/*
 * Drives the plugin end to end through the stub server's main. Each test passes players as
 * "name:permission" arguments and feeds one "sender command args" line per call on standard input.
 * It then compares all captured standard output, including the stub's "[Server]" lines for
 * dispatched commands.
 */
package de.gm.main;

import static org.junit.Assert.assertEquals;

import java.io.*;
import org.bukkit.Bukkit;
import org.junit.Test;

public class MainTest{
	/**
	 * Input and output are swapped process-wide before main runs, because main reads lines until
	 * input ends and the stubs print to System.out.
	 */
	private String run(String input, String... players) throws Exception{
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(input.getBytes()));
		System.setOut(new PrintStream(buffer));
		Bukkit.main(players);
		return buffer.toString();
	}

	@Test
	public void ownMode() throws Exception{
		assertEquals("[GM] Das Plugin wurde erfolgreich gestartet!\n[Server] gamemode 1 Steve\n[Server] gamemode 2 Alex\n[Alex] §cYou don't have permissions for that!\n[Steve] §cUse /gm [mode] [Player]!\n[Steve] §cUse /gm [mode] [Player]!\n",
			run("Steve gm creative\nAlex gm a\nAlex gm 1\nSteve gm x\nSteve gm\n", "Steve:gm.own", "Alex:gm.own.2"));
	}

	@Test
	public void otherMode() throws Exception{
		// split("\n", 2)[1] drops the startup message, so only the command replies are compared.
		assertEquals("[Steve] §aAlex§6 is now in gamemode 3!\n[Server] gamemode 3 Alex\n[Alex] §cYou don't have permissions for that!\n[Steve] §cThe player Bob isn't online!\n",
			run("Steve gm 3 Alex\nAlex gm 0 Steve\nSteve gm 0 Bob\n", "Steve:gm.other", "Alex").split("\n", 2)[1]);
	}

	@Test
	public void console() throws Exception{
		assertEquals("[Server] gamemode 0 Steve\nThe player Bob isn't online!\nUse /gm [mode] [Player]!\n",
			run("console gm s Steve\nconsole gm 1 Bob\nconsole gm 1\n", "Steve").split("\n", 2)[1]);
	}
}
