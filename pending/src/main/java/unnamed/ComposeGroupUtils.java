/*
 * Resets the constraint scope, calls P with the given int, then returns new references created
 * from the reset scope.
 */
package unnamed;

import androidx.compose.runtime.r_2;

import constraint.ConstraintScope;

public final class ComposeGroupUtils {

    public static ConstraintScope.References buildGroup(ConstraintScope s, r_2 composerFactory, int i) {
        s.reset();
        composerFactory.P(i);
        return s.createReferences();
    }

}
