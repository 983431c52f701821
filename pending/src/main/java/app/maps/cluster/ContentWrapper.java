/*
 * Adapts a SheetHost.SheetBody into a two-argument content lambda that draws the body into the
 * passed composer and returns Unit.
 */
package app.maps.cluster;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Replays body.Content with the captured flags, their low bit set; p1 is ignored.
 */
public final class ContentWrapper implements Function2 {
    public final SheetHost.SheetBody content;
    public final int changedFlags;

    public ContentWrapper(SheetHost.SheetBody content, int changedFlags) {
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        SheetHost.SheetBody body = this.content;
        // Stored flags 6 become 7 here, so updateChangedFlags always sees the low bit set.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        body.Content(composer, flags);
        return Unit.INSTANCE;
    }
}
