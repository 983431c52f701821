/*
 * Measure mapper that delegates to BoundsMapper with the LabelBounds choice. It also offers a
 * string helper.
 */
package app.ui.screens;

public final class LabelMapper implements MeasureMapper {
    /**
     * Appends prefix, then the decimal value, then suffix. For example 5, "(" and ")" give "(5)".
     */
    public static StringBuilder buildString(long value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    @Override
    public MeasureResult map(MeasureScope scope) {
        return BoundsMapper.map(scope, MeasureMapper.Companion.LabelBounds.INSTANCE);
    }
}
