/*
 * Serializes a map from item stacks to doubles as one flat JSON object. Each key is the string
 * ItemStackSerializer produces for the stack, and each value is the stack's chance as a primitive.
 */
package net.selvalor.loottable.typeadapters;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;

import net.selvalor.storageutils.gson.JsonElement;
import net.selvalor.storageutils.gson.JsonObject;
import net.selvalor.storageutils.gson.JsonPrimitive;
import net.selvalor.storageutils.gson.JsonSerializationContext;
import net.selvalor.storageutils.gson.JsonSerializer;
import net.selvalor.storageutils.utils.ItemStackSerializer;

import org.bukkit.inventory.ItemStack;

public class LootMapSerializer implements JsonSerializer<Map<ItemStack, Double>> {

    @Override
    public JsonElement serialize(Map<ItemStack, Double> lootMap, Type type, JsonSerializationContext context) {
        JsonObject jsonObject = new JsonObject();
        lootMap.forEach((itemStack, chance) -> {
            try {
                // A stack that throws IOException is left out after its trace prints, so the
                // result can hold fewer entries than the map. If two stacks serialize to the same
                // string, the later one replaces the earlier.
                jsonObject.add(ItemStackSerializer.serialize(itemStack), new JsonPrimitive(chance));
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
        return jsonObject;
    }
}
