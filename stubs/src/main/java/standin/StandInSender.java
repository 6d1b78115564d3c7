// Stand-in for a Bukkit command sender (see README): a name, an op flag, the permission nodes given,
// and the messages received, each printed as "[<name>] <text>".
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.command.CommandSender;

public class StandInSender implements CommandSender {
	final Host host;
	private final String name;
	private final boolean op;
	private final Set<String> permissions;
	public final List<String> messages = new ArrayList<>();

	StandInSender(Host host, String name, boolean op, Set<String> permissions) {
		this.host = host;
		this.name = name;
		this.op = op;
		this.permissions = permissions;
	}

	public void sendMessage(String message) {
		messages.add(message);
		host.out.println("[" + name + "] " + message);
	}

	public String getName() {
		return name;
	}

	// True only for a node given by name.
	public boolean hasPermission(String node) {
		return permissions.contains(node);
	}

	public boolean isOp() {
		return op;
	}
}
