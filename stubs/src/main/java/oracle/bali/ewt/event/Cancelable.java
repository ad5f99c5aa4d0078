/*
 * Stand-in for the vendor's UI library (oracle.bali.ewt.event): an event that a listener can
 * cancel.
 */
package oracle.bali.ewt.event;

/**
 * An event whose action a listener can stop by calling cancel.
 */
public interface Cancelable {
    void cancel();
}
