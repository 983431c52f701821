package com.alvora.tbapp.features.language

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.FragmentActivity
import localization.LocaleManager
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 44 on screen: the language sheet lists the app's languages; picking English and confirming stores it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher",
        "com.alvora.tbapp.features.language"]) // a sandbox of its own: Compose recomposes only in a sandbox's first test (FirstRunTest)
class ChangeLanguageSheetTest {
    companion object { @BeforeClass @JvmStatic fun startBackend() { backend.TestBackend.start() } }

    @Test
    fun englishPickedOnTheSheetIsStored() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = ChangeLanguageBottomSheetDialog()
        sheet.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        val root = sheet.dialog!!.window!!.decorView
        assertEquals("iw", LocaleManager.language)

        click(root, "English")
        click(root, activity.getString(com.alvora.tbapp.R.string.dialog_change_language_text))

        assertEquals("en", LocaleManager.language)
    }

    private fun click(root: View, text: String) {
        val node = (1..50).firstNotNullOfOrNull {
            shadowOf(Looper.getMainLooper()).idle()
            nodes(root).firstOrNull { SemanticsActions.OnClick in it.config && it.config.getOrElseNullable(SemanticsProperties.Text) { null }?.joinToString() == text }
        } ?: error("no $text in " + nodes(root).map { it.config })
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun nodes(view: View): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) { out.add(node); node.children.forEach(::walk) }
        if (view is ViewRootForTest) walk(view.semanticsOwner.rootSemanticsNode)
        if (view is ViewGroup) for (i in 0 until view.childCount) out.addAll(nodes(view.getChildAt(i)))
        return out
    }
}
