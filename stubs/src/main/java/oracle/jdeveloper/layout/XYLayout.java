/*
 * Stand-in for the vendor's IDE layout library (oracle.jdeveloper.layout): a layout manager that
 * places each component at the position and size of its XYConstraints.
 */
package oracle.jdeveloper.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Map;

/**
 * Places components by their XYConstraints. A component added without constraints sits at 0,0
 * at its preferred size. The preferred size of the container is the width and height set on the
 * layout, or, when they are not set, the extent of its children.
 */
public class XYLayout implements LayoutManager2 {
    private int width;
    private int height;
    private final Map<Component, XYConstraints> constraints = new HashMap<>();

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void addLayoutComponent(Component comp, Object cons) {
        constraints.put(comp, cons instanceof XYConstraints ? (XYConstraints) cons : new XYConstraints(0, 0, -1, -1));
    }

    public void addLayoutComponent(String name, Component comp) {
        addLayoutComponent(comp, null);
    }

    public void removeLayoutComponent(Component comp) {
        constraints.remove(comp);
    }

    /** The component's bounds inside the container's insets. */
    private Rectangle bounds(Component comp) {
        XYConstraints c = constraints.getOrDefault(comp, new XYConstraints(0, 0, -1, -1));
        Dimension pref = comp.getPreferredSize();
        return new Rectangle(c.x, c.y, c.width > 0 ? c.width : pref.width, c.height > 0 ? c.height : pref.height);
    }

    public Dimension preferredLayoutSize(Container parent) {
        int w = 0;
        int h = 0;
        for (Component comp : parent.getComponents()) {
            if (comp.isVisible()) {
                Rectangle r = bounds(comp);
                w = Math.max(w, r.x + r.width);
                h = Math.max(h, r.y + r.height);
            }
        }
        Insets in = parent.getInsets();
        return new Dimension((width > 0 ? width : w) + in.left + in.right, (height > 0 ? height : h) + in.top + in.bottom);
    }

    public Dimension minimumLayoutSize(Container parent) {
        return preferredLayoutSize(parent);
    }

    public Dimension maximumLayoutSize(Container parent) {
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    public void layoutContainer(Container parent) {
        Insets in = parent.getInsets();
        for (Component comp : parent.getComponents()) {
            Rectangle r = bounds(comp);
            comp.setBounds(in.left + r.x, in.top + r.y, r.width, r.height);
        }
    }

    public float getLayoutAlignmentX(Container parent) {
        return 0.5f;
    }

    public float getLayoutAlignmentY(Container parent) {
        return 0.5f;
    }

    public void invalidateLayout(Container parent) {
    }
}
