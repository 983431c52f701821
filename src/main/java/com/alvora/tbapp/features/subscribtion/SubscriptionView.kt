/*
 * Wraps a switch and a Lottie animation: checking the switch resumes the animation, unchecking
 * pauses it, and each change is then reported to an optional SwitchListener.
 */
package com.alvora.tbapp.features.subscribtion

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.alvora.tbapp.databinding.SubscriptionBinding

class SubscriptionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs, 0) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val binding = SubscriptionBinding.inflate(LayoutInflater.from(context), this)
    private var listener: SwitchListener? = null

    init {
        binding.switchButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) binding.lottieAnimation.resumeAnimation()
            else binding.lottieAnimation.pauseAnimation()
            listener?.onSwitchChanged(isChecked)
        }
    }

    fun setSwitchListener(listener: SwitchListener) {
        this.listener = listener
    }

    /**
     * Setting isChecked fires the change listener only if the state actually changes, and then the
     * animation and SwitchListener react as they do to a user toggle.
     */
    fun setSwitchState(switchOn: Boolean) {
        binding.switchButton.isChecked = switchOn
    }

    interface SwitchListener {

        /** Called with the new checked state when the switch is toggled. */
        fun onSwitchChanged(marketingOn: Boolean)
    }
}
