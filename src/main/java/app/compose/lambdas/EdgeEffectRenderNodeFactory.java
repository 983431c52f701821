/*
 * Creates a new Android RenderNode named AndroidEdgeEffectOverscrollEffect on each call.
 */
package app.compose.lambdas;

import android.graphics.RenderNode;

public final class EdgeEffectRenderNodeFactory {
    public static RenderNode createRenderNode() {
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }
}
