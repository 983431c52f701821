/*
 * Shows a bottom sheet whose Compose content lets the user pick an app language, then applies that
 * choice. The fragment passes itself to LanguageDialogContent. onLanguageSelected only records the
 * picked key in currentLanguage. onLanguageChanged does the work: it clears the stored address,
 * saves a pending referral link while onboarding is unfinished, logs analytics, stores the new
 * locale and recreates the host activity. currentLanguage starts from LocaleManager.language in
 * onCreate.
 */
package com.alvora.tbapp.features.language

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.checkout.LanguageDialogContent
import androidx.compose.runtime.currentComposer
import com.alvora.tbapp.features.home.HomeNavigationActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.alvora.tbapp.R
import com.alvora.tbapp.analytics.trackers.EventParam
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseAppParams
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseScreenId
import app.viewbinding.ChangeLanguageBinding
import analytics2.AnalyticsEvent
import analytics2.TrackerType
import io.branch.referral.Branch
import app.model.language.LanguageItem
import app.language2.LanguageSelectionListener
import app.language3.LanguageViewModelBase
import localization.LocaleManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import params.SearchParamMap
import preferences.PreferenceDelegate
import app.tracking.AnalyticsDispatcher

class ChangeLanguageBottomSheetDialog : BottomSheetDialogFragment(), LanguageSelectionListener {

    private lateinit var binding: ChangeLanguageBinding
    val viewModel: LanguageViewModelBase by viewModel()
    /**
     * Backed by the "skip_on_boarding_page_key" preference, which reads false when nothing has
     * been stored.
     */
    private var onBoardingCompleted: Boolean by PreferenceDelegate(
        "skip_on_boarding_page_key", false
    )
    /**
     * Stays empty until onCreate seeds it. After that, only onLanguageSelected replaces it.
     */
    private var currentLanguage: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currentLanguage = LocaleManager.language
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_change_language, container, false)
            ?: throw NullPointerException("rootView")
        val composeView = view as ComposeView
        binding = ChangeLanguageBinding(composeView, composeView)
        return composeView
    }

    override fun onResume() {
        super.onResume()
        AnalyticsDispatcher.show(requireActivity(), FirebaseScreenId.LANGUAGE.id)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.changeLanguage.setContent {
            LanguageDialogContent(this, 1).invoke(currentComposer, 0)
        }
    }

    /**
     * Receives the chosen language code. For "iw", both analytics calls get "he", while
     * LocaleManager is given "iw" unchanged.
     */
    override fun onLanguageChanged(language: String) {
        viewModel.clearAddress()

        (activity as? HomeNavigationActivity)
            ?.takeUnless { onBoardingCompleted }
            ?.let {
                // Reached only when the host is a HomeNavigationActivity and onboarding is not
                // completed, because takeUnless yields null otherwise. An empty canonical URL
                // leaves deferredClickedLinkPref as it was.
                val url = Branch.getInstance().latestReferringParams.optString("\$canonical_url", "")
                if (url.isNotEmpty()) {
                    it.deferredClickedLinkPref = url
                }
            }

        // "iw" is the legacy language code for Hebrew
        val newLanguage = if (language == "iw") {
            "he"
        } else {
            language
        }

        // This event goes to the Firebase tracker type. trackAll below passes the same code as a
        // preferred-language map.
        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                FirebaseEventName.HAS_SWITCHED_LANGUAGE.eventName,
                SearchParamMap.of(FirebaseAppParams.LANGUAGE.param, newLanguage),
                TrackerType.FIREBASE_TRACKER_TYPE
            )
        )

        AnalyticsDispatcher.trackAll(
            mapOf(EventParam.PREFERRED_LANGUAGE.displayName to newLanguage)
        )

        val activity = requireActivity()

        // The language is stored and applied to the activity before the recreate request below.
        LocaleManager.language = language
        LocaleManager.withLocale(activity, language)

        // dismiss closes the sheet after the recreate has been requested.
        this.activity?.recreate()
        dismiss()
    }

    override fun onLanguageSelected(item: LanguageItem) {
        // Picking the current key returns without any change. Otherwise only currentLanguage
        // moves, and nothing is applied until onLanguageChanged.
        if (currentLanguage == item.languageKey) {
            return
        } else {
            currentLanguage = item.languageKey
        }
    }
}
