/*
 * Draws a star rating through StarRatingKt.StarRating with the captured modifier, rating and star
 * size. The flag word is always updateChangedFlags(391), whatever the caller passed.
 */
package app.ui.form2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class SpacerBox implements Function2 {
    public final Modifier modifier;
    public final float rating;
    public final float starSize;

    public SpacerBox(Modifier modifier, float rating, float starSize, int changed) {
        this.modifier = modifier;
        this.rating = rating;
        this.starSize = starSize;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        StarRatingKt.StarRating(this.modifier, this.rating, this.starSize, composer, RecomposeScopeImplKt.updateChangedFlags(391));
        return Unit.INSTANCE;
    }
}
