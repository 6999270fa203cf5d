// Stand-in for Minecraft 1.21.11's compound tags.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new HashMap<>();

    public void put(String key, Tag tag) { values.put(key, tag); }
    /**
     * Throws for keys set by putString or putInt, where Minecraft returns their tags.
     */
    public Tag get(String key) { return (Tag) values.get(key); }
    public void putString(String key, String value) { values.put(key, value); }
    public void putInt(String key, int value) { values.put(key, value); }
    public String getStringOr(String key, String defaultValue) { return values.get(key) instanceof String s ? s : defaultValue; }
    public int getIntOr(String key, int defaultValue) { return values.get(key) instanceof Integer i ? i : defaultValue; }
}
