package app.address.ui;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

import zb.m_2;

import app.events4.DismissListener;

import je0.h0_2;

import ve0.a_2;

/** Shared no-argument callback; {@code kind} selects which body runs. */
public final class CacheDirProvider implements a_2 {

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
					cacheDir.mkdirs();
					return cacheDir;
				}
				throw new IllegalStateException("cacheDir == null");
		}
		return h0_2.a;
	}
}
