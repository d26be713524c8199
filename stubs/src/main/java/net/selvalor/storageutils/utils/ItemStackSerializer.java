// StorageUtils stand-in.
package net.selvalor.storageutils.utils;

import java.io.*;
import java.util.Base64;

import org.bukkit.inventory.ItemStack;

// A stack as Base64 of its Java serialisation.
public class ItemStackSerializer {

    public static String serialize(ItemStack item) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(item);
        }
        return Base64.getEncoder().encodeToString(bytes.toByteArray());
    }

    public static ItemStack deserialize(String data) throws IOException {
        try {
            return (ItemStack) new ObjectInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(data))).readObject();
        } catch (ClassNotFoundException e) {
            throw new IOException(e);
        }
    }
}
