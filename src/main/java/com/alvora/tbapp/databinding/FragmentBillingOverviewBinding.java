/*
 * Holds typed references to the views of the fragment_billing_overview layout. These are a card
 * selection spinner, a balance line and a credit section, plus daily, weekly and monthly limit
 * sections that each pair a Group, a title, a spent text, a balance-left text and a progress
 * indicator, and some dividers. Both inflate overloads inflate the layout and pass the root to
 * bind. bind looks up every view by id in a fixed order and builds the binding only when all are
 * present. All fields are final and set once in the private constructor, so an instance keeps
 * pointing at the view tree it was bound to.
 */
package com.alvora.tbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.alvora.tbapp.R;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import com.alvora.tbapp.views.spinner.MaterialSpinner;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/** View binding of layout fragment_billing_overview. */
public final class FragmentBillingOverviewBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot, while the child views are
   * public final fields read directly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The type comes from the app's own views.spinner package; bind requires a view of exactly that
   * type, or a subclass, under this id.
   */
  @NonNull
  public final MaterialSpinner billingOverviewFragmentCardSelectionSpinner;

  @NonNull
  public final TextView billingOverviewFragmentBalance;

  /**
   * Typed as plain View, so any view class under this id satisfies bind; only its presence is
   * checked.
   */
  @NonNull
  public final View billingOverviewFragmentBalanceDivider;

  /**
   * A ConstraintLayout Group applies visibility and elevation changes to the views it references,
   * so setting visibility on this one field changes the whole balance section. The set of
   * referenced views comes from the layout resource.
   */
  @NonNull
  public final Group billingOverviewFragmentBalanceGroup;

  /**
   * Like the other Group fields, it draws nothing itself; changing its visibility affects the
   * credit views it references.
   */
  @NonNull
  public final Group billingOverviewFragmentCreditGroup;

  @NonNull
  public final TextView billingOverviewFragmentCreditTitle;

  @NonNull
  public final TextView billingOverviewFragmentCreditDescription;

  /**
   * The binding only stores the button; click handling has to be attached by whoever holds the
   * binding.
   */
  @NonNull
  public final MaterialButton billingOverviewFragmentCreditBalanceButton;

  /**
   * First of the daily limit fields. The weekly and monthly sections repeat the same five-view
   * shape of Group, title, spent, balance left and progress, so code that fills one section can be
   * reused for the others by swapping the field set.
   */
  @NonNull
  public final Group billingOverviewFragmentDailyLimitGroup;

  @NonNull
  public final TextView billingOverviewFragmentDailyLimitTitle;

  @NonNull
  public final TextView billingOverviewFragmentDailyLimitSpent;

  @NonNull
  public final TextView billingOverviewFragmentDailyLimitBalanceLeft;

  /**
   * Material linear progress bar; the binding sets neither its range nor its value, so they stay
   * as inflated until the holder updates them.
   */
  @NonNull
  public final LinearProgressIndicator billingOverviewFragmentDailyLimitBalanceProgress;

  @NonNull
  public final Group billingOverviewFragmentWeeklyLimitGroup;

  @NonNull
  public final TextView billingOverviewFragmentWeeklyLimitTitle;

  @NonNull
  public final TextView billingOverviewFragmentWeeklyLimitSpent;

  @NonNull
  public final TextView billingOverviewFragmentWeeklyLimitBalanceLeft;

  @NonNull
  public final LinearProgressIndicator billingOverviewFragmentWeeklyLimitBalanceProgress;

  /**
   * The monthly fields mirror the daily and weekly ones; bind checks them only after every weekly
   * view has been found.
   */
  @NonNull
  public final Group billingOverviewFragmentMonthlyLimitGroup;

  @NonNull
  public final TextView billingOverviewFragmentMonthlyLimitTitle;

  @NonNull
  public final TextView billingOverviewFragmentMonthlyLimitSpent;

  @NonNull
  public final TextView billingOverviewFragmentMonthlyLimitBalanceLeft;

  @NonNull
  public final LinearProgressIndicator billingOverviewFragmentMonthlyLimitBalanceProgress;

  /**
   * Plain View, like the balance divider, so bind only checks that a view with this id exists.
   */
  @NonNull
  public final View billingOverviewFragmentDailyDivider;

  @NonNull
  public final View billingOverviewFragmentWeeklyDivider;

  /**
   * Private, so instances come only from bind. The parameters arrive in the order the fields are
   * declared and are stored without checks, because bind has already rejected every null.
   */
  private FragmentBillingOverviewBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialSpinner billingOverviewFragmentCardSelectionSpinner, @NonNull TextView billingOverviewFragmentBalance, @NonNull View billingOverviewFragmentBalanceDivider, @NonNull Group billingOverviewFragmentBalanceGroup, @NonNull Group billingOverviewFragmentCreditGroup, @NonNull TextView billingOverviewFragmentCreditTitle, @NonNull TextView billingOverviewFragmentCreditDescription, @NonNull MaterialButton billingOverviewFragmentCreditBalanceButton, @NonNull Group billingOverviewFragmentDailyLimitGroup, @NonNull TextView billingOverviewFragmentDailyLimitTitle, @NonNull TextView billingOverviewFragmentDailyLimitSpent, @NonNull TextView billingOverviewFragmentDailyLimitBalanceLeft, @NonNull LinearProgressIndicator billingOverviewFragmentDailyLimitBalanceProgress, @NonNull Group billingOverviewFragmentWeeklyLimitGroup, @NonNull TextView billingOverviewFragmentWeeklyLimitTitle, @NonNull TextView billingOverviewFragmentWeeklyLimitSpent, @NonNull TextView billingOverviewFragmentWeeklyLimitBalanceLeft, @NonNull LinearProgressIndicator billingOverviewFragmentWeeklyLimitBalanceProgress, @NonNull Group billingOverviewFragmentMonthlyLimitGroup, @NonNull TextView billingOverviewFragmentMonthlyLimitTitle, @NonNull TextView billingOverviewFragmentMonthlyLimitSpent, @NonNull TextView billingOverviewFragmentMonthlyLimitBalanceLeft, @NonNull LinearProgressIndicator billingOverviewFragmentMonthlyLimitBalanceProgress, @NonNull View billingOverviewFragmentDailyDivider, @NonNull View billingOverviewFragmentWeeklyDivider) {
    this.rootView = rootView;
    this.billingOverviewFragmentCardSelectionSpinner = billingOverviewFragmentCardSelectionSpinner;
    this.billingOverviewFragmentBalance = billingOverviewFragmentBalance;
    this.billingOverviewFragmentBalanceDivider = billingOverviewFragmentBalanceDivider;
    this.billingOverviewFragmentBalanceGroup = billingOverviewFragmentBalanceGroup;
    this.billingOverviewFragmentCreditGroup = billingOverviewFragmentCreditGroup;
    this.billingOverviewFragmentCreditTitle = billingOverviewFragmentCreditTitle;
    this.billingOverviewFragmentCreditDescription = billingOverviewFragmentCreditDescription;
    this.billingOverviewFragmentCreditBalanceButton = billingOverviewFragmentCreditBalanceButton;
    this.billingOverviewFragmentDailyLimitGroup = billingOverviewFragmentDailyLimitGroup;
    this.billingOverviewFragmentDailyLimitTitle = billingOverviewFragmentDailyLimitTitle;
    this.billingOverviewFragmentDailyLimitSpent = billingOverviewFragmentDailyLimitSpent;
    this.billingOverviewFragmentDailyLimitBalanceLeft = billingOverviewFragmentDailyLimitBalanceLeft;
    this.billingOverviewFragmentDailyLimitBalanceProgress = billingOverviewFragmentDailyLimitBalanceProgress;
    this.billingOverviewFragmentWeeklyLimitGroup = billingOverviewFragmentWeeklyLimitGroup;
    this.billingOverviewFragmentWeeklyLimitTitle = billingOverviewFragmentWeeklyLimitTitle;
    this.billingOverviewFragmentWeeklyLimitSpent = billingOverviewFragmentWeeklyLimitSpent;
    this.billingOverviewFragmentWeeklyLimitBalanceLeft = billingOverviewFragmentWeeklyLimitBalanceLeft;
    this.billingOverviewFragmentWeeklyLimitBalanceProgress = billingOverviewFragmentWeeklyLimitBalanceProgress;
    this.billingOverviewFragmentMonthlyLimitGroup = billingOverviewFragmentMonthlyLimitGroup;
    this.billingOverviewFragmentMonthlyLimitTitle = billingOverviewFragmentMonthlyLimitTitle;
    this.billingOverviewFragmentMonthlyLimitSpent = billingOverviewFragmentMonthlyLimitSpent;
    this.billingOverviewFragmentMonthlyLimitBalanceLeft = billingOverviewFragmentMonthlyLimitBalanceLeft;
    this.billingOverviewFragmentMonthlyLimitBalanceProgress = billingOverviewFragmentMonthlyLimitBalanceProgress;
    this.billingOverviewFragmentDailyDivider = billingOverviewFragmentDailyDivider;
    this.billingOverviewFragmentWeeklyDivider = billingOverviewFragmentWeeklyDivider;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the layout's root element are not turned into layout
   * params, and the root is returned unattached.
   */
  @NonNull
  public static FragmentBillingOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillingOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false makes the inflater build the root's layout params
    // from parent; attaching is done explicitly on the next lines.
    View root = inflater.inflate(R.layout.fragment_billing_overview, parent, false);
    // When this is true, parent must be non-null, because addView is called on it. Adding happens
    // before bind, so if bind throws, the inflated root is already attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view already inflated from fragment_billing_overview. Each of the 25 child lookups
   * uses findViewById, which searches rootView and its descendants and returns null when the id is
   * absent.
   */
  @NonNull
  public static FragmentBillingOverviewBinding bind(@NonNull View rootView) {
    // Lookups run in field declaration order, and the first absent id throws, so the message names
    // only that one view. For example, if both the daily limit title and the weekly divider were
    // missing, the exception would name the daily limit title, because it is checked first.
    MaterialSpinner billingOverviewFragmentCardSelectionSpinner = rootView.findViewById(R.id.billing_overview_fragment_card_selection_spinner);
    if (billingOverviewFragmentCardSelectionSpinner == null) {
      // getResourceName turns the numeric id into its full package:type/entry resource name, so
      // the message shows the layout id rather than a number.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.billing_overview_fragment_card_selection_spinner));
    }
    // findViewById is generic here, so a view of another class under this id fails with
    // ClassCastException at the assignment and never reaches the null check.
    TextView billingOverviewFragmentBalance = rootView.findViewById(R.id.billing_overview_fragment_balance);
    if (billingOverviewFragmentBalance == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.billing_overview_fragment_balance));
    }
    // Declared as View, so unlike the typed lookups this one cannot fail on class, only on
    // absence.
    View billingOverviewFragmentBalanceDivider = rootView.findViewById(R.id.billing_overview_fragment_balance_divider);
    if (billingOverviewFragmentBalanceDivider == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.billing_overview_fragment_balance_divider));
    }
    // A Group is looked up like any other view, so it must carry its own id in the layout even
    // though it draws nothing.
    Group billingOverviewFragmentBalanceGroup = rootView.findViewById(R.id.billing_overview_fragment_balance_group);
    if (billingOverviewFragmentBalanceGroup == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.billing_overview_fragment_balance_group));
    }
    Group billingOverviewFragmentCreditGroup = rootView.findViewById(R.id.billing_overview_fragment_credit_group);
    if (billingOverviewFragmentCreditGroup == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.billing_overview_fragment_credit_group));
    }
    TextView billingOverviewFragmentCreditTitle = rootView.findViewById(R.id.billing_overview_fragment_credit_title);
    if (billingOverviewFragmentCreditTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.billing_overview_fragment_credit_title));
    }
    TextView billingOverviewFragmentCreditDescription = rootView.findViewById(R.id.billing_overview_fragment_credit_description);
    if (billingOverviewFragmentCreditDescription == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.billing_overview_fragment_credit_description));
    }
    // The button's id must resolve to a MaterialButton or a subclass; a plain Button under this id
    // would fail the implicit cast.
    MaterialButton billingOverviewFragmentCreditBalanceButton = rootView.findViewById(R.id.billing_overview_fragment_credit_balance_button);
    if (billingOverviewFragmentCreditBalanceButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.billing_overview_fragment_credit_balance_button));
    }
    // The daily, weekly and monthly blocks each check Group, title, spent, balance left and
    // progress in that order, so a missing weekly view is reported only if every daily view was
    // found.
    Group billingOverviewFragmentDailyLimitGroup = rootView.findViewById(R.id.billing_overview_fragment_daily_limit_group);
    if (billingOverviewFragmentDailyLimitGroup == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.billing_overview_fragment_daily_limit_group));
    }
    TextView billingOverviewFragmentDailyLimitTitle = rootView.findViewById(R.id.billing_overview_fragment_daily_limit_title);
    if (billingOverviewFragmentDailyLimitTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.billing_overview_fragment_daily_limit_title));
    }
    TextView billingOverviewFragmentDailyLimitSpent = rootView.findViewById(R.id.billing_overview_fragment_daily_limit_spent);
    if (billingOverviewFragmentDailyLimitSpent == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.billing_overview_fragment_daily_limit_spent));
    }
    TextView billingOverviewFragmentDailyLimitBalanceLeft = rootView.findViewById(R.id.billing_overview_fragment_daily_limit_balance_left);
    if (billingOverviewFragmentDailyLimitBalanceLeft == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.billing_overview_fragment_daily_limit_balance_left));
    }
    // The target type is the Material subclass, so a plain ProgressBar carrying this id would fail
    // with ClassCastException here.
    LinearProgressIndicator billingOverviewFragmentDailyLimitBalanceProgress = rootView.findViewById(R.id.billing_overview_fragment_daily_limit_balance_progress);
    if (billingOverviewFragmentDailyLimitBalanceProgress == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.billing_overview_fragment_daily_limit_balance_progress));
    }
    Group billingOverviewFragmentWeeklyLimitGroup = rootView.findViewById(R.id.billing_overview_fragment_weekly_limit_group);
    if (billingOverviewFragmentWeeklyLimitGroup == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.billing_overview_fragment_weekly_limit_group));
    }
    TextView billingOverviewFragmentWeeklyLimitTitle = rootView.findViewById(R.id.billing_overview_fragment_weekly_limit_title);
    if (billingOverviewFragmentWeeklyLimitTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.billing_overview_fragment_weekly_limit_title));
    }
    TextView billingOverviewFragmentWeeklyLimitSpent = rootView.findViewById(R.id.billing_overview_fragment_weekly_limit_spent);
    if (billingOverviewFragmentWeeklyLimitSpent == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.billing_overview_fragment_weekly_limit_spent));
    }
    TextView billingOverviewFragmentWeeklyLimitBalanceLeft = rootView.findViewById(R.id.billing_overview_fragment_weekly_limit_balance_left);
    if (billingOverviewFragmentWeeklyLimitBalanceLeft == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.billing_overview_fragment_weekly_limit_balance_left));
    }
    LinearProgressIndicator billingOverviewFragmentWeeklyLimitBalanceProgress = rootView.findViewById(R.id.billing_overview_fragment_weekly_limit_balance_progress);
    if (billingOverviewFragmentWeeklyLimitBalanceProgress == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.billing_overview_fragment_weekly_limit_balance_progress));
    }
    // The monthly block is the last section checked; any gap in the daily or weekly blocks is
    // reported before a monthly one.
    Group billingOverviewFragmentMonthlyLimitGroup = rootView.findViewById(R.id.billing_overview_fragment_monthly_limit_group);
    if (billingOverviewFragmentMonthlyLimitGroup == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.billing_overview_fragment_monthly_limit_group));
    }
    TextView billingOverviewFragmentMonthlyLimitTitle = rootView.findViewById(R.id.billing_overview_fragment_monthly_limit_title);
    if (billingOverviewFragmentMonthlyLimitTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.billing_overview_fragment_monthly_limit_title));
    }
    TextView billingOverviewFragmentMonthlyLimitSpent = rootView.findViewById(R.id.billing_overview_fragment_monthly_limit_spent);
    if (billingOverviewFragmentMonthlyLimitSpent == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.billing_overview_fragment_monthly_limit_spent));
    }
    TextView billingOverviewFragmentMonthlyLimitBalanceLeft = rootView.findViewById(R.id.billing_overview_fragment_monthly_limit_balance_left);
    if (billingOverviewFragmentMonthlyLimitBalanceLeft == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.billing_overview_fragment_monthly_limit_balance_left));
    }
    LinearProgressIndicator billingOverviewFragmentMonthlyLimitBalanceProgress = rootView.findViewById(R.id.billing_overview_fragment_monthly_limit_balance_progress);
    if (billingOverviewFragmentMonthlyLimitBalanceProgress == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.billing_overview_fragment_monthly_limit_balance_progress));
    }
    // The two limit dividers are checked last, so they are reported missing only when every
    // section view above exists.
    View billingOverviewFragmentDailyDivider = rootView.findViewById(R.id.billing_overview_fragment_daily_divider);
    if (billingOverviewFragmentDailyDivider == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.billing_overview_fragment_daily_divider));
    }
    View billingOverviewFragmentWeeklyDivider = rootView.findViewById(R.id.billing_overview_fragment_weekly_divider);
    if (billingOverviewFragmentWeeklyDivider == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.billing_overview_fragment_weekly_divider));
    }
    // The cast to ConstraintLayout runs only after all lookups succeed. A root of the wrong type
    // that still contains every id therefore fails here with ClassCastException rather than
    // NullPointerException.
    return new FragmentBillingOverviewBinding((ConstraintLayout) rootView, billingOverviewFragmentCardSelectionSpinner, billingOverviewFragmentBalance, billingOverviewFragmentBalanceDivider, billingOverviewFragmentBalanceGroup, billingOverviewFragmentCreditGroup, billingOverviewFragmentCreditTitle, billingOverviewFragmentCreditDescription, billingOverviewFragmentCreditBalanceButton, billingOverviewFragmentDailyLimitGroup, billingOverviewFragmentDailyLimitTitle, billingOverviewFragmentDailyLimitSpent, billingOverviewFragmentDailyLimitBalanceLeft, billingOverviewFragmentDailyLimitBalanceProgress, billingOverviewFragmentWeeklyLimitGroup, billingOverviewFragmentWeeklyLimitTitle, billingOverviewFragmentWeeklyLimitSpent, billingOverviewFragmentWeeklyLimitBalanceLeft, billingOverviewFragmentWeeklyLimitBalanceProgress, billingOverviewFragmentMonthlyLimitGroup, billingOverviewFragmentMonthlyLimitTitle, billingOverviewFragmentMonthlyLimitSpent, billingOverviewFragmentMonthlyLimitBalanceLeft, billingOverviewFragmentMonthlyLimitBalanceProgress, billingOverviewFragmentDailyDivider, billingOverviewFragmentWeeklyDivider);
  }
}
