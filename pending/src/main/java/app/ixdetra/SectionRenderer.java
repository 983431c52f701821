/*
 * Two-argument callback with two unrelated modes, set by the constructor. Kind 0 is a composable
 * body that calls MarketingBannersKt.BannerCarousel again for items and a click handler. Kind 1 is
 * a subcompose measure step: it takes a SubcomposeScope and Constraints, subcomposes the content
 * with a ConstraintsScope built from them, and returns the measure policy's result.
 */
package app.ixdetra;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.shared.ConstraintsScope;
import app.ui.shared.ContentStateComposable;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;

import composition.ComposableLambda;

import measure.MeasurePolicy;
import measure.SubcomposeScope;

import units.Constraints;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Invokes the delegate (content) composable.
 */
public final class SectionRenderer implements Function2 {

    public final int kind;
    public final Object first;
    /**
     * Typed as Function so that it can hold either the click handler for kind 0 or the composable
     * content for kind 1.
     */
    public final Function second;

    public SectionRenderer(List items, int ignored, Function1 onClick) {
        this.kind = 0;
        this.first = items;
        this.second = onClick;
    }

    public SectionRenderer(MeasurePolicy policy, ComposableLambda content) {
        this.kind = 1;
        this.first = policy;
        this.second = content;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0:
            {
                List items = (List) first;
                Function1 onClick = (Function1) second;
                Composer composer = (Composer) o;
                // The incoming flags are not passed on; the call always gets
                // updateChangedFlags(1).
                MarketingBannersKt.BannerCarousel(items, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default:
            {
                MeasurePolicy policy = (MeasurePolicy) first;
                ComposableLambda content = (ComposableLambda) second;
                SubcomposeScope scope = (SubcomposeScope) o;
                Constraints constraints = (Constraints) o1;
                // The scope and the packed constraints value are put into a ConstraintsScope, and
                // ContentStateComposable hands that wrapper to the content.
                ConstraintsScope state = new ConstraintsScope(scope, constraints.value);
                Unit unit = Unit.INSTANCE;
                ContentStateComposable contentState = new ContentStateComposable(content, state);
                // Subcomposes under the single slot key Unit, so each measure pass reuses the same
                // slot. The resulting measurables and the same constraints go to policy.measure,
                // and its result is returned.
                return policy.measure(scope, scope.subcompose(unit, new ComposableLambda(true, -431986394, contentState)), constraints.value);
            }
        }
    }
}
