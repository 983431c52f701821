/*
 * Returns layoutResult.b.d(offset) for a fixed offset. This is the same paragraph lookup that
 * OffsetCalculator compares with its line value. layoutResult is read on every invoke, so the
 * answer follows the measurer's current layout.
 */
package app.ui.screens;

public final class IndexedItemSupplier implements kotlin.jvm.functions.Function0 {
    public final TextMeasurer measurer;
    public final int offset;

    public IndexedItemSupplier(TextMeasurer measurer, int offset) {
        this.measurer = measurer;
        this.offset = offset;
    }

    @Override
    public final Object invoke() {
        return this.measurer.layoutResult.b.d(this.offset);
    }
}
