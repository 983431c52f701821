/*
 * Persists, through PreferenceStore, whether an in-app update was started, the priority it started
 * with and a version code, and turns those keys back into an UpdateState. saveStartedUpdate writes
 * all three keys and clearStartedUpdate removes them. getUpdateState reads the flag and the stored
 * code to choose NotStarted, Updated or Completed.
 */
package appupdate

import com.alvora.tbapp.features.appupdate.models.UpdatePriority

import preferences.PreferenceStore

/**
 * These keys are shared by the save, clear and read paths; renaming one leaves values written
 * under the old name unread.
 */
private const val UPDATE_STARTED_PREF_KEY = "update_started_pref_key"
private const val PREVIOUS_APP_VERSION_CODE_PREF_KEY = "previous_app_version_code_pref_key"
private const val STARTED_UPDATE_PRIORITY_PREF_KEY = "started_update_priority_pref_key"

class SharedPrefsUpdateStateStore : UpdateStateStore {

    override fun saveStartedUpdate(updatePriority: UpdatePriority) {
        PreferenceStore.PreferenceEditor.putBooleanValue(UPDATE_STARTED_PREF_KEY, true)
        PreferenceStore.PreferenceEditor.commit()
        PreferenceStore.editor.putInt(
            PREVIOUS_APP_VERSION_CODE_PREF_KEY, 5234
        )
        PreferenceStore.PreferenceEditor.commit()
        PreferenceStore.editor.putInt(
            STARTED_UPDATE_PRIORITY_PREF_KEY, updatePriority.value
        )
        PreferenceStore.PreferenceEditor.commit()
    }

    override fun clearStartedUpdate() {
        PreferenceStore.PreferenceEditor.removeKey(UPDATE_STARTED_PREF_KEY)
        PreferenceStore.PreferenceEditor.commit()
        PreferenceStore.PreferenceEditor.removeKey(PREVIOUS_APP_VERSION_CODE_PREF_KEY)
        PreferenceStore.PreferenceEditor.commit()
        PreferenceStore.PreferenceEditor.removeKey(STARTED_UPDATE_PRIORITY_PREF_KEY)
        PreferenceStore.PreferenceEditor.commit()
    }

    override fun getUpdateState(): UpdateState {
        val startedUpdate =
            PreferenceStore.read(UPDATE_STARTED_PREF_KEY, false) as Boolean
        val previousAppVersionCode =
            PreferenceStore.read(PREVIOUS_APP_VERSION_CODE_PREF_KEY, 0) as Int

        if (startedUpdate) {
            // The stored code is compared with the same constant that saveStartedUpdate writes, so
            // right after a save this yields Updated. Completed needs a stored code below 5234,
            // such as the default 0 when the key is absent.
            if (previousAppVersionCode < 5234) {
                val updatePriority: Int = PreferenceStore.read(
                    STARTED_UPDATE_PRIORITY_PREF_KEY, -1
                ) as Int

                // first throws NoSuchElementException when no UpdatePriority has this value, for
                // example the default -1 when the priority key is missing.
                return UpdateState.Completed(UpdatePriority.values().first { it.value == updatePriority })

            } else {
                return UpdateState.Updated
            }
        } else {
            return UpdateState.NotStarted
        }
    }

}
