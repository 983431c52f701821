/*
 * Wraps one of four zero-argument actions chosen by variant, and casts target to the type that
 * variant needs. Variant 0 runs a stored Function0 and returns Unit, and variant 1 calls
 * AppIdentityStore$Companion$createSharedPrefsMigration$1.a on a Context. Variant 2 returns a
 * single image disk cache built lazily under a lock, and any other value reads
 * updatePasswordNeeded from the fragment's navigation arguments.
 */
package app.multipass.ui;

import android.content.Context;
import android.graphics.Bitmap;

import app.activation.ActivateMoneyCardFragmentArgs;

import com.alvora.tbapp.features.cards.moneycard.add.ActivateMoneyCardFragment;

import dg0.b0_2;

import io.intercom.android.sdk.identity.AppIdentityStore$Companion$createSharedPrefsMigration$1;

import java.io.File;

import je0.Unit;

import ve0.Function0;

import zb.w_2;

public final class LazyActionProvider implements Function0 {
    public final int variant;
    public final Object target;

    public LazyActionProvider(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            case 1:
                return AppIdentityStore$Companion$createSharedPrefsMigration$1.a((Context) this.target);
            case 2:
                {
                    kb.e_2.a_2 builder = (kb.e_2.a_2) this.target;
                    w_2 lock = w_2.a;
                    Context context = builder.a;
                    nb.f_2 cache;
                    // Lazily create the shared image disk cache once
                    synchronized (lock) {
                        // w_2.b holds the shared cache and is read and written only while holding
                        // w_2.a, so concurrent first calls build it once and every caller gets the
                        // same instance.
                        cache = w_2.b;
                        if (cache == null) {
                            nb.a_2.a_3 cacheBuilder = new nb.a_2.a_3();
                            Bitmap.Config[] configs = zb.m_2.a;
                            File cacheDir = context.getCacheDir();
                            // getCacheDir can return null, and the cache cannot be placed without
                            // a directory, so this fails fast instead of building a cache at a bad
                            // path.
                            if (cacheDir == null) {
                                throw new IllegalStateException("cacheDir == null");
                            }
                            cacheDir.mkdirs();
                            File file = se0.f_2.a(cacheDir, "image_cache");
                            String separator = b0_2.b;
                            cacheBuilder.a = b0_2.a_2.b(file);
                            cache = cacheBuilder.a();
                            w_2.b = cache;
                        }
                    }
                    return cache;
                }
            default:
                return ((ActivateMoneyCardFragmentArgs) ((ActivateMoneyCardFragment) this.target).navArgs.getValue()).updatePasswordNeeded;
        }
    }
}
