package checks

object Errors {
   /** Throws an IndexOutOfBoundsException with [message]. */
   fun fail(message: String) {
      throw IndexOutOfBoundsException(message)
   }
}
