/*
 * Hosts the screen for adding a payment card: a card input widget, an optional camera scan, and a
 * WebView for a follow-up verification step. Card details build up in one mutable CreditCard
 * object, which card input callbacks and the scan result fill in and the add button sends to the
 * shared view model. The view model's error, cards and result streams are observed in
 * onViewCreated; the handlers built there call back into showWebPage and showError. The WebView
 * client's listener is set in onCreate, so navigation to the expected host is caught by
 * shouldOverride and handed back to the view model. Back presses close the WebView first, then pop
 * to the destination given in the navigation arguments.
 */
package com.alvora.tbapp.features.cards.creditcard.add

import fv.AddCreditCardFragmentArgs
import fv.WebViewCloseListener
import fv.AddCreditCardUiStateObserver
import fv.ErrorStateHandler
import fv.consume
import fv.UiStateObserver
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import app.cards.listener.CardActionListener
import jp.CardType
import clicks.SingleClickListener
import com.alvora.library.models.CreditCard as LibraryCreditCard
import com.alvora.tbapp.R
import com.alvora.tbapp.analytics.trackers.EventType
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseAppParams
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName
import com.alvora.tbapp.databinding.FragmentAddCreditCardNewBinding
import analytics2.AnalyticsEvent
import analytics2.TrackerType
import fragment.BaseFragment
import norsara.com.core.views.hide
import norsara.com.core.views.show
import io.card.payment.CardIOActivity
import io.card.payment.CreditCard
import java.net.URI
import app.keyboard.KeyboardController
import app.logging2.Logger2
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import params.SearchParamMap
import app.lifecycle.CrashReporter
import app.tracking.AnalyticsDispatcher
import app.creditcard.viewmodel.CreditCardViewModel2
import webclient.SslWebViewClient
import webclient.WebViewUrlListener

