package compose.common;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that renders owner.Content with the stored content.
 */
public final class ContentWrapper implements Function2 {
    public final ContentHost owner;
    public final Function0 content;

    public ContentWrapper(ContentHost owner, Function0 content, int changed) {
        this.owner = owner;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        r_2 composer = (r_2) composerArg;
        ((Number) changedArg).intValue();
        // Always passes the fixed value 7 through i3_2.b, whatever changed value the caller
        // supplied.
        int changed = i3_2.b(7);
        this.owner.Content(this.content, composer, changed);
        return Unit.INSTANCE;
    }
}
