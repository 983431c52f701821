package errors

/** Reports an error the app recovered from (a non-fatal), e.g. to crash reporting. */
fun interface ErrorReporter {
    fun report(throwable: Throwable)
}
