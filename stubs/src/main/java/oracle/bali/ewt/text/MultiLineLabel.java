/*
 * Stand-in for the vendor's UI library (oracle.bali.ewt.text): a label that shows its text on
 * several lines.
 */
package oracle.bali.ewt.text;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.UIManager;

/**
 * Draws its text line by line: a newline starts a new line, and with a text wrapper set, long
 * lines are wrapped to the label's width. The preferred width is the preferred number of columns
 * (or the text's width), narrowed towards the preferred width/height aspect ratio; the preferred
 * height is the number of wrapped lines, at most the preferred rows.
 */
public class MultiLineLabel extends JComponent {
    private String text = "";
    private int columns;
    private int rows;
    private float aspectRatio;
    private WordWrapper wrapper;

    public MultiLineLabel() {
        setFont(UIManager.getFont("Label.font"));
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        revalidate();
        repaint();
    }

    public void setPreferredColumns(int columns) {
        this.columns = columns;
    }

    public void setPreferredRows(int rows) {
        this.rows = rows;
    }

    public void setPreferredAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void setTextWrapper(WordWrapper wrapper) {
        this.wrapper = wrapper;
        revalidate();
    }

    private List<String> lines(FontMetrics fm, int width) {
        List<String> lines = new ArrayList<>();
        for (String paragraph : text.split("\n", -1)) {
            if (wrapper != null && width > 0) {
                lines.addAll(wrapper.wrap(paragraph, fm, width));
            } else {
                lines.add(paragraph);
            }
        }
        return lines;
    }

    public Dimension getPreferredSize() {
        if (isPreferredSizeSet()) {
            return super.getPreferredSize();
        }
        FontMetrics fm = getFontMetrics(getFont());
        int textWidth = 0;
        for (String line : lines(fm, 0)) {
            textWidth = Math.max(textWidth, fm.stringWidth(line));
        }
        int width = columns > 0 ? columns * fm.charWidth('n') : textWidth;
        if (aspectRatio > 0 && wrapper != null) {
            width = Math.min(width, Math.max(fm.charWidth('n') * 10, (int) Math.sqrt(textWidth * fm.getHeight() * aspectRatio)));
        }
        int count = lines(fm, width).size();
        if (rows > 0) {
            count = Math.min(count, rows);
        }
        Insets in = getInsets();
        return new Dimension(width + in.left + in.right, count * fm.getHeight() + in.top + in.bottom);
    }

    protected void paintComponent(Graphics g) {
        Insets in = getInsets();
        g.setFont(getFont());
        g.setColor(getForeground());
        FontMetrics fm = g.getFontMetrics();
        int y = in.top + fm.getAscent();
        for (String line : lines(fm, getWidth() - in.left - in.right)) {
            g.drawString(line, in.left, y);
            y += fm.getHeight();
        }
    }
}
