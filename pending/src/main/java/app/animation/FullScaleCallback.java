package app.animation;

import anim.ValueAnimation;

/**
 * Sets the owner's full-scale flag when its scale animation is at 1 and redraws the owner's
 * drawable whenever the flag changes.
 */
public final class FullScaleCallback implements ValueAnimation.Listener {
    public final AnimatedLayer owner;

    public FullScaleCallback(AnimatedLayer owner) {
        this.owner = owner;
    }

    @Override
    public final void onValueChanged() {
        // Exact comparison: only exactly 1.0f counts as full scale, e.g. 0.999f does not.
        boolean bl = this.owner.scaleAnimation.getValue() == 1.0f;
        // Redraws only when the flag flips, not on every value change.
        if (bl != this.owner.fullScale) {
            this.owner.fullScale = bl;
            this.owner.drawable.invalidateSelf();
        }
    }
}
