package com.alvora.tbapp

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import android.content.ContentProvider
import android.content.pm.PackageManager
import java.io.File
import kotlinx.coroutines.flow.first
import com.alvora.tbapp.features.home.HomeNavigationActivity

/**
 * The start command (README): launches the app as Android does, from the manifest's LAUNCHER intent,
 * then writes a picture of the screen to target/screen.png and the view tree to target/screen.txt.
 * Run with `mvn -q test -Dtest=StartApp`; plain `mvn test` skips it (its name does not end in Test).
 * It lists the manifest's classes that are not in the build yet; it launches nothing while the Application or the
 * launcher activity is among them.
 */
class StartApp {

    @Test
    fun start() {
        val manifest = File("src/main/AndroidManifest.xml").readText()
        val pkg = Regex("package=\"([^\"]+)\"").find(manifest)!!.groupValues[1]
        val missing = Regex("android:name=\"(\\.[\\w.]+)\"").findAll(manifest).map { pkg + it.groupValues[1] }
            .filter { runCatching { Class.forName(it, false, javaClass.classLoader) }.isFailure }.toList()
        if (missing.isNotEmpty()) println("The manifest names classes that are not in the build yet (see pending/):")
        missing.forEach { println("  $it") }
        val launcher = Regex("<activity\\s+android:name=\"(\\.[\\w.]+)\"[^>]*>\\s*<intent-filter>\\s*<action android:name=\"android.intent.action.MAIN\"")
            .find(manifest)?.let { pkg + it.groupValues[1] }
        val app = Regex("<application\\s+android:name=\"(\\.[\\w.]+)\"").find(manifest)?.let { pkg + it.groupValues[1] }
        if (app in missing || launcher in missing) {
            println("Not started: the application or the launcher activity is not in the build yet.")
            return
        }
        val result = org.junit.runner.JUnitCore.runClasses(Launch::class.java)
        result.failures.forEach { println(it.trace) }
        org.junit.Assert.assertTrue(result.wasSuccessful())
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(
    shadows = [ProvidersFirst::class, FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"],
)
class Launch {

    @Test
    fun start() {
        // The backend stand-in (stubs/src/main/java/backend) answers the app's calls; its setting is read when the app
        // builds its Retrofit clients. It runs in the app's sandbox, so that the start can read what it sent (the code).
        println("Backend stand-in at " + backend.Backend.start())
        try { launch() } finally { backend.Backend.log.forEach { println("  backend: $it") } }
    }

    private fun launch() {
        // A device draws a frame per vsync in real time; Robolectric's default vsync advances the clock itself, so an
        // animation that repeats forever (the welcome page's) would never let the looper go idle. Frames run as time passes.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: error("the manifest has no launcher activity")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        // As on Android, an activity that finishes in onCreate goes straight to onDestroy (no start, resume or draw).
        val controller = Robolectric.buildActivity(cls, intent).create()
        val activity = controller.get()
        if (activity.isFinishing) controller.destroy() else controller.start().postCreate(null).resume().visible()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        val started = shadowOf(activity).nextStartedActivity
        val shown = if (started != null) {
            // Compose lays the first page out a few frames later (its composition waits for background work, e.g. fonts).
            Robolectric.buildActivity(Class.forName(started.component!!.className) as Class<out Activity>, started).setup().get()
                .also { repeat(5) { frames(); Thread.sleep(100) } }
        } else activity
        picture(shown, "screen")
        // Then a returning user's Home: a user of the stand-in with a saved address signs in on the first screen, as on
        // a device, and Home's DISCOVER tab lists the restaurants that deliver there.
        if (shown is com.alvora.tbapp.features.onboarding.OnBoardingNavigationActivity) picture(signIn(shown), "home")
    }

    private fun frames() = shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))

    /** Get started, sign in with the code the stand-in sent, skip the push page: onboarding ends in Home. */
    private fun signIn(onboarding: com.alvora.tbapp.features.onboarding.OnBoardingNavigationActivity): Activity {
        val user = backend.TestBackend.user().also { backend.TestBackend.address(it) }
        Screen.click(onboarding, tag = "getStartedButton")
        val login = shadowOf(onboarding).nextStartedActivityForResult
        // The login screen's e-mail step and code step, through their own view models.
        val koin = org.koin.core.context.GlobalContext.get()
        val auth = kotlinx.coroutines.runBlocking { koin.get<app.registration.auth.UserAuthenticationModule>()
            .registerUser(com.alvora.tbapp.features.registration.authentication.model.UserAuthenticationBody(user.email)) }
        val code = koin.get<app.verification.login.VerificationCodeViewModelBase>()
        code.handleIntent(app.auth.ui.RegistrationEvent.SetInitialState(user.email, null,
            com.alvora.tbapp.features.registration.userverification.ScreenState.LOGIN, auth, null, null, null, null, false, false, null))
        (1..100).firstNotNullOf { frames(); kotlinx.coroutines.runBlocking { kotlinx.coroutines.withTimeoutOrNull(100) { code.effects.first() } } }
        code.handleIntent(app.auth.ui.RegistrationEvent.CodeChanged(backend.TestBackend.codeSentTo(user.email)!!))
        code.handleIntent(app.auth.ui.RegistrationEvent.ResendCode)
        (1..100).first { frames(); Thread.sleep(50); kotlinx.coroutines.runBlocking { koin.get<com.alvora.tbapp.features.account.modules.UserDataSource>().getUser() } != null }
        shadowOf(onboarding).receiveResult(login.intent, Activity.RESULT_OK, null)
        repeat(5) { frames() }
        Screen.click(onboarding, text = onboarding.getString(R.string.onboarding_push_notifications_not_now))
        val home = Robolectric.buildActivity(HomeNavigationActivity::class.java, shadowOf(onboarding).nextStartedActivity).setup().get()
        repeat(10) { frames(); Thread.sleep(200) }
        return home
    }

    private fun picture(shown: Activity, name: String) {
        val root = shown.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val tree = StringBuilder("${shown.javaClass.name}\n")
        dump(root, 0, tree)
        File("target/$name.txt").writeText(tree.toString())
        println(tree)
    }

    private fun dump(view: View, depth: Int, out: StringBuilder) {
        if (view.visibility != View.VISIBLE) return
        val text = (view as? android.widget.TextView)?.text?.let { " \"$it\"" } ?: ""
        val id = if (view.id != View.NO_ID) runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        out.append("  ".repeat(depth)).append(view.javaClass.simpleName).append(id).append(text)
            .append(" [${view.width}x${view.height}]\n")
        if (view is androidx.compose.ui.platform.ViewRootForTest) semantics(view.semanticsOwner.rootSemanticsNode, depth + 1, out)
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1, out)
    }

