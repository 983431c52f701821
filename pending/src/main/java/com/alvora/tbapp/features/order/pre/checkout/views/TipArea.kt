/*
 * Lets the user pick a tip from a row of chips, one per TipChoice, or type an amount, and reports
 * each new tip value to its TipListeners. The view registers as a listener of selectionState,
 * which is the ChipGroup's check listener. Its onSelected, onSelectionChanged and onDeselected
 * callbacks turn the choice into an amount through getTipAmount and pass it to updateTip, which
 * drops repeated values before notifying. onDestroy detaches what the init block attaches.
 */
package com.alvora.tbapp.features.order.pre.checkout.views

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import bindings.ViewFinder
import chips.LabelChip
import com.google.android.material.chip.ChipDrawable
import com.google.android.material.chip.ChipGroup
import com.alvora.tbapp.R
import com.alvora.tbapp.views.MutableWatchersEditText
import com.alvora.tbapp.databinding.ViewTipAreaBinding
import edittext.EditTextEvents
import norsara.com.core.other.ignoreResult
import listeners.ListenerHolder
import locale.LocaleHolder
import selection.SelectionStateHolder
import selectionlisteners.SelectionListener
import styleables.ChipStyleables
import tipinput.TipActionClickListener
import tipinput.TipInputDoneAction
import tipinput.TipInputFocusListener
import watchers.SimpleTextWatcher
import java.text.DecimalFormat
import kotlin.math.abs

class TipArea @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0), SelectionListener<TipChoice> {

    interface TipListener {
        fun onTipChanged(value: Double)
    }

    /**
     * Builds the binding by hand. Each requireChild call throws if its ID is missing from
     * view_tip_area. The hint, subtitle, title and input container are only checked for presence
     * and are not kept.
     */
    private val binding: ViewTipAreaBinding = run {
        LayoutInflater.from(context).inflate(R.layout.view_tip_area, this)
        val action: AppCompatTextView = requireChild(R.id.tip_area_action)
        val error: AppCompatTextView = requireChild(R.id.tip_area_error)
        requireChild<AppCompatTextView>(R.id.tip_area_hint)
        val input: MutableWatchersEditText = requireChild(R.id.tip_area_input)
        val loader: ProgressBar = requireChild(R.id.tip_area_loader)
        requireChild<AppCompatTextView>(R.id.tip_area_subtitle)
        requireChild<AppCompatTextView>(R.id.tip_area_title)
        requireChild<ConstraintLayout>(R.id.tip_input_container)
        val optionsGroup: ChipGroup = requireChild(R.id.tip_options_group)
        ViewTipAreaBinding(this, action, error, input, loader, optionsGroup)
    }

    companion object {
        private const val defaultIndex = 0
        /**
         * Sets isEnabled on the view and, depth first, on every descendant; resetState uses it to
         * enable the whole area again.
         */
        fun setEnabledRecursive(view: View, isEnabled: Boolean) {
            view.isEnabled = isEnabled
            if (view is ViewGroup) {
                repeat(view.childCount) {
                    setEnabledRecursive(view.getChildAt(it), isEnabled)
                }
            }
        }
    }

    var listeners: MutableCollection<TipListener>
        get() = listenerHolder.listeners
        set(value) {
            listenerHolder.listeners = value
        }
    private val listenerHolder: ListenerHolder<TipListener> = ListenerHolder()
    /**
     * While true, updateTip ignores every new value and notifies no one.
     */
    private var frozen = false

    fun resetState() {
        setEnabledRecursive(this, true)
        binding.tipAreaError.isVisible = false
        binding.tipAreaLoader.isVisible = false
    }

    /**
     * Percentage tips are computed from this value at the moment a choice is evaluated, so
     * changing it later does not fire onTipChanged again.
     */
    var subTotal: Double = 0.0

    private var tipValue = 0.0
    private val numberFormatter = DecimalFormat("##.##")

    /**
     * Kept as a field so onDestroy can remove the same instance that init added.
     */
    private val textWatcher = SimpleTextWatcher(null)

