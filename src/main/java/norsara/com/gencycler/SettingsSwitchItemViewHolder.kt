/*
 * Holds a settings switch row's title text and its switch, each looked up once by id when the
 * holder is constructed.
 */
package norsara.com.gencycler

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import com.alvora.tbapp.R

class SettingsSwitchItemViewHolder(view: View) : GencyclerHolder(view) {
    val settingsItemSwitchTitle: AppCompatTextView = findView(R.id.settings_item_switch_title)
    val settingsItemSwitchButton: SwitchCompat = findView(R.id.settings_item_switch_button)
}
