package app.social.facebook

import com.facebook.FacebookSdk
import com.facebook.internal.FeatureManager
import com.facebook.internal.instrument.errorreport.ErrorReportHandler
import java.util.Random

/**
 * Only the message-only constructor can file an error report; the other constructors never do.
 */
open class FacebookException : RuntimeException {
    /**
     * Constructs a new FacebookException.
     */
    constructor()

    /**
     * Constructs a new FacebookException.
     *
     * @param message the detail message of this exception
     */
    constructor(message: String?) : super(message) {
        // nextInt(100) > 50 passes for 51 to 99, which is 49 of 100 values, so about 49% of
        // messages.
        val rand = Random()
        // Samples the message for an error report once the SDK is initialized
        if (message != null && FacebookSdk.isInitialized() && rand.nextInt(100) > 50) {
            FeatureManager.checkFeature(
                FeatureManager.Feature.ErrorReport,
                object : FeatureManager.Callback {
                    override fun onCompleted(enabled: Boolean) {
                        if (enabled) {
                            ErrorReportHandler.save(message)
                        }
                    }
                }
            )
        }
    }

    /**
     * Constructs a new FacebookException.
     *
     * @param message      the detail message of this exception
     * @param throwable the cause
     */
    constructor(message: String?, throwable: Throwable?) : super(message, throwable)

    /**
     * Constructs a new FacebookException.
     *
     * @param throwable the cause
     */
    constructor(throwable: Throwable?) : super(throwable)

    /**
     * Prints only the message, or an empty string when it is null, with no class name.
     */
    override fun toString(): String {
        return message ?: ""
    }

    companion object {
        private const val serialVersionUID = 1L
    }
}
