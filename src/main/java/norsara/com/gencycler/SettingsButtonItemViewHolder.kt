/*
 * Holds a settings button row's title view, looked up once by its id when the holder is
 * constructed.
 */
package norsara.com.gencycler

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.alvora.tbapp.R

class SettingsButtonItemViewHolder(view: View) : GencyclerHolder(view) {
    val settingsItemButtonTitle: AppCompatTextView = findView(R.id.settings_item_button_title)
}
