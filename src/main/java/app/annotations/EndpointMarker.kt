package app.annotations

/** Marker annotation retained at runtime. */
@Retention(AnnotationRetention.RUNTIME)
annotation class EndpointMarker
