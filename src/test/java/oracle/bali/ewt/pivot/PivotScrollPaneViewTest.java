/*
 * Checks how the scroll pane's column and row header views stack each pivot header beside the
 * grid's own header, sizing by preferred size, and that dragging a level's edge paints resize
 * feedback until the mouse is released. Both views come from the table's first child, a
 * JScrollPane.
 */
package oracle.bali.ewt.pivot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JScrollPane;
import javax.swing.UIManager;

import oracle.bali.ewt.LookAndFeel;
import oracle.bali.ewt.header.Header;

import org.junit.Test;

/**
 * The table's two views. Grid columns are 60 wide and its column header 20 high; grid rows are
 * 20 high and its row header 40 wide. Column levels are 20 high, row levels 80 wide.
 */
public class PivotScrollPaneViewTest
{
  private final PivotTable table = new PivotTable(new String[] { "Region", "City" },
                                                  new String[] { "Year", "Quarter" }, 3, 2);
  private final JScrollPane scrollPane = (JScrollPane)table.getComponent(0);
  private final PivotScrollPaneView columnView =
    (PivotScrollPaneView)scrollPane.getColumnHeader().getView();

  @Test
  public void pivotHeaderIsLaidOutBesideTheGridHeaderByPreferredSize()
  {
    // Height 60 is two 20-high levels plus the 20-high grid header; width 120 matches two 60-wide
    // grid columns.
    assertEquals(new Dimension(120, 60), columnView.getPreferredSize());
    columnView.setSize(300, 80);
    columnView.doLayout();
    // The pivot header takes the full width and all the height left above the grid header: 80 - 20
    // = 60.
    assertEquals(new Rectangle(0, 0, 300, 60), table.getColumnPivotHeader().getBounds());
    assertEquals(new Rectangle(0, 60, 300, 20), table.getPivotGrid().getColumnHeader().getBounds());

    PivotScrollPaneView rowView = (PivotScrollPaneView)scrollPane.getRowHeader().getView();
    assertEquals(new Dimension(200, 60), rowView.getPreferredSize());
    rowView.setSize(250, 90);
    rowView.doLayout();
    // The grid row header keeps its 40, and the pivot header takes the rest: 250 - 40 = 210, more
    // than its preferred 160.
    assertEquals(new Rectangle(0, 0, 210, 90), table.getRowPivotHeader().getBounds());
    assertEquals(new Rectangle(210, 0, 40, 90), table.getPivotGrid().getRowHeader().getBounds());
  }

  @Test
  public void resizingALevelDrawsFeedbackAtItsFarEdge()
  {
    // Lays out and sizes the view first, so the level header has bounds before the mouse events
    // reach it.
    columnView.updateLayout();
    columnView.setSize(300, 80);
    columnView.validate();
    Header levels = table.getColumnPivotHeader().getHeader();
    int feedback = UIManager.getColor(LookAndFeel.CONTROL_TEXT).getRGB();

    // y 20 is the bottom edge of the first 20-high level; dragging it to 30 should draw feedback
    // just past that edge, and release should clear it.
    mouse(levels, MouseEvent.MOUSE_PRESSED, 20);
    mouse(levels, MouseEvent.MOUSE_DRAGGED, 30);
    assertEquals(feedback, pixelAt(150, 31));
    mouse(levels, MouseEvent.MOUSE_RELEASED, 30);
    assertNotEquals(feedback, pixelAt(150, 31));
  }

  private static void mouse(Header header, int id, int y)
  {
    header.dispatchEvent(new MouseEvent(header, id, 0, InputEvent.BUTTON1_DOWN_MASK, 5, y, 1,
                                        false, MouseEvent.BUTTON1));
  }

  private int pixelAt(int x, int y)
  {
    BufferedImage image = new BufferedImage(300, 80, BufferedImage.TYPE_INT_RGB);
    columnView.paint(image.getGraphics());
    // Forces the alpha byte to full so the pixel compares with the getRGB value of the opaque
    // feedback colour.
    return image.getRGB(x, y) | 0xff000000;
  }
}
