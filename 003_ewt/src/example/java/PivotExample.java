import javax.swing.JFrame;

import oracle.bali.ewt.pivot.PivotTable;

/**
 * The README's example: a pivot table in a frame. Drag a level onto the corner to move it.
 */
public class PivotExample
{
  public static void main(String[] args)
  {
    JFrame frame = new JFrame("Pivot table");
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.add(new PivotTable(new String[] { "Region", "City" },
                             new String[] { "Year", "Quarter" }, 6, 4));
    frame.pack();
    frame.setVisible(true);
  }
}
