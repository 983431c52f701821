/*
 * Horizontal row of dot images that marks one selected position. The init block reads sizes,
 * drawables, scale factor and dot count from styleable attributes. It builds one ImageView per
 * dot, using the dot's index as both view ID and tag, and shows dot 0 as selected. setDotSelection
 * swaps drawables between the old and new dots and animates their scales. DotScaleAnimatorListener
 * sets both dots to their final scales when an animator ends.
 */
package com.alvora.tbapp.views.recyclerview

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.alvora.tbapp.R
import norsara.com.core.resources.dpToPx

/**
 * Dots indicator
 *
 * @property firstDotWidth size of first dot
 * @property dotWidth size of other dots
 * @property firstDotDrawable drawable of first dot
 * @property selectedDotDrawable drawable of selected dot
 * @property dotDrawable drawable of dots other than the first
 * @property selectedDotScaleFactor scale factor by which to enlarge the selected dot
 * @property selectedPosition currently selected dot position
 * @constructor Creates the dots described by the given attributes
 */

class DotsIndicator @JvmOverloads constructor(context: Context?, attrs: AttributeSet) :
    LinearLayout(context, attrs) {

    /**
     * Passed as both default style attribute and default style resource, so no default style is
     * consulted.
     */
    companion object {
        const val zero = 0
    }

    /**
     * Pixel defaults converted from 8 dp; the init block replaces them when the matching attribute
     * is set.
     */
    private var dotWidth: Int = 8.dpToPx()
    private var dotHeight = 8.dpToPx()
    private var firstDotWidth = 8.dpToPx()
    private var firstDotHeight = 8.dpToPx()
    private var dotMargin = 8.dpToPx()
    /**
     * Public so the animator listener can read it; it is also the end value of the grow animation.
     */
    var selectedDotScaleFactor: Float = 1.4f
    private var selectedDotDrawable: Int = R.drawable.circle_spruce
    private var dotDrawable: Int = R.drawable.circle_brownish_grey
    private var firstSelectedDotDrawable: Int = R.drawable.circle_brownish_grey
    private var firstDotDrawable: Int = R.drawable.circle_brownish_grey
    /**
     * Index of the selected dot, equal to that dot's ID and tag.
     */
    private var selectedPosition: Int = 0

    init {
        orientation = HORIZONTAL
        layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        gravity = Gravity.CENTER

        val attributeArray = getContext().obtainStyledAttributes(attrs, R.styleable.DotsIndicator, zero, zero)

        // Attributes are read by index into the styleable array, with the second argument as
        // fallback; without a count attribute, three dots are built.
        val numberOfItems = attributeArray.getInt(7, 3)
        selectedDotScaleFactor =
            attributeArray.getFloat(16, 1.4f)
        selectedDotDrawable = attributeArray.getResourceId(
            15,
            R.drawable.circle_spruce
        )
        dotDrawable =
            attributeArray.getResourceId(
                17,
                R.drawable.circle_brownish_grey
            )
        firstSelectedDotDrawable =
            attributeArray.getResourceId(
                10,
                R.drawable.circle_brownish_grey
            )
        firstDotDrawable =
            attributeArray.getResourceId(
                11,
                R.drawable.circle_brownish_grey
            )
        dotWidth = (attributeArray.getDimensionPixelSize(0, dotWidth))
        dotHeight = attributeArray.getDimensionPixelSize(1, dotHeight)
        firstDotWidth = (attributeArray.getDimensionPixelSize(8, firstDotWidth))
        firstDotHeight = (attributeArray.getDimensionPixelSize(9, firstDotHeight))
        dotMargin = attributeArray.getDimensionPixelSize(12, dotMargin)

        // Clears any existing children so only the generated dots remain.
        removeAllViews()
        // Because this is 0 during the loop, dot 0 gets the first-selected drawable and the
        // enlarged scale, and every other dot gets the plain drawable at scale 1.
        selectedPosition = 0
        for (index in 0 until numberOfItems) {
            val img = ImageView(getContext())
            // setDotSelection finds the new dot by this ID and the old dot by this tag.
            img.id = index
            img.tag = index
            // Only dot 0 uses the first-dot size; all dots share the end margin and are centred
            // vertically, so dots of different heights line up.
            val layoutParam = if (index == 0) {
                LayoutParams(firstDotWidth, firstDotHeight).apply {
                    marginEnd = dotMargin
                    gravity = Gravity.CENTER_VERTICAL
                }
            } else {
                LayoutParams(dotWidth, dotHeight).apply {
                    marginEnd = dotMargin
                    gravity = Gravity.CENTER_VERTICAL
                }
            }
            img.layoutParams = layoutParam
            // FIT_XY stretches the drawable to exactly the width and height set above.
            img.scaleType = ImageView.ScaleType.FIT_XY
            if (index == 0) {
                if (selectedPosition == 0) {
                    img.setImageResource(firstSelectedDotDrawable)
                } else {
                    img.setImageResource(firstDotDrawable)
                }
            } else {
                if (selectedPosition == index) {
                    img.setImageResource(selectedDotDrawable)
                } else img.setImageResource(dotDrawable)
            }

            // The initially selected dot is scaled directly, without animation.
            if (selectedPosition == index) {
                img.scaleX = selectedDotScaleFactor
                img.scaleY = selectedDotScaleFactor
            }
            addView(img)
        }
        // selectedPosition is 0 here, so this call returns at its equality check and changes
        // nothing.
        setDotSelection(selectedPosition)

        attributeArray.recycle()
    }

    /**
     * Set dot selection
     *
     */
    fun setDotSelection(newSelection: Int) {
        // Reselecting the current dot is a no-op, so no animators run against a single view.
        if (newSelection == selectedPosition) {
            return
        }

        // Relies on dot IDs equal to indexes; a value outside 0 until the dot count finds no view,
        // and the !! then throws.
        val newSelectionView: ImageView = findViewById<ImageView>(newSelection)!!
        val oldSelectionView: ImageView = findViewWithTag(selectedPosition)
        // With the default factor, the new dot grows from 1.0 to 1.4 while the old one shrinks
        // from 1.4 to 1.0, both running at the same time.
        val incrementAnimator =
            ValueAnimator.ofFloat(1.0f, selectedDotScaleFactor).apply {
                addUpdateListener { valueAnimator ->
                    newSelectionView.scaleX = valueAnimator.animatedValue as Float
                    newSelectionView.scaleY = valueAnimator.animatedValue as Float
                }
            }
        val decrementAnimator =
            ValueAnimator.ofFloat(selectedDotScaleFactor, 1.0f).apply {
                addUpdateListener { valueAnimator ->
                    oldSelectionView.scaleX = valueAnimator.animatedValue as Float
                    oldSelectionView.scaleY = valueAnimator.animatedValue as Float
                }
            }

        incrementAnimator.start()
        decrementAnimator.start()
        // One listener is shared by both animators, so its end handler runs once for each, and
        // both runs set the same final scales.
        val animatorListener = DotScaleAnimatorListener(newSelectionView, this, oldSelectionView)
        incrementAnimator.addListener(animatorListener)
        decrementAnimator.addListener(animatorListener)

        newSelectionView.setImageResource(
            if (newSelectionView.tag == 0) firstSelectedDotDrawable else selectedDotDrawable
        )
        // Must run before selectedPosition changes below, because the old dot's drawable is chosen
        // from the old index.
        oldSelectionView.setImageResource(
            if (selectedPosition == 0) firstDotDrawable else dotDrawable
        )

        // Read from the tag, which equals newSelection because each dot's tag and ID are both its
        // index.
        selectedPosition = newSelectionView.tag as Int
    }

    /**
     * Sets each dot to exactly its target scale when an animator ends, replacing whatever value
     * the last update frame left.
     */
    class DotScaleAnimatorListener(
        val selectedView: ImageView,
        val indicator: DotsIndicator,
        val previousView: ImageView
    ) :
        Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            selectedView.apply {
                scaleX = indicator.selectedDotScaleFactor
                scaleY = indicator.selectedDotScaleFactor
            }
            previousView.apply {
                scaleX = 1.0f
                scaleY = 1.0f
            }
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationStart(animation: Animator) {}
    }
}
