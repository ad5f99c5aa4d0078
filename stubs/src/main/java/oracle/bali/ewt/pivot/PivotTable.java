package oracle.bali.ewt.pivot;

import java.awt.BorderLayout;
import java.beans.PropertyVetoException;
import java.util.ResourceBundle;

import javax.swing.JComponent;
import javax.swing.JScrollPane;

import oracle.bali.ewt.LWComponent;

/**
 * Plain stand-in for the UI library's pivot table, the host of 003_ewt's PivotCorner and
 * PivotScrollPaneView. A grid of empty cells sits in a scroll pane whose column and row header
 * views are PivotScrollPaneViews, holding the column and row pivot headers with their named
 * levels, and whose upper leading corner is a PivotCorner. A level dropped on the corner moves
 * (firePivotEvent). Accessible names come from AccessibilityBundle.
 */
public class PivotTable extends LWComponent
{
  public PivotTable(String[] rowLevels, String[] columnLevels, int rows, int columns)
  {
    _pivotGrid = new PivotGrid(rows, columns);
    _rowPivotHeader = new PivotHeader(1, rowLevels);
    _columnPivotHeader = new PivotHeader(0, columnLevels);
    JScrollPane scrollPane = new JScrollPane(_pivotGrid);
    scrollPane.setColumnHeaderView(new PivotScrollPaneView(this, 0));
    scrollPane.setRowHeaderView(new PivotScrollPaneView(this, 1));
    scrollPane.setCorner(JScrollPane.UPPER_LEADING_CORNER, new PivotCorner(this));
    setLayout(new BorderLayout());
    add(scrollPane);

    _setAccessibleName(_pivotGrid, "PIVOT_GRID");
    _setAccessibleName(_pivotGrid.getColumnHeader(), "PIVOT_GRID.COLUMN_HEADER");
    _setAccessibleName(_pivotGrid.getRowHeader(), "PIVOT_GRID.ROW_HEADER");
    _setAccessibleName(_rowPivotHeader, "ROW_PIVOT_HEADER");
    _setAccessibleName(_rowPivotHeader.getHeader(), "ROW_PIVOT_HEADER.HEADER");
    _setAccessibleName(_columnPivotHeader, "COLUMN_PIVOT_HEADER");
    _setAccessibleName(_columnPivotHeader.getHeader(), "COLUMN_PIVOT_HEADER.HEADER");
  }


  public void deselectAll() throws PropertyVetoException
  {
    _pivotGrid.clearSelection();
  }


  /**
   * Moves the level at oldIndex of the source header before newIndex of the target header, or to
   * its end for -1.
   */
  public void firePivotEvent(Object source, int oldIndex, PivotHeader target, int newIndex)
  {
    Object level = ((PivotHeader)source).getHeader().removeItem(oldIndex);
    target.getHeader().addItem(newIndex, level);
  }


  /**
   * @return 1 left to right, 2 right to left.
   */
  public int getActualReadingDirection()
  {
    return getComponentOrientation().isLeftToRight() ? 1 : 2;
  }


  public PivotHeader getColumnPivotHeader()
  {
    return _columnPivotHeader;
  }


  public PivotGrid getPivotGrid()
  {
    return _pivotGrid;
  }


  public PivotTableUI getPivotTableUI()
  {
    return _pivotTableUI;
  }


  public PivotHeader getRowPivotHeader()
  {
    return _rowPivotHeader;
  }


  public boolean isColumnPivotHeaderVisible()
  {
    return _columnPivotHeader.isVisible();
  }


  public boolean isRowPivotHeaderVisible()
  {
    return _rowPivotHeader.isVisible();
  }


  private static void _setAccessibleName(JComponent component, String key)
  {
    component.getAccessibleContext().setAccessibleName(
      ResourceBundle.getBundle("oracle.bali.ewt.resource.AccessibilityBundle").getString(key));
  }


  private final PivotGrid _pivotGrid;
  private final PivotHeader _rowPivotHeader;
  private final PivotHeader _columnPivotHeader;
  private final PivotTableUI _pivotTableUI = new PivotTableUI();
}
