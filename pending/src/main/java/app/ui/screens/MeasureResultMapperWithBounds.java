/*
 * Measure mapper that passes the scope to BoundsMapper together with the MeasureBounds choice.
 */
package app.ui.screens;

public final class MeasureResultMapperWithBounds implements MeasureMapper {
    @Override
    public final MeasureResult map(MeasureScope scope) {
        return BoundsMapper.map(scope, MeasureMapper.Companion.MeasureBounds.INSTANCE);
    }
}
