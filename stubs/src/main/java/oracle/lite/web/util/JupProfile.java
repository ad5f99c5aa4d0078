/*
 * Stand-in for the web server's profile reader: an INI file of [section] headers and
 * key=value lines (';' or '#' starts a comment line). Sections and keys ignore case.
 */
package oracle.lite.web.util;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class JupProfile {
  private final Map<String, String> values = new HashMap<>();

  public JupProfile(String fileName) throws IOException {
    String section = "";
    for (String line : Files.readAllLines(Paths.get(fileName), StandardCharsets.ISO_8859_1)) {
      line = line.trim();
      int eq = line.indexOf('=');
      if (line.startsWith("[") && line.endsWith("]"))
        section = line.substring(1, line.length() - 1).trim();
      else if (eq > 0 && !line.startsWith(";") && !line.startsWith("#"))
        values.putIfAbsent(key(section, line.substring(0, eq)), line.substring(eq + 1).trim());
    }
  }

  public String getProfileString(String section, String key, String defaultValue) {
    return values.getOrDefault(key(section, key), defaultValue);
  }

  private static String key(String section, String key) {
    return (section.trim() + "]" + key.trim()).toLowerCase();
  }
}
