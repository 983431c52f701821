package app.restaurants.minifeed2

import android.content.Context
import androidx.compose.foundation.lazy.layout.j1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import app.home.FontLoader
import app.image.compose.ImageKt
import app.image.request.ImageRequestBuilder
import app.image.transition.ImageCrossfade
import app.ui.core.AlignmentCompanion
import app.ui.core.LayoutModifierKt
import app.ui.core.Modifier
import androidx.compose.foundation.lazy.LazyItemScope
import app.draggable.TextKt
import app.ui.node.ComposeUiNodeCompanion
import app.ui.shared.Arrangement
import app.ui.shared.RowKt
import app.ui.shared.SizeKt
import app.ui.shared.SpacerKt
import ui.TextStyle
import app.ui.text.font.FontWeight
import app.groceries.ui.ColorTokens
import app.ui.tokens.DimensionTokens
import com.alvora.tbapp.R
import com.alvora.tbapp.features.filters.models.Cuisine
import com.alvora.tbapp.features.restaurants.minifeed.models.MiniFeedParams
import kotlin.jvm.internal.t_2

/**
 * Header item: the title from titleState, then an optional feed icon from miniFeedParams and an
 * optional cuisine icon, with an 8 gap below the row.
 */
class HeaderItemContent(
    private val miniFeedParams: MiniFeedParams?,
    private val cuisine: Cuisine?,
    private val titleState: MutableState<String>,
    private val context: Context
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        val flags = changed
        // Runs unless the item is reported unchanged and nothing forces recomposition.
        if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
            // Header row: title, optional feed icon and optional cuisine icon
            val rowMeasurePolicy = RowKt.rowMeasurePolicy(
                Arrangement.Start,
                AlignmentCompanion.CenterVertically,
                composer,
                48
            )
            // The key hash, composition context and modifier are captured before the node starts
            // so they can be written into it below.
            val hashCode = composer.compoundKeyHash.hashCode()
            val currentCompositionContext = composer.currentCompositionContext
            val materialize = LayoutModifierKt.materialize(composer, Modifier)
            // A layout node is only emitted when an applier is present. Otherwise execution falls
            // through to the throw after this block.
            if (composer.applier != null) {
                composer.startReusableNode()
                // A new node is created on first composition. On recomposition the existing node
                // is reused, and only properties that changed are updated.
                if (composer.inserting) {
                    composer.createNode(ComposeUiNodeCompanion.Constructor)
                } else {
                    composer.useNode()
                }
                // Each setter keeps its value in a slot and reapplies it only when it differs, so
                // these calls must stay in the same order between compositions.
                Updater.set(
                    composer,
                    rowMeasurePolicy,
                    ComposeUiNodeCompanion.SetMeasurePolicy
                )
                Updater.set(
                    composer,
                    currentCompositionContext,
                    ComposeUiNodeCompanion.SetCompositionContext
                )
                Updater.set(
                    composer,
                    hashCode,
                    ComposeUiNodeCompanion.SetCompositeKeyHash
                )
                Updater.init(
                    composer,
                    ComposeUiNodeCompanion.InitNode
                )
                Updater.set(
                    composer,
                    materialize,
                    ComposeUiNodeCompanion.SetModifier
                )
                TextKt.Text(
                    this.titleState.value,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    TextStyle(
                        ColorTokens.titleText,
                        DimensionTokens.sp(18),
                        FontWeight(700),
                        j1_2.c(FontLoader.load(R.font.takeaway_sans_bold, null, 14)),
                        0L,
                        null,
                        0,
                        0,
                        0L,
                        16777176
                    ),
                    composer,
                    0,
                    0,
                    65534
                )
                // A fixed 5 gap after the title, whether or not an icon follows.
                SpacerKt.Spacer(
                    composer = composer,
                    modifier = SizeKt.width(Modifier, 5.0f)
                )
                val miniFeedParams = this.miniFeedParams
                val iconUrl = miniFeedParams?.iconUrl
                // Each branch has its own group key, so switching between icon and no icon
                // replaces the group instead of reusing the other branch's slots. The empty group
                // keeps the structure stable when there is no icon.
                if (iconUrl == null) {
                    composer.startReplaceableGroup(696049238)
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(696049239)
                    val context = this.context
                    // Feed icon is 16 square with a crossfade of 0, followed by the same 5 gap
                    // used after the title.
                    ImageKt.AsyncImage(
                        ImageRequestBuilder(context).apply {
                            this.data = iconUrl
                            this.crossfade = ImageCrossfade(0)
                        }.build(),
                        null,
                        SizeKt.size(Modifier, 16.0f),
                        null,
                        null,
                        composer,
                        432,
                        4088
                    )
                    SpacerKt.Spacer(
                        composer = composer,
                        modifier = SizeKt.width(Modifier, 5.0f)
                    )
                    composer.endReplaceableGroup()
                }
                val cuisine = this.cuisine
                if (cuisine == null) {
                    composer.startReplaceableGroup(696590498)
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(696590499)
                    // An empty icon URL counts as missing, so the shop logo drawable is shown
                    // instead. The cuisine icon is 48 square.
                    val imageUrl = if (cuisine.iconImageUrl.length > 0) {
                        cuisine.iconImageUrl
                    } else {
                        null
                    }
                    ImageKt.AsyncImage(
                        (imageUrl ?: R.drawable.ic_shops_logo),
                        null,
                        SizeKt.size(Modifier, 48.0f),
                        null,
                        null,
                        composer,
                        432,
                        4088
                    )
                    composer.endReplaceableGroup()
                }
                // Closes the row, so the 8 spacer sits below it rather than inside it.
                composer.endNode()
                SpacerKt.Spacer(composer = composer, modifier = SizeKt.height(Modifier, 8.0f))
                return
            }
            t_2.c()
            throw KotlinNothingValueException()
        }
        composer.skipToGroupEnd()
    }
}
