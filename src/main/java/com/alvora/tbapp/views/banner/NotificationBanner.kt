/*
 * Custom banner view that inflates its layout into itself, binds the children, fills title,
 * message, button texts and icon from XML attributes, and forwards button clicks to replaceable
 * listener fields. The init block must finish building binding before any setter runs, because
 * every public method reaches its views through it. Each button's click handler reads
 * positiveListener or negativeListener at click time, so the show and set methods only swap those
 * fields and never re-register handlers. setProgressBarMode hides the indicator, reconfigures it,
 * then shows it again unless the mode is hidden.
 */
package com.alvora.tbapp.views.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.alvora.tbapp.R
import databinding.BannerBinding
import kotlin.jvm.JvmOverloads

class NotificationBanner @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?) : ConstraintLayout(context, attributeSet) {

    /**
     * Built by hand in init from the views found after inflation, not by a generated inflate call.
     */
    private val binding: BannerBinding
    /**
     * Read on every positive click; while null, clicks on the button do nothing.
     */
    var positiveListener: PositiveClickListener? = null
    var negativeListener: NegativeClickListener? = null

    init {
        // Passing this as root attaches the inflated children to this view, so the lookups below
        // search this view's own children.
        LayoutInflater.from(context).inflate(R.layout.banner, this)

        // Binds the merged layout's children; the first required view that is missing fails the inflation
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))

        val icon = ViewBindings.findChildViewById<AppCompatImageView>(this, R.id.banner_icon_imageview)
            ?: throw missingView(R.id.banner_icon_imageview)
        val message = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.banner_message_textview)
            ?: throw missingView(R.id.banner_message_textview)
        val negativeButton = ViewBindings.findChildViewById<AppCompatButton>(this, R.id.banner_negative_button)
            ?: throw missingView(R.id.banner_negative_button)
        val positiveButton = ViewBindings.findChildViewById<AppCompatButton>(this, R.id.banner_positive_button)
            ?: throw missingView(R.id.banner_positive_button)
        val progressIndicator = ViewBindings.findChildViewById<LinearProgressIndicator>(this, R.id.banner_progress_indicator)
            ?: throw missingView(R.id.banner_progress_indicator)
        val title = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.banner_title_textview)
            ?: throw missingView(R.id.banner_title_textview)
        // The barrier is only checked for presence; it is not passed into the binding.
        ViewBindings.findChildViewById<Barrier>(this, R.id.banner_buttons_barrier)
            ?: throw missingView(R.id.banner_buttons_barrier)
        binding = BannerBinding(this, icon, message, negativeButton, positiveButton, progressIndicator, title)

        // Reads the banner attributes from the XML tag with no default style; an absent text
        // attribute gives null from getString, which becomes an empty string, and an absent icon
        // falls back to R.drawable.ic_warning.
        context.theme.obtainStyledAttributes(
            attributeSet,
            R.styleable.NotificationBanner,
            0,
            0
        ).apply {
            try {
                binding.title.text = getString(R.styleable.NotificationBanner_banner_title) ?: ""
                binding.message.text = getString(R.styleable.NotificationBanner_banner_message) ?: ""
                binding.positiveButton.text = getString(R.styleable.NotificationBanner_banner_positive_button)
                        ?: ""
                binding.negativeButton.text = getString(R.styleable.NotificationBanner_banner_negative_button)
                        ?: ""
                binding.icon.setImageDrawable(
                        ContextCompat.getDrawable(
                                context,
                                getResourceId(R.styleable.NotificationBanner_banner_icon, R.drawable.ic_warning)
                        )
                )
            } finally {
                // Returns the TypedArray even if a lookup above throws; it must not be used after
                // this call.
                recycle()
            }
        }

        // The lambda reads the field on each click, so later listener changes apply without
        // touching the button.
        binding.positiveButton.setOnClickListener {
            positiveListener?.onClick()
        }

        binding.negativeButton.setOnClickListener {
            negativeListener?.onClick()
        }
    }

    /**
     * Sets the text and listener but leaves the button's visibility as it is, unlike
     * showNegativeButton.
     */
    fun showPositiveButton(
        message: String?,
        listener: PositiveClickListener?
    ) {
        binding.positiveButton.apply {
            text = message
            setOnPositiveClickedListener(listener)
            invalidate()
            requestLayout()
        }
    }

    fun setOnPositiveClickedListener(listener: PositiveClickListener?) {
        this.positiveListener = listener
    }

    fun showNegativeButton(
        message: String?,
        listener: NegativeClickListener?
    ) {
        binding.negativeButton.apply {
            visibility = View.VISIBLE
            text = message
            setOnNegativeClickedListener(listener)
            invalidate()
            requestLayout()
        }
    }

    /**
     * Clears the negative listener whether showing or hiding, so showNegativeButton is the way to
     * show the button with a handler.
     */
    fun setNegativeButtonVisible(isVisible: Boolean) {
        binding.negativeButton.apply {
            visibility = if (isVisible) View.VISIBLE else View.GONE
            setOnNegativeClickedListener(null)
            invalidate()
            requestLayout()
        }
    }

    fun setIcon(@DrawableRes icon: Int) {
        binding.icon.setImageDrawable(
                ContextCompat.getDrawable(
                        context,
                        icon
                )
        )
        invalidate()
        requestLayout()
    }

    fun setOnNegativeClickedListener(listener: NegativeClickListener?) {
        this.negativeListener = listener
    }

    fun setTitle(title: String) {
        binding.title.apply {
            text = title
            invalidate()
            requestLayout()
        }
    }

    /**
     * Null or empty hides the message with GONE and keeps its old text; any other value shows it.
     */
    fun setMessage(message: String?) {
        if (message.isNullOrEmpty()) {
            binding.message.visibility = View.GONE
        } else {
            binding.message.apply {
                visibility = View.VISIBLE
                text = message
                invalidate()
                requestLayout()
            }
        }
    }

    fun setProgressBarMode(mode: BannerProgressMode) {
        binding.progressIndicator.apply {
            // Hidden first so the changes below apply while invisible; HiddenMode returns early
            // and leaves it GONE.
            visibility = View.GONE
            when (mode) {
                is BannerProgressMode.IndeterminateMode -> {
                    isIndeterminate = true
                    trackColor = ContextCompat.getColor(context, mode.trackColor)
                    setIndicatorColor(ContextCompat.getColor(context, mode.indicatorColor))
                }
                is BannerProgressMode.DeterminateMode -> {
                    isIndeterminate = false
                    // Determinate mode shows a full bar at progress 100; only the indicator colour
                    // is set, the track colour stays as before.
                    progress = 100
                    setIndicatorColor(ContextCompat.getColor(context, mode.indicatorColor))
                }
                BannerProgressMode.HiddenMode -> {
                    return
                }
            }
            visibility = View.VISIBLE
        }
    }

    interface PositiveClickListener {
        fun onClick()
    }

    interface NegativeClickListener {
        fun onClick()
    }
}
