package app.ui.compose2

import androidx.annotation.DrawableRes
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/**
 * An icon button showing [icon] in its own colours; [onClick] runs only while [enabled].
 */
@Composable
fun IconButtonContent(@DrawableRes icon: Int, onClick: () -> Unit, enabled: Boolean) {
    IconButton(onClick = onClick, enabled = enabled) {
        Icon(painter = painterResource(id = icon), contentDescription = null, tint = Color.Unspecified)
    }
}
