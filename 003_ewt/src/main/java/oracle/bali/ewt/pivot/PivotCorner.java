/*
 * Provides the pivot table's corner cell, which paints itself through the table UI's corner
 * painter and acts as a drop target for pivot items. While a drag passes over it, dragOver checks
 * that the table is enabled and the data offers the pivot flavor, then chooses the column or row
 * pivot header by which side of the corner's diagonal the pointer is on and asks that header to
 * show a drop location. dragExit and drop clear that feedback. On drop it computes the target
 * header and index and fires a pivot event on the table, unless the item would stay where it is.
 * _pivotHeader remembers the one header currently showing feedback.
 */
package oracle.bali.ewt.pivot;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.beans.PropertyVetoException;
import java.io.IOException;

import javax.swing.UIManager;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.LookAndFeel;
import oracle.bali.ewt.dnd.DropTarget;
import oracle.bali.ewt.dnd.DropTargetDragEvent;
import oracle.bali.ewt.dnd.DropTargetDropEvent;
import oracle.bali.ewt.dnd.DropTargetEvent;
import oracle.bali.ewt.dnd.DropTargetListener;
import oracle.bali.share.datatransfer.TransferUtils;

/**
 * Pane corner for pivot table.
 */
class PivotCorner extends LWComponent implements DropTargetListener
{
  public PivotCorner(PivotTable pivotTable)
  {
    _pivotTable = pivotTable;
    // The corner is both the component and the listener of its own drop target; dispose undoes
    // both links.
    _dropTarget = new DropTarget(this, this);
    setBackground(UIManager.getColor(LookAndFeel.CONTROL));
  }


  /**
   * Returns false when the table is disabled or the event offers no flavors; otherwise true only
   * if some flavor matches PivotTransfer.DATA_FLAVOR, so an empty flavor array also gives false.
   */
  private boolean _acceptDrag(
    DropTargetDragEvent event)
  {
    boolean isDragOK = true;
    if (!_pivotTable.isEnabled())
    {
      return false;
    }

    DataFlavor []flavors = event.getCurrentDataFlavors();
    if (flavors == null)
      return false;

    isDragOK = false;
    for (int i = 0; i < flavors.length; i++)
    {
      if (TransferUtils.supportsDataFlavor(
        flavors[i], PivotTransfer.DATA_FLAVOR))
      {
        isDragOK = true;
        break;
      }
    }
    return isDragOK;
  }


  private PivotHeader _getHorizontalHeader()
  {
    return _pivotTable.getColumnPivotHeader();
  }


  /**
   * Only the coordinate along the header's stacking direction matters: a horizontal header looks
   * up the row at (1, y), any other orientation looks up the column at (x, 1).
   */
  private int _getIndex(
    PivotHeader pivotHeader,
    Point dropPoint)
  {
    int index = -1;
    // orientation 0 is horizontal
    if (pivotHeader.getOrientation() == 0)
    {
      // get the row
      index = pivotHeader.getRowHeader().getItemAt(1, dropPoint.y);
    }
    else
    {
      // get the column
      index = pivotHeader.getColumnHeader().getItemAt(dropPoint.x, 1);
    }
    return index;
  }


  /**
   * Splits the corner along a 45 degree line from its leading top corner. Left to right, (30,10)
   * picks the column header and (10,30) the row header. Right to left, x is measured from the
   * right edge: width 100 and point (90,20) give offset 10, below 20, so the row header. Points on
   * the line go to the column header.
   */
  private PivotHeader _getPivotHeader(
    Component dtc,
    Point dropPoint)
  {
    PivotHeader pivotHeader = null;
    // reading direction 1 is left to right
    boolean isLeftToRight = _pivotTable.getActualReadingDirection() == 1;
    if (isLeftToRight)
    {
      pivotHeader = (dropPoint.x >= dropPoint.y) ? _getHorizontalHeader() : _getVerticalHeader();
    }
    else
    {
      int dropPointOffset = dtc.getSize().width - dropPoint.x;
      pivotHeader = (dropPointOffset >= dropPoint.y) ? _getHorizontalHeader() : _getVerticalHeader();
    }
    return pivotHeader;
  }


  private PivotHeader _getVerticalHeader()
  {
    return _pivotTable.getRowPivotHeader();
  }


  private void _updateFeedback(
    Component dtc,
    Point dropPoint)
  {
    PivotHeader pivotHeader = _getPivotHeader(dtc, dropPoint);
    _updatePivotHeader(pivotHeader, dropPoint);
  }


