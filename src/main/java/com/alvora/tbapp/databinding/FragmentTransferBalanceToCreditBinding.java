/*
 * Creates and holds the views of fragment_transfer_balance_to_credit, a ConstraintLayout screen
 * with twelve required children, including four MaterialButtons, two constraint Groups and a
 * ComposeView. inflate leads to bind, which resolves each child by id in declaration order and
 * throws at the first missing one, naming its resource. Only when all twelve are found is the
 * binding built, and from then on each field refers to the same view object.
 */
package com.alvora.tbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.alvora.tbapp.R;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/** View binding of layout fragment_transfer_balance_to_credit. */
public final class FragmentTransferBalanceToCreditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final MaterialButton convertButton;

  @NonNull
  public final MaterialButton cancelButton;

  /**
   * A ConstraintLayout Group sets the visibility of every view it references in the layout, so
   * callers can show or hide a whole section with one call.
   */
  @NonNull
  public final Group contentGroup;

  /**
   * A second Group alongside contentGroup, and which views each one covers is set by the layout
   * XML, not by this class.
   */
  @NonNull
  public final Group loadingGroup;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialButton backButton;

  /**
   * jalroTecCompose is a ComposeView child found by id like the other views, and this binding sets
   * no content on it.
   */
  @NonNull
  public final ComposeView jalroTecCompose;

  /**
   * Private, and the only caller is bind, after every lookup has returned a non-null view.
   */
  private FragmentTransferBalanceToCreditBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull TextView priceText, @NonNull MaterialButton convertButton, @NonNull MaterialButton cancelButton, @NonNull Group contentGroup, @NonNull Group loadingGroup, @NonNull ProgressBar progressBar, @NonNull ImageView statusImage, @NonNull TextView statusText, @NonNull MaterialButton actionButton, @NonNull MaterialButton backButton, @NonNull ComposeView jalroTecCompose) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.priceText = priceText;
    this.convertButton = convertButton;
    this.cancelButton = cancelButton;
    this.contentGroup = contentGroup;
    this.loadingGroup = loadingGroup;
    this.progressBar = progressBar;
    this.statusImage = statusImage;
    this.statusText = statusText;
    this.actionButton = actionButton;
    this.backButton = backButton;
    this.jalroTecCompose = jalroTecCompose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferBalanceToCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferBalanceToCreditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's ConstraintLayout root, which bind then
    // casts, and attaching happens separately below when requested.
    View root = inflater.inflate(R.layout.fragment_transfer_balance_to_credit, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferBalanceToCreditBinding bind(@NonNull View rootView) {
    // findViewById returns the first view in the tree with the given id, so generic ids such as
    // toolbar or progress_bar must not be reused in nested views if the intended one is to be
    // found.
    MaterialToolbar toolbar = rootView.findViewById(R.id.toolbar);
    if (toolbar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbar));
    }
    // Each lookup follows the same pattern, and a null result stops bind at once with an
    // exception, so later views are never looked up.
    TextView priceText = rootView.findViewById(R.id.price_text);
    if (priceText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.price_text));
    }
    MaterialButton convertButton = rootView.findViewById(R.id.convert_button);
    if (convertButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.convert_button));
    }
    MaterialButton cancelButton = rootView.findViewById(R.id.cancel_button);
    if (cancelButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cancel_button));
    }
    // Group is a ConstraintHelper, which is a View subclass, so findViewById can return it like
    // any widget.
    Group contentGroup = rootView.findViewById(R.id.content_group);
    if (contentGroup == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.content_group));
    }
    Group loadingGroup = rootView.findViewById(R.id.loading_group);
    if (loadingGroup == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.loading_group));
    }
    ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
    if (progressBar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progress_bar));
    }
    ImageView statusImage = rootView.findViewById(R.id.status_image);
    if (statusImage == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.status_image));
    }
    TextView statusText = rootView.findViewById(R.id.status_text);
    if (statusText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.status_text));
    }
    MaterialButton actionButton = rootView.findViewById(R.id.action_button);
    if (actionButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.action_button));
    }
    MaterialButton backButton = rootView.findViewById(R.id.back_button);
    if (backButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.back_button));
    }
    // Last lookup, and if only this id is absent, every earlier view was found but the exception
    // still prevents any binding from being returned.
    ComposeView jalroTecCompose = rootView.findViewById(R.id.jalro_tec_compose);
    if (jalroTecCompose == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.jalro_tec_compose));
    }
    // Argument order must match the constructor's parameter order, and four arguments share the
    // MaterialButton type, so a swap would still compile but put buttons in the wrong fields.
    return new FragmentTransferBalanceToCreditBinding((ConstraintLayout) rootView, toolbar, priceText, convertButton, cancelButton, contentGroup, loadingGroup, progressBar, statusImage, statusText, actionButton, backButton, jalroTecCompose);
  }
}
