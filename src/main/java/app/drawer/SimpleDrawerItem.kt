package app.drawer

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.alvora.tbapp.features.account.models.AccountPages

/**
 * A drawer entry that opens [associatedFragment]; [title] is its label and [drawableRes] an
 * optional icon shown after it.
 */
data class SimpleDrawerItem(
    @StringRes val title: Int,
    val associatedFragment: AccountPages,
    @DrawableRes val drawableRes: Int? = null,
) : DrawerItem()
