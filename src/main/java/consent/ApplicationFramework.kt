package consent

/** The UI framework the host application is written with. */
enum class ApplicationFramework {
   Native,
}
