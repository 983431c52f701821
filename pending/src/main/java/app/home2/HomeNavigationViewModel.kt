package app.home2

import androidx.lifecycle.viewModelScope
import app.credit2.AlvoraCreditSpotlight
import com.alvora.network.models.ErrorResponse
import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.deeplink.models.AlvoRaCreditDeepLink
import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class HomeNavigationViewModel(
    private val galneToExtraNavigator: GalneToExtraNavigator,
    private val repository: HomeRepository,
    private val mobilePaymentRepository: MobilePaymentRepository,
    private val userRepository: UserRepository,
    private val observeErrors: ObserveErrorsUseCase,
    private val errorRepository: ErrorRepository,
    private val getAlvoRaCreditDeepLink: GetAlvoRaCreditDeepLinkUseCase,
    private val deepLinkRepository: DeepLinkRepository,
    private val getCreditEnabled: GetCreditEnabledUseCase,
    private val getShouldShowNotifications: GetShouldShowNotificationsUseCase,
    private val getCreditSpotlight: GetCreditSpotlightUseCase,
    private val getShouldClearGalneTo: GetShouldClearGalneToUseCase,
) : ArchViewModel<HomeResponsesHandler>(), GalneToHandler by galneToExtraNavigator {

    private val _creditEnabledState = MutableSharedFlow<Boolean>()
    private val _showNotifications = MutableSharedFlow<Boolean>()
    private val _showCreditSpotlight = MutableSharedFlow<AlvoraCreditSpotlight>()
    private val _clearGalneTo = MutableSharedFlow<Boolean>()
    private val _hasErrorState = MutableStateFlow(false)

    val hasErrorState = _hasErrorState.stateFlow

    val creditEnabledState = _creditEnabledState.stateFlow(false)
    val showNotifications = _showNotifications.stateFlow
    val showCreditSpotlight = _showCreditSpotlight.stateFlow
    val clearGalneTo = _clearGalneTo.stateFlow

    init {
        // These collectors live as long as viewModelScope and forward each upstream value into the
        // matching shared flow.
        viewModelScope.launch {
            launch {
                mobilePaymentRepository.fetchCache()
            }
            launch {
                getCreditEnabled().collect {
                    _creditEnabledState.emit(it)
                }
            }
            launch {
                getShouldShowNotifications().collect {
                    _showNotifications.emit(it)
                }
            }
            launch {
                getCreditSpotlight().collect {
                    _showCreditSpotlight.emit(it)
                }
            }
            launch {
                getShouldClearGalneTo().collect {
                    _clearGalneTo.emit(it)
                }
            }
        }
    }

    /**
     * Each call starts a new set of collectors in viewModelScope, so calling it twice doubles the
     * error, spotlight and deep link handling.
     */
    fun initialize() {
        viewModelScope.launch {
            launch {
                observeErrors().collectLatest { exception: Exception? ->
                    _hasErrorState.update { exception != null }
                    // The stored error is cleared once it has been reflected in hasErrorState.
                    errorRepository.setError(null)
                }
            }
            launch {
                try {
                    fetchSpotlight()
                } catch (e: ErrorResponse) {
                    // A failed spotlight fetch cancels only this child coroutine, so the error and
                    // money card collectors keep running.
                    cancel()
                } catch (e: Exception) {
                    cancel()
                }
            }
            launch {
                mobilePaymentRepository.getMoneyCards().collect { cards: List<MobilePaymentMoneyCard> ->
                    launch {
                        getAlvoRaCreditDeepLink().collectLatest { deepLink: AlvoRaCreditDeepLink? ->
                            if (deepLink != null) {
                                val hasAlvoRaCredit = cards.any { it.isAlvoRaCredit }
                                val hasOtherCard = cards.any { !it.isAlvoRaCredit }
                                // The deep link is consumed whichever destination is chosen
                                deepLinkRepository.setAlvoRaCreditDeepLink(null)
                                // The credit operation screen is chosen only when the cards
                                // include both a 10bis credit card and at least one other card; an
                                // empty list or a single card kind sends the user to Home.
                                if (hasAlvoRaCredit && hasOtherCard) {
                                    updateNavigationDestination(
                                        NavigationDestination.AlvoRaCreditOperation(deepLink)
                                    )
                                } else {
                                    updateNavigationDestination(NavigationDestination.Home)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private suspend fun fetchSpotlight() {
        repository.fetchSpotlight()
    }

    // Goes to the given destination only while a user is logged in, otherwise to Home
    fun navigateIfLoggedIn(destination: NavigationDestination) {
        viewModelScope.launch {
            // The collection stays active, so every later user emission sets the destination
            // again, falling back to Home once the user becomes null.
            userRepository.getUser().collect { user: User? ->
                if (user != null) {
                    setNavigationDestination(destination)
                } else {
                    setNavigationDestination(NavigationDestination.Home)
                }
            }
        }
    }

    fun setNavigationDestination(destination: NavigationDestination) {
        updateNavigationDestination(destination)
    }

    override fun HomeResponsesHandler.onError(throwable: Throwable) {
        // Errors from every handler type are ignored here.
        when (this) {
            else -> Unit
        }
    }

}
