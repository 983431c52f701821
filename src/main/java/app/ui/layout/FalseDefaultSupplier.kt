package app.ui.layout

/**
 * Default supplier that returns false.
 */
internal object FalseDefaultSupplier : () -> Boolean {
    /**
     * A missing selected state reads as false, and this one object serves every lookup.
     */
    override fun invoke(): Boolean = false
}
