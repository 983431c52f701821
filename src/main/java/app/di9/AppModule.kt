/*
 * Builds the Koin module that wires the app's shared singletons: an encrypted preferences store,
 * JSON mapping, coroutine dispatchers and scope, three price formatters, Room migrations, an
 * SQLCipher-encrypted Room database, and review, logging and push helpers. The token classes and
 * the database all read the same secure preferences instance. The database takes its passphrase
 * from those preferences and pulls in the migration singletons registered just before it, each
 * looked up by its key. Koin builds a single on its first request, so passphrase creation and
 * native library loading happen when the database is first asked for.
 */
package app.di9

import android.content.SharedPreferences
import android.util.Base64
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import app.network3.TokenProvider
import app.network3.TokenSetter
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.type.TypeFactory
import com.fasterxml.jackson.module.kotlin.KotlinFeature
import com.fasterxml.jackson.module.kotlin.KotlinModule
import com.alvora.tbapp.R
import com.alvora.tbapp.application.database.AlvoRaDatabase
import app.revieworder.data.ReviewOrderDao
import revieworder.repo.ReviewOrderRepo
import revieworder.repo.ReviewOrderRepository
import app.state3.UiStateContract
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import network.RequestHandler
import app.logging.ResponseLogger
import app.db.migration.DatabaseMigrations
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import auth.token.TokenManager
import auth.token.UserTokenReader
import auth.token.UserTokenWriter
import java.security.SecureRandom
import java.text.DecimalFormat
import java.util.concurrent.Executors
import app.di4.DatabaseModuleDefinitions
import app.order.usecases.FetchActiveOrderBannersContract
import org.koin.core.definition.Definition
import preferences.PreferenceStore
import push.PreferencesTokenStore
import push.PushHandler
import push.TrackerPushHandler

/**
 * Koin DI Module
 *
 * Dependency injection is implemented using Koin.
 */
