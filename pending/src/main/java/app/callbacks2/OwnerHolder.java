/*
 * Holds one OwnerCallback reference, fixed at construction.
 */
package app.callbacks2;

public final class OwnerHolder {

    public final OwnerCallback owner;

    public OwnerHolder(OwnerCallback owner) {
        this.owner = owner;
    }
}
