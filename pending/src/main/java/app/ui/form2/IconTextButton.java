/*
 * Redraws a button by calling ActionButtonKt.drawIconTextButton with the full set of arguments
 * captured at construction, so the composer can draw the same button again with those values.
 * Text, style, icon, click handler, modifier, colours, icon position and sizes pass through
 * unchanged. Only the flag ints are adjusted before the call.
 */
package app.ui.form2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alvora.tbapp.ui.compose.components.IconPosition;

import ui.TextStyle;

import kotlin.Unit;

import k2.d_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class IconTextButton implements Function2 {
    public final String text;
    public final TextStyle textStyle;
    public final d_2 icon;
    public final Function0 onClick;
    public final Modifier modifier;
    public final long iconColor;
    public final IconPosition iconPosition;
    public final long backgroundColor;
    public final float iconSize;
    public final float spacing;
    public final float cornerRadius;
    /**
     * changed and changed1 are flag words for the two argument groups, and both go through
     * updateChangedFlags; defaults is handed on untouched.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public IconTextButton(String text, TextStyle textStyle, d_2 icon, Function0 onClick, Modifier modifier, long iconColor, IconPosition iconPosition, long backgroundColor, float iconSize, float spacing, float cornerRadius, int changed, int changed1, int defaults) {
        this.text = text;
        this.textStyle = textStyle;
        this.icon = icon;
        this.onClick = onClick;
        this.modifier = modifier;
        this.iconColor = iconColor;
        this.iconPosition = iconPosition;
        this.backgroundColor = backgroundColor;
        this.iconSize = iconSize;
        this.spacing = spacing;
        this.cornerRadius = cornerRadius;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // Bit 0 is set on changed before updateChangedFlags, so a stored changed of 6 goes in as
        // 7; changed1 is passed without that bit, and defaults goes in as is.
        ActionButtonKt.drawIconTextButton(this.text, this.textStyle, this.icon, this.onClick, this.modifier, this.iconColor, this.iconPosition, this.backgroundColor, this.iconSize, this.spacing, this.cornerRadius, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
