/*
 * Holds six public arrays of attribute resource ids, grouped under color, shape, dimension, inset,
 * text and icon names; several ids appear in more than one array.
 */
package app.resources2;

public final class StyleableIds {

    /**
     * Every array lists its ids in ascending order; keep that order when adding an id.
     */
    public static final int[] colorAttrs = {
        16843173, 16843551, 16844359, 2130968642, 2130969385
    };

    public static final int[] shapeAttrs = {
        2130969240, 2130969241, 2130969242, 2130969243,
        2130969244, 2130969245, 2130969246, 2130969247
    };

    public static final int[] dimenAttrs = {
        16844082, 16844083, 16844095, 16844143, 16844144,
        2130969238, 2130969248, 2130969249, 2130969250, 2130970263
    };

    public static final int[] insetAttrs = {
        2130969246, 2130969247, 2130969249
    };

    public static final int[] textAttrs = {
        16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
        16843265, 16843275, 16844048,
        16844049, 16844050, 16844051
    };

    public static final int[] iconAttrs = {
        16843173, 16844052
    };
}
