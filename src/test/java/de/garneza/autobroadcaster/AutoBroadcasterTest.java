/*
 * Checks the plugin against the stub server by writing a three-key config, enabling the plugin
 * once for every test, and capturing System.out so that whatever the stubs print can be compared.
 * Each helper clears the shared buffer, runs a command or advances the stub scheduler, and returns
 * only that step's output. The plugin, the buffer and the scheduler are static and shared, so tick
 * counts carry over from one test to the next.
 */
package de.garneza.autobroadcaster;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.garneza.autobroadcaster.config.ConfigManager;
import de.garneza.autobroadcaster.main.AutoBroadcaster;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

class AutoBroadcasterTest {

	static final File CONFIG = new File("plugins/AutoBroadcaster/config.yml");
	static final ByteArrayOutputStream out = new ByteArrayOutputStream();
	static final AutoBroadcaster plugin = new AutoBroadcaster();

	@BeforeAll
	static void enable() throws Exception {
		CONFIG.getParentFile().mkdirs();
		// The file holds only three keys, while startTakesConfigAndAddsMissingDefaults expects
		// nine after enabling, so the plugin must add six defaults.
		Files.write(CONFIG.toPath(), "prefix: '&2[Test] '\nmessage_delay: 1\nmessage-1: '&aErste'".getBytes());
		plugin.onEnable();
		// The redirect comes after onEnable, so anything printed while enabling stays out of the
		// buffer.
		System.setOut(new PrintStream(out, true, "UTF-8"));
	}

	static String broadcast(Player player, String... words) throws Exception {
		out.reset();
		plugin.getCommand("broadcast").execute(player, "broadcast", words);
		return out.toString("UTF-8");
	}

	static String ticks(int count) throws Exception {
		out.reset();
		for(int i = 0; i < count; i++) {
			Bukkit.getScheduler().tick();
		}
		return out.toString("UTF-8");
	}

	static String framed(String message) {
		String frame = "§8§m-----------------------------------------------------\n";
		// The final newline matches the one the stub's println adds after each broadcast.
		return frame + "\n§7" + message + "\n\n" + frame;
	}

	@Test
	void startTakesConfigAndAddsMissingDefaults() throws Exception {
		// The no-permission text is a default, yet it carries the file's prefix, with &2 turned
		// into §2.
		assertEquals("§2[Test] §cDazu hast du keine Rechte!", plugin.getNo_permissions());
		assertEquals("§aErste", ConfigManager.getString.get("message-1"));
		Map<String, Object> yml = new Yaml().load(new FileReader(CONFIG));
		assertEquals(9, yml.size());
		// The file keeps the raw & code, because the translation to § happens only in memory.
		assertEquals("&2[Test] ", yml.get("prefix"));
	}

	@Test
	void broadcastNeedsPermissionAndWords() throws Exception {
		Player op = new Player("Steve", true);
		assertEquals(framed("Hallo §aWelt"), broadcast(op, "Hallo", "&aWelt"));
		assertEquals("[to Alex] §2[Test] §cDazu hast du keine Rechte!\n", broadcast(new Player("Alex", false), "Hallo"));
		assertEquals("[to Steve] §2[Test] §cBitte verwende §e/broadcast <Nachricht>§c!\n", broadcast(op));
	}

	@Test
	void autoBroadcastSendsMessagesInTurn() throws Exception {
		// Each round expects 19 silent ticks and then a message on the 20th. The file gives only
		// message-1, so message-2 to message-5 come from defaults, and message-1 appearing again
		// shows that the rotation wraps after five.
		for(int n : new int[] {1, 2, 3, 4, 5, 1}) {
			assertEquals("", ticks(19));
			assertEquals(framed(ConfigManager.getString.get("message-" + n)), ticks(1));
		}
	}

}
