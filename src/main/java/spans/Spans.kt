package spans

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.view.View

/** A tappable span in [color], without an underline; a tap runs [action]. */
class CustomClickableSpan(private val action: (View) -> Unit, private val color: Int) : ClickableSpan() {
    override fun onClick(widget: View) = action(widget)

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }
}

/** The drawable [resId] in a text, centred on the line. */
class CenteredImageSpan(context: Context, resId: Int) : ImageSpan(context, resId, ALIGN_CENTER)
