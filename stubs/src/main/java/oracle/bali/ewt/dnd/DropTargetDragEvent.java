package oracle.bali.ewt.dnd;

import java.awt.Point;
import java.awt.datatransfer.DataFlavor;

/**
 * Stand-in for the UI library's drag event: it hands on the AWT's drag event.
 */
public class DropTargetDragEvent extends DropTargetEvent
{
  public DropTargetDragEvent(java.awt.dnd.DropTargetDragEvent event)
  {
    super(event.getDropTargetContext());
    _event = event;
  }


  public DataFlavor[] getCurrentDataFlavors()
  {
    return _event.getCurrentDataFlavors();
  }


  public Point getLocation()
  {
    return _event.getLocation();
  }


  public void rejectDrag()
  {
    _rejected = true;
    _event.rejectDrag();
  }


  private final java.awt.dnd.DropTargetDragEvent _event;

  // read by DropTarget, which accepts a drag that is not rejected
  boolean _rejected;
}
