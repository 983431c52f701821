/*
 * Builds the dialog body as an Anko view tree: a column padded by 24dp holding a title, an
 * optional message and a row of buttons. Each button first dismisses whatever dialog the shared
 * Ref holds, then runs its action. The button row's orientation comes from the constructor and
 * selects which margins apply.
 */
package app.extensions

import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.ViewManager
import android.widget.LinearLayout
import com.alvora.tbapp.R
import norsara.com.core.views.onClick
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.dip
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.padding
import org.jetbrains.anko.themedTextView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.wrapContent

/**
 * Implements (ViewManager) -> Unit so it can be passed directly to Anko's UI, which invokes it to
 * inflate the tree.
 */
internal class DialogViewBuilder(
    private val layoutDirection: Int,
    private val title: String,
    private val message: String?,
    private val orientation: Int,
    private val positiveText: String?,
    private val negativeText: String?,
    private val dialogRef: Ref.ObjectRef<DialogInterface?>,
    private val positiveAction: (() -> Unit)?,
    private val negativeAction: (() -> Unit)?
) : (ViewManager) -> Unit {

    override fun invoke(manager: ViewManager) {
        manager.linearLayout {
            // The qualified this is needed because layoutDirection inside this lambda refers to
            // the LinearLayout's own property.
            layoutDirection = this@DialogViewBuilder.layoutDirection

            orientation = LinearLayout.VERTICAL

            padding = dip(24)

            themedTextView(title, R.style.app_dialog_title) {
                textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            }

            // A null message omits the view entirely, so the button row follows straight after the
            // title.
            if (message != null) {
                themedTextView(message, R.style.app_dialog_message) {
                    textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                }.lparams(wrapContent, wrapContent) {
                    topMargin = dip(16)
                }
            }

            // The positive button is added before the negative one, so it comes first in the row.
            linearLayout {
                layoutDirection = this@DialogViewBuilder.layoutDirection

                orientation = this@DialogViewBuilder.orientation

                gravity = Gravity.END

                topPadding = dip(24)

                if (positiveText != null) {
                    themedTextView(positiveText, R.style.app_dialog_button) {
                        onClick {
                            // If the Ref has not been filled yet, dismiss is skipped but the
                            // action still runs.
                            dialogRef.element?.dismiss()
                            positiveAction?.invoke()
                        }
                    }.lparams(wrapContent, wrapContent) {
                        gravity = Gravity.END

                        // Here orientation resolves to the row's orientation, which was set from
                        // the constructor value. In a horizontal row, this 24dp end margin
                        // separates the positive button from the negative one.
                        if (orientation == LinearLayout.HORIZONTAL) {
                            marginEnd = dip(24)
                        }
                    }
                }

                if (negativeText != null) {
                    themedTextView(negativeText, R.style.app_dialog_button) {
                        onClick {
                            dialogRef.element?.dismiss()
                            negativeAction?.invoke()
                        }
                    }.lparams(wrapContent, wrapContent) {
                        // In a vertical row, the negative button is placed under the positive one,
                        // pushed 24dp down and aligned to the end.
                        if (orientation == LinearLayout.VERTICAL) {
                            gravity = Gravity.END
                            topMargin = dip(24)
                        }
                    }
                }
            }
        }
    }
}