class AddCreditCardFragment :
    BaseFragment(R.layout.fragment_add_credit_card_new),
    CardActionListener,
    WebViewUrlListener {

    /**
     * Scoped to the activity, so card state and events are shared with other screens that use the
     * same view model.
     */
    private val cardViewModel by activityViewModel<CreditCardViewModel2>()
    private val navArgs by navArgs<AddCreditCardFragmentArgs>()
    private val binding by viewBinding(
        FragmentAddCreditCardNewBinding::bind,
    )
    /**
     * Internal alias of the view binding, so code outside this class but in the same module can
     * reach the views.
     */
    internal val binding2 get() = binding

    /**
     * Holds the card being added; callbacks overwrite its fields one by one, and the add button
     * reads the whole object.
     */
    private val creditCard = CreditCard()
    /**
     * Only onCardAdded changes this from UNKNOWN.
     */
    private var cardType: CardType = CardType.UNKNOWN
    private val webViewClient = SslWebViewClient()
    /**
     * Created in onCreate, so it must not be read before then.
     */
    private lateinit var addCreditCardHelper: KeyboardController

    /**
     * Returns false for any host other than the parsed host of the hard-coded URI or one of its
     * subdomains. A matching URL whose text contains "fingerprint" passes its two query parameters
     * to updateCard; any other matching URL hides the WebView and passes its encoded query to
     * editCard. A missing parameter or query becomes an empty string.
     */
    override fun shouldOverride(request: WebResourceRequest): Boolean {
        val expectedHost =
            (URI("https://www.mealorders.example/"))
                .host
                ?: "mealorders.example"
        val requestHost = request.url.host.orEmpty()
        // The dot before the host stops look-alikes: "pay.<host>" matches, but "x<host>" does not.
        if (requestHost.equals(expectedHost, ignoreCase = true) ||
            requestHost.endsWith(".$expectedHost", ignoreCase = true)
        ) {
            return if (request.url.toString()
                    .contains("fingerprint")
            ) {
                cardViewModel.updateCard(
                    request.url.getQueryParameter("sourceGatewayTransactionID")
                        .orEmpty(),
                    request.url.getQueryParameter("3ds_trxid")
                        .orEmpty(),
                    creditCard,
                )

                true
            } else {
                binding.addCreditCardFragmentWebView.apply {
                    stopLoading()
                    hide()
                }
                cardViewModel.editCard(
                    request.url.encodedQuery
                        .orEmpty(),
                    creditCard,
                )
                true
            }
        }
        return false
    }

    override fun onCardsChanged() {
        // Intentionally left blank
    }

    override fun onCardsCleared() {
        // Intentionally left blank
    }

    /**
     * Called through the listener registered on the card input; stores the CVV as it arrives.
     */
    override fun onMessage(cvv: String) {
        creditCard.cvv = cvv
    }

    /**
     * Despite the name, this receives the expiry date and stores both parts on the card.
     */
    override fun onItemMoved(expiryMonth: Int, expiryYear: Int) {
        creditCard.expiryMonth = expiryMonth
        creditCard.expiryYear = expiryYear
    }

    /**
     * The add button stays disabled until this callback provides a complete card; each field is
     * copied onto the local card object.
     */
    override fun onCardAdded(creditCard: LibraryCreditCard) {
        binding.addCreditCardFragmentAddCardButton.isEnabled = true

        this.creditCard.cardNumber = creditCard.cardNumber
        this.creditCard.cvv = creditCard.cvv
        this.creditCard.expiryMonth = creditCard.expiryMonth
        this.creditCard.expiryYear = creditCard.expiryYear
        cardType = creditCard.cardType
    }

    override fun onCardSelected(cardType: CardType) {
        Logger2.logWarning("Card type found")
    }

    /**
     * Keeps the rejected number on the card so its number field is never stale.
     */
    override fun onCardError(creditCardNumber: String) {
        creditCard.cardNumber = creditCardNumber
        Logger2.logWarning("Card type found")
    }

    /**
     * Disables the add button again, so a card must be reported once more through onCardAdded.
     */
    override fun onRefresh() {
        binding.addCreditCardFragmentAddCardButton.isEnabled = false
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // Grabs the data from the scanned card
        if (requestCode == 1000) {
            if (data != null && data.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
                val scanResult: CreditCard? = data.getParcelableExtra(CardIOActivity.EXTRA_SCAN_RESULT)
                if (scanResult != null) {
                    binding.addCreditCardFragmentCardInput.cardNumberInput.setText(scanResult.cardNumber)
                    // Formats the scanned expiry as two-digit month then two-digit year, for
                    // example month 3 and year 2027 become "0327", and writes it into the expiry
                    // field.
                    binding.addCreditCardFragmentCardInput.cardExpirationDateInput.setText(
                        DateTimeFormat
                            .forPattern("MMYY")
                            .print(
                                DateTime()
                                    .withYear(scanResult.expiryYear)
                                    .withMonthOfYear(scanResult.expiryMonth),
                            ),
                    )
                    // The CVV field is left as it is when the scan returned no CVV.
                    scanResult.cvv?.let {
                        binding.addCreditCardFragmentCardInput.cardCvvNumberInput.setText(it)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built here, not in onViewCreated, because both the click handlers and showError depend
        // on it.
        addCreditCardHelper =
            KeyboardController(
                requireContext(),
                requireActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager,
            )
        // Routes the client's URL checks to shouldOverride for the life of the fragment.
        webViewClient.listener = this
    }

    override fun onDestroyView() {
        // Cleans up the card input and the WebView before super, while the binding can still be
        // read.
        binding.addCreditCardFragmentCardInput.onDestroy()
        binding.addCreditCardFragmentWebView.apply {
            loadUrl("")
            hide()
        }
        super.onDestroyView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // Disabled until onCardAdded reports a valid card.
            addCreditCardFragmentAddCardButton.isEnabled = false
            addCreditCardFragmentWebView.apply {
                CookieManager.getInstance().setAcceptCookie(true)
                // Remote debugging of WebView contents is switched on only when the app is built
                // as debuggable.
                WebView.setWebContentsDebuggingEnabled(
                    (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0,
                )
                scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
                settings.apply {
                    setSupportZoom(true)
                    useWideViewPort = false
                    loadWithOverviewMode = true
                    builtInZoomControls = true
                    displayZoomControls = false
                    loadsImagesAutomatically = true
                    javaScriptEnabled = true
                    domStorageEnabled = true
                    databaseEnabled = true
                    allowFileAccess = true
                    allowContentAccess = true
                    cacheMode = WebSettings.LOAD_NO_CACHE
                }
                // Qualified with the fragment because, inside apply, a bare webViewClient would
                // refer to the WebView's own property.
                webViewClient = this@AddCreditCardFragment.webViewClient
            }

            CrashReporter.logEvent(EventType.ADD_CREDIT_CARD_STARTED)

            addCreditCardFragmentCardInput.apply {
                label.hide()
                cardNumberInput.requestFocus()
                // Keeps the keyboard open once the card number is valid, so the expiry and CVV can
                // still be typed.
                setCloseKeyboardOnValidCard(false)
                addCreditCardHelper.inputMethodHelper.inputMethodManager.showSoftInput(view, 0)
                // Registers this fragment as a card action listener, which is how the card
                // callbacks above receive their input.
                listeners.add(this@AddCreditCardFragment)
                cardRoot.layoutDirection = 0
            }
            val navigationIcon = addCreditCardFragmentToolbar.navigationIcon
            navigationIcon?.isAutoMirrored = true

            addCreditCardFragmentToolbar.setNavigationOnClickListener(
                WebViewCloseListener(
                    this,
                    this@AddCreditCardFragment,
                ),
            )

            addCreditCardFragmentAddCardButton.setOnClickListener(
                object : SingleClickListener() {
                    override fun onSingleClick(clickedView: View) {
                        val error = addCreditCardFragmentErrorText
                        val addCard = addCreditCardFragmentAddCardButton
                        val card = creditCard

                        // Disabling clicks and showing progress stops a second submit; showError
                        // and handlesBackPress put the button back.
                        addCreditCardHelper.inputMethodHelper.hideKeyboard(view)
                        addCard.isClickable = false
                        addCard.showProgress = true
                        if (error.isVisible) {
                            error.hide()
                        }
                        // The number typed into the field wins over any number set earlier by
                        // callbacks, so what is sent matches what the user sees.
                        val rawNumber =
                            addCreditCardFragmentCardInput.cardNumberInput.text
                                .toString()
                        if (card.cardNumber != rawNumber) {
                            card.cardNumber = rawNumber
                        }
                        // Logs the add attempt to Firebase with the screen that opened this one,
                        // taken from the navigation arguments.
                        AnalyticsDispatcher.dispatch(
                            event =
                                AnalyticsEvent(
                                    name = FirebaseEventName.CREDIT_CARD_PCI_ADD.eventName,
                                    properties =
                                        SearchParamMap.create(
                                            key = FirebaseAppParams.SCREEN_SOURCE.param,
                                            stringValue = navArgs.source,
                                        ),
                                    types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE),
                                ),
                        )
                        cardViewModel.insertCreditCard(creditCard)
                    }
                },
            )

            addCreditCardFragmentScanCardButton.setOnClickListener(
                object : SingleClickListener() {
                    override fun onSingleClick(clickedView: View) {
                        addCreditCardHelper.inputMethodHelper.hideKeyboard(view)
                        val scanIntent =
                            Intent(activity, CardIOActivity::class.java)

                        // Set the data intentions for the scan
                        scanIntent.apply {
                            // card.io is asked to capture expiry and CVV but not a postal code.
                            putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, true)
                            putExtra(CardIOActivity.EXTRA_REQUIRE_CVV, true)
                            putExtra(CardIOActivity.EXTRA_REQUIRE_POSTAL_CODE, false)
                        }

                        startActivityForResult(
                            scanIntent,
                            1000,
                        )
                    }
                },
            )

            // Each observer passes its event to a handler built around this fragment; those
            // handlers end up in showWebPage or showError.
            cardViewModel.apply {
                errorState
                    .observe(viewLifecycleOwner) {
                        it.consume(AddCreditCardUiStateObserver())
                    }
                cardsState
                    .observe(viewLifecycleOwner) {
                        it.consume(ErrorStateHandler.create(this@AddCreditCardFragment))
                    }
                resultEvent.observe(viewLifecycleOwner) { it.consume(UiStateObserver(this@AddCreditCardFragment)) }
            }
        }
    }

    /**
     * Loads the URL and leaves the add button showing progress; show decides whether the WebView
     * is visible while it loads.
     */
    fun showWebPage(
        url: String,
        show: Boolean,
    ) {
        binding.run {
            addCreditCardFragmentWebView.loadUrl(url)
            addCreditCardFragmentAddCardButton.showProgress = true
            addCreditCardFragmentWebView.isVisible = show
        }
    }

    /**
     * Puts the add button back to clickable and shows a message for the error code. For example,
     * 39 and 6 both show the card information error, 33 an incorrect number, and any code not
     * listed the generic failure.
     */
    fun showError(err: Int) =
        binding
            .run {
                addCreditCardFragmentAddCardButton.isClickable = true
                addCreditCardFragmentAddCardButton.showProgress = false
                // Maps the error code returned when adding the card to a message
                val message =
                    with(addCreditCardHelper.context) {
                        when (err) {
                            33 ->
                                getString(
                                    R.string.incorrect_credit_card_number,
                                )

                            6,
                            39,
                            -> getString(R.string.error_with_credit_card_information)

                            4 ->
                                getString(
                                    R.string.refusal_from_the_credit_company,
                                )

                            36 ->
                                getString(
                                    R.string.credit_card_not_valid,
                                )

                            else -> getString(R.string.failed_to_add_credit_card)
                        }
                    }

                addCreditCardFragmentErrorText.apply {
                    show()
                    text = message
                }
            }

    /**
     * Returns true when the back press was handled here. Order matters: an open WebView is closed
     * first and the fragment stays; otherwise, if a target destination was given (not -1), the
     * result of popBackStack is returned; otherwise false lets default back handling proceed.
     */
    override fun handlesBackPress(): Boolean {
        binding.run {
            addCreditCardHelper.inputMethodHelper.hideKeyboard(addCreditCardFragmentRoot)
            return when {
                addCreditCardFragmentWebView.isVisible -> {
                    with(addCreditCardFragmentWebView) {
                        hide()
                        loadUrl("")
                    }
                    // Undoes the locked state set by the add button so the user can submit again.
                    addCreditCardFragmentAddCardButton.apply {
                        isClickable = true
                        showProgress = false
                    }
                    true
                }

                navArgs.popBackPressToResId != -1 -> {
                    findNavController()
                        .popBackStack(
                            navArgs.popBackPressToResId,
                            navArgs.popBackPressInclusive,
                        )
                }

                else -> false
            }
        }
    }
}
