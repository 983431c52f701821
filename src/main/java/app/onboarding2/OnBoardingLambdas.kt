/*
 * Holds a composable lambda that lays out the onboarding welcome page: a looping animation, a bold
 * title and a regular subtitle, stacked and centred in a column. The padding the caller passes is
 * applied first, followed by a fixed 48 dp horizontal inset, so both narrow the content.
 */
package app.onboarding2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.groceries.ui.ColorTokens
import ralvolor.boldTextStyleDefaults
import ralvolor.regularTextStyle
import com.alvora.tbapp.R
import androidx.compose.ui.platform.testTag
import app.ui.testing.testTagRoot

object OnBoardingLambdas {

    /**
     * Both text styles are rebuilt on each invocation from ColorTokens.primaryText, with 28 sp for
     * the title and 16 sp for the subtitle.
     */
    val titlesLambda: @Composable (PaddingValues) -> Unit = { padding ->
        val textOnboardingStyle = boldTextStyleDefaults(
            color = ColorTokens.primaryText,
            fontSize = 28.sp
        )
        val subTitleOnboardingStyle = regularTextStyle(
            color = ColorTokens.primaryText,
            fontSize = 16.sp
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(horizontal = 48.dp)
                .testTagRoot(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 92 dp top padding counts toward this child's height. Because the column centres
            // its children vertically, the whole block shifts downward rather than the animation
            // being pinned to the top.
            OnBoardingAnimation(
                modifier = Modifier
                    .padding(top = 92.dp)
                    .size(280.dp)
            )

            // The tags on both texts let UI tests find the title and subtitle.
            Text(
                modifier = Modifier
                    .padding(top = 40.dp)
                    .testTag("onBoardingPagerTitle"),
                text = stringResource(R.string.page_on_boarding_title),
                textAlign = TextAlign.Center,
                style = textOnboardingStyle
            )
            // This 24 dp horizontal padding adds to the column's 48 dp, so the subtitle wraps 72
            // dp from each edge, narrower than the title.
            Text(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .padding(horizontal = 24.dp)
                    .testTag("onBoardingPagerSubtitle"),
                text = stringResource(R.string.page_on_boarding_subtitle),
                textAlign = TextAlign.Center,
                style = subTitleOnboardingStyle
            )
        }
    }
}
