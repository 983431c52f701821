/*
 * Bundles the inputs of LanguageSettingsScreen.Content into final fields, so that invoking this
 * object with a Composer and an Integer repeats the same Content call. The fields never change
 * after construction, so every invocation renders with the same values.
 */
package app.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.home.e1_2;

import app.model.language.LanguageItem;

import app.topic.Topic;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Captures every argument of LanguageSettingsScreen.Content so it can be called later as a
 * composable lambda. The topic argument is stored as state.
 */
public final class LanguageSettingsContent implements Function2 {

    public final e1_2 settings;

    public final Topic state;

    public final List items;

    public final LanguageItem language;

    public final Function1 onSelect;

    public final Function0 onClose;

    public final Function1 onLanguage;

    public final Function1 onChange;

    public final Function0 onRetry;

    public final boolean loading;

    public final boolean enabled;

    public final boolean expanded;

    public final boolean visible;

    /**
     * The changed parameter is accepted but not kept. Only the thirteen other arguments become
     * fields.
     */
    public LanguageSettingsContent(e1_2 settings, Topic topic, List list, LanguageItem language, Function1 onSelect, Function0 onClose, Function1 onLanguage, Function1 onChange, Function0 onRetry, boolean loading, boolean enabled, boolean expanded, boolean visible, int changed) {
        this.settings = settings;
        this.state = topic;
        this.items = list;
        this.language = language;
        this.onSelect = onSelect;
        this.onClose = onClose;
        this.onLanguage = onLanguage;
        this.onChange = onChange;
        this.onRetry = onRetry;
        this.loading = loading;
        this.enabled = enabled;
        this.expanded = expanded;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second an Integer, or the casts throw
        // ClassCastException. The Integer is unboxed and then discarded, so a null second argument
        // throws NullPointerException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Uses fixed flags rather than the caller's integer, so every call passes the same changed
        // value to Content.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // The fields go to Content in the constructor's order, followed by the composer and the
        // computed flags.
        LanguageSettingsScreen.Content(this.settings, this.state, this.items, this.language, this.onSelect, this.onClose, this.onLanguage, this.onChange, this.onRetry, this.loading, this.enabled, this.expanded, this.visible, composer, changed);
        // Content is called only for its effect on the composition, so Unit is returned.
        return Unit.INSTANCE;
    }
}
