/*
 * Shows a full-screen error state. The background fills the screen, the content sits inside the
 * status and navigation bar insets, and a white rounded card in the center holds the error text
 * and the retry action. On entering composition it sets the system bar color to the same
 * background through BottomNavigationEffect.
 */
@file:JvmName("ErrorScreen")
package app.home3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import ralvolor.clickableModifier
import theme.AppColors
import com.google.accompanist.systemuicontroller.rememberSystemUiController

@Composable
fun Show(onTryAgainClicked: () -> Unit) {
    val systemUiController = rememberSystemUiController()
    // Remembered per controller, so the same effect object is passed while the controller stays
    // the same; DisposableEffect reruns it when either key changes.
    val effect = remember(systemUiController) { BottomNavigationEffect(systemUiController) }
    DisposableEffect(systemUiController, effect)

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.ScreenBackground)
            .statusBarsPadding()
            .navigationBarsPadding()
            .clickableModifier { },
        contentAlignment = Alignment.Center
    ) {
        Card(
            modifier = Modifier.padding(16.dp),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
        ) {
            ErrorCardContent(onTryAgainClicked)
        }
    }
}
