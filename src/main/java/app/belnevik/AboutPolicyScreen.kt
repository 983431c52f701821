/*
 * Builds the about-and-policy screen as a scaffold. Its top bar comes from BelneVikContent, its
 * bottom bar shows a version line, and its body lists three links through AboutPolicyBody. Each
 * list entry pairs a string resource with a page URL. A click passes the whole item to the
 * AboutPolicyActions listener, which decides what to open.
 */
package app.belnevik

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.about.BelneVikItem
import com.alvora.tbapp.R
import ralvolor.boldTextStyleDefaults
import ralvolor.clickableModifier
import localization.LocaleManager
import app.groceries.ui.ColorTokens

object AboutPolicyScreen {

    /**
     * This is evaluated once, when the object is first accessed, so a later language change does
     * not alter these URLs.
     */
    private val BASE_URL = "https://www.mealorders.example/next/" + LocaleManager.getNormalizedLanguage()

    val ABOUT_URL = BASE_URL + "/about-us?hideHeader=true"
    val PRIVACY_URL = BASE_URL + "/privacy-policy?hideHeader=true"
    val TERMS_URL = BASE_URL + "/terms-of-use?hideHeader=true"

    @Composable
    fun showBelneVikItem(belneVikItem: BelneVikItem, onItemClicked: (BelneVikItem) -> (Unit)) {

        // The label is looked up from the resource ID during composition rather than stored as
        // text.
        val itemText = stringResource(id = belneVikItem.itemStringResId)
        val textStyle = boldTextStyleDefaults(0, 12, ColorTokens.aboutItemText, 16.sp)
        val itemModifier = Modifier.padding(16.dp)

        Text(
                text = itemText,
                modifier =itemModifier.clickableModifier {
                    onItemClicked(belneVikItem)
                },
                style = textStyle
        )
    }

    @Composable
    fun showBelneVikScreen(listener: AboutPolicyActions) {

        val context = LocalContext.current
        // remember keeps this state across recompositions; the version and build text after the
        // localized prefix is fixed in code.
        val name = remember {
            mutableStateOf(context.getString(R.string.app_version) + " 5.50.2 (build 2) (5234)")
        }

        val items =   remember {
            mutableStateOf(
                    listOf(
                            BelneVikItem(R.string.page_about_and_policy_about_about_text, ABOUT_URL), //we place the Item ID (and not the text itself), which will be resolved to a specific text using Android resources
                            BelneVikItem(R.string.page_about_and_policy_about_policy_text, PRIVACY_URL),
                            BelneVikItem(R.string.page_about_and_policy_about_regulation_text,  TERMS_URL)
                    )
            )
        }

        // The paddingValues handed to content account for both bars, and AboutPolicyBody uses only
        // their top value.
        Scaffold(
                topBar = {
                        BelneVikContent(listener).invoke(currentComposer, 0)
                        },
                bottomBar = {
                    TextValueContent(name).invoke(currentComposer, 0)
                       },
                containerColor = Color.Transparent
                ,
                content = { paddingValues ->
                    AboutPolicyBody(paddingValues = paddingValues, items, listener)
                }
                
        )
    }
}
