package io

/** Where in the SDK a reported error came from. */
enum class ErrorType2 {
   Initialization,
   Parsing,
   WebViewChannelMessageProcessing,
}
