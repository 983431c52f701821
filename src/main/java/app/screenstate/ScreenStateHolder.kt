package app.screenstate

/** The restaurant list's ScreenStateSource: the interface has no members, so there is nothing to hold. */
class ScreenStateHolder : ScreenStateSource
