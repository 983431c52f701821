/*
 * Replaces any string containing @ with maskLength asterisks; others pass unchanged.
 */
package clarity.util

class EmailMasker(private val maskLength: Int) : Function1<String, String> {
   override fun invoke(input: String): String {
      return if (input.contains("@")) "*".repeat(this.maskLength) else input
   }
}
