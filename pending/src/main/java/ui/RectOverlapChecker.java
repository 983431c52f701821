/*
 * Matches when the second rectangle contains the first rectangle's center point.
 */
package ui;

import geometry.Rect;

public final class RectOverlapChecker implements RectPredicate {
    @Override
    public final boolean matches(Rect rect1, Rect rect2) {
        return rect2.contains(rect1.center());
    }
}
