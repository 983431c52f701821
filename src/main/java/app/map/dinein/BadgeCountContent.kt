/*
 * Shows a badge count as white 12sp text inside a Row. The number comes straight from toString,
 * with no digit grouping, so 1234 shows as 1234.
 */
package app.map.dinein

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import typography.TextStyles

/** 件数をそのまま表示するバッジ（上限なし） */
@Composable
fun RowScope.BadgeCountContent(badgeCount: Int) {
    Text(
        text = badgeCount.toString(),
        style = TextStyles.textStyle(Color.White, 12.sp),
    )
}
