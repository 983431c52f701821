/*
 * Kind 0 saves a list of StyledText.Range items one by one with the range saver, and any other
 * kind is a composable body that draws the ic_search_pie drawable as an image.
 */
package ui;

import androidx.compose.runtime.Composer;

import com.alvora.tbapp.R;

import kotlin.Unit;

import drawing.Images;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;

import resources.PainterResources;

import saveable.Validator;

public final class IconCompositeFactory implements Function2 {

    public final int kind;

    public IconCompositeFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                Validator context = (Validator) first;
                List list = (List) second;
                // Presized to the input length; an empty input gives an empty list, and the output
                // keeps the input order index by index.
                ArrayList saved = new ArrayList<>(list.size());
                // The size is read once before the loop, and every element must be a
                // StyledText.Range or the cast throws.
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    saved.add(Savers.save((StyledText.Range) list.get(i), Savers.rangeSaver, context));
                }
                return saved;
            }
            default: {
                Composer restartableFunction = (Composer) first;
                int changed = (Integer) second;
                // Same restart check as the other composable bodies: draw only when shouldExecute
                // allows it, otherwise skip the group.
                if (restartableFunction.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Images.image(PainterResources.painter(R.drawable.ic_search_pie, restartableFunction, 6), null, null, null, null,
                            0.0F, null, restartableFunction, 56, 124);
                } else {
                    restartableFunction.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
