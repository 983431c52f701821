/*
 * Button view that shows either a text label or a progress spinner over a rounded background
 * colored by pressed, enabled and disabled state. The init block reads the styleable attributes
 * once and builds that background. showProgress swaps the two children and the enabled flag
 * together, and setColor rebuilds the color list on the same drawable.
 */
package com.alvora.tbapp.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.extensions.dpToPx
import app.extensions.getCachedColor
import android.content.res.Resources
import com.alvora.tbapp.R
import viewext.setVisible

class PrimaryProgressButton(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0, 0) {
    val root: View = LayoutInflater.from(context).inflate(R.layout.view_primary_progress_button, this, true)
    val textView: AppCompatTextView = root.findViewById<AppCompatTextView>(R.id.text)!!
    val progress: ProgressBar = root.findViewById<ProgressBar>(R.id.progress)!!
    /**
     * Used both as ColorStateList keys and as forced drawable states; the negated id matches
     * whenever enabled is not set.
     */
    private val stateEnabled = intArrayOf(android.R.attr.state_enabled)
    private val stateDisabled = intArrayOf(-android.R.attr.state_enabled)
    private val statePressed = intArrayOf(android.R.attr.state_pressed)
    private var primaryColor: Int
    private val disabledColor: Int
    private val pressedColor: Int

    var text: CharSequence
        get() = textView.text
        set(value) {
            textView.text = value
        }

    /**
     * Stays -1 until assigned; the setter resolves the string at once, so later text changes do
     * not update it.
     */
    var textResource: Int = -1
        set(value) {
            field = value
            text = context.getString(value)
        }

    var showProgress: Boolean = false
        set(show) {
            field = show
            progress.setVisible(show)
            textView.setVisible(!show)
            // Hiding progress re-enables the button, whatever its earlier enabled value was.
            isEnabled = !show
        }

    init {
        var style = GradientDrawable()
        root.elevation = 0.dpToPx().toFloat()
        // Attribute values are read by their index in the styleable array
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.PrimaryProgressButton, 0, 0)
        text = array.getString(4) ?: ""
        textView.setTextColor(array.getColor(2, context.getCachedColor(R.color.white)))
        array.getDimensionPixelSize(1, -1).takeIf { it != -1 }?.let {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.toFloat())
        } ?: run {
            // With no size attribute, dividing by scaledDensity makes the sp size draw as SIZE_DP
            // pixels: at scaledDensity 2.0, 14 / 2.0 = 7 sp, drawn at 14 px.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, SIZE_DP / Resources.getSystem().displayMetrics.scaledDensity)
        }
        val font = array.getString(6)
        // Typeface.createFromAsset throws if fonts/<name>.otf is not in the assets.
        if (font != null) textView.typeface = Typeface.createFromAsset(textView.resources.assets, "fonts/$font.otf")
        primaryColor = array.getColor(8, context.getCachedColor(R.color.primary_blue))
        disabledColor = array.getColor(7, context.getCachedColor(R.color.button_disabled_grey))
        pressedColor = array.getColor(9, primaryColor)
        // Entries are matched in order, so a pressed, enabled button gets pressedColor before
        // stateEnabled is checked.
        style.setColor(
                ColorStateList(arrayOf(statePressed, stateEnabled, stateDisabled),
                        intArrayOf(pressedColor, primaryColor, disabledColor)))
        style.cornerRadius = array.getDimension(5, 0.0f)
        root.background = style
        // Must follow the background assignment because setEnabled writes background.state;
        // showProgress comes last so that a true value disables the button.
        isEnabled = array.getBoolean(0, true)
        showProgress = array.getBoolean(10, false)
        array.recycle()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        background.state = if (enabled) stateEnabled else stateDisabled
    }

    fun setColor(colorResourceId: Int) {
        primaryColor = ContextCompat.getColor(context, colorResourceId)
        // Reusing the drawable keeps its corner radius; pressed and disabled colors keep their
        // values from inflation.
        var style = root.background as? GradientDrawable ?: GradientDrawable()
        style.setColor(
                ColorStateList(arrayOf(statePressed, stateEnabled, stateDisabled),
                        intArrayOf(pressedColor, primaryColor, disabledColor)))
        root.background = style
    }
}

private const val SIZE_DP = 14
