// Stand-in for the Anko layouts DSL (org.jetbrains.anko), which no registry here serves. Written from the
// app's calls: it builds real Android views in code (a root context, linear layouts, themed text views,
// layout params and dip conversion).
package org.jetbrains.anko

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper

const val wrapContent: Int = ViewGroup.LayoutParams.WRAP_CONTENT

/** The root of a view built in code: the first view added to it becomes [view]. */
class AnkoContext(val ctx: Context) : ViewManager {
    lateinit var view: View
        private set

    override fun addView(view: View, params: ViewGroup.LayoutParams?) {
        if (params != null) view.layoutParams = params
        this.view = view
    }

    override fun updateViewLayout(view: View, params: ViewGroup.LayoutParams) {
        view.layoutParams = params
    }

    override fun removeView(view: View) = Unit
}

fun Context.UI(init: AnkoContext.() -> Unit): AnkoContext = AnkoContext(this).apply(init)

/** A vertical-by-default LinearLayout whose children take LinearLayout params through [lparams]. */
open class _LinearLayout(context: Context) : LinearLayout(context) {
    fun <T : View> T.lparams(width: Int, height: Int, init: LayoutParams.() -> Unit = {}): T {
        layoutParams = LayoutParams(width, height).apply(init)
        return this
    }
}

private val ViewManager.context: Context
    get() = when (this) {
        is AnkoContext -> ctx
        is View -> context
        else -> throw IllegalArgumentException("$this has no context")
    }

private fun <T : View> ViewManager.add(view: T): T {
    addView(view, view.layoutParams ?: ViewGroup.LayoutParams(wrapContent, wrapContent))
    return view
}

fun ViewManager.linearLayout(init: _LinearLayout.() -> Unit): LinearLayout =
    add(_LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }.apply(init))

fun ViewManager.themedTextView(text: CharSequence?, theme: Int, init: TextView.() -> Unit): TextView =
    add(TextView(ContextThemeWrapper(context, theme), null, 0, theme).apply { this.text = text }.apply(init))

fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()

fun View.dip(value: Int): Int = context.dip(value)

var View.padding: Int
    @Deprecated("write only", level = DeprecationLevel.ERROR) get() = throw UnsupportedOperationException()
    set(value) = setPadding(value, value, value, value)

var View.topPadding: Int
    get() = paddingTop
    set(value) = setPadding(paddingLeft, value, paddingRight, paddingBottom)
