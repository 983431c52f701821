/*
 * Switches the app language after the user picks one. It waits 300 ms, reports the choice to
 * analytics, stores the key in LocaleManager and recreates the activity. The recreated activity
 * takes the new locale from LocaleManager.language in attachBaseContext. launchLanguageSwitch
 * starts the same work from a given scope.
 */
package com.alvora.tbapp.features.onboarding

import androidx.compose.runtime.MutableState
import com.alvora.tbapp.analytics.trackers.EventParam
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseAppParams
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName
import analytics2.AnalyticsEvent
import analytics2.TrackerType
import app.model.language.LanguageItem
import localization.LocaleManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import params.SearchParamMap
import app.tracking.AnalyticsDispatcher

internal suspend fun OnBoardingNavigationActivity.languageSwitchCoroutine(languageState: MutableState<LanguageItem>) {
    delay(300)

    // Only the tracked value is mapped. For example, a key of iw is reported as he, and any other
    // key passes through unchanged.
    val newLang = languageState.value.languageKey.let {
        if (it == "iw") "he" else it
    }

    // Sends one Firebase-only event carrying the language, then sets it as the preferred-language
    // property on all trackers.
    fun trackLanguageChange(lang: String) {
        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                name = FirebaseEventName.HAS_SWITCHED_LANGUAGE.eventName,
                properties = SearchParamMap.of(FirebaseAppParams.LANGUAGE.param, lang),
                types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
            )
        )
        AnalyticsDispatcher.trackAll(
            mapOf(EventParam.PREFERRED_LANGUAGE.displayName to lang)
        )
    }
    trackLanguageChange(newLang)

    // The locale gets the key as stored, without the iw to he mapping.
    val lang = languageState.value.languageKey

    LocaleManager.language = lang

    LocaleManager.withLocale(this@languageSwitchCoroutine, lang)
    recreate()
}

/**
 * Starts [languageSwitchCoroutine] in [scope], for callers that cannot call a suspend function.
 */
fun OnBoardingNavigationActivity.launchLanguageSwitch(scope: kotlinx.coroutines.CoroutineScope, languageState: MutableState<LanguageItem>) {
    scope.launch { languageSwitchCoroutine(languageState) }
}
