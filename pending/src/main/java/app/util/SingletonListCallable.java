/*
 * A Callable that makes one FontLoader.requestFont call for a single query. It wraps the stored
 * FontQuery in a one-element unmodifiable list, passes it with the name, context and flags, and
 * returns whatever requestFont returns.
 */
package app.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class SingletonListCallable implements Callable {
    public final Context context;
    public final String name;
    public final FontQuery source;
    public final int flags;

    public SingletonListCallable(final String name, final Context context, final FontQuery source, final int flags) {
        this.name = name;
        this.context = context;
        this.source = source;
        this.flags = flags;
    }

    @Override
    public final Object call() {
        // single-element unmodifiable list of the source
        final Object[] sources = {this.source};
        final ArrayList list = new ArrayList<>(1);
        final Object first = sources[0];
        // A null source stops here with a NullPointerException, before requestFont is reached.
        Objects.requireNonNull(first);
        list.add(first);
        // The unmodifiable view stops requestFont from adding to or removing from the list.
        final List unmodifiable = Collections.unmodifiableList(list);
        final int flags = this.flags;
        return FontLoader.requestFont(this.name, this.context, unmodifiable, flags);
    }
}
