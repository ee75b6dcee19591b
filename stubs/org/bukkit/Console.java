// Stand-in for the Bukkit server: runs the plug-in and typed commands.
package org.bukkit;

import java.util.Arrays;
import java.util.Scanner;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Console {

	public static void main(String[] args) throws Exception {
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) JavaPlugin.description().get("main")).newInstance();
		plugin.onEnable();
		ScheduledExecutorService server = Executors.newSingleThreadScheduledExecutor();
		server.scheduleAtFixedRate(Bukkit.getScheduler()::tick, 50, 50, TimeUnit.MILLISECONDS);
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()) {
			String[] words = in.nextLine().split(" +");
			// Operator status comes from the names given as program arguments, not from an
			// operator list kept by the server.
			server.execute(() -> plugin.getCommand(words[1].substring(1)).execute(new Player(words[0], Arrays.asList(args).contains(words[0])), words[1].substring(1), Arrays.copyOfRange(words, 2, words.length)));
		}
		server.shutdown();
	}

}
