package app.home2

/** Receives the home's responses. */
interface HomeResponsesHandler
