package app.ui.form2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The screens' top bar: [navigationIcon] at the start, then [title] placed by [alignment] in the
 * remaining width, with the [actionIconRes] icon after it when given ([onActionClick] runs on its
 * tap). [elevation] is the bar's shadow. Plain JVM names, so the Java content lambdas can call it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@JvmName("drawTitleBar")
@Composable
fun drawTitleBar(
    modifier: Modifier = Modifier,
    title: String,
    elevation: Dp = 0.dp,
    navigationIcon: @Composable () -> Unit,
    alignment: Alignment = Alignment.CenterStart,
    actionIconRes: Int? = null,
    onActionClick: (() -> Unit)? = null,
) {
    val titleContent = TitleBarContent(Modifier, title, actionIconRes, onActionClick)
    Surface(modifier = modifier.fillMaxWidth(), color = Color.White, shadowElevation = elevation) {
        TopAppBar(
            title = {
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = alignment) {
                    titleContent()
                }
            },
            navigationIcon = navigationIcon,
            colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White)
        )
    }
}

/**
 * [drawTitleBar] with the title centred.
 */
@JvmName("drawIconTitleBar")
@Composable
fun drawIconTitleBar(
    modifier: Modifier = Modifier,
    title: String,
    elevation: Dp = 0.dp,
    navigationIcon: @Composable () -> Unit,
    actionIconRes: Int? = null,
    onActionClick: (() -> Unit)? = null,
) {
    drawTitleBar(modifier, title, elevation, navigationIcon, Alignment.Center, actionIconRes, onActionClick)
}
