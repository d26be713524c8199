// Bukkit API stand-in.
package org.bukkit.inventory;

import java.io.Serializable;
import java.util.*;

import org.bukkit.*;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.*;

// Stacks are equal when material, name, lore and stored data are.
public class ItemStack implements Serializable {
    private final Material type;
    private Meta meta = new Meta();

    public ItemStack(Material type) { this.type = type; }

    public Material getType() { return type; }
    /**
     * Never null here, even for AIR, where Bukkit returns null.
     */
    public ItemMeta getItemMeta() { return (Meta) meta.clone(); }
    public boolean setItemMeta(ItemMeta itemMeta) { meta = (Meta) ((Meta) itemMeta).clone(); return true; }

    public ItemStack clone() {
        ItemStack clone = new ItemStack(type);
        clone.meta = (Meta) meta.clone();
        return clone;
    }

    /**
     * No amount is kept, so unlike Bukkit, equality ignores stack size.
     */
    public boolean equals(Object o) { return o instanceof ItemStack s && type == s.type && meta.equals(s.meta); }
    public int hashCode() { return Objects.hash(type, meta); }

    // Name, lore and persistent data in one map.
    @SuppressWarnings("unchecked")
    private static class Meta extends HashMap<String, Object> implements ItemMeta, PersistentDataContainer {
        public boolean hasDisplayName() { return containsKey("name"); }
        public String getDisplayName() { return (String) get("name"); }
        public void setDisplayName(String name) { put("name", name); }
        public boolean hasLore() { return containsKey("lore"); }
        public List<String> getLore() { return hasLore() ? new ArrayList<>((List<String>) get("lore")) : null; }
        /**
         * Null throws here; Bukkit's setLore(null) removes the lore.
         */
        public void setLore(List<String> lore) { put("lore", List.copyOf(lore)); }
        public PersistentDataContainer getPersistentDataContainer() { return this; }
        public <T, Z> void set(NamespacedKey key, PersistentDataType<T, Z> type, Z value) { put(key.toString(), value); }
        public <T, Z> Z get(NamespacedKey key, PersistentDataType<T, Z> type) { return (Z) get(key.toString()); }
    }
}
