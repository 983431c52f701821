/*
 * Links an anchorable to an anchor with the given alignment and flags, then returns a new
 * Reference named by the string argument.
 */
package unnamed;

import constraint.Anchorable;
import constraint.Anchors;
import common.ConstraintAlignment;
import constraint.Reference;

public final class ComposeTextFactory {

    public static Reference createTextStyle(Anchorable conditionalEffect, Anchors.Anchor color, float align, int flags, String baseline) {
        ConstraintAlignment.link(conditionalEffect, color, align, flags);
        return new Reference(baseline);
    }

}
