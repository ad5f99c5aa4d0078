/*
 * Stand-in for the vendor's UI library (oracle.bali.ewt.text): breaks text into lines at word
 * boundaries.
 */
package oracle.bali.ewt.text;

import java.awt.FontMetrics;
import java.util.ArrayList;
import java.util.List;

/**
 * Breaks a paragraph into lines that fit a width, between words. A word wider than the width
 * gets a line of its own.
 */
public class WordWrapper {
    private static final WordWrapper WRAPPER = new WordWrapper();

    public static WordWrapper getTextWrapper() {
        return WRAPPER;
    }

    List<String> wrap(String paragraph, FontMetrics fm, int width) {
        List<String> lines = new ArrayList<>();
        StringBuilder line = new StringBuilder();
        for (String word : paragraph.trim().split("\\s+")) {
            if (line.length() > 0 && fm.stringWidth(line + " " + word) > width) {
                lines.add(line.toString());
                line.setLength(0);
            }
            line.append(line.length() > 0 ? " " : "").append(word);
        }
        lines.add(line.toString());
        return lines;
    }
}
