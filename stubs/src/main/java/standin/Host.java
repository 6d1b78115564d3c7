// Stand-in for the Bukkit server (see README): loads the plug-in through plugin.yml, keeps the online
// players, runs their commands, delivers events to the registered listeners and counts ticks.
package standin;

import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitTask;
import org.yaml.snakeyaml.Yaml;

public class Host implements Server, PluginManager {
	final PrintStream out;
	public final StandInSender console;
	public final JavaPlugin plugin;
	private final Map<String, StandInPlayer> players = new LinkedHashMap<>();
	private final Map<String, UUID> uuids = new HashMap<>();
	private final List<Handler> handlers = new ArrayList<>();
	private final List<Task> tasks = new ArrayList<>();
	private long currentTick;

	// Reads plugin.yml from the class path, creates its main class with the data folder
	// <folder>/plugins/<name>/, and enables it.
	public Host(File folder, PrintStream out) throws ReflectiveOperationException {
		this.out = out;
		console = new StandInSender(this, "CONSOLE", true, Set.of());
		Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		Map<?, ?> commands = (Map<?, ?>) description.get("commands");
		List<String> commandNames = new ArrayList<>();
		commands.keySet().forEach(name -> commandNames.add(name.toString()));
		plugin.init(this, new File(folder, "plugins/" + description.get("name")), commandNames);
		plugin.onEnable();
	}

	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	public Collection<StandInPlayer> getOnlinePlayers() {
		return List.copyOf(players.values());
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				handlers.add(new Handler(listener, method));
			}
		}
	}

	// Calls every handler whose parameter type accepts the event.
	public <E extends Event> E callEvent(E event) {
		for (Handler handler : List.copyOf(handlers)) {
			if (handler.method.getParameterTypes()[0].isInstance(event)) {
				try {
					handler.method.invoke(handler.listener, event);
				} catch (InvocationTargetException e) {
					throw new IllegalStateException(e.getCause());
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		return event;
	}

	// A returning player keeps the UUID of their first join.
	public StandInPlayer join(String name, boolean op, Set<String> permissions) {
		if (players.containsKey(name.toLowerCase())) {
			throw new IllegalArgumentException(name + " is already online");
		}
		UUID uuid = uuids.computeIfAbsent(name.toLowerCase(), key -> UUID.randomUUID());
		StandInPlayer player = new StandInPlayer(this, name, op, permissions, uuid);
		players.put(name.toLowerCase(), player);
		return player;
	}

	// The player is still online while PlayerQuitEvent runs.
	public void quit(Player player) {
		callEvent(new PlayerQuitEvent(player));
		players.remove(player.getName().toLowerCase());
	}

	// Runs a command line such as "freeze Bob" for the sender.
	public void dispatch(CommandSender sender, String line) {
		String[] words = line.trim().split("\\s+");
		PluginCommand command = plugin.getCommand(words[0]);
		if (command == null) {
			throw new IllegalArgumentException("unknown command /" + words[0]);
		}
		command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	// A task first runs once its delay has passed (at least the next tick), then every period;
	// a negative period runs it once.
	public Task schedule(Runnable runnable, long delay, long period) {
		Task task = new Task(runnable, currentTick + Math.max(delay, 1), period == 0 ? 1 : period);
		tasks.add(task);
		return task;
	}

	public void tick(int count) {
		for (int i = 0; i < count; i++) {
			currentTick++;
			for (Task task : List.copyOf(tasks)) {
				if (!task.cancelled && task.due == currentTick) {
					if (task.period > 0) {
						task.due += task.period;
					} else {
						task.cancelled = true;
					}
					task.runnable.run();
				}
			}
			tasks.removeIf(task -> task.cancelled);
		}
	}

	private record Handler(Listener listener, Method method) {
	}

	public static final class Task implements BukkitTask {
		private final Runnable runnable;
		private final long period;
		private long due;
		private boolean cancelled;

		Task(Runnable runnable, long due, long period) {
			this.runnable = runnable;
			this.due = due;
			this.period = period;
		}

		public void cancel() {
			cancelled = true;
		}
	}
}
