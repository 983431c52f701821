package updatedialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alvora.tbapp.R

/**
 * Banner shown when the user leaves an available update for later.
 */
val updateBannerContent: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.update_banner_message),
        color = Color.White,
        modifier = Modifier.fillMaxWidth().background(Color.DarkGray).padding(12.dp)
    )
}