    /**
     * Detaches everything init attached, so no tip, focus, text or selection callback reaches this
     * view afterwards.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        listeners.clear()
        binding.tipAreaInput.onFocusChangeListener = null
        binding.tipAreaInput.removeTextChangedListener(textWatcher)
        selectionState.listeners.remove(this).ignoreResult()
    }

    private fun updateTip(value: Double) {
        // The comparison is exact, so a value equal to the current tipValue notifies no one, for
        // example 0.0 after a deselect when no tip had been set.
        if (frozen || tipValue == value) return
        tipValue = value
        listeners.forEach { it.onTipChanged(value) }
    }

    override fun onSelected(element: TipChoice) {
        updateTip(getTipAmount(element))
    }

    override fun onSelectionChanged(previousItem: TipChoice, newItem: TipChoice) {
        val amount = getTipAmount(newItem)

        updateTip(amount)

    }

    fun selectChoiceForAmount(amount: Double) {
        // A choice matches when it is within a cent of the amount. Example: with subTotal 40.0 and
        // a percentage choice whose tipValue is 0.1, an amount of 4.0 matches and checks that
        // choice's chip, whose ID is the choice's ordinal. An amount of 4.37 that matches no
        // choice is written into the text input instead.
        TipChoice.values().firstOrNull {
            abs(getTipAmount(it) - amount) < 0.01
        }.let { tipChoice ->
            val matchingChipIndex = tipChoice?.ordinal
            if (matchingChipIndex != null) {
                binding.tipOptionsGroup.check(matchingChipIndex)
            } else {
                binding.tipAreaInput.apply {
                    setText(amount.toString())
                }
            }
        }


    }

    /**
     * Unchecking the only checked chip is allowed because selection is not required, and it sets
     * the tip to 0.0.
     */
    override fun onDeselected(element: TipChoice) {
        updateTip(0.0)
    }

    /**
     * Declared above init so it exists when init registers this view. A selectedId of -1 matches
     * no chip, because chip IDs are ordinals starting at 0.
     */
    private val selectionState: SelectionStateHolder<TipChoice> = SelectionStateHolder<TipChoice>().apply { selectedId = -1 }

    init {
        selectionState.listeners.add(this).ignoreResult()
        binding.tipAreaAction.setOnClickListener(TipActionClickListener(binding, this))

        val optionsGroup = binding.tipOptionsGroup
        optionsGroup.isSingleSelection = true
        optionsGroup.isSelectionRequired = false
        optionsGroup.layoutDirection =
            if (LocaleHolder.isRtl()) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR

        // One chip per tip choice, identified by the choice's ordinal
        for (choice in TipChoice.values().toList()) {
            val chipContext = optionsGroup.context
            val label = chipContext.getString(choice.displayNameResId)
            val chip = LabelChip(chipContext, null, 0)
            chip.attributeSet = null
            chip.defStyleAttr = 0
            chip.label = label
            if (label == null) {
                val array = chipContext.theme
                    .obtainStyledAttributes(chip.attributeSet, ChipStyleables.labelAttrs, chip.defStyleAttr, 0)
                chip.label = array.getString(0)
                array.recycle()
            }
            chip.isClickable = true
            chip.setTextIsSelectable(true)
            if (chip.label != null) {
                if (LocaleHolder.isRtl()) {
                    chip.layoutDirection = View.LAYOUT_DIRECTION_RTL
                    chip.textDirection = View.TEXT_DIRECTION_RTL
                    chip.setTextAppearanceResource(R.style.TipChip_TextAppearance)
                    chip.text = chip.label
                    if (chip.text.length >= 50) {
                        chip.movementMethod = ScrollingMovementMethod.getInstance()
                        chip.setTextIsSelectable(true)
                    }
                } else {
                    chip.text = chip.label
                    chip.setTextAppearanceResource(R.style.TipChip_TextAppearance)
                    if (chip.text.length >= 50) {
                        chip.movementMethod = ScrollingMovementMethod.getInstance()
                    }
                }
            }
            chip.setChipDrawable(
                ChipDrawable.createFromAttributes(chipContext, chip.attributeSet, chip.defStyleAttr, R.style.TipChip)
            )
            // The tag and id tie the chip back to its TipChoice, and selectChoiceForAmount checks
            // chips by this ordinal ID.
            chip.tag = choice
            chip.id = choice.ordinal
            chip.isChecked = false
            binding.tipOptionsGroup.addView(chip)
        }

        // We don't support saved state of this view
        optionsGroup.isSaveFromParentEnabled = false
        optionsGroup.setOnCheckedStateChangeListener(selectionState)

        binding.tipAreaInput.onFocusChangeListener = TipInputFocusListener(binding, this)
        binding.tipAreaInput.run {
            EditTextEvents.listen(this, TipInputDoneAction(binding, this, null))
            addTextChangedListener(textWatcher)
        }
    }

    /**
     * Percentage choices multiply tipValue by subTotal, then format the result to at most two
     * fraction digits and parse it back, which rounds the amount. Example: 0.1 × 23.47 = 2.347
     * becomes "2.35" and then 2.35. Other choices return tipValue itself as a fixed amount.
     */
    fun getTipAmount(choice: TipChoice): Double =
        when (choice) {
            TipChoice.SMALL_TIP_PERCENT_CHOICE ,
            TipChoice.LARGE_TIP_PERCENT_CHOICE -> numberFormatter.parse(numberFormatter.format(choice.tipValue * subTotal)).toDouble()
            else -> choice.tipValue
        }

    /**
     * Looks the ID up through ViewFinder and throws NullPointerException with the resource name
     * when the view is absent; a view of another type fails the cast instead.
     */
    private inline fun <reified T : View> requireChild(id: Int): T =
        ViewFinder.find(id, this) as T?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
}
