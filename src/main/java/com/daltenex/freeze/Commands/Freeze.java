/*
 * Handles the freeze command: after checking the sender's permissions and the argument count, it
 * resolves one online player, refuses exempt or already-frozen targets, and otherwise adds the
 * target's UUID to the shared MainClass.frozenPlayers set, which Unfreeze and Reload also change.
 * A newly frozen player gets the configured message, an optional repeating reminder task and the
 * optional FreezeMenu inventory, and then staff with the notify permission and the sender are
 * told. Every message is read from the plugin config, gets the prefix prepended and has '&' colour
 * codes translated; an empty configured text suppresses that message.
 */
package com.daltenex.freeze.Commands;

import com.daltenex.freeze.FreezeMenu;
import com.daltenex.freeze.MainClass;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.scheduler.BukkitRunnable;

public class Freeze implements Listener, CommandExecutor {
    public String command = "freeze";
    // The reminder task of each frozen player, so that a new freeze can cancel the previous one.
    private static final Map<UUID, BukkitRunnable> reminders = new HashMap<>();

    /**
     * Once the command name matches, every branch returns true, so Bukkit never prints the
     * command's usage text. False is returned only for a command this executor does not handle.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase(command)) {
            // Any one of four grants is enough: freeze.use, operator status, or the wildcard nodes
            // * and freeze.*. The same four-way test is used again below for staff notification.
            if (sender.hasPermission("freeze.use") || sender.isOp() || sender.hasPermission("*") || sender.hasPermission("freeze.*")) {
                if (args.length == 0) {
                    String prefix = MainClass.instance.getConfig().getString("messages.prefix");
                    String message = MainClass.instance.getConfig().getString("messages.freeze-command.no-args");
                    if (!message.equals("")) {
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + message));
                    }
                    return true;
                } else if (args.length == 1) {
                    // getPlayer searches only online players, so the name of an offline player
                    // yields null and leads to the player-not-found branch.
                    Player target = MainClass.instance.getServer().getPlayer(args[0]);
                    if (target != null) {
                        // The mirror of the sender test: a target holding freeze.exempt, op, * or
                        // freeze.* cannot be frozen, so staff with wildcard permissions cannot
                        // freeze each other.
                        if (!target.hasPermission("freeze.exempt") && !target.isOp() && !target.hasPermission("*")&& !target.hasPermission("freeze.*")) {
                            UUID tuuid = target.getUniqueId();
                            // Membership in this shared set is what marks a player as frozen; the
                            // reminder task below and the Unfreeze command both read it.
                            if (!MainClass.frozenPlayers.contains(tuuid)) {
                                MainClass.frozenPlayers.add(tuuid);
                                // A task left from an earlier freeze (unfrozen and frozen again
                                // within one interval) would remind the player a second time.
                                BukkitRunnable previous = reminders.remove(tuuid);
                                if (previous != null) previous.cancel();
                                {
                                    String prefix = MainClass.instance.getConfig().getString("messages.prefix");
                                    String messagePre = MainClass.instance.getConfig().getString("chat-options.frozen-message");
                                    // The emptiness check tests the raw template, not the
                                    // substituted text, so a message is skipped only when its
                                    // configured text is empty.
                                    String messageFinal = messagePre.replaceAll("\\{staff\\}", sender.getName());
                                    if (!messagePre.equals("")) {
                                        target.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + messageFinal));
                                    }
                                }
                                if (MainClass.instance.getConfig().getBoolean("chat-options.enabled")) {
                                    int interval = MainClass.instance.getConfig().getInt("chat-options.message-interval");
                                    BukkitRunnable task = new BukkitRunnable() {
                                        public void run() {
                                            // The task stops itself on its first run after the
                                            // UUID has left the set. That is how Unfreeze and
                                            // Reload end reminders without touching the reminders
                                            // map.
                                            if (MainClass.frozenPlayers.contains(tuuid)) {
                                                String prefix = MainClass.instance.getConfig().getString("messages.prefix");
                                                String messagePre = MainClass.instance.getConfig().getString("chat-options.frozen-message");
                                                String messageFinal = messagePre.replaceAll("\\{staff\\}", sender.getName());
                                                if (!messagePre.equals("")) {
                                                    target.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + messageFinal));
                                                }
                                            } else cancel();
                                        }
                                    };
                                    // The interval is read as seconds and scheduled in ticks at 20
                                    // per second: an interval of 30 gives a first reminder after
                                    // 600 ticks and another every 600 ticks after that.
                                    task.runTaskTimer(MainClass.instance, interval * 20, interval * 20);
                                    // The entry stays in the map after the task cancels itself and
                                    // is replaced only when the same player is frozen again, which
                                    // is when the lookup above cancels it.
                                    reminders.put(tuuid, task);
                                }
                                if (MainClass.instance.getConfig().getBoolean("gui-options.enabled")) {
                                    // freezeInventory is the single shared menu built by
                                    // FreezeMenu.freezeGuiSetup. The same Inventory object is
                                    // opened for every frozen player, and Unfreeze and Reload
                                    // recognize it by comparing against this reference.
                                    target.openInventory(FreezeMenu.freezeInventory);
                                }
                                for (Player player : MainClass.instance.getServer().getOnlinePlayers()) {
                                    if (player.hasPermission("freeze.notify") || player.hasPermission("*") || player.isOp() || player.hasPermission("freeze.*")) {
                                        String prefix = MainClass.instance.getConfig().getString("messages.prefix");
                                        String messagePre = MainClass.instance.getConfig().getString("messages.notify.player-frozen");
                                        // {player} is filled before {staff}. Both use replaceAll,
                                        // whose first argument is a regular expression, hence the
                                        // escaped braces.
                                        String messagePre1 = messagePre.replaceAll("\\{player\\}", target.getName());
                                        String messageFinal = messagePre1.replaceAll("\\{staff\\}", sender.getName());
                                        if (!messagePre.equals("")) {
                                            player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + messageFinal));
                                        }
                                    }
                                }
                                {
                                    String prefix = MainClass.instance.getConfig().getString("messages.prefix");
                                    String messagePre = MainClass.instance.getConfig().getString("messages.freeze-command.success");
                                    String messageFinal = messagePre.replaceAll("\\{player\\}", target.getName());
                                    if (!messagePre.equals("")) {
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + messageFinal));
                                    }
                                }
                                return true;
                            } else {
                                String prefix = MainClass.instance.getConfig().getString("messages.prefix");
                                String messagePre = MainClass.instance.getConfig().getString("messages.freeze-command.already-frozen");
                                String messageFinal = messagePre.replaceAll("\\{player\\}", target.getName());
                                if (!messagePre.equals("")) {
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + messageFinal));
                                }
                                return true;
                            }
                        } else {
                            String prefix = MainClass.instance.getConfig().getString("messages.prefix");
                            String messagePre = MainClass.instance.getConfig().getString("messages.freeze-command.player-exempt");
                            String messageFinal = messagePre.replaceAll("\\{player\\}", target.getName());
                            if (!messagePre.equals("")) {
                                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + messageFinal));
                            }
                            return true;
                        }
                    } else {
                        String prefix = MainClass.instance.getConfig().getString("messages.prefix");
                        String messagePre = MainClass.instance.getConfig().getString("messages.freeze-command.player-not-found");
                        // The typed argument is inserted with the literal replace, because no
                        // player object exists here to supply a name.
                        String messageFinal = messagePre.replace("{player}", args[0]);
                        if (!messagePre.equals("")) {
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + messageFinal));
                        }
                        return true;
                    }
                } else {
                    // Two or more arguments are rejected outright; the command takes exactly one
                    // player name.
                    String prefix = MainClass.instance.getConfig().getString("messages.prefix");
                    String message = MainClass.instance.getConfig().getString("messages.freeze-command.too-many-args");
                    if (!message.equals("")) {
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + message));
                    }
                    return true;
                }
            } else {


                // A denied sender still gets true, so only the configured no-permission text is
                // shown.
                String prefix = MainClass.instance.getConfig().getString("messages.prefix");
                String message = MainClass.instance.getConfig().getString("messages.freeze-command.no-permission");
                if (!message.equals("")) {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + message));
                }
                return true;
            }
        }
        return false;
    }
}
