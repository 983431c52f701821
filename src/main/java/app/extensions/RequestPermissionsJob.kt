/*
 * Requests the permissions through the fragment with code 303, which its result handler checks.
 */
package app.extensions

internal class RequestPermissionsJob(
    private val fragment: CoPermissionsFragment,
    private val permissions: Array<String>
) {

    operator fun invoke() {
        fragment.requestPermissions(permissions, 303)
    }
}
