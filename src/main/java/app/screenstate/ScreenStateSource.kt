package app.screenstate

/**
 * A dependency of the restaurant list view model (its eleventh constructor argument, as the Koin
 * definition passes it). Nothing in the view model calls it, so it has no members here.
 */
interface ScreenStateSource
