/*
 * Stand-in for the vendor's IDE layout library (oracle.jdeveloper.layout): the position and size
 * of one component under an XYLayout.
 */
package oracle.jdeveloper.layout;

/**
 * A component's place in an XYLayout, in pixels from the container's inner top left corner. A
 * width or height of -1 (or any value below 1) means the component's preferred width or height.
 */
public class XYConstraints {
    int x;
    int y;
    int width;
    int height;

    public XYConstraints(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
