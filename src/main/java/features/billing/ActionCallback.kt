/*
 * Declares a no-argument callback that callers run with call syntax.
 */
package features.billing

interface ActionCallback {
    operator fun invoke()
}
