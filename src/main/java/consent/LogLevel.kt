package consent

/**
 * Logging levels, from most to least verbose. Logger2 compares ordinals, so None, which
 * disables every entry, comes last.
 */
enum class LogLevel {
   Verbose,
   Debug,
   Info,
   Warning,
   Error,
   None,
}
