/*
 * Builds a constraint block for a c4.c_2 scope. Each call reads the expanded flag and the height
 * state at that moment and picks the top or the bottom reference, then passes the scope's d and f,
 * paired with its layout scope's c and e.
 */
package app.order.confirmation

import androidx.compose.runtime.c2_2
import androidx.compose.runtime.e2_2
import com.google.android.gms.maps.model.LatLng

class ConstraintBlock(
    @JvmField val useTopAnchor: Boolean,
    @JvmField val topReference: c4.d_2,
    @JvmField val bottomReference: c4.d_2,
    @JvmField val expandedState: e2_2<Boolean>,
    @JvmField val heightState: c2_2
) : (c4.c_2) -> Unit {
    override fun invoke(constrainScope: c4.c_2) {
        val constraintLayoutScope = constrainScope.c
        val componentsAfterComponent1 = constrainScope.e
        val async2: LatLng = MapDefaults.defaultLocation
        // Link to the top reference while expanded with a non-zero height, or when forced to.
        if (expandedState.value && heightState.intValue != 0 || useTopAnchor) {
            c4.v_2.a(componentsAfterComponent1, topReference.f, 16, 4)
        } else {
            // `&&` binds tighter than `||`. For example, expanded true, height 0 and useTopAnchor
            // false give false, so the bottom reference is used with 24 instead of 16.
            c4.v_2.a(componentsAfterComponent1, bottomReference.f, 24, 4)
        }
        c4.c0_2.b(constrainScope.d, constraintLayoutScope.c, 0.0f, 6)
        c4.c0_2.b(constrainScope.f, constraintLayoutScope.e, 0.0f, 6)
    }
}
