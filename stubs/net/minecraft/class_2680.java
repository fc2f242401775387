// Stand-in for Minecraft's BlockState (host): a block with property values.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

public class class_2680 {
    private final class_2248 block;
    private final Map<class_2769<?>, Comparable<?>> properties;

    class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> properties) {
        this.block = block;
        this.properties = properties;
    }

    public class_2248 method_26204() {
        return block;
    }

    public boolean method_26215() {
        // Only plain air counts here, while Minecraft also treats cave air and void air as air.
        return block == class_2246.field_10124;
    }

    public float method_26214(class_1937 world, class_2338 pos) {
        return block.hardness;
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        Comparable<?> value = properties.get(property);
        if (value == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
        return (T) value;
    }

    /**
     * Adds a property the state lacks, where Minecraft throws IllegalArgumentException.
     */
    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
        Map<class_2769<?>, Comparable<?>> changed = new LinkedHashMap<>(properties);
        changed.put(property, value);
        return new class_2680(block, changed);
    }

    @Override
    public String toString() {
        if (properties.isEmpty()) return block.toString();
        return block + properties.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue())
                .collect(Collectors.joining(",", "[", "]"));
    }
}
