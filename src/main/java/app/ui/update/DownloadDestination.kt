/*
 * Closed set of singleton download states, so a `when` over them needs no else branch.
 */
package app.ui.update

sealed class DownloadDestination {
    object Idle : DownloadDestination()
    object Downloaded : DownloadDestination()
    object Failed : DownloadDestination()
    object Cancelled : DownloadDestination()
    object Pending : DownloadDestination()
    object Installed : DownloadDestination()
}
