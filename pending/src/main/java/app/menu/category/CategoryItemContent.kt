/*
 * Draws one clickable category card for a menu. Inside a column it places an image box that shows
 * a dish picture, and below it a label row with an optional icon and a title. Each layout node is
 * opened with composer.G, is either created through composer.w or reused through composer.s,
 * receives the same five setter calls in order, and is closed with composer.v. The nesting must
 * stay balanced: the box closes first, then the row, then the column. The click lambda is cached
 * through composer.B/composer.u. It is rebuilt only when onItemClick or item changes.
 */
package app.menu.category

import app.compose.lambdas.o0_2
import app.compose.lambdas.p_2
import android.content.Context
import androidx.compose.runtime.r_2
import androidx.compose.runtime.s5_2
import app.draggable.ca_2
import com.alvora.tbapp.R
import com.alvora.tbapp.features.restaurants.menu.models.CategoryMenuItem
import sdk.init.a2_2
import app.ui.shared.j3_2
import app.ui.shared.p3_2
import app.ui.shared.u2_2
import app.ui.shared.z_2
import kotlin.jvm.internal.t_2
import app.address2.v_2
import app.address2.x_2
import app.accountupdate.TextResourceHelper
import app.groceries.ui.ColorTokens
import ralvolor.RalvoLorKt
import w3.u_2

/**
 * Invoking this object draws the card. context is used only to build the icon image request.
 */
