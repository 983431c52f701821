package locale

import android.text.TextUtils
import android.view.View
import java.util.Locale

/** The locale the app's texts and numbers are shown in, and whether it reads right to left. */
object LocaleHolder {

    val locale: Locale
        get() = Locale.getDefault()

    @JvmStatic
    fun isRtl(): Boolean =
        TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL
}
