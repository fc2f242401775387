// Stand-in for Minecraft's Text (host): a literal or a translation key with arguments,
// rendered through the language files the host loaded (an unknown key renders as itself).
package net.minecraft;

import java.util.Arrays;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Locale;
import java.util.Map;

public class class_2561 {
    public static final Map<String, String> LANGUAGE = new HashMap<>();
    private final String content;
    private final boolean translatable;
    private final Object[] args;

    private class_2561(String content, boolean translatable, Object[] args) {
        this.content = content;
        this.translatable = translatable;
        this.args = args;
    }

    public static class_2561 method_43470(String literal) {
        return new class_2561(literal, false, new Object[0]);
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key, true, new Object[0]);
    }

    public static class_2561 method_43469(String key, Object... args) {
        return new class_2561(key, true, args);
    }

    /** Colours are not shown in this host's plain-text output. */
    public class_2561 method_27692(class_124 formatting) {
        return this;
    }

    public String getString() {
        if (!translatable) return content;
        String format = LANGUAGE.getOrDefault(content, content);
        Object[] values = Arrays.stream(args).map(a -> a instanceof class_2561 text ? text.getString() : a).toArray();
        try {
            return String.format(Locale.ROOT, format, values);
        } catch (IllegalFormatException e) {
            return format;
        }
    }

    @Override
    public String toString() {
        return getString();
    }
}
