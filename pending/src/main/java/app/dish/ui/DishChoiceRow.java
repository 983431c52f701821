/*
 * Defers a call to renderChoice. The constructor captures footer, a DishChoice, a DecimalFormat,
 * the view model, a snapshot state map and an int of flags. Each invoke forwards all but the
 * flags, plus the composer, to renderChoice. The changed value given to invoke is unboxed and then
 * dropped, so only the stored flags shape the last argument.
 */
package app.dish.ui;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import com.alvora.tbapp.features.dish.models.DishChoice;

import dish.viewmodel.BaseDishViewModel;

import ui.lazy.list.f_2;

import androidx.compose.runtime.snapshots.SnapshotStateMap;

import java.text.DecimalFormat;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * colors holds the DishChoice and dishChoice holds the DecimalFormat. Both go to renderChoice
 * after footer, in constructor order.
 */
public final class DishChoiceRow implements Function2 {
    public final DishChoice colors;
    public final DecimalFormat dishChoice;
    public final f_2 footer;
    public final int flags;
    public final SnapshotStateMap style;
    public final BaseDishViewModel viewModel;

    public DishChoiceRow(f_2 footer, DishChoice colors, DecimalFormat dishChoice, BaseDishViewModel viewModel, SnapshotStateMap style, int flags) {
        this.footer = footer;
        this.colors = colors;
        this.dishChoice = dishChoice;
        this.viewModel = viewModel;
        this.style = style;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // A composer of any other type makes this cast throw ClassCastException.
        r_2 composerFactory = (r_2) composer;
        ((Integer) changed).intValue();
        // Bit 0 is forced on: flags 2 becomes 3, and flags 3 stays 3.
        int b = i3_2.b(this.flags | 1);
        DishChoicesKt.renderChoice(this.footer, this.colors, this.dishChoice, this.viewModel, this.style, composerFactory, b);
        return Unit.INSTANCE;
    }
}
