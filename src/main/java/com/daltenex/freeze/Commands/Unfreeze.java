/*
 * Handles the unfreeze command with the same permission and argument checks as Freeze, but with no
 * exemption test. Removing the target's UUID from MainClass.frozenPlayers is the whole release:
 * the reminder task started by Freeze sees the missing entry on its next run and cancels itself.
 * After that, staff with a notify permission, the target and the sender each receive their
 * configured message, and the freeze menu is closed if the target still has it open.
 */
package com.daltenex.freeze.Commands;

import com.daltenex.freeze.FreezeMenu;
import com.daltenex.freeze.MainClass;

import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class Unfreeze implements Listener, CommandExecutor {
    public String command = "unfreeze";

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase(command)) {
            // Freezing and unfreezing share the freeze.use permission, along with op, * and
            // freeze.*.
            if (sender.hasPermission("freeze.use") || sender.isOp() || sender.hasPermission("*") || sender.hasPermission("freeze.*")) {
                if (args.length == 0) {
                    String prefix = MainClass.instance.getConfig().getString("messages.prefix");
                    String message = MainClass.instance.getConfig().getString("messages.unfreeze-command.no-args");
                    if (!message.equals("")) {
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + message));
                    }
                    return true;
                } else if (args.length == 1) {
                    // Only online players resolve. A frozen player who is offline stays in the set
                    // until unfrozen while online or until a reload clears the set.
                    Player target = MainClass.instance.getServer().getPlayer(args[0]);
                    if (target != null) {
                        UUID tuuid = target.getUniqueId();
                        // A player not in the set gets the not-frozen reply instead, so running
                        // the command a second time changes nothing and only reports it.
                        if (MainClass.frozenPlayers.contains(tuuid)) {
                            // From here on, any reminder scheduled by Freeze for this player finds
                            // the UUID gone on its next run and stops.
                            MainClass.frozenPlayers.remove(tuuid);
                            for (Player player : MainClass.instance.getServer().getOnlinePlayers()) {
                                if (player.hasPermission("freeze.notify") || player.hasPermission("*") || player.isOp() || player.hasPermission("freeze.*")) {
                                    String prefix = MainClass.instance.getConfig().getString("messages.prefix");
                                    String messagePre = MainClass.instance.getConfig().getString("messages.notify.player-unfrozen");
                                    // {player} and then {staff} are substituted, each through a
                                    // regex replaceAll with escaped braces; an empty template
                                    // skips the message entirely.
                                    String messagePre1 = messagePre.replaceAll("\\{player\\}", target.getName());
                                    String messageFinal = messagePre1.replaceAll("\\{staff\\}", sender.getName());
                                    if (!messagePre.equals("")) {
                                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + messageFinal));
                                    }
                                }
                            }
                            {
                                String prefix = MainClass.instance.getConfig().getString("messages.prefix");
                                // The target's text is read from messages.unfrozen-message, while
                                // Freeze reads its counterpart from chat-options.frozen-message.
                                String messagePre = MainClass.instance.getConfig().getString("messages.unfrozen-message");
                                String messageFinal = messagePre.replaceAll("\\{staff\\}", sender.getName());
                                if (!messagePre.equals("")) {
                                    target.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + messageFinal));
                                }
                            }
                            // The top inventory is compared with the shared menu object, so a
                            // target who has closed the menu or opened another inventory is left
                            // as is.
                            if (target.getOpenInventory().getTopInventory().equals(FreezeMenu.freezeInventory)) {
                                target.closeInventory();
                            }
                            {
                                String prefix = MainClass.instance.getConfig().getString("messages.prefix");
                                String messagePre = MainClass.instance.getConfig().getString("messages.unfreeze-command.success");
                                String messageFinal = messagePre.replaceAll("\\{player\\}", target.getName());
                                if (!messagePre.equals("")) {
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + messageFinal));
                                }
                            }
                            return true;
                        } else {
                            String prefix = MainClass.instance.getConfig().getString("messages.prefix");
                            String messagePre = MainClass.instance.getConfig().getString("messages.unfreeze-command.not-frozen");
                            String messageFinal = messagePre.replaceAll("\\{player\\}", target.getName());
                            if (!messagePre.equals("")) {
                                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + messageFinal));
                            }
                            return true;
                        }
                    } else {
                        String prefix = MainClass.instance.getConfig().getString("messages.prefix");
                        String messagePre = MainClass.instance.getConfig().getString("messages.unfreeze-command.player-not-found");
                        // The literal replace inserts the typed name as written, because no player
                        // was found to supply one.
                        String messageFinal = messagePre.replace("{player}", args[0]);
                        if (!messagePre.equals("")) {
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + messageFinal));
                        }
                        return true;
                    }
                } else {
                    String prefix = MainClass.instance.getConfig().getString("messages.prefix");
                    // More than one argument is rejected; the command takes exactly one player
                    // name.
                    String message = MainClass.instance.getConfig().getString("messages.unfreeze-command.too-many-args");
                    if (!message.equals("")) {
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + message));
                    }
                    return true;
                }
            } else {


                String prefix = MainClass.instance.getConfig().getString("messages.prefix");
                String message = MainClass.instance.getConfig().getString("messages.unfreeze-command.no-permission");
                if (!message.equals("")) {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + message));
                }
                return true;
            }
        }
        return false;
    }
}
