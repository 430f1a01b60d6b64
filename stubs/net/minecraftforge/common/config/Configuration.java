// Stand-in for Forge's Configuration: keeps boolean values by category and key in a plain text file of
// its own format: "[category]" lines, each followed by "# comment" and "key=value" lines.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public class Configuration {
    private final File file;
    private final Map<String, Map<String, Property>> categories = new LinkedHashMap<>();

    public Configuration(File file) {
        this.file = file;
        if (!file.exists()) return;
        try {
            String category = "";
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                line = line.trim();
                // Any text other than true reads as false here, while Forge's getBoolean falls
                // back to the default for a value that is not boolean.
                int equals = line.indexOf('=');
                if (line.startsWith("[") && line.endsWith("]"))
                    category = line.substring(1, line.length() - 1);
                else if (equals > 0 && !line.startsWith("#"))
                    get(category, line.substring(0, equals), false).set(Boolean.parseBoolean(line.substring(equals + 1)));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
        Property property = get(category, name, defaultValue);
        // The comment is kept as given; Forge appends the default value to it.
        property.comment = comment;
        return property.value;
    }

    public Property get(String category, String key, boolean defaultValue) {
        return categories.computeIfAbsent(category, c -> new LinkedHashMap<>()).computeIfAbsent(key, k -> new Property(defaultValue));
    }

    public void save() {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, Map<String, Property>> category : categories.entrySet()) {
            text.append('[').append(category.getKey()).append("]\n");
            for (Map.Entry<String, Property> entry : category.getValue().entrySet()) {
                if (entry.getValue().comment != null)
                    text.append("# ").append(entry.getValue().comment).append('\n');
                text.append(entry.getKey()).append('=').append(entry.getValue().value).append('\n');
            }
            text.append('\n');
        }
        try {
            Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
