/*
 * Drives drops and drag-overs on the pivot table's upper leading corner by calling the corner's
 * DropTarget with event subclasses that supply the data and record the outcome, then reads back
 * the level order of both pivot headers. The tests show the rule: a point with x at least y,
 * measured from the leading edge, targets the column header, otherwise the row header, and the
 * offset along the other axis picks the slot among that header's levels, or the end past them.
 * Each test starts from a new table, since the fields are per instance.
 */
package oracle.bali.ewt.pivot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.ComponentOrientation;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.util.StringJoiner;

import javax.swing.JScrollPane;

import oracle.bali.ewt.header.Header;

import org.junit.Test;

/**
 * Drops on the corner, handed in through the AWT drop target that the corner's DropTarget made.
 * The column levels are Year and Quarter, 20 high each; the row levels Region and City, 80 wide.
 */
public class PivotCornerTest
{
  private final PivotTable table = new PivotTable(new String[] { "Region", "City" },
                                                  new String[] { "Year", "Quarter" }, 2, 2);
  /**
   * The corner is the one the table's first child, its JScrollPane, holds at the leading top;
   * after a right-to-left switch that is the right-hand corner.
   */
  private final PivotCorner corner = (PivotCorner)((JScrollPane)table.getComponent(0))
    .getCorner(JScrollPane.UPPER_LEADING_CORNER);

  @Test
  public void rowLevelDroppedAboveTheDiagonalMovesToTheColumnHeader()
  {
    // x 50 is at least y 25, so the column header is the target; y 25 falls in the second 20-high
    // level, so City goes in at index 1, before Quarter.
    assertTrue(drop(new Point(50, 25), new PivotTransfer(table.getRowPivotHeader(), 1)));
    assertEquals("Region", levels(table.getRowPivotHeader()));
    assertEquals("Year,City,Quarter", levels(table.getColumnPivotHeader()));
  }

  @Test
  public void columnLevelDroppedBelowTheDiagonalMovesToTheRowHeader()
  {
    // x 85 is below y 90, so the row header is the target; x 85 falls in the second 80-wide level,
    // so Year goes in at index 1, before City.
    assertTrue(drop(new Point(85, 90), new PivotTransfer(table.getColumnPivotHeader(), 0)));
    assertEquals("Region,Year,City", levels(table.getRowPivotHeader()));
    assertEquals("Quarter", levels(table.getColumnPivotHeader()));
  }

  @Test
  public void rightToLeftTheDiagonalIsMeasuredFromTheRightEdge()
  {
    table.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    // The size is set by hand, since no layout has given the corner one.
    corner.setSize(100, 60);
    // 100 - 30 = 70 >= 40: the column header, past its levels, so at its end
    assertTrue(drop(new Point(30, 40), new PivotTransfer(table.getRowPivotHeader(), 0)));
    assertEquals("Year,Quarter,Region", levels(table.getColumnPivotHeader()));
  }

  @Test
  public void withinOneHeaderTheTargetCountsWithoutTheMovedLevel()
  {
    // onto the next level: that is where it already stands
    assertTrue(drop(new Point(50, 25), new PivotTransfer(table.getColumnPivotHeader(), 0)));
    assertEquals("Year,Quarter", levels(table.getColumnPivotHeader()));
    // past the levels: to the end
    assertTrue(drop(new Point(50, 45), new PivotTransfer(table.getColumnPivotHeader(), 0)));
    assertEquals("Quarter,Year", levels(table.getColumnPivotHeader()));
  }

  @Test
  public void otherFlavorsAndADisabledTableAreRejected()
  {
    // Only the PivotTransfer flavor is accepted while dragging over the corner.
    assertTrue(dragOverRejected(new DataFlavor[] { DataFlavor.stringFlavor }));
    assertFalse(dragOverRejected(new DataFlavor[] { PivotTransfer.DATA_FLAVOR }));
    // A drop carrying a plain string fails and leaves the levels as they were.
    assertFalse(drop(new Point(50, 25), new StringSelection("Year")));
    assertEquals("Region,City", levels(table.getRowPivotHeader()));

    table.setEnabled(false);
    // Once the table is disabled, even the right flavor is rejected.
    assertTrue(dragOverRejected(new DataFlavor[] { PivotTransfer.DATA_FLAVOR }));
  }

  private boolean dragOverRejected(DataFlavor[] flavors)
  {
    // A one-slot array, since the anonymous event can only write through an effectively final
    // local.
    boolean[] rejected = { false };
    DropTarget target = corner.getDropTarget();
    // The overrides stand in for a real drag session: the flavors are fixed and a rejection is
    // recorded instead of sent anywhere.
    target.dragOver(new DropTargetDragEvent(target.getDropTargetContext(), new Point(50, 5),
      DnDConstants.ACTION_MOVE, DnDConstants.ACTION_COPY_OR_MOVE)
    {
      @Override
      public DataFlavor[] getCurrentDataFlavors()
      {
        return flavors;
      }

      @Override
      public void rejectDrag()
      {
        rejected[0] = true;
      }
    });
    return rejected[0];
  }

  private boolean drop(Point point, Transferable transferable)
  {
    // Stays false when the corner never calls dropComplete, which counts as a failed drop.
    boolean[] success = { false };
    DropTarget target = corner.getDropTarget();
    target.drop(new DropTargetDropEvent(target.getDropTargetContext(), point,
      DnDConstants.ACTION_MOVE, DnDConstants.ACTION_COPY_OR_MOVE)
    {
      @Override
      public Transferable getTransferable()
      {
        return transferable;
      }

      // Does nothing, since no drag source exists to tell.
      @Override
      public void acceptDrop(int dropAction)
      {
      }

      @Override
      public void dropComplete(boolean complete)
      {
        success[0] = complete;
      }
    });
    return success[0];
  }

  /**
   * Reads the levels by taking each from the front and putting it back at the end.
   */
  private static String levels(PivotHeader pivotHeader)
  {
    Header header = pivotHeader.getHeader();
    StringJoiner levels = new StringJoiner(",");
    // After as many rounds as there are levels each is back in place, so reading leaves the order
    // unchanged for later assertions.
    for (int i = header.getItemCount(); i > 0; i--)
    {
      Object level = header.removeItem(0);
      levels.add(level.toString());
      header.addItem(-1, level);
    }
    return levels.toString();
  }
}
