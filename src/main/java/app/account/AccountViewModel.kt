package app.account

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account4.SuspendAction
import app.actions.RefreshAction
import app.coroutines.CoroutineDispatchers
import app.credit2.ItemsState
import app.credit2.AlvoraCreditSpotlight
import app.drawer.DrawerItem
import app.drawer.ProfileDrawerItem
import app.drawer.SimpleDrawerItem
import app.events2.SiteEventLogger
import app.flowstate.UiState
import app.logging2.Logger2
import app.account.UserTokenProvider
import app.order.usecases.ClearAllOrdersContract
import shoppingcart.repository.ShoppingCartRepositoryApi
import app.weldazo.WeldaZoState
import app.credit.CreditSpotlightStore
import app.state3.UiStateContract
import app.orderhistory.OrderHistoryFlowSource
import notifications.RegistrationRepository
import user.UserRepository2
import billing.credit.CreditAnalytics
import com.alvora.tbapp.R
import com.alvora.tbapp.features.account.models.AccountPages
import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.account.models.UserMoneyCardState
import com.alvora.tbapp.features.billing.credit.analytics.AlvoraCreditScreenSource
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.named
import route.usecases.SetRouteAction

/**
 * Builds the account drawer menu from the user stream and turns drawer clicks into one-shot
 * Destination events. The menu is published through _state. A separate collector in init keeps the
 * QA debug entry in step with WeldaZoState.isWeldaZoVisible.
 */
