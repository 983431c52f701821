package app.windowmode

import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi

object PackageNameResolver {
    /** The package name that app-op checks attribute to [context]. */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun resolve(context: Context): String = context.opPackageName
}
