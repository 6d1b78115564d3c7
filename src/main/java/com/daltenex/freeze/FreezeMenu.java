/*
 * Builds the shared freeze menu from the gui-options section of the config and keeps it in the
 * static freezeInventory field. Freeze opens that inventory, while Unfreeze and Reload compare
 * against it. Each call creates a new Inventory object, so the field is null until the first call,
 * and references to an older menu stop matching after a rebuild.
 */
package com.daltenex.freeze;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.Configuration;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class FreezeMenu {
    public static Inventory freezeInventory;

    public static void freezeGuiSetup() {
        Configuration config = MainClass.instance.getConfig();
        Set<String> itemKeys = config.getConfigurationSection("gui-options.items").getKeys(false);
        int rows = config.getInt("gui-options.rows");
        // The size is rows times 9 because chest inventories come in whole rows: 3 rows give 27
        // slots.
        freezeInventory = Bukkit.createInventory(null, rows * 9, ChatColor.translateAlternateColorCodes('&', config.getString("gui-options.menu-title")));
        for (String item : itemKeys) {
            // Upper-casing lets the config write stone for the Material constant STONE, since
            // getMaterial matches constant names.
            String material = config.getString("gui-options.items." + item + ".material").toUpperCase();
            short damage = (short) config.getInt("gui-options.items." + item + ".damage");
            int amount = config.getInt("gui-options.items." + item + ".amount");
            List<Integer> slots = config.getIntegerList("gui-options.items." + item + ".slots");
            String name = config.getString("gui-options.items." + item + ".name");
            name = ChatColor.translateAlternateColorCodes('&', name);
            List<String> lorePre = config.getStringList("gui-options.items." + item + ".lore");

            Material itemMaterial = Material.getMaterial(material);
            ItemStack itemStack = new ItemStack(itemMaterial, amount, damage);
            ItemMeta itemMeta = itemStack.getItemMeta();
            itemStack.setDurability(damage);
            // Prefixing &f makes names and lore lines that carry no colour of their own show in
            // white.
            itemMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&f" + name));
            ArrayList<String> lore = new ArrayList<>();
            for (String loreLine : lorePre) {
                lore.add(ChatColor.translateAlternateColorCodes('&', "&F" + loreLine));
            }
            itemMeta.setLore(lore);
            itemStack.setItemMeta(itemMeta);
            // One ItemStack fills every listed slot; for example, slots [0, 8] put the same item
            // in both corners of the first row.
            for (Integer slot : slots) {
                freezeInventory.setItem(slot, itemStack);
            }
        }
    }
}