  /**
   * Clearing the old header before switching keeps at most one header showing feedback; passing
   * null clears it and forgets it, and _getIndex is reached only with a non-null header, so a null
   * point is then allowed.
   */
  private void _updatePivotHeader(
    PivotHeader pivotHeader,
    Point dropPoint)
  {
    // don't trigger a repaint if setting it to the same item
    if ((_pivotHeader != pivotHeader) && (_pivotHeader != null))
    {
      _pivotHeader.setDropLocation(-1, false);
    }
    _pivotHeader = pivotHeader;

    if (_pivotHeader != null)
    {
      int index = _getIndex(pivotHeader, dropPoint);
      _pivotHeader.setDropLocation(index, false);
    }
  }


  /**
   * After this _pivotTable is null, so the corner must not be painted or receive drag events
   * again.
   */
  public void dispose()
  {
    _dropTarget.setComponent(null);
    _dropTarget.removeDropTargetListener(this);
    _dropTarget = null;
    _pivotHeader = null;
    _pivotTable = null;
  }


  public void dragEnter(
    DropTargetDragEvent dtde)
  {
  }


  public void dragExit(
    DropTargetEvent dte)
  {
    _updatePivotHeader(null, null);
  }


  public void dragOver(
    DropTargetDragEvent dtde)
  {
    if (!_acceptDrag(dtde))
    {
      dtde.rejectDrag();
      return;
    }

    _updateFeedback(dtde.getDropTargetContext().getComponent(),
      dtde.getLocation());
  }


  public void dragScroll(
    DropTargetDragEvent dtde)
  {
  }


  public void drop(
    DropTargetDropEvent dtde)
  {
    // The drop is accepted before the data is read, so a failed read still ends through
    // dropComplete(false).
    dtde.acceptDrop(DnDConstants.ACTION_COPY);

    _updatePivotHeader(null, null);

    Transferable tr = dtde.getTransferable();
    Object data = null;
    try
    {
      // Either exception leaves data null, which skips the move and reports failure.
      data = tr.getTransferData(PivotTransfer.DATA_FLAVOR);
    }
    catch (IOException e)
    {
    }
    catch (UnsupportedFlavorException e)
    {
    }

    boolean success = false;
    if ((data != null) && (data instanceof PivotTransfer))
    {
      PivotTransfer pivotTransfer = (PivotTransfer)data;

      // fire event
      Object source = pivotTransfer.getSource();
      int currentIndex = pivotTransfer.getIndex();
      Point dropPoint = dtde.getLocation();
      Component dtc = dtde.getDropTargetContext().getComponent();
      PivotHeader pivotHeader = _getPivotHeader(dtc, dropPoint);
      int newIndex = _getIndex(pivotHeader, dropPoint);

      // if trying to move the item to the same location, then don't do anything
      boolean fireEvent = true;
      // Within the same header, removing the item shifts later items up by one, so a later target
      // is decremented: moving item 1 to index 3 gives 2, while dropping at index 2 gives 1, equal
      // to currentIndex, so no event fires.
      if (source == pivotHeader)
      {
        if (currentIndex < newIndex)
        {
          newIndex--;
        }
        if (currentIndex == newIndex)
        {
          fireEvent = false;
        }
      }

      if (fireEvent)
      {
        PivotTable pivotTable = _pivotTable;
        try
        {
          // A vetoed deselection is ignored and the pivot event still fires.
          pivotTable.deselectAll();
        }
        catch (PropertyVetoException pve)
        {
        }
        pivotTable.firePivotEvent(source, currentIndex, pivotHeader, newIndex);
      }
      // Success is reported whenever pivot data arrived, even if no event fired.
      success = true;
    }
    dtde.dropComplete(success);
  }


  public void dropActionChanged(
    DropTargetDragEvent dtde)
  {
  }


  public Object getPaintData(
    Object context)
  {
    return _pivotTable.getPaintData(context);
  }


  /**
   * Paint pivot corner.
   */
  @Override
  public void paint(
    Graphics g)
  {
    // Paints over the full bounds of the corner, starting at 0,0.
    _pivotTable.getPivotTableUI().getCornerPainter(_pivotTable, 3)
      .paint(getPaintContext(), g, 0, 0, getWidth(), getHeight());
  }


  private DropTarget _dropTarget;

  // the pivot table containing the corner
  private PivotTable _pivotTable;

  // variables for the drag and drop feedback
  private PivotHeader _pivotHeader;
}
