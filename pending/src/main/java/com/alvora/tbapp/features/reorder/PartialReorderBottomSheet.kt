/*
 * Shows a bottom sheet that lists an order's dishes for a partial reorder and passes the reorder
 * request to a view model scoped to the activity. Navigation arguments supply the dish list, the
 * order details and the source screen. onCreate builds the adapter and copies the source, and
 * onViewCreated then sets up the toolbar, fills the list, wires the submit button and starts
 * observing reorder state. The state observer receives the fragment itself, and showSnackbar keeps
 * the latest snackbar so onDestroyView can still reach it before the view goes away.
 */
package com.alvora.tbapp.features.reorder

import adapters.PartialReorderAdapter
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.viewbinding.ViewBindings
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import base.BaseBottomSheetFragment
import bindings.ViewBindingCallbacks
import com.google.android.material.snackbar.Snackbar
import com.alvora.tbapp.R
import databinding.BottomSheetPartialReorderLayoutBinding
import extensions.FragmentExtensions
import kotlin.jvm.internal.s_2
import listeners.ViewClickListener
import navargs.ArgumentsLazy
import reorder.PartialReorderBottomSheetArgs
import reorder.ReorderStateObserver
import reorder.ReorderViewModel
import route.SelectedRouteViewModel
import viewmodels.ViewModelFactories

class PartialReorderBottomSheet :
    BaseBottomSheetFragment(R.layout.bottom_sheet_partial_reorder_layout) {

    /**
     * PartialReorderBindingFactory builds this lazily and calls requireView, so it must not be
     * read for the first time before the view exists.
     */
    val binding: BottomSheetPartialReorderLayoutBinding by FragmentExtensions.viewBinding(
        this, PartialReorderBindingFactory(), ViewBindingCallbacks.EMPTY
    )

    /**
     * Holds the navigation arguments, not a view model, decoded lazily from the arguments bundle;
     * a sheet opened without arguments throws IllegalStateException on first read.
     */
    val partialReorderViewModel: PartialReorderBottomSheetArgs by ArgumentsLazy(PartialReorderBottomSheetArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    // View models are shared with the hosting activity
    val reorderViewModel: ReorderViewModel by run {
        // This is a lambda, so requireActivity runs only when the lazy value is first read, and by
        // then the fragment is attached.
        val ownerProducer = { requireActivity() }
        val scope = FragmentExtensions.getScope(this)
        createViewModelLazy(
            ReorderViewModel::class,
            { ownerProducer().viewModelStore },
            factoryProducer = {
                ViewModelFactories.create(ownerProducer(), ReorderViewModel::class, null, null, null, scope)
            }
        )
    }

    val orderHistoryViewModel: SelectedRouteViewModel by run {
        val ownerProducer = { requireActivity() }
        val scope = FragmentExtensions.getScope(this)
        createViewModelLazy(
            SelectedRouteViewModel::class,
            { ownerProducer().viewModelStore },
            factoryProducer = {
                ViewModelFactories.create(ownerProducer(), SelectedRouteViewModel::class, null, null, null, scope)
            }
        )
    }

    lateinit var adapter: PartialReorderAdapter

    /**
     * Set in onCreate together with the adapter; reading either before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var source: PartialReorderSource

    var snackbar: Snackbar? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        adapter = PartialReorderAdapter(requireContext())
        source = partialReorderViewModel.source
    }

    override fun onDestroyView() {
        snackbar?.b(3)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        with(binding) {
            // RESTAURANT clears the navigation icon and attaches no listener; ORDER_HISTORY, the
            // only other value, keeps the icon and gets a click listener.
            val backButtonVisibility = when (source) {
                PartialReorderSource.RESTAURANT -> {
                    partialReorderSheetToolbar.navigationIcon = null
                    false
                }

                else -> true

            }
            if (backButtonVisibility) {
                partialReorderSheetToolbar.setNavigationOnClickListener(object : ViewClickListener() {
                    override fun onViewClicked(v: View) {
                        s_2.d(this@PartialReorderBottomSheet).r()
                    }
                })
            }
            partialReorderBottomSheetOrderDishesRcv.adapter = adapter
            // The list shown always comes from the arguments, so recreating the view refills it
            // from the same dishes.
            adapter.replace(partialReorderViewModel.reorderDetails.dishList)
            partialReorderSheetSubmissionButton.setOnClickListener(object : ViewClickListener() {
                override fun onViewClicked(v: View) {
                    // The last two flags are always opposite: from ORDER_HISTORY the call is
                    // reorder(details, true, false, true), and from RESTAURANT it is
                    // reorder(details, true, true, false).
                    reorderViewModel.reorder(
                        partialReorderViewModel.orderHistoryDetails,
                        true,
                        partialReorderViewModel.source == PartialReorderSource.RESTAURANT,
                        partialReorderViewModel.source != PartialReorderSource.RESTAURANT
                    )
                }
            })
        }
        // The observer is tied to the view lifecycle, so a recreated view registers a fresh
        // observer and the old one is removed rather than left as a duplicate.
        reorderViewModel.getReorderState()
            .observe(viewLifecycleOwner, ReorderStateObserver(this))

    }

    fun showSnackbar(
        message: String,
        actionText: String,
        onAction: (View) -> Unit
    ) {
        // LENGTH_INDEFINITE keeps the snackbar up until it is acted on or dismissed from code.
        val snackbar =
            Snackbar.make(requireView(), message, Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction(actionText, onAction)
        snackbar.i_2.elevation = 1000F
        // Each call overwrites the field, so only the most recent snackbar is reachable from
        // onDestroyView.
        this.snackbar = snackbar
        snackbar.j()
    }

    // Binds the sheet's views, failing on the first required view that is missing
    private class PartialReorderBindingFactory : (Fragment) -> BottomSheetPartialReorderLayoutBinding {
        override fun invoke(page: Fragment): BottomSheetPartialReorderLayoutBinding {
            val view = page.requireView()
            // missingId is advanced just before each lookup, so the exception names the first view
            // that was not found; for example, if the list is found but the progress bar is not,
            // it names the progress bar id.
            var missingId = R.id.partial_reorder_bottom_sheet_order_dishes_rcv
            val dishes = ViewBindings.findChildViewById<View>(view, R.id.partial_reorder_bottom_sheet_order_dishes_rcv) as RecyclerView?
            if (dishes != null) {
                missingId = R.id.partial_reorder_sheet_reorder_progress_bar
                val progressBar = ViewBindings.findChildViewById<View>(view, R.id.partial_reorder_sheet_reorder_progress_bar) as ProgressBar?
                if (progressBar != null) {
                    missingId = R.id.partial_reorder_sheet_submission_button
                    val submissionButton =
                        ViewBindings.findChildViewById<View>(view, R.id.partial_reorder_sheet_submission_button) as AppCompatTextView?
                    if (submissionButton != null) {
                        missingId = R.id.partial_reorder_sheet_toolbar
                        val toolbar = ViewBindings.findChildViewById<View>(view, R.id.partial_reorder_sheet_toolbar) as Toolbar?
                        if (toolbar != null) {
                            // The root is only checked by this cast and is not passed to the
                            // binding, and a root that is not a ConstraintLayout throws
                            // ClassCastException here.
                            view as ConstraintLayout
                            return BottomSheetPartialReorderLayoutBinding(
                                dishes,
                                progressBar,
                                submissionButton,
                                toolbar
                            )
                        }
                    }
                }
            }
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }
    }
}
