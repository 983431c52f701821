package ui.shared

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

object TextStyler {

    /** Emits a spacer of [height] dp (on [modifier]) above the label, then returns the label [resId]. */
    @Composable
    @JvmStatic
    fun formatLabel(modifier: Modifier, height: Float, resId: Int): String {
        Spacer(modifier.height(height.dp))
        return stringResource(resId)
    }
}
