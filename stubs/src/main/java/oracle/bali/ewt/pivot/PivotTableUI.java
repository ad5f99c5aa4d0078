package oracle.bali.ewt.pivot;

import java.awt.Color;
import java.awt.Graphics;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.LookAndFeel;

/**
 * Plain stand-in for the UI library's pivot table UI: it hands out the painter of the table's
 * corner.
 */
public class PivotTableUI
{
  public CornerPainter getCornerPainter(PivotTable table, int corner)
  {
    return _cornerPainter;
  }


  /**
   * Fills the corner and draws the diagonal that splits a drop between the column pivot header
   * (above it) and the row pivot header (below it).
   */
  public static class CornerPainter
  {
    public void paint(LWComponent context, Graphics g, int x, int y, int width, int height)
    {
      g.setColor(context.getBackground());
      g.fillRect(x, y, width, height);
      g.setColor((Color)context.getPaintData(LookAndFeel.CONTROL_TEXT));
      g.drawRect(x, y, width - 1, height - 1);
      int length = Math.min(width, height);
      if (context.getComponentOrientation().isLeftToRight())
        g.drawLine(x, y, x + length, y + length);
      else
        g.drawLine(x + width - 1, y, x + width - 1 - length, y + length);
    }
  }


  private final CornerPainter _cornerPainter = new CornerPainter();
}
