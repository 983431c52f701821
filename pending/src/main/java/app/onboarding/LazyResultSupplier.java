/*
 * Kind 0 wraps the activity in a one-element mutable list and builds an a_2 from that list and the
 * constant 2. Any other kind reads the Content-Type entry from a b_2's f map and parses it into an
 * OkHttp MediaType.
 */
package app.onboarding;

import com.alvora.tbapp.features.onboarding.OnBoardingNavigationActivity;

import kotlin.reflect.KProperty;

import gh0.a_2;

import kotlin.collections.ArraysKt;

import okhttp3.MediaType;

import tb.b_2;

import kotlin.jvm.functions.Function0;

public final class LazyResultSupplier
        implements Function0 {

    public final int kind;

    public final Object target;

    public LazyResultSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                Object[] values = {(OnBoardingNavigationActivity) target};
                return new a_2(ArraysKt.toMutableList(values), 2);
            }
            default: {
                String contentType = ((b_2) target).f.get("Content-Type");
                MediaType mediaType = null;
                // A missing header yields null without any parse attempt, so MediaType.Companion.b
                // only ever receives a non-null string.
                if (contentType != null) {
                    MediaType.e.getClass();
                    mediaType = MediaType.Companion.b(contentType);
                }
                return mediaType;
            }
        }
    }
}
