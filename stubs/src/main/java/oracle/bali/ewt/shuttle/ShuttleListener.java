/*
 * Stand-in for the vendor's UI library (oracle.bali.ewt.shuttle): the listener for a shuttle's
 * events.
 */
package oracle.bali.ewt.shuttle;

import java.util.EventListener;

/**
 * Told when items move to the To picker, move back from it, or are reordered.
 */
public interface ShuttleListener extends EventListener {
    void shuttleItemsMoved(ShuttleEvent event);

    void shuttleItemsRemoved(ShuttleEvent event);

    void shuttleItemsReordered(ShuttleEvent event);
}
