/*
 * Assembles the preorder info page as a Scaffold. The top bar is the back row, and the body is a
 * PreorderInfoContent built from the given details. The back callback goes straight to the icon
 * button, so the caller decides what going back does. Scaffold's inner padding is applied by an
 * outer Box, and the content itself receives zero padding.
 */
package app.preorder

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.alvora.tbapp.R
import com.alvora.tbapp.features.restaurants.list.network.PoolGroupDetails

object PreorderInfoScreens {

    /** The preorder info page: a back bar on top of the scrollable explanation. */
    @JvmStatic
    @Composable
    fun PreorderInfoPage(onBackPressed: () -> Unit, poolGroupDetails: PoolGroupDetails) {
        // Keyed on poolGroupDetails, so the content is rebuilt only when the key compares unequal.
        // Otherwise the same instance is reused across recompositions.
        val page = remember(poolGroupDetails) { PreorderInfoContent(poolGroupDetails) }
        Scaffold(
            topBar = { BackButton(onBackPressed) },
            content = { innerPadding ->
                Box(Modifier.padding(innerPadding)) { page.content(PaddingValues(0.dp)) }
            },
        )
    }

    /** A full-width bar, 64 high, holding the back button at its start. */
    @JvmStatic
    @Composable
    fun BackButton(onBackPressed: () -> Unit) {
        val modifier = Modifier
        // Height 64 with 16 padding on every side leaves 32 dp inside, which equals the icon
        // button's size.
        Row(
            modifier = modifier
                .fillMaxWidth(1f)
                .background(Color.Transparent, RectangleShape)
                .height(64.dp)
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // onBackPressed runs on each tap, with no debouncing here.
            IconButton(onClick = onBackPressed, modifier = modifier.size(32.dp)) {
                // The null description means the arrow itself has no accessibility label.
                Image(painterResource(R.drawable.ic_arrow_back), contentDescription = null)
            }
        }
    }
}
