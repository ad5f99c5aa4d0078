package oracle.bali.ewt.dnd;

import java.awt.dnd.DropTargetContext;

/**
 * Stand-in for the UI library's drop target event, over the AWT's own.
 */
public class DropTargetEvent extends java.awt.dnd.DropTargetEvent
{
  public DropTargetEvent(DropTargetContext context)
  {
    super(context);
  }
}
