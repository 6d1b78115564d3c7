/*
 * Handles the reload command. For a sender with freeze.reload, op, * or freeze.*, it recreates
 * config.yml from the default packed in the plugin if the file was deleted, then reloads it. A
 * reload also releases everyone: staff are notified when anyone was frozen, the shared
 * frozenPlayers set is emptied, open freeze menus are closed and the menu is rebuilt from the new
 * config.
 */
package com.daltenex.freeze.Commands;

import com.daltenex.freeze.FreezeMenu;
import com.daltenex.freeze.MainClass;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;

public class Reload implements Listener, CommandExecutor {
    public String command = "freload";

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase(command)) {
            if (sender.hasPermission("freeze.reload") || sender.isOp() || sender.hasPermission("*") || sender.hasPermission("freeze.*")) {
                {
                    Plugin plugin = MainClass.instance;
                    File configFile = new File(plugin.getDataFolder(), "config.yml");
                    if (!configFile.exists()) {
                        sender.sendMessage(ChatColor.RED
                                + "File \"config.yml\" not found, creating a new one with default config...");
                        // saveDefaultConfig copies the config.yml packed in the plugin jar; the
                        // existence check decides whether the sender sees the warning.
                        plugin.saveDefaultConfig();
                    }
                    plugin.reloadConfig();
                }
                // The reload notice goes out only when the reload actually unfreezes someone; with
                // an empty set, staff are not told.
                if (MainClass.frozenPlayers.size() > 0) {
                    for (Player player : MainClass.instance.getServer().getOnlinePlayers()) {
                        if (player.hasPermission("freeze.reload.notify") || player.hasPermission("*") || player.isOp() || player.hasPermission("freeze.*") || player.hasPermission("freeze.reload.*")) {
                            String prefix = MainClass.instance.getConfig().getString("messages.prefix");
                            String messagePre = MainClass.instance.getConfig().getString("messages.notify.reload");
                            String messageFinal = messagePre.replaceAll("\\{staff\\}", sender.getName());
                            if (!messagePre.equals("")) {
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + messageFinal));
                            }
                        }
                    }
                }
                {
                    String prefix = MainClass.instance.getConfig().getString("messages.prefix");
                    String message = MainClass.instance.getConfig().getString("messages.reload-command.success");
                    if (!message.equals("")) {
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + message));
                    }
                }
                // Clearing the set also ends every reminder task started by Freeze, since each one
                // cancels itself on its next run once its UUID is absent.
                MainClass.frozenPlayers.clear();
                // This loop must run before freezeGuiSetup, which replaces freezeInventory with a
                // new object. After that, the equals test would no longer match the menu players
                // still have open.
                for (Player player : MainClass.instance.getServer().getOnlinePlayers()) {
                    if (player.getOpenInventory().getTopInventory().equals(FreezeMenu.freezeInventory)) {
                        player.closeInventory();
                    }
                }
                FreezeMenu.freezeGuiSetup();
                return true;
            } else {
                {
                    String prefix = MainClass.instance.getConfig().getString("messages.prefix");
                    String message = MainClass.instance.getConfig().getString("messages.reload-command.no-permission");
                    if (!message.equals("")) {
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + message));
                    }
                }
                return true;
            }
        }
        return false;
    }
}
