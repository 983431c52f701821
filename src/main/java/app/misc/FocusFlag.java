/*
 * Holds one mutable boolean; setEnabled writes it only when the new value differs from the current
 * one.
 */
package app.misc;

public final class FocusFlag {

    /**
     * Starts as false, the Java default.
     */
    public boolean enabled;


    public final void setEnabled( boolean enabled) {
        if (this.enabled == enabled) {
            return;
        }
        this.enabled = enabled;
    }

    public static final class Holder {}

}