class CategoryItemContent(
    val onItemClick: (CategoryMenuItem) -> Unit,
    val item: CategoryMenuItem,
    val context: Context,
) : (r_2, Int) -> Unit {
    override fun invoke(composer: r_2, changed: Int) {
        // composer.t decides whether to emit anything. Its second argument is false only when the
        // low two bits of changed equal 2. For example, changed = 2 gives false and changed = 0
        // gives true. When t returns false, the else branch calls composer.H instead.
        if (composer.t(changed and 1, changed and 3 != 2)) {
            val modifier = x1.j_2.a_2.a
            val cardModifier = p3_2.e(p3_2.d(modifier, 1.0f), 140f)
            // composer.O and composer.D report whether onItemClick or item differ from what this
            // call site saw last. The stored action from composer.B is kept unless one of them
            // changed or the slot still holds the r_2.a_2.a marker.
            val clickChanged = composer.O(onItemClick) or composer.D(item)
            var clickAction = composer.B()
            if (clickChanged || clickAction == r_2.a_2.a) {
                clickAction = CategoryItemClickAction(onItemClick, item)
                composer.u(clickAction)
            }
            @Suppress("UNCHECKED_CAST")
            val clickableModifier = o0_2.c(14, null, clickAction as () -> Unit, cardModifier, true)

            // Column holding the image box and the label row
            val columnPolicy = z_2.a(g0.e_2.c, x1.d_2.a_2.m, composer, 0)
            // The Long from composer.n() is folded into an Int with Long.hashCode, and that Int is
            // written into the node by s5_2.a below.
            val columnKeyHash = java.lang.Long.hashCode(composer.n())
            val columnLocals = composer.q()
            val columnModifier = x1.i_2.c(composer, clickableModifier)
            val columnFactory = x2.g_2.a_2.b_4
            // composer.l() must not be null here; otherwise t_2.c() runs and a
            // NullPointerException ends the call.
            if (composer.l() == null) {
                t_2.c()
                throw NullPointerException()
            }
            composer.G()
            // composer.h() picks between building a new node from the factory (w) and moving onto
            // the existing one (s).
            if (composer.h()) {
                composer.w(columnFactory)
            } else {
                composer.s()
            }
            // The same setter order (policy, locals, key hash, reuse, modifier) is repeated for
            // the box and the row, with the same x2.g_2.a_2 targets.
            s5_2.c(composer, columnPolicy, x2.g_2.a_2.f_4)
            s5_2.c(composer, columnLocals, x2.g_2.a_2.e_4)
            s5_2.a(composer, columnKeyHash, x2.g_2.a_2.g)
            s5_2.b(composer, x2.g_2.a_2.h)
            s5_2.c(composer, columnModifier, x2.g_2.a_2.d_4)

            // Image of the last dish in the category that has one
            val imageUrl = item.dataList.lastOrNull { it.dishImageUrl.length > 0 }?.dishImageUrl
            val imageBoxModifier = p3_2.e(p3_2.d(modifier, 1.0f), 112f)
            val boxPolicy = g0.n_2.d(x1.d_2.a_2.a, false)
            val boxKeyHash = java.lang.Long.hashCode(composer.n())
            val boxLocals = composer.q()
            val boxModifier = x1.i_2.c(composer, imageBoxModifier)
            val nodeFactory = x2.g_2.a_2.b_4
            if (composer.l() == null) {
                t_2.c()
                throw NullPointerException()
            }
            composer.G()
            if (composer.h()) {
                composer.w(nodeFactory)
            } else {
                composer.s()
            }
            val setMeasurePolicy = x2.g_2.a_2.f_4
            s5_2.c(composer, boxPolicy, setMeasurePolicy)
            val setLocals = x2.g_2.a_2.e_4
            s5_2.c(composer, boxLocals, setLocals)
            val setKeyHash = x2.g_2.a_2.g
            s5_2.a(composer, boxKeyHash, setKeyHash)
            val applyReuse = x2.g_2.a_2.h
            s5_2.b(composer, applyReuse)
            val setModifier = x2.g_2.a_2.d_4
            s5_2.c(composer, boxModifier, setModifier)
            val fillModifier = p3_2.c
            val successContent = ComposableSingletons.asyncImageSuccess
            // imageUrl may be null here. The loading, error and success slots come from
            // ComposableSingletons, and only successContent gets its own local.
            x_2.a(
                imageUrl,
                fillModifier,
                ComposableSingletons.asyncImageLoading,
                ComposableSingletons.asyncImageError,
                successContent,
                composer,
                1794480
            )
            // This closes the image box, so the label row below becomes the column's second child.
            composer.v()

            // Label row with the category icon and name
            val labelModifier = u2_2.h(p_2.b(fillModifier, ColorTokens.labelBackground, a2_2.a), 5f, 0.0f, 2)
            val rowPolicy = j3_2.a(g0.e_2.e, x1.d_2.a_2.k, composer, 54)
            val rowKeyHash = java.lang.Long.hashCode(composer.n())
            val rowLocals = composer.q()
            val rowModifier = x1.i_2.c(composer, labelModifier)
            if (composer.l() == null) {
                t_2.c()
                throw NullPointerException()
            }
            composer.G()
            if (composer.h()) {
                composer.w(nodeFactory)
            } else {
                composer.s()
            }
            s5_2.c(composer, rowPolicy, setMeasurePolicy)
            s5_2.c(composer, rowLocals, setLocals)
            s5_2.a(composer, rowKeyHash, setKeyHash)
            s5_2.b(composer, applyReuse)
            s5_2.c(composer, rowModifier, setModifier)
            val iconUrl = item.iconUrl
            // The icon is requested only for a non-null, non-empty iconUrl. Both branches open and
            // close a group, each with its own key, so the group structure stays consistent
            // whichever branch runs.
            if (iconUrl != null && iconUrl.length != 0) {
                composer.P(1633761584)
                // The builder fields c (the URL) and i are set before b() is called. a() then
                // yields the request handed to v_2.b.
                val requestBuilder = ub.h_2.a_2(context)
                requestBuilder.c = item.iconUrl
                requestBuilder.i = mb.z_2.a_2(0)
                requestBuilder.b()
                v_2.b(requestBuilder.a(), null, p3_2.m(modifier, 14f), null, null, composer, 432, 4088)
                composer.J()
            } else {
                composer.P(1634181541)
                composer.J()
            }
            val titleModifier = u2_2.j(modifier, 3f, 0.0f, 0.0f, 0.0f, 14)
            val title: String
            // Popular categories show the localized string resource and ignore name. Otherwise
            // name is used, or an empty title when name is null.
            if (item.popular) {
                title = TextResourceHelper.formatText(
                    composer,
                    -501469600,
                    R.string.page_restaurant_popular_groceries_category,
                    composer
                )
            } else {
                composer.P(1634402168)
                composer.J()
                title = item.name ?: ""
            }
            val titleIconUrl = item.iconUrl
            // The text color follows the same test as the icon. An item with iconUrl null gets
            // ColorTokens.primaryText, and one with a non-empty iconUrl gets
            // ColorTokens.iconLabelText.
            val regularTextStyle = RalvoLorKt.regularTextStyle(
                0,
                12,
                if (titleIconUrl != null && titleIconUrl.length != 0)
                    ColorTokens.iconLabelText
                else
                    ColorTokens.primaryText,
                u_2.d(14)
            )
            ca_2.b(
                title,
                titleModifier,
                0L,
                0L,
                null,
                null,
                0L,
                null,
                0L,
                2,
                false,
                1,
                0,
                null,
                regularTextStyle,
                composer,
                48,
                3120,
                55292
            )
            // The first v closes the label row and the second closes the outer column opened
            // before the image box.
            composer.v()
            composer.v()
        } else {
            // When composer.t returned false, nothing is emitted and composer.H is called instead.
            composer.H()
        }
    }
}
