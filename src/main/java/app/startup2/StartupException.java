package app.startup2;

/**
 * An exception encountered during App Startup.
 *
 */

public final class StartupException extends RuntimeException {

    /**
     * Create a new startup exception from an error message.
     *
     * @param message The error message.
     */
    public StartupException(String message) {
        super(message);
    }

    /**
     * Create a new startup exception from an existing exception.
     *
     * @param throwable The throwable.
     */
    public StartupException(Throwable throwable) {
        // The throwable is kept as the cause, so the original error stays in the stack trace.
        super(throwable);
    }

}
