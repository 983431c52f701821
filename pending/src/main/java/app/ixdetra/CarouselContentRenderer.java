/*
 * Composable body that lays out a full-width horizontal pager driven by the given pager state.
 * Each page is drawn through a BannerPage built from items and the click handler. When the flags
 * and composer allow it, nothing is emitted and the group is skipped instead.
 */
package app.ixdetra;

import androidx.compose.runtime.Composer;

import app.ui.shared.FillModifier;
import app.ui.shared.SizeModifiers;

import composition.ComposableLambdas;

import java.util.List;

import kotlin.Unit;

import pager.DefaultPagerState;
import pager.Pager;
import pager.PagerDefaults;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import animation.AnimationSpecs;
import animation.SpringSpec;

/**
 * Renders the banner pager, skipping when the composer allows it.
 */
public final class CarouselContentRenderer implements Function2 {

    /**
     * The same state is passed both to the pager and to its fling behavior, so paging and flinging
     * act on one state.
     */
    public final DefaultPagerState scrollState;

    public final List items;
    public final Function1 onClick;

    public CarouselContentRenderer(DefaultPagerState scrollState, List items, Function1 onClick) {
        this.scrollState = scrollState;
        this.items = items;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int intValue = (Integer) o1;
        // A skip is possible only when the low two flag bits equal 2; for any other value
        // shouldExecute is called with true.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            FillModifier modifier = SizeModifiers.fillWidth;
            // This spring spec is used only by the fling behavior built for the same scrollState.
            SpringSpec spec = AnimationSpecs.spring(0.0F, 10000.0F, null, 5);
            Pager.horizontal(0.0F, 48, 16252, null,
                    composer, PagerDefaults.flingBehavior(scrollState, spec, composer, 3072, 22), null, null, null,
                    scrollState, ComposableLambdas.remember(1054933908, new BannerPage(items, onClick), composer), null, null,
                    modifier, false);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
