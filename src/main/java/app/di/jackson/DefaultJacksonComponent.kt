package app.di.jackson

/** Shared instance of [JacksonKoinComponent]. */
object DefaultJacksonComponent : JacksonKoinComponent()
