package oracle.bali.ewt.dnd;

import java.awt.Point;
import java.awt.datatransfer.Transferable;

/**
 * Stand-in for the UI library's drop event: it hands on the AWT's drop event.
 */
public class DropTargetDropEvent extends DropTargetEvent
{
  public DropTargetDropEvent(java.awt.dnd.DropTargetDropEvent event)
  {
    super(event.getDropTargetContext());
    _event = event;
  }


  public void acceptDrop(int dropAction)
  {
    _event.acceptDrop(dropAction);
  }


  public void dropComplete(boolean success)
  {
    _event.dropComplete(success);
  }


  public Point getLocation()
  {
    return _event.getLocation();
  }


  public Transferable getTransferable()
  {
    return _event.getTransferable();
  }


  private final java.awt.dnd.DropTargetDropEvent _event;
}
