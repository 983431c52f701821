/*
 * Shows a bottom sheet that hosts a nested navigation graph. Once its view exists, it finds the
 * child NavHostFragment and loads the graph and start arguments given in its navigation arguments.
 * It then takes focus so that a key listener can handle back presses.
 */
package com.alvora.tbapp.ui

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import app.ui.bottomsheet.HeaderBottomSheetFragment
import com.alvora.tbapp.R
import app.graph.sheet.BackKeyListener
import app.graph.sheet.GraphContainerBottomSheetArgs

/**
 * A bottom sheet hosting a nested navigation graph in its container.
 */
class GraphContainerBottomSheet : HeaderBottomSheetFragment(R.layout.bottom_sheet_graph_container) {
    private val navArgs by navArgs<GraphContainerBottomSheetArgs>()
    /**
     * Set only in onViewCreated when the host fragment is found; reading it before that, or when
     * the host is missing, throws.
     */
    internal lateinit var navController: NavController

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navHostFragment =
            childFragmentManager.findFragmentById(R.id.graph_container_bottom_sheet_container) as? NavHostFragment
        if (navHostFragment != null) {
            navController = navHostFragment.navController
            navController.setGraph(navArgs.graphId, navArgs.startDestinationArgs)
        }
        view.apply {
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener(BackKeyListener(this@GraphContainerBottomSheet))
        }
    }
}
