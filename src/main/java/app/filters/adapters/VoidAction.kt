/*
 * A no-argument action invoked like a function, returning nothing.
 */
package app.filters.adapters

public interface VoidAction {
    public operator fun invoke()
}
