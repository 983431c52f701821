package app.update3

/** Told by AppUpdateController how the user answered the in-app update flow. */
interface UpdateCallbacks {
    /** The user accepted the update (RESULT_OK). */
    fun onUpdateStarted()

    /** The user cancelled the update (RESULT_CANCELED). */
    fun onUpdateCancelled()
}
