// The stand-in server's console (see README): starts the Bukkit stand-in with the plug-in, then
// reads one line a command from standard input and prints what the players and CONSOLE receive.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.ItemFrame;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.hanging.HangingBreakByEntityEvent;
import org.bukkit.event.hanging.HangingPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.vehicle.VehicleDamageEvent;
import org.bukkit.event.vehicle.VehicleEnterEvent;
import org.bukkit.inventory.ItemStack;

public class Console {
	private final Host host;

	public Console(Host host) {
		this.host = host;
	}

	public static void main(String[] args) throws IOException, ReflectiveOperationException {
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
		Console console = new Console(new Host(new File("."), out));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			try {
				console.run(line);
			} catch (RuntimeException e) {
				out.println("error: " + e.getMessage());
			}
		}
	}

	public void run(String line) {
		String[] words = line.trim().split("\\s+");
		if (line.isBlank()) {
			return;
		} else if (words[0].startsWith("/")) {
			host.dispatch(host.console, line.trim().substring(1));
		} else if (words[0].equals("join") && words.length > 1) {
			Set<String> permissions = new HashSet<>(Arrays.asList(words).subList(2, words.length));
			// The word op is taken out of the permission set to become the op flag, so "join Bob
			// op a.b" joins Bob as op with only a.b.
			host.join(words[1], permissions.remove("op"), permissions);
		} else if (words[0].equals("quit") && words.length == 2) {
			host.quit(player(words[1]));
		} else if (words[0].equals("tick") && words.length == 2) {
			host.tick(Integer.parseInt(words[1]));
		} else if (words[0].equals("give") && words.length == 3) {
			give(player(words[1]), words[2]);
		} else if (words.length > 1) {
			act(player(words[0]), words);
		} else {
			throw new IllegalArgumentException("cannot read '" + line + "'");
		}
	}

	private StandInPlayer player(String name) {
		StandInPlayer player = (StandInPlayer) host.getPlayer(name);
		if (player == null) {
			throw new IllegalArgumentException("no player " + name + " online");
		}
		return player;
	}

	private void give(StandInPlayer player, String materialName) {
		Material material = Material.getMaterial(materialName.toUpperCase());
		if (material == null) {
			throw new IllegalArgumentException("unknown material " + materialName);
		}
		for (int slot = 0; slot < player.own.getSize(); slot++) {
			if (player.own.getItem(slot) == null) {
				player.own.setItem(slot, new ItemStack(material, 1, (short) 0));
				return;
			}
		}
		throw new IllegalArgumentException(player.getName() + "'s inventory is full");
	}

	// Fires the event of a player's action and prints whether it was cancelled.
	private void act(StandInPlayer player, String[] words) {
		String action = words[1].startsWith("/") ? "command" : words[1];
		if (action.equals("close")) {
			player.closeInventory();
			return;
		}
		Location from = player.getLocation();
		int teleports = player.teleports;
		Event event = switch (action) {
			case "command" -> new PlayerCommandPreprocessEvent(player);
			// The chat event is fired on the console's own thread, whereas a Bukkit server usually
			// fires it off the main thread.
			case "chat" -> new AsyncPlayerChatEvent(player);
			case "move" -> new PlayerMoveEvent(player, from, location(words));
			case "break" -> new BlockBreakEvent(player);
			case "place" -> new BlockPlaceEvent(player);
			case "drop" -> new PlayerDropItemEvent(player);
			case "interact" -> new PlayerInteractEvent(player);
			case "interact-entity" -> new PlayerInteractEntityEvent(player);
			case "hit" -> new EntityDamageByEntityEvent(player, victim(words));
			case "fall" -> new EntityDamageEvent(player);
			case "frame-break" -> new HangingBreakByEntityEvent(new Frame(host), player);
			case "frame-place" -> new HangingPlaceEvent(new Frame(host), player);
			case "vehicle-enter" -> new VehicleEnterEvent(player);
			case "vehicle-damage" -> new VehicleDamageEvent(player);
			case "click" -> new InventoryClickEvent(player, player.getOpenInventory().getTopInventory(), slot(player, words));
			default -> throw new IllegalArgumentException("unknown action " + action);
		};
		boolean cancelled = ((Cancellable) host.callEvent(event)).isCancelled();
		if (!cancelled && action.equals("command")) {
			host.dispatch(player, String.join(" ", Arrays.copyOfRange(words, 1, words.length)).substring(1));
		} else if (!cancelled && action.equals("move") && player.teleports == teleports) {
			player.location = ((PlayerMoveEvent) event).getTo();
		}
		host.out.println(player.getName() + " " + action + ": " + (cancelled ? "cancelled" : "allowed"));
	}

	private static Location location(String[] words) {
		if (words.length != 7) {
			throw new IllegalArgumentException("move takes x y z yaw pitch");
		}
		return new Location(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]),
				Float.parseFloat(words[5]), Float.parseFloat(words[6]));
	}

	private Entity victim(String[] words) {
		if (words.length != 3) {
			throw new IllegalArgumentException("hit takes a player's name or mob");
		}
		return words[2].equals("mob") ? new StandInEntity(host, "mob", false, Set.of(), UUID.randomUUID()) : player(words[2]);
	}

	private static int slot(StandInPlayer player, String[] words) {
		int slot = words.length == 3 ? Integer.parseInt(words[2]) : -1;
		if (slot < 0 || slot >= player.getOpenInventory().getTopInventory().getSize()) {
			throw new IllegalArgumentException("click takes a slot of the open inventory");
		}
		return slot;
	}

	private static class Frame extends StandInEntity implements ItemFrame {
		Frame(Host host) {
			super(host, "item frame", false, Set.of(), UUID.randomUUID());
		}
	}
}
