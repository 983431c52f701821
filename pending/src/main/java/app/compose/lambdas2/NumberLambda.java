/*
 * Replays a RatingRow call: the rating, votes-link flag, vote count and two flag bitmasks are
 * captured at construction, and each invoke hands them back to RatingRow with the supplied
 * Composer.
 */
package app.compose.lambdas2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class NumberLambda implements Function2 {
    /**
     * Change-flag bitmask from the call being replayed; it is only read, so every invoke starts
     * from the same value.
     */
    public final int $$changed;
    public final int $$default;
    public final double $rating;
    public final boolean $showVotesLink;
    public final long $votes;

    public NumberLambda(double rating, boolean showVotesLink, long votes, int changed, int defaults) {
        this.$rating = rating;
        this.$showVotesLink = showVotesLink;
        this.$votes = votes;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // Sets bit 0 of the captured changed value, e.g. 6 becomes 7, and passes $$default through
        // unchanged; the changed value given to invoke is ignored.
        RestaurantInfoRowsKt.RatingRow(this.$rating, this.$showVotesLink, this.$votes, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        // Function2 must return an Object, so the Unit singleton is returned.
        return Unit.INSTANCE;
    }
}
