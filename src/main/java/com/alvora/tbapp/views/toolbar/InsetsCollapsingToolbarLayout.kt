/*
 * After a normal measure, reads the parent layout's private lastInsets field by reflection. If the
 * height spec is UNSPECIFIED and there is a top system inset, it measures again at an exact
 * height.
 */
package com.alvora.tbapp.views.toolbar

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.CollapsingToolbarLayout
import androidx.core.view.WindowInsetsCompat

class InsetsCollapsingToolbarLayout(context: Context, attrs: AttributeSet?) : CollapsingToolbarLayout(context, attrs, 0) {
    // Re-measures without the top inset when the height is unspecified
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val declaredField = InsetsCollapsingToolbarLayout::class.java.superclass
            ?.let { cls -> try { cls.getDeclaredField("lastInsets") } catch (e: NoSuchFieldException) { null } }
        // If the field is not found, the first measure stands.
        declaredField ?: return
        declaredField.isAccessible = true
        val lastInsets = declaredField.get(this) as? WindowInsetsCompat ?: return

        val mode = MeasureSpec.getMode(heightMeasureSpec)
        val top = lastInsets.systemWindowInsetTop
        if (mode == MeasureSpec.UNSPECIFIED && top > 0) {
            // For example, a measured height of 300 px with a 24 px top inset gives an exact
            // height of 276 px.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(measuredHeight - top, MeasureSpec.EXACTLY))
        }
    }
}
