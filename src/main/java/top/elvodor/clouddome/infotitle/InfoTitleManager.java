/*
 * Keeps named popup styles in a static map, with one pretty-printed JSON file per style on disk.
 * loadStyles reads every .json file in the style folder into the map, keyed by each file's name
 * field, then makes sure an info style exists, creating and saving it if it is missing. saveStyle
 * writes a file and updates the map, while the lookups only read the map.
 */
package top.elvodor.clouddome.infotitle;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

public class InfoTitleManager {
    private static final Path CONFIG_DIR = Paths.get("config/clouddome/styles");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Keyed by StyleConfig.name, not by file name. If two files share a name field, whichever is
     * read last wins.
     */
    private static final Map<String, StyleConfig> STYLES = new HashMap<>();

    public static void loadStyles() {
        // The directory is created first, so a missing folder does not stop the listing. A file
        // that cannot be read or parsed is printed and skipped, and the rest still load.
        try (Stream<Path> files = Files.list(Files.createDirectories(CONFIG_DIR))) {
            files.filter(p -> p.toString().endsWith(".json")).forEach(p -> {
                try (Reader reader = Files.newBufferedReader(p)) {
                    StyleConfig config = GSON.fromJson(reader, StyleConfig.class);
                    // Gson returns null for an empty file, and such files are skipped.
                    if (config != null) STYLES.put(config.name, config);
                } catch (IOException | JsonParseException e) {
                    e.printStackTrace();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The default uses the same colors as the StyleConfig constructor and is also saved to
        // disk so it appears as a file.
        if (!STYLES.containsKey("info")) {
            StyleConfig def = new StyleConfig();
            def.name = "info";
            def.progressColor = 0xFF55FFFF;
            def.backgroundColor = 0xAAAAAAAA;
            def.isCss = false;
            def.cssContent = "";
            def.cssPath = "";
            STYLES.put("info", def);
            try {
                saveStyle(def);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static StyleConfig getStyle(String name) {
        return STYLES.get(name);
    }

    public static void saveStyle(StyleConfig config) throws IOException {
        // The file name comes from config.name. This method does not create the folder, so the
        // folder must already exist.
        Path path = CONFIG_DIR.resolve(config.name + ".json");
        try (Writer writer = Files.newBufferedWriter(path)) {
            GSON.toJson(config, writer);
        }
        STYLES.put(config.name, config);
    }

    public static boolean styleExists(String name) {
        return STYLES.containsKey(name);
    }

    /**
     * Gson builds instances through the no-arg constructor, so any field missing from a file keeps
     * the default set there.
     */
    public static class StyleConfig {
        public String name;
        public int progressColor;
        public int backgroundColor;
        public boolean isCss;
        public String cssContent;
        public String cssPath;

        public StyleConfig() {
            this.name = "info";
            this.progressColor = 0xFF55FFFF;
            this.backgroundColor = 0xAAAAAAAA;
            this.isCss = false;
            this.cssContent = "";
            this.cssPath = "";
        }
    }
}
