package app.windowmode

/**
 * Snapshot of whether the window is in multi-window mode.
 */
class MultiWindowModeState(val inMultiWindowMode: Boolean)
