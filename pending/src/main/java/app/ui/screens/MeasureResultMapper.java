/*
 * Builds a MeasureResult from the measurer's anchors at its start and end offsets. The third value
 * is whether the scope's cross status is CROSSED.
 */
package app.ui.screens;

public final class MeasureResultMapper implements MeasureMapper {
    @Override
    public final MeasureResult map(MeasureScope scope) {
        TextMeasurer textMeasurer = scope.measurer;
        return new MeasureResult(textMeasurer.anchorAt(textMeasurer.startOffset), textMeasurer.anchorAt(textMeasurer.endOffset), scope.getCrossStatus() == Placement.CROSSED);
    }
}
