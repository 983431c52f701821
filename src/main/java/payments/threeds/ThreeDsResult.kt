package payments.threeds

/**
 * Three failure outcomes of a 3DS payment, each a data class with a fixed error code (3006, 3007
 * or 3008) and a fixed isThreeDsChallengeSucceeded flag. Only errorDescription comes from the
 * caller. The constant fields sit in the class body, so generated equality compares
 * errorDescription alone.
 */
sealed class ThreeDsResult {
    data class ChallengeFailed(val errorDescription: String) : ThreeDsResult() {
        /**
         * Declared on each subclass rather than on the sealed base, so callers must branch on the
         * subclass to read it.
         */
        val errorCode = 3006
        val isThreeDsChallengeSucceeded = false

        /**
         * Mixes the constant code and flag with errorDescription. Because those two are fixed per
         * class, instances with the same description always hash alike.
         */
        override fun hashCode(): Int {
            var result = errorCode.hashCode()
            result = 31 * result + errorDescription.hashCode()
            result = 31 * result + isThreeDsChallengeSucceeded.hashCode()
            return result
        }

        override fun toString(): String {
            return "ChallengeFailed(errorCode=$errorCode, errorDescription=$errorDescription, " +
                "isThreeDsChallengeSucceeded=$isThreeDsChallengeSucceeded)"
        }
    }

    data class UpdatePaymentFailed(val errorDescription: String) : ThreeDsResult() {
        val errorCode = 3007
        /**
         * True here, unlike ChallengeFailed, and reportChallengeResult sends the same value.
         */
        val isThreeDsChallengeSucceeded = true

        override fun hashCode(): Int {
            var result = errorCode.hashCode()
            result = 31 * result + errorDescription.hashCode()
            result = 31 * result + isThreeDsChallengeSucceeded.hashCode()
            return result
        }

        override fun toString(): String {
            return "UpdatePaymentFailed(errorCode=$errorCode, errorDescription=$errorDescription, " +
                "isThreeDsChallengeSucceeded=$isThreeDsChallengeSucceeded)"
        }
    }

    data class SubmitFailed(val errorDescription: String) : ThreeDsResult() {
        val errorCode = 3008
        val isThreeDsChallengeSucceeded = true

        override fun hashCode(): Int {
            var result = errorCode.hashCode()
            result = 31 * result + errorDescription.hashCode()
            result = 31 * result + isThreeDsChallengeSucceeded.hashCode()
            return result
        }

        override fun toString(): String {
            return "SubmitFailed(errorCode=$errorCode, errorDescription=$errorDescription, " +
                "isThreeDsChallengeSucceeded=$isThreeDsChallengeSucceeded)"
        }
    }
}