    private fun semantics(node: androidx.compose.ui.semantics.SemanticsNode, depth: Int, out: StringBuilder) {
        val config = node.config.associate { it.key.name to it.value }
        val text = (config["Text"] as? List<*>)?.joinToString(" ")
        val tag = config["TestTag"] as? String
        val click = "OnClick" in config
        if (text != null || tag != null || click) {
            out.append("  ".repeat(depth)).append("compose").append(tag?.let { " #$it" } ?: "")
                .append(text?.let { " \"$it\"" } ?: "").append(if (click) " clickable" else "")
                .append(" ${node.boundsInRoot}\n")
        }
        node.children.forEach { semantics(it, depth + 1, out) }
    }
}

/**
 * Android creates the manifest's content providers (Firebase's start-up provider among them) before
 * Application.onCreate; Robolectric does not (robolectric#8461), so the start does that first, then runs the app's own
 * onCreate.
 */
@Implements(com.alvora.tbapp.application.AlvoRaApplication::class)
class ProvidersFirst : org.robolectric.shadows.ShadowApplication() {
    @RealObject
    private lateinit var app: com.alvora.tbapp.application.AlvoRaApplication

    @Implementation
    protected fun onCreate() {
        // Android's runtime has a default handler for uncaught exceptions (it logs FATAL EXCEPTION); the JVM has none,
        // so Crashlytics' handler would end the test VM with System.exit. This one logs the exception instead.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.println("FATAL EXCEPTION: " + t.name); e.printStackTrace() }
        }
        // Each start is a fresh process on Android; Koin's global context outlives one test's Application here.
        org.koin.core.context.GlobalContext.stopKoin()
        // A device is online; Robolectric's active network has no capabilities, which the app's network check reads.
        val connectivity = app.getSystemService(android.net.ConnectivityManager::class.java)!!
        val capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        if (java.security.Security.getProvider("AndroidKeyStore") == null) java.security.Security.addProvider(DeviceKeyStore())
        val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers
        providers.orEmpty().forEach { info ->
            (Class.forName(info.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(app, info)
        }
        reflector(Direct::class.java, app).onCreate()
    }

    @ForType(com.alvora.tbapp.application.AlvoRaApplication::class)
    interface Direct {
        @org.robolectric.util.reflector.Direct
        fun onCreate()
    }
}

/**
 * SQLCipher's native library is built for Android devices and can't load on this host (Robolectric makes the app's
 * System.loadLibrary a no-op); its open-helper factory opens the database with the framework SQLite instead, without
 * the encryption.
 */
@Implements(net.zetetic.database.sqlcipher.SupportOpenHelperFactory::class)
class FrameworkSqlite {
    @Implementation
    fun create(configuration: androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration): androidx.sqlite.db.SupportSQLiteOpenHelper =
        androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory().create(configuration)
}

/** Finds and clicks the app's Compose nodes, as a user's tap does (the start and the tests that go through screens). */
object Screen {
    fun click(activity: Activity, tag: String? = null, text: String? = null) = click(activity.window.decorView, tag, text)

