// StorageUtils stand-in.
package net.selvalor.storageutils;

import java.io.IOException;

import com.google.gson.*;
import com.google.gson.stream.*;

import net.selvalor.storageutils.utils.ItemStackSerializer;

import org.bukkit.inventory.ItemStack;

public class StorageUtils {
    private static final StorageUtils instance = new StorageUtils();

    // Stacks as ItemStackSerializer strings, map keys too.
    private final Gson gson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().registerTypeAdapter(ItemStack.class, new TypeAdapter<ItemStack>() {
        public void write(JsonWriter out, ItemStack item) throws IOException {
            out.value(ItemStackSerializer.serialize(item));
        }

        public ItemStack read(JsonReader in) throws IOException {
            return ItemStackSerializer.deserialize(in.nextString());
        }
    }).create();

    public static StorageUtils getInstance() { return instance; }
    public Gson getGson() { return gson; }
}
