/*
 * Holds a ProgressBar as the root, together with a Toolbar and a WebView in final public fields.
 * getRoot returns the ProgressBar typed as ProgressBar, so callers need no cast.
 */
package app.viewbinding;

import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;

public final class WebViewFragmentBinding implements ViewBinding {
  @NonNull
  public final ProgressBar rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  public WebViewFragmentBinding(@NonNull ProgressBar rootView, @NonNull Toolbar toolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }
}
