/*
 * Matches when the first rectangle overlaps the second.
 */
package ui;

import geometry.Rect;

public final class RectContainmentChecker implements RectPredicate {
    @Override
    public final boolean matches(Rect rect1, Rect rect2) {
        return rect1.overlaps(rect2);
    }
}
