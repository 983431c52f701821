package app.theme;

public final class ThemeAttributes {
    // Attribute resource ids of one styleable group.
    public static final int[] themeAttributes = {2130968791, 2130968792, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797,
            2130969296, 2130969392, 2130969393, 2130969394, 2130970162, 2130970163};
}
