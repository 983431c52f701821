/*
 * Closed set of update UI effects, all singleton objects except ShowUpdateDownloading, a data
 * class with an Int progress, so effects with equal progress compare equal.
 */
package app.ui.update

sealed class UpdateEffect {
    object Dismiss : UpdateEffect()
    object ShowUpdateInstalling : UpdateEffect()
    object ShowUpdateReady : UpdateEffect()
    object ShowUpdateRequired : UpdateEffect()
    object ShowUpdateDeclined : UpdateEffect()
    data class ShowUpdateDownloading(val progress: Int) : UpdateEffect()
    object ShowUpdateAvailable : UpdateEffect()
    object ShowUpdateFailed : UpdateEffect()
}
