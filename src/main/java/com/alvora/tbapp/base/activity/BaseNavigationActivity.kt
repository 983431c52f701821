package com.alvora.tbapp.base.activity

import app.base.BaseActivity
import com.alvora.tbapp.features.home.models.ScreenType

/** An activity with the home's bottom bar; its screens say how much of the screen they take. */
abstract class BaseNavigationActivity : BaseActivity() {

    /** How much of the screen the current destination takes; the bottom bar follows it. */
    var screenType: ScreenType = ScreenType.NONE
        private set

    fun setScreenType(type: ScreenType) {
        screenType = type
    }
}
