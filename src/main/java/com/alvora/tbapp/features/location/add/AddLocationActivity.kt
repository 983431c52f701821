/*
 * Hosts the add-location navigation graph and picks its start screen from the launching intent.
 * onCreate inflates the graph and reads an optional "start_destination_id" int extra. When that
 * extra is absent, it falls back to the private-address fragment. It then sets the start
 * destination and installs the graph on the NavHostFragment. resolutionLauncher routes
 * intent-sender results to AddLocationResultCallback and is exposed to the base class as
 * permissionLauncher.
 */
package com.alvora.tbapp.features.location.add

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.NavHostFragment
import app.base.BaseFragmentActivity
import com.alvora.tbapp.R
import kotlinx.coroutines.flow.MutableStateFlow
import location.add.result.AddLocationResultCallback

class AddLocationActivity : BaseFragmentActivity() {
    override val containerId: Int = R.id.add_location_activity_fragment_root

    /**
     * Starts as null. It is typed Any? so it can hold any result value.
     */
    val resultState = MutableStateFlow<Any?>(null)

    /**
     * Created in a property initializer, so registration happens before the activity is started,
     * as registerForActivityResult requires.
     */
    private val resolutionLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(), AddLocationResultCallback(this)
    )

    override val permissionLauncher: ActivityResultLauncher<IntentSenderRequest>
        get() = resolutionLauncher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_location)

        // setContentView must run first. The cast throws if the container holds anything other
        // than a NavHostFragment.
        val host = supportFragmentManager.findFragmentById(containerId) as NavHostFragment
        val navController = host.navController
        val startDestinationId = navController.navInflater.inflate(
            R.navigation.add_location_nav_graph,
        )
        var startDestinationArgument: Int? = null
        val extras = intent.extras
        if (extras != null && extras.containsKey("start_destination_id")) {
            // getInt returns 0 when the key is absent. The default below therefore applies
            // whenever the intent carries no start destination id.
            startDestinationArgument = extras.getInt("start_destination_id")
        }

        val startDestination = startDestinationArgument
            ?: AddLocationStartDestinationOptions.ADD_PRIVATE_ADDRESS.fragmentId
        // The start destination has to be set on the inflated graph before setGraph, which opens
        // that destination.
        startDestinationId.setStartDestination(startDestination)

        navController.setGraph(startDestinationId, null)
    }
}
