package listeners

/**
 * Receives the order option chosen in an OrderOptionSelectionView.
 */
interface OrderOptionSelectionListener
