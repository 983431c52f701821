package app.base

/**
 * Base of the app's main activities: a [BaseFragmentActivity] whose subclasses say through
 * [isHideKeyboardOnTouchEnabledOverride] whether a touch outside the focused field hides the
 * keyboard.
 */
abstract class BaseActivity : BaseFragmentActivity() {

    open val isHideKeyboardOnTouchEnabledOverride: Boolean
        get() = false

    override fun isHideKeyboardOnTouchEnabled(): Boolean = isHideKeyboardOnTouchEnabledOverride
}
