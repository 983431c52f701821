/*
 * Describes an update by the version code it concerns, as a closed set of states that exhaustive
 * `when` checks can rely on.
 */
package app.update

/**
 * `versionCode` defaults to null, so only Idle and Unknown report null; each other state overrides
 * it with a non-null Int and passes the same value to this constructor.
 */
sealed class VersionState(open val versionCode: Int? = null) {
    object Idle : VersionState()
    object Unknown : VersionState()
    data class Available(override val versionCode: Int) : VersionState(versionCode)
    data class Pending(override val versionCode: Int) : VersionState(versionCode)
    data class Downloading(val progress: Int, override val versionCode: Int) : VersionState(versionCode)
    data class Downloaded(override val versionCode: Int) : VersionState(versionCode)
    data class Installing(override val versionCode: Int) : VersionState(versionCode)
    data class Installed(override val versionCode: Int) : VersionState(versionCode)
    data class Canceled(override val versionCode: Int) : VersionState(versionCode)
    data class Failed(override val versionCode: Int) : VersionState(versionCode)
}
