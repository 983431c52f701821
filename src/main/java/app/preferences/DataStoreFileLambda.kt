/*
 * Small function objects: DataStoreFileLambda returns the store's file, named after the delegate
 * plus .preferences_pb, so "settings" becomes settings.preferences_pb; StringCallbackLambda calls
 * a callback with a fixed string.
 */
package app.preferences

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

public class DataStoreFileLambda(
    private val context: Context,
    private val delegate: PreferenceDataStoreDelegate
) : Function0<File> {
    public override fun invoke(): File {
        return context.dataStoreFile(delegate.name + ".preferences_pb")
    }
}

public class StringCallbackLambda(
    private val callback: (String) -> Unit,
    private val value: String
) : Function0<Unit> {
    public override fun invoke() {
        callback.invoke(value)
    }
}