    /** [root]: a window's root view, e.g. a dialog's (a bottom sheet). */
    fun click(root: View, tag: String? = null, text: String? = null) {
        // The page may still wait for the backend (the user's load runs off the main thread); a disabled control is not tapped.
        val node = (1..100).firstNotNullOfOrNull {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            nodes(root, merged = true).firstOrNull {
                SemanticsActions.OnClick in it.config && SemanticsProperties.Disabled !in it.config && (tag != null && it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == tag ||
                    text != null && it.config.getOrElseNullable(SemanticsProperties.Text) { null }?.joinToString() == text)
            } ?: null.also { Thread.sleep(50) }
        } ?: error("no ${tag ?: text} in " + nodes(root).map { it.config })
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    }

    /** Runs the main looper until [find] picks something from the texts on screen (a screen that waits for the backend). */
    fun <T> awaitText(activity: Activity, find: (List<String>) -> T?): T {
        repeat(100) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
            val texts = nodes(activity, merged = true).mapNotNull { it.config.getOrElseNullable(SemanticsProperties.Text) { null }?.joinToString() }
            find(texts)?.let { return it }
            Thread.sleep(50)
        }
        error("not on screen; texts: " + nodes(activity, merged = true).map { it.config } + "; backend calls: " + backend.Backend.log)
    }

    /**
     * A first start, as a user taps it: the launcher hands over to onboarding, whose Get started opens the login screen
     * (the registration activity, from the intent onboarding starts). Returns both activities.
     */
    fun loginFromStart(): Pair<com.alvora.tbapp.features.onboarding.OnBoardingNavigationActivity, com.alvora.tbapp.features.registration.RegistrationNavigationActivity> {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val launcher = Robolectric.buildActivity(HomeNavigationActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).create()
        val onboardingIntent = shadowOf(launcher.get()).nextStartedActivity
        launcher.destroy()
        val onboarding = Robolectric.buildActivity(com.alvora.tbapp.features.onboarding.OnBoardingNavigationActivity::class.java, onboardingIntent).setup().get()
        repeat(5) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); Thread.sleep(100) }
        click(onboarding, tag = "getStartedButton")
        val login = shadowOf(onboarding).nextStartedActivityForResult.intent
        return onboarding to Robolectric.buildActivity(com.alvora.tbapp.features.registration.RegistrationNavigationActivity::class.java, login).setup().get()
    }

    /** Types [text] into the first text field [which] picks (its merged node: with its label's text), focused first as a tap does. */
    fun type(activity: Activity, text: String, which: (SemanticsNode) -> Boolean) {
        val field = (1..100).firstNotNullOfOrNull {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
            nodes(activity, merged = true).firstOrNull { SemanticsActions.SetText in it.config && which(it) } ?: null.also { Thread.sleep(50) }
        } ?: error("no such field in " + nodes(activity, merged = true).map { it.config })
        field.config.getOrElseNullable(SemanticsActions.RequestFocus) { null }?.action?.invoke()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** Home opened after onboarding for a guest at the stand-in's address, with its restaurant list once it is there. */
    fun guestHomeList(): Pair<HomeNavigationActivity, com.alvora.tbapp.features.restaurants.list.RestaurantListFragment> {
        Robolectric.buildActivity(com.alvora.tbapp.features.onboarding.OnBoardingNavigationActivity::class.java).get().markOnBoardingCompleted()
        org.koin.core.context.GlobalContext.get().get<app.location.addresses2.AddressesListViewModel>().onAddressSelected(backend.TestBackend.guestAddress())
        val home = Robolectric.buildActivity(HomeNavigationActivity::class.java).setup().get()
        val host = home.supportFragmentManager.findFragmentById(R.id.home_activity_fragment_container) as androidx.navigation.fragment.NavHostFragment
        return home to backend.TestBackend.await(java.time.Duration.ofMillis(200)) {
            host.childFragmentManager.fragments.filterIsInstance<com.alvora.tbapp.features.restaurants.list.RestaurantListFragment>().firstOrNull()
        }
    }

    fun nodes(activity: Activity, merged: Boolean = false) = nodes(activity.window.decorView, merged)

    fun nodes(root: View, merged: Boolean = false): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) { out.add(node); node.children.forEach(::walk) }
        fun views(view: View) {
            // Compose measures a change inside a fixed-size parent when the view next draws (it only invalidates);
            // Robolectric's windows don't draw, so the pending measure runs here, as Compose's own test rule does.
            if (view is ViewRootForTest) view.measureAndLayoutForTest()
            if (view is ViewRootForTest) walk(if (merged) view.semanticsOwner.rootSemanticsNode else view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) for (i in 0 until view.childCount) views(view.getChildAt(i))
        }
        views(root)
        return out
    }
}