val AppModule = module {
    // **************************************** SharedPreferences ************************************
    single<SharedPreferences>(named("SecureSharedPreferences")) {
        androidContext().applicationContext
        // Returns the alias of an AES-256-GCM key in the Android Keystore and creates the key only
        // the first time, so later launches can still decrypt values written earlier.
        val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        // Key names are encrypted deterministically with AES256-SIV, so the same name always finds
        // the same stored entry, while values use AES256-GCM.
        EncryptedSharedPreferences.create(
            "secret_shared_prefs",
            masterKeyAlias,
            androidContext(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }
    //****************************************** SharedPreferences ************************************

    //******************************************* Token Repository ***********************************
    single<UserTokenReader> { UserTokenReader(get(qualifier = named("SecureSharedPreferences"))) } bind TokenProvider::class
    // Reader and writer get the same secure preferences; the bind lets a request for TokenSetter,
    // or TokenProvider above, receive this one singleton.
    single<UserTokenWriter> { UserTokenWriter(get(qualifier = named("SecureSharedPreferences"))) } bind TokenSetter::class
    // TokenManager uses the same preferences and is also served to anything asking for
    // UiStateContract.
    single<TokenManager> { TokenManager(get(qualifier = named("SecureSharedPreferences"))) } bind UiStateContract::class
    //******************************************* Token Repository ***********************************

    //********************************************************* Json Factory *********************
    single<ObjectMapper> {
        // With NullIsSameAsDefault, an explicit JSON null for a property that has a Kotlin default
        // value gets that default.
        val module = KotlinModule.Builder()
            .configure(KotlinFeature.NullIsSameAsDefault, true)
            .build()
        ObjectMapper().registerModule(module)
    }
    // Exposes the mapper's own TypeFactory, so generic types built elsewhere come from the same
    // mapper instance.
    single<TypeFactory> { get<ObjectMapper>().typeFactory }
    //********************************************************* Json Factory *********************

    //******************************************************** Dispatcher Factory ****************
    factory<Job> { SupervisorJob() }

    single<CoroutineDispatchers> {
        // Six dispatchers are passed by position: three IO, then Main, Default, and a
        // single-thread executor whose tasks run one at a time in submission order.
        CoroutineDispatchers(
            Dispatchers.IO,
            Dispatchers.IO,
            Dispatchers.IO,
            Dispatchers.Main,
            Dispatchers.Default,
            Executors.newSingleThreadExecutor().asCoroutineDispatcher()
        )
    }

    // SupervisorJob so one child failure doesn't cancel siblings.
    single<CoroutineScope> { CoroutineScope(Dispatchers.Main + SupervisorJob()) }
    //********************************* Dispatcher Factory *********************************

    //*************************** Price Format *****************************
    single<DecimalFormat>(named("price_format")) {
        // The sign is read once from resources when this single is first created.
        val currencySign = androidApplication().resources.getString(R.string.new_shekel_sign)
        // Prints the sign, at least one integer digit and exactly two decimals; for example, 12.5
        // becomes the sign followed by "12.50".
        DecimalFormat("${currencySign}0.00")
    }
    //*************************** Plain Price Format *****************************
    single<DecimalFormat>(named("add_on_price_format")) {
        // With no pattern, the default locale's pattern applies: it groups thousands and shows up
        // to three fraction digits, so 1234.5 becomes "1,234.5" in an English locale.
        DecimalFormat() //Without currency sign and with optional .00 if exist
    }
    //*************************** Price Format Without currency sign and ".00"************
    single<DecimalFormat>(named("price_format_optional_zeros")) {
        //Without currency sign and with optional .00 if exist
        DecimalFormat("0.##")
    }
    //********************************* Plain Price Format **********************************
    //************************** Table Migrations **************************************************
    DatabaseMigrations.MIGRATIONS.forEach { (key, migration) ->
        single<Migration>(named(key)) { migration } bind Migration::class
    }
    //************************** Table Migrations **************************************************

    //************************************ Database **********************************************
    single<AlvoRaDatabase> {
        val preferences = get<SharedPreferences>(qualifier = named("SecureSharedPreferences"))
        var passPhrase = preferences.getString("db_pass_phrase_pref_key", null)
        if (passPhrase == null) {
            // Generated once and kept in the encrypted preferences
            val randomBytes = ByteArray(32)
            // 32 random bytes are 256 bits, and Base64 without line wrapping turns them into a
            // 44-character string.
            SecureRandom().nextBytes(randomBytes)
            passPhrase = Base64.encodeToString(randomBytes, Base64.NO_WRAP)
            // commit writes synchronously, so the passphrase is stored before the database is
            // created with it. A lost passphrase would leave the existing file unopenable under a
            // newly generated one.
            preferences.edit().putString("db_pass_phrase_pref_key", passPhrase).commit()
        }
        try {
            // The native library must be loaded before the SQLCipher factory opens anything. A
            // load failure is rethrown with its cause and surfaces when this single is resolved.
            System.loadLibrary("sqlcipher")
        } catch (e: UnsatisfiedLinkError) {
            throw IllegalStateException(
                "Failed to load SQLCipher library. Make sure sqlcipher is included in your dependencies.",
                e
            )
        }
        // The key SQLCipher gets is the UTF-8 bytes of the Base64 text, not the raw random bytes.
        val factory = SupportOpenHelperFactory(passPhrase.toByteArray(Charsets.UTF_8))
        val databasePath = androidApplication().getDatabasePath("AlvoRaDatabase.db")
        // Migrations are ordered by startVersion and fetched from Koin by key, so they are the
        // instances registered above. For example, entries starting at 3, 1 and 2 are passed as 1,
        // 2, 3.
        val migrations = DatabaseMigrations.MIGRATIONS.entries
            .sortedBy { it.value.startVersion }
            .map { get<Migration>(named(it.key)) }
        // openHelperFactory makes Room open this file through SQLCipher with the key built above.
        Room.databaseBuilder(androidContext(), AlvoRaDatabase::class.java, databasePath.absolutePath)
            .openHelperFactory(factory)
            .addMigrations(*migrations.toTypedArray())
            .build()
    }
    //************************************ Database **********************************************

    // The order reviews: the database's review cache and the repository the rating sheet asks for.
    single<ReviewOrderDao> { get<AlvoRaDatabase>().getOrderReviewDao() }
    // The repository's five constructor arguments are resolved by type from this graph.
    single<ReviewOrderRepo> { ReviewOrderRepository(get(), get(), get(), get(), get()) }

    // One ResponseLogger instance answers requests for both ResponseLogger and RequestHandler.
    single<ResponseLogger> { ResponseLogger() } bind RequestHandler::class

    // The push service's helpers: courier-tracking pushes refresh the active-order banners; a new push token is kept
    // in the app's preferences, where the push registration reads it.
    single<FetchActiveOrderBannersContract>(definition = DatabaseModuleDefinitions(2) as Definition<FetchActiveOrderBannersContract>)
    single<PushHandler> { TrackerPushHandler(androidContext(), get(), get()) }
    // Reads PreferenceStore.sharedPreferences at creation, a different store from the secure
    // preferences above.
    single<push.TokenStore> { PreferencesTokenStore(PreferenceStore.sharedPreferences) }
}
