/*
 * Draws a row of equal-width rounded bars, one per Step, with each step's title centered under its
 * bar and trimmed to fit. The look comes from public properties whose setters call invalidate, and
 * init fills them first from styled attributes. onLayout splits the measured width into stepWidth
 * and stepOffset. onDraw then walks the steps from the left edge, or from the right edge when
 * isRTL is set, and currentStep decides which bars and titles take the completed colors.
 */
package com.jaltetia.stepsprogressbar.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.alvora.tbapp.R
import kotlin.jvm.internal.s_2
import model.Step

class StepsTrackerProgressBar(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {
  // region properties

  // Width of each progress steps
  private var stepWidth = 0f
  // Offset for each step
  private var stepOffset = 0f
  // Rtl for RTL languages support
  var isRTL = false
    set(value) {
      field = value
      invalidate()
    }
  // List of the steps in the progress bar
  var steps: List<Step> = defaultSteps
    set(value) {
      field = value
      invalidate()
    }

  var textFont: String = "fonts/takeaway_sans_regular.otf"
    set(value) {
      field = value
      invalidate()
    }
  var textSize: Float = 36f
    set(value) {
      // Keeps textPaint in step, since measureText uses its size when onDraw trims titles.
      field = value
      textPaint.textSize = value
      invalidate()
    }

  var stepsMargin: Float = 30f
    set(value) {
      field = value
      invalidate()
    }
  var stepBarHeight: Float = 8f
    set(value) {
      field = value
      invalidate()
    }
  var stepBarCornersRadius: Float = 30f
    set(value) {
      field = value
      invalidate()
    }
  var titleColor: Int = ContextCompat.getColor(context, R.color.light_gray)
    set(value) {
      field = value
      invalidate()
    }
  var stepCompletedTitleColor: Int = ContextCompat.getColor(context, R.color.primary_orange)
    set(value) {
      field = value
      invalidate()
    }
  var stepBarColor: Int = ContextCompat.getColor(context, R.color.light_gray)
    set(value) {
      field = value
      invalidate()
    }
  var stepCompletedBarColor: Int = ContextCompat.getColor(context, R.color.primary_orange)
    set(value) {
      field = value
      invalidate()
    }
  var animationDurationMilliseconds: Long = 1500L
    set(value) {
      field = value
      invalidate()
    }

  private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
  private val textPaint = TextPaint()
  // Shader drawn on the bar of the current step
  private var progressGradient: LinearGradient? = null
  private var animator: ValueAnimator? = null
  var currentStep = 0
    set(value) {
      field = value
      invalidate()
    }
  @ColorInt
  private var defaultBarColor: Int = ContextCompat.getColor(context, R.color.light_gray)
  @ColorInt
  private var defaultCompletedBarColor: Int = ContextCompat.getColor(context, R.color.primary_orange)

  // endregion

  // region functions
  override fun onDraw(canvas: Canvas) {
    var startOffset = if (isRTL) width.toFloat() else 0f

    for (step in steps) {
      if (step.index > 0) {
        // The step with index 0 stays on the start edge, and each later one moves one stepOffset
        // further. With width 1000, margin 30 and four steps, index 2 starts at 515 in LTR or at
        // 485 in RTL. The shift keys on index, not on list position.
        startOffset = if (isRTL) startOffset - stepOffset else startOffset + stepOffset
      }

      with(barPaint) {
        // Steps before currentStep are completed. The current step takes stepBarColor plus the
        // gradient shader, which overrides the color when set.
        color = if (step.index < currentStep) stepCompletedBarColor else stepBarColor
        shader = if (step.index == currentStep) progressGradient else null
      }

      canvas.drawRoundRect(
        RectF(
          if (isRTL) startOffset - stepWidth else startOffset + stepWidth,
          0f,
          startOffset,
          stepBarHeight
        ),
        stepBarCornersRadius,
        stepBarCornersRadius,
        barPaint
      )

      step.title?.apply {
        var title = this

        // RTL direction support
        val isRtl = isRTL

        // Trim the title until it fits the step width
        var measuredTextWidth = textPaint.measureText(title)

        // This stops at the latest at an empty title, even when stepWidth is negative. Before the
        // first layout stepWidth is 0, so every title is cut to empty.
        while (measuredTextWidth > stepWidth && title.isNotEmpty()) {
          title = title.substring(0, title.length - 1)
          measuredTextWidth = textPaint.measureText(title)
        }

        textPaint.apply {
          // Titles use <= while bars use <, so the current step's title already takes the
          // completed color.
          color = if (step.index <= currentStep) stepCompletedTitleColor else titleColor
          textSize = textPaint.textSize
          typeface = Typeface.createFromAsset(resources.assets, textFont)
        }

        canvas.drawText(
          title,
          if (isRtl) startOffset - (stepWidth + measuredTextWidth) / 2 else startOffset + (stepWidth - measuredTextWidth) / 2,
          stepBarHeight + textSize + stepsMargin,
          textPaint
        )
      }
    }
  }

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    super.onLayout(changed, left, top, right, bottom)
    // Splits the width that is left after steps.size - 1 margins: (1000 - 90) / 4 = 227.5. The
    // math is on floats, so an empty list gives a non-finite width rather than throwing.
    stepWidth = (measuredWidth - (stepsMargin * (steps.size - 1))) / steps.size
    stepOffset = stepWidth + stepsMargin
  }

  companion object {
    // Default progress bar steps
    val defaultSteps = mutableListOf(
      Step("Step1", 0),
      Step("Step2", 1),
      Step("Step3", 2),
      Step("Step4", 3)
    )
  }

  /**
   * Reads the styled attributes into the properties
   */
  init {
    // Set the values from the styled attributes
    val styledAttributes = context.obtainStyledAttributes(
      attrs,
      s_2.D,
      0,
      0
    )

    with(styledAttributes) {
      // Each assignment runs the property's setter, and each read falls back to the property's
      // current value. This is why the initializers above must already hold their defaults.
      isRTL = getBoolean(
        11,
        false
      )
      stepBarCornersRadius = getFloat(
        4,
        stepBarCornersRadius
      )
      stepsMargin = getFloat(
        8,
        stepsMargin
      )
      getString(
        9
      )?.let { textFontPath ->
        textFont = textFontPath
      }
      textSize = getFloat(
        10,
        textSize
      )
      titleColor = getColor(
        7,
        titleColor
      )
      stepCompletedTitleColor = getColor(
        6,
        stepCompletedTitleColor
      )
      stepBarColor = getColor(
        2,
        stepBarColor
      )
      stepCompletedBarColor = getColor(
        3,
        stepCompletedBarColor
      )
      stepBarHeight = getFloat(
        1,
        stepBarHeight
      )
      animationDurationMilliseconds = getInt(
        0,
        animationDurationMilliseconds.toInt()
      ).toLong()
      recycle()
    }

    // stepWidth is still 0 here, so until the first layout stepOffset equals stepsMargin alone.
    stepOffset = stepWidth + stepsMargin
  }

  // endregion
}
