// Stand-in for a Bukkit server: a console host, not a game server. It loads each plug-in by its
// plugin.yml, calls onEnable, and turns each input line into the player events and commands that a
// server would raise; what the plug-in sends to players and broadcasts is printed.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Host {
	private final Server server = new Server();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<String, JavaPlugin> commands = new HashMap<>();
	private final CommandSender console = new CommandSender() {
	};

	public Host() {
		Bukkit.setServer(server);
	}

	/** Started in a server folder: loads the jars in plugins/, then reads lines until stop. */
	public static void main(String[] args) throws Exception {
		Host host = new Host();
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, Host.class.getClassLoader());
			host.load(loader, loader.findResource("plugin.yml"));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null && host.run(line)) {
		}
		host.disable();
	}

	/** Creates the main class that the plugin.yml names, keeps its commands and enables it. */
	@SuppressWarnings("unchecked")
	public void load(ClassLoader loader, URL pluginYml) throws Exception {
		Map<String, Object> description;
		try (InputStream in = pluginYml.openStream()) {
			description = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		Map<String, Object> names = (Map<String, Object>) description.get("commands");
		for (String name : names == null ? new HashSet<String>() : names.keySet()) {
			commands.put(name.toLowerCase(), plugin);
		}
		plugins.add(plugin);
		plugin.onEnable();
	}

	public void disable() {
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
	}

	/** Runs one input line; false once the line is stop. */
	public boolean run(String line) {
		String[] w = line.trim().split(" +");
		try {
			switch (w[0]) {
			case "stop":
				return false;
			case "":
				break;
			case "join":
				join(w[1], Arrays.copyOfRange(w, 2, w.length));
				break;
			case "quit":
				Player leaving = online(w[1]);
				call(new PlayerQuitEvent(leaving));
				server.removePlayer(leaving);
				break;
			case "chat":
				PlayerChatEvent chat = new PlayerChatEvent(online(w[1]), rest(line, 2));
				call(chat);
				System.out.println("<" + w[1] + "> " + chat.getMessage());
				break;
			case "cmd":
				command(online(w[1]), w[2], Arrays.copyOfRange(w, 3, w.length));
				break;
			case "place":
				Block placed = block(w, 2);
				// The new type is set and never reverted, whereas a Bukkit server undoes a
				// placement whose BlockPlaceEvent is cancelled.
				placed.setType(Material.valueOf(w[5]));
				call(new BlockPlaceEvent(placed, online(w[1])));
				break;
			case "break":
				BlockBreakEvent broken = new BlockBreakEvent(block(w, 2), online(w[1]));
				call(broken);
				if (!broken.isCancelled()) {
					broken.getBlock().setType(Material.AIR);
				}
				break;
			case "sign":
				String[] lines = Arrays.copyOf(rest(line, 5).split("\\|", -1), 4);
				for (int i = 0; i < 4; i++) {
					lines[i] = lines[i] == null ? "" : lines[i];
				}
				call(new SignChangeEvent(block(w, 2), online(w[1]), lines));
				System.out.println("[sign " + w[2] + " " + w[3] + " " + w[4] + "] " + String.join(" | ", lines));
				break;
			case "bucket":
				Material bucket = Material.valueOf(w[5]);
				PlayerBucketEmptyEvent pour = new PlayerBucketEmptyEvent(online(w[1]), block(w, 2), bucket);
				call(pour);
				if (!pour.isCancelled()) {
					// The liquid replaces the clicked block itself, whereas a Bukkit server puts
					// it in the neighbouring block on the clicked face.
					pour.getBlockClicked().setType(bucket == Material.LAVA_BUCKET ? Material.LAVA : Material.WATER);
				}
				break;
			case "click":
				Player clicking = online(w[1]);
				clicking.setItemInHand(new ItemStack(Material.valueOf(w[6])));
				Action action = w[2].equals("left") ? Action.LEFT_CLICK_BLOCK : Action.RIGHT_CLICK_BLOCK;
				call(new PlayerInteractEvent(clicking, action, block(w, 3)));
				break;
			case "block":
				System.out.println("[block " + w[1] + " " + w[2] + " " + w[3] + "] " + block(w, 1).getType());
				break;
			default:
				command(console, w[0], Arrays.copyOfRange(w, 1, w.length));
			}
		} catch (Exception e) {
			e.printStackTrace(System.out);
		}
		return true;
	}

	private void join(String name, String[] permissions) {
		Player player = new Player(name, new HashSet<>(Arrays.asList(permissions)));
		PlayerLoginEvent login = new PlayerLoginEvent(player);
		call(login);
		if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
			System.out.println("[refused " + name + "] " + login.getKickMessage());
			return;
		}
		server.addPlayer(player);
		call(new PlayerJoinEvent(player));
	}

	private void command(CommandSender sender, String name, String[] args) {
		JavaPlugin plugin = commands.get(name.toLowerCase());
		if (plugin == null) {
			System.out.println("Unknown command");
			return;
		}
		// The boolean from onCommand is ignored, whereas Bukkit shows the command's usage message
		// to the sender when it is false.
		plugin.onCommand(sender, new Command(name), name, args);
	}

	private void call(Object event) {
		server.getPluginManager().callEvent(event);
	}

	private Player online(String name) {
		Player player = server.getPlayer(name);
		if (player == null) {
			throw new IllegalArgumentException("no player " + name + " online");
		}
		return player;
	}

	private Block block(String[] w, int from) {
		return server.getWorld().getBlockAt(Integer.parseInt(w[from]), Integer.parseInt(w[from + 1]), Integer.parseInt(w[from + 2]));
	}

	/** The line without its first n words. */
	private static String rest(String line, int n) {
		String[] parts = line.trim().split(" +", n + 1);
		return parts.length > n ? parts[n] : "";
	}
}
