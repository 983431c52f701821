package app.calendar.ui

import android.content.Context
import com.alvora.tbapp.R

/** The OAuth web client id that Google sign-in asks tokens for, from the app's resources. */
object ServerClientIdProvider {
    fun get(context: Context): String = context.getString(R.string.default_web_client_id)
}
