// StorageUtils stand-in.
package net.selvalor.storageutils.utils;

public interface KeyToSave {
    String getKey();

    void setKey(String key);
}
