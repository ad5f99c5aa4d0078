package oracle.bali.ewt.dnd;

import java.awt.Component;

/**
 * Stand-in for the UI library's drop target, carried by the AWT's drag and drop: it makes an AWT
 * drop target of the component and hands each drag event on to its listener. A drag that the
 * listener does not reject is accepted.
 */
public class DropTarget implements java.awt.dnd.DropTargetListener
{
  public DropTarget(
    Component component,
    DropTargetListener listener)
  {
    _listener = listener;
    _target = new java.awt.dnd.DropTarget(component, this);
  }


  public void removeDropTargetListener(
    DropTargetListener listener)
  {
    if (_listener == listener)
      _listener = null;
  }


  public void setComponent(
    Component component)
  {
    _target.setComponent(component);
  }


  public void dragEnter(
    java.awt.dnd.DropTargetDragEvent event)
  {
    if (_listener != null)
    {
      DropTargetDragEvent dragEvent = new DropTargetDragEvent(event);
      _listener.dragEnter(dragEvent);
      _acceptUnlessRejected(dragEvent, event);
    }
  }


  public void dragOver(
    java.awt.dnd.DropTargetDragEvent event)
  {
    if (_listener != null)
    {
      DropTargetDragEvent dragEvent = new DropTargetDragEvent(event);
      _listener.dragOver(dragEvent);
      _acceptUnlessRejected(dragEvent, event);
    }
  }


  public void dropActionChanged(
    java.awt.dnd.DropTargetDragEvent event)
  {
    if (_listener != null)
    {
      DropTargetDragEvent dragEvent = new DropTargetDragEvent(event);
      _listener.dropActionChanged(dragEvent);
      _acceptUnlessRejected(dragEvent, event);
    }
  }


  public void dragExit(
    java.awt.dnd.DropTargetEvent event)
  {
    if (_listener != null)
      _listener.dragExit(new DropTargetEvent(event.getDropTargetContext()));
  }


  public void drop(
    java.awt.dnd.DropTargetDropEvent event)
  {
    if (_listener != null)
      _listener.drop(new DropTargetDropEvent(event));
    else
      event.rejectDrop();
  }


  private static void _acceptUnlessRejected(
    DropTargetDragEvent dragEvent,
    java.awt.dnd.DropTargetDragEvent event)
  {
    if (!dragEvent._rejected)
      event.acceptDrag(event.getDropAction());
  }


  private DropTargetListener _listener;

  private final java.awt.dnd.DropTarget _target;
}
