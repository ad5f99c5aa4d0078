/*
 * Stand-in for the vendor's UI library (oracle.bali.ewt.shuttle): an event of a shuttle.
 */
package oracle.bali.ewt.shuttle;

import java.util.EventObject;

/**
 * Tells a shuttle listener that items moved between, or within, the shuttle's pickers.
 */
public class ShuttleEvent extends EventObject {
    public ShuttleEvent(Shuttle source) {
        super(source);
    }
}