class AccountViewModel(
    private val userFlow: OrderHistoryFlowSource,
    private val accountRepository: UserRepository2,
    internal val creditRepository: ClearAllOrdersContract,
    internal val pushManager: RegistrationRepository,
    private val shoppingCartGuidProvider: ShoppingCartRepositoryApi,
    val authManager: UiStateContract,
    internal val analytics: SuspendAction,
    internal val dispatchers: CoroutineDispatchers,
    private val userRepository: UserTokenProvider,
    private val routeSelector: SetRouteAction,
    private val drawerNavigator: SiteEventLogger,
    private val spotlightStore: CreditSpotlightStore,
    private val creditLauncher: CreditAnalytics,
    private val stringsProvider: RefreshAction,
    private val preferences: SharedPreferences,
) : AccountViewModelBase(), KoinComponent {

    /**
     * Stays Pending until the first user value is handled by createAccountDrawerItems; after that
     * it always holds a Success with a SignedIn or SignedOut list.
     */
    internal val _state = MutableStateFlow<UiState<ItemsState>>(UiState.Pending())
    override fun getState(): StateFlow<UiState<ItemsState>> = _state
    /**
     * Set only for a signed-in user, from the cart guid and the user's encryptedID; a signed-out
     * emission leaves the previous value in place.
     */
    override val data: MutableLiveData<String> = MutableLiveData()
    private val actions = MutableSharedFlow<Unit>()
    private val isLoading = MutableStateFlow(false)
    private val _shouldShowWeldaZo = MutableStateFlow(false)

    /**
     * With a buffered channel, send suspends only when the buffer is full. receiveAsFlow hands
     * each Destination to a single collector once, so events are not replayed to a later observer.
     */
    private val _event = Channel<Destination>(Channel.BUFFERED)
    private val event: Flow<Destination> = _event.receiveAsFlow()
    override fun getEvents(): Flow<Destination> = event

    init {
        viewModelScope.launch {
            // Context is resolved through Koin rather than passed in, which is why the class
            // implements KoinComponent.
            val context: Context = get()
            val sharedPreferences = context.getSharedPreferences("qa_debug_preferences", Context.MODE_PRIVATE)
            // A missing key counts as false, so the flag is off unless it was stored as true.
            WeldaZoState.isWeldaZoEnabled.value = sharedPreferences.getBoolean("key_qa_debug_enabled", false)
            // collect never completes, so nothing placed after it in this coroutine would run. The
            // stored flag is read above so that WeldaZoState is seeded before the first emission.
            WeldaZoState.isWeldaZoVisible.collect { enabled ->
                _shouldShowWeldaZo.value = enabled
                // Each emission gets its own coroutine, so the collector is not held up while the
                // menu is rebuilt.
                viewModelScope.launch {
                    // Adds or removes the QA debug entry in the menu
                    val current = _state.value
                    val itemsState = if (current is UiState.Success) current.data else null
                    // An existing signed-out Success state is rebuilt here, a signed-in one by
                    // refreshMenuItemsForWeldaZoState. A Pending state is left as it is, so the entry
                    // shows up only on an emission that arrives after the list is set.
                    if (itemsState is ItemsState.SignedOut) {
                        _state.value = UiState.Success(
                            data = ItemsState.SignedOut(
                                items = buildDrawerItems(itemsState.items, enabled)
                            )
                        )
                    } else {
                        refreshMenuItemsForWeldaZoState(this@AccountViewModel, enabled)
                    }
                }
            }
        }
    }

    /**
     * Launched because handleAccountItemClick can suspend on the channel send.
     */
    override fun onItemSelected(action: DrawerItem) {
        viewModelScope.launch {
            handleAccountItemClick(action)
        }
    }

    /**
     * Each call starts another collection of userFlow. dropWhile skips leading null users only
     * while a token exists: with a token, emissions null, null, user give one call with user.
     * Without a token, the first null passes at once and gives the signed-out list. Once one value
     * passes, later nulls are no longer dropped.
     */
    override fun dispatch() {
        viewModelScope.launch {
            userFlow.invoke()
                .dropWhile { user -> userRepository.getToken() != null && user == null }
                .collect { user -> createAccountDrawerItems(user) }
        }
    }

    /**
     * Only sets the route to DELIVERY.
     */
    override fun reset() {
        viewModelScope.launch {
            routeSelector.run(SelectedRoute.DELIVERY)
        }
    }

    /**
     * Picks a Koin-provided item list for the user's state and personalises it. It then publishes
     * the list and runs the QA-entry refresh over it.
     */
    private suspend fun createAccountDrawerItems(userFlowResponse: User?) {
        val newState = if (userFlowResponse == null) {
            ItemsState.SignedOut(
                items = get(named("no_user_drawer_items"))
            )
        } else {
            data.value = "https://www.food-portal.example//home/WebsiteGateway?EncodedUrl=~/TableForTwo?ShoppinCartGuid=" + shoppingCartGuidProvider.getShoppingCartGuid() + "&encryptedUserId=" + userFlowResponse.encryptedID + "&ismobile=true&Websiteid=foodsite&Domainid=foodsite"

            // Only users in this money-card state update the spotlight store. A missing preference
            // counts as true, so the spotlight is shown until the key is written as false.
            if (userFlowResponse.userMoneyCardState == UserMoneyCardState.HAVE_MONEY_CARDS_WITH_TEN_BIS_CREDIT) {
                spotlightStore
                    .store(
                        AlvoraCreditSpotlight(
                            (preferences.getBoolean("should_show_alvora_credit_spotlight", true)
                        )).shouldShow
                    )
            }

            // Exhaustive over the four UserMoneyCardState values. Each value maps to a named Koin
            // list, so a new state needs both a branch here and a matching definition.
            val key = when (userFlowResponse.userMoneyCardState) {
                UserMoneyCardState.NO_MONEY_CARDS -> "signed_in_drawer_items"
                UserMoneyCardState.HAVE_MONEY_CARDS_WITHOUT_TEN_BIS_CREDIT -> "signed_in_with_money_cards_drawer_items"
                UserMoneyCardState.HAVE_MONEY_CARDS_WITH_TEN_BIS_CREDIT -> "signed_in_with_money_cards_and_10bis_credit_drawer_items"
                UserMoneyCardState.HAVE_ONLY_TEN_BIS_CREDIT -> "signed_in_with_10bis_credit_drawer_items"
            }
            // The list must hold at least one item, since slot 0 is overwritten with the profile
            // header below.
            val items: MutableList<DrawerItem> = get(named(key))
            // userBenefit only records whether benefits exist; its pageUrl is checked separately
            // below.
            items[0] = ProfileDrawerItem(
                name = "${userFlowResponse.firstName} ${userFlowResponse.lastName}",
                photoUrl = userFlowResponse.thumbnailUser,
                userBenefit = userFlowResponse.benefits != null,
            )

            // Both a null benefits and a benefits without pageUrl remove the BENEFITS_PAGE entry.
            // Items that are not SimpleDrawerItem cast to null and are kept.
            if (userFlowResponse.benefits?.pageUrl == null) {
                items.removeIf { drawerItem ->
                    val pageDrawerItem = (drawerItem as? SimpleDrawerItem?)?.associatedFragment
                    pageDrawerItem == AccountPages.BENEFITS_PAGE
                }
            }

            ItemsState.SignedIn(
                items = items
            )
        }
        // The state is set before the refresh, so refreshMenuItemsForWeldaZoState sees the new
        // list.
        _state.value = UiState.Success(data = newState)
        // A rebuilt list keeps the QA entry while the QA flag is on.
        refreshMenuItemsForWeldaZoState(this, WeldaZoState.isWeldaZoVisible.value)
    }

    /**
     * Works on a copy, so the caller's list is not changed. Any existing QA entries are removed
     * first, so repeated calls never add a second one.
     */
    internal fun buildDrawerItems(
        signedOutItems: List<DrawerItem>,
        shouldShowWeldaZo: Boolean
    ): MutableList<DrawerItem> {
        val items = signedOutItems.toMutableList()

        items.removeIf { item ->
            val pageDrawerItem = (item as? SimpleDrawerItem?)?.associatedFragment
            pageDrawerItem == AccountPages.QA_DEBUG_PAGE
        }

        // The entry goes just before the last item. For example, [A, B, C] becomes [A, B, QA, C],
        // [A] becomes [QA, A], and an empty list becomes [QA].
        if (shouldShowWeldaZo) {
            items.add(
                index = if (items.isNotEmpty()) items.size - 1 else 0,
                element = SimpleDrawerItem(
                    title = R.string.page_account_qa_debug,
                    associatedFragment = AccountPages.QA_DEBUG_PAGE
                )
            )
        }
        return items
    }

    /**
     * Maps each SimpleDrawerItem page to one Destination. Any other DrawerItem type, such as the
     * profile header, sends Refreshing.
     */
    private suspend fun handleAccountItemClick(item: DrawerItem) {
        when (item) {
            is SimpleDrawerItem -> {
                when (item.associatedFragment) {
                    AccountPages.SIGN_IN -> {
                        _event.send(Destination.Unselected)
                    }

                    AccountPages.SIGN_OUT -> {
                        Logger2.logDebug("logout started")
                        // Runs separately from the rest of the sign-out handling
                        viewModelScope.launch {
                            performLogout(this@AccountViewModel)
                        }
                        // Sent without waiting for performLogout, because logout runs in its own
                        // coroutine and may still be in progress.
                        _event.send(Destination.Collapsed)
                    }

                    AccountPages.CORPORATE_ACCOUNT -> _event.send(Destination.Pending)
                    AccountPages.CREDIT_CARDS -> _event.send(Destination.Expanded)
                    AccountPages.SETTINGS -> _event.send(Destination.Selected)
                    AccountPages.MY_BENEFITS -> _event.send(Destination.Ready)
                    AccountPages.TRANSACTION_REPORT -> _event.send(Destination.Hidden)
                    AccountPages.CHAT -> _event.send(Destination.Visible)
                    // For this item and the next two, the event is sent first and the tracking
                    // call follows. A full buffer therefore delays tracking as well.
                    AccountPages.BECOME_10BIS_COURIER -> {
                        _event.send(Destination.Empty)
                        drawerNavigator.trackBecomeCourier()
                    }

                    AccountPages.ACCESSIBLE_SITE -> {
                        _event.send(Destination.Failure)
                        drawerNavigator.trackAccessibleSite()
                    }

                    AccountPages.TABLE_FOR_TWO -> {
                        _event.send(Destination.Idle)
                        drawerNavigator.trackTableForTwo()
                    }

                    AccountPages.ABOUT_AND_TERMS -> _event.send(Destination.Success)
                    AccountPages.QA_DEBUG_PAGE -> _event.send(Destination.Opened)
                    AccountPages.BENEFITS_PAGE -> _event.send(Destination.Closed)
                    // In this branch the analytics call comes before the event, the reverse of the
                    // courier, accessible-site and table-for-two branches.
                    AccountPages.ALVORA_CREDIT -> {
                        creditLauncher.trackCreditScreenClick(
                            AlvoraCreditScreenSource.ACCOUNT
                        )
                        _event.send(Destination.Loading)
                    }
                }
            }

            else -> _event.send(Destination.Refreshing)
        }
    }
}
