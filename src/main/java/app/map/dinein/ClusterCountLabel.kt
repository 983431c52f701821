/*
 * Centres a cluster's item count in bold 16sp text, for ClusterMarkerContent's circular marker.
 * The text is white when the marker is selected, so it stays readable on the primary fill, and
 * black on the white unselected circle.
 */
package app.map.dinein

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.google.maps.android.clustering.Cluster
import com.alvora.tbapp.R

@Composable
internal fun ClusterCountLabel(
    clusterItems: Cluster<*>,
    isSelected: Boolean,
) {
    Box(contentAlignment = Alignment.Center) {
        // %,d adds the default locale's grouping separators, so 1234 items show as 1,234 in an
        // English locale. String.format without a locale uses Locale.getDefault().
        val count = String.format("%,d", clusterItems.size)
        Text(
            text = count,
            style =
                TextStyle(
                    color = if (isSelected) Color.White else Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = FontFamily(Font(R.font.takeaway_sans_bold)),
                ),
        )
    }
}
