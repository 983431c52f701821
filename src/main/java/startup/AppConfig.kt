package startup

/** The SDK configuration; AppConfig2 holds it. */
typealias AppConfig = AppConfig2
