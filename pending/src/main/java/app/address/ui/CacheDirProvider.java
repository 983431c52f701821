/*
 * Runs one of three no-argument actions on an untyped target: kind 0 closes an address selection
 * listener, kind 1 dismisses a dismiss listener, and any other kind returns the Context's cache
 * directory, creating it first.
 */
package app.address.ui;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

import zb.m_2;

import app.events4.DismissListener;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/** Shared no-argument callback; {@code kind} selects which body runs. */
public final class CacheDirProvider implements Function0 {

	/**
	 * Must match the target's type, or the cast in invoke throws ClassCastException.
	 */
	public final int kind;
	public final Object target;

	public CacheDirProvider(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final Object invoke() {
		int kind = this.kind;
		Object target = this.target;

		switch (kind) {
			case 0:
				((AddressSelectionListener) target).onClose();
				break;
			case 1:
				((DismissListener) target).dismiss();
				break;
			default:
				Context context = (Context) target;
				Bitmap.Config[] configArr = m_2.a;
				File cacheDir = context.getCacheDir();
				if (cacheDir != null) {
					// The mkdirs result is ignored, so an existing directory is still returned.
					cacheDir.mkdirs();
					return cacheDir;
				}
				throw new IllegalStateException("cacheDir == null");
		}
		// Only the default branch returns a File; kinds 0 and 1 return Unit.
		return Unit.INSTANCE;
	}
}
