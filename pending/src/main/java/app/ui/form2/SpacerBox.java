package app.ui.form2;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import je0.Unit;

import ve0.Function2;

import x1.j_2;

/**
 * Draws StarRating with the captured modifier, rating and starSize. A fixed 391 is always passed,
 * whatever changed was given.
 */
public final class SpacerBox implements Function2 {
    public final j_2 modifier;
    public final float rating;
    public final float starSize;

    public SpacerBox(j_2 modifier, float rating, float starSize, int changed) {
        this.modifier = modifier;
        this.rating = rating;
        this.starSize = starSize;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        r_2 composer = (r_2) o;
        ((Integer) o1).intValue();
        StarRatingKt.StarRating(this.modifier, this.rating, this.starSize, composer, i3_2.b(391));
        return Unit.a;
    }
}
