package app.draggable

interface Translatable {
    fun translate(dx: Float, dy: Float)

    /**
     * JvmStatic exposes translateX as a static method to Java callers.
     */
    companion object {
        // Moves the target along the x axis only.
        @JvmStatic
        fun translateX(
            layoutKey: Translatable,
            dx: Float
        ) {
            layoutKey.translate(dx, 0.0f)
        }
    }
}
