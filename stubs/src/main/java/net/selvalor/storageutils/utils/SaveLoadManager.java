// StorageUtils stand-in.
package net.selvalor.storageutils.utils;

import java.io.*;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.Gson;

import org.bukkit.plugin.Plugin;

// Keeps objects by key and saves each as <data folder><path>/<key>.json.
public class SaveLoadManager<T extends KeyToSave> {
    private final Map<String, T> cache = new ConcurrentHashMap<>();
    private final Gson gson;
    private final File folder;
    private final Class<T> type;

    public SaveLoadManager(Plugin plugin, Gson gson, String path, Class<T> type) {
        this.gson = gson;
        this.folder = new File(plugin.getDataFolder(), path);
        this.type = type;
    }

    public boolean containsKey(String key) { return cache.containsKey(key); }
    public void addToCache(T object) { cache.put(object.getKey(), object); }
    public T getFromCache(String key) { return cache.get(key); }

    public void saveAll() {
        folder.mkdirs();
        cache.forEach((key, object) -> {
            try {
                Files.writeString(new File(folder, key + ".json").toPath(), gson.toJson(object));
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }

    public void loadAll() {
        for (File file : folder.exists() ? folder.listFiles() : new File[0]) {
            try {
                T object = gson.fromJson(Files.readString(file.toPath()), type);
                object.setKey(file.getName().replace(".json", ""));
                addToCache(object);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
