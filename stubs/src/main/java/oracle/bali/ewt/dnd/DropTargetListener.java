package oracle.bali.ewt.dnd;

import java.util.EventListener;

/**
 * Stand-in for the UI library's drop target listener: told by a DropTarget of the drags over its
 * component.
 */
public interface DropTargetListener extends EventListener
{
  void dragEnter(DropTargetDragEvent event);

  void dragOver(DropTargetDragEvent event);

  void dropActionChanged(DropTargetDragEvent event);

  void dragExit(DropTargetEvent event);

  void drop(DropTargetDropEvent event);
}
