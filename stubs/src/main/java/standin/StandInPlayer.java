// Stand-in for a Bukkit player (see README): an entity with its own 36-slot inventory and an open
// view, whose top inventory is the player's own when nothing else is open.
package standin;

import java.util.Set;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class StandInPlayer extends StandInEntity implements Player {
	final StandInInventory own = new StandInInventory(36, "Inventory");
	private StandInInventory open = own;

	StandInPlayer(Host host, String name, boolean op, Set<String> permissions, UUID uuid) {
		super(host, name, op, permissions, uuid);
	}

	// A player who has left sees nothing more; a task may still hold them.
	private boolean online() {
		return host.getPlayer(getName()) == this;
	}

	@Override
	public void sendMessage(String message) {
		if (online()) {
			super.sendMessage(message);
		}
	}

	public InventoryView openInventory(Inventory inventory) {
		if (!online()) {
			return null;
		}
		open = (StandInInventory) inventory;
		host.out.println(getName() + " opened " + open.title);
		return getOpenInventory();
	}

	public void closeInventory() {
		host.out.println(getName() + " closed " + open.title);
		host.callEvent(new InventoryCloseEvent(this));
		open = own;
	}

	public InventoryView getOpenInventory() {
		Inventory top = open;
		return new InventoryView() {
			@Override
			public Inventory getTopInventory() {
				return top;
			}
		};
	}
}
