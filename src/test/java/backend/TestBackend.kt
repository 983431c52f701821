package backend

import com.alvora.tbapp.features.location.models.user.UserAddress
import android.os.Looper
import app.login.usecase.CompleteLoginContract
import app.login2.LoginHandler
import com.alvora.tbapp.features.registration.login.models.EmailPasswordLoginBody
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * What jobs' tests use to run the app against the backend stand-in (stubs/src/main/java/backend).
 * Call [start] before the app builds its Retrofit clients, i.e. before the Application starts:
 *
 *     companion object { @BeforeClass @JvmStatic fun backend() { TestBackend.start() } }
 *
 * It starts the server once (a free port on 127.0.0.1), sets the "tbapp.backend" setting the base URLs
 * read, and forgets the state of earlier tests. The other members act as the outside world would.
 */
object TestBackend {
    fun start(): String = Backend.start().also { Backend.reset() }

    /** Turns the feature service's "critical_app_update" on, keyed by the app's default feature scope as the configuration service keys it. */
    fun criticalUpdateOn() {
        val scope = config.Properties(restrictionsProviders = emptySet(), bundledProperties = null, fetcherProperties = null,
            evaluationProperties = config.EvaluationProperties { null }).scope
        Store.features["$scope::critical_app_update"] = true
    }

    /**
     * Runs the main looper (advancing its clock by [tick] each round) until [value] gives non-null: the app's work runs
     * there and on background threads that call the stand-in. Tests import it: `import backend.TestBackend.await`.
     */
    fun <T> await(tick: Duration = Duration.ZERO, value: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(tick)
            value()?.let { return it }
            Thread.sleep(50)
        }
        error("timed out; backend calls: " + Backend.log)
    }

    /** An existing account, as if registered earlier (its e-mail and password sign in; its phone gets the codes). */
    fun user(email: String = "dana@example.com", password: String = "secret1", phone: String = "0501234567") =
        Store.userByName(email) ?: Store.newUser(email, password, "Dana", "Levi", phone)

    /** Signs [user] in with the app's own login handler and completes the login as its login screen does; returns the signed-in user. */
    fun signIn(user: Store.User = user()) = GlobalContext.get().let { koin ->
        runBlocking { koin.get<LoginHandler>().login(EmailPasswordLoginBody(user.email, user.password)).also { koin.get<CompleteLoginContract>()(it) } }
    }

    /** The last one-time code the backend sent to [userName] (an e-mail or a phone number), as the user would read it. */
    fun codeSentTo(userName: String): String? = synchronized(Store.outbox) { Store.outbox.lastOrNull { it.userName == userName }?.code }

    /** A credit card saved through the hosted card page (which the app opens in a web view); returns its card id. */
    fun saveCard(user: Store.User, lastDigits: String = "4242", type: Int = 6, expiration: String = "12/30") =
        Money.saveCard(user, lastDigits, type, expiration)

    /** A restaurant's cashier takes [amount] with the mobile-payment code the app shows; null when paid, else why not. */
    fun payAtCashier(code: String, amount: Double, resId: Int = 101): String? = Money.redeem(code, amount, resId)

    /** A delivery address of [user] from the stand-in's streets (Dizengoff, Tel Aviv by default). */
    fun address(user: Store.User, cityId: Int = 5000, streetId: Int = 1, house: String = "50"): Store.Address {
        val city = Catalog.data.cities.first { it.id == cityId }
        val street = city.streets.first { it.id == streetId }
        return Store.Address(Store.ids.incrementAndGet(), city.id, city.name, street.id, street.name, house, street.lat, street.lng)
            .also { user.addresses.add(it) }
    }

    /** A guest's delivery address on the stand-in's streets (Dizengoff 50, Tel Aviv), as the app's address model. */
    fun guestAddress(): UserAddress {
        val street = Catalog.data.cities.first { it.id == 5000 }.streets.first { it.id == 1 }
        return UserAddress().apply {
            cityId = 5000; cityName = "Tel Aviv"; streetID = 1; streetName = street.name; houseNumber = "50"
            addressLat = street.lat; addressLong = street.lng
        }
    }
}
