/*
 * Shows the benefits screens inside a navigation host and chooses which screen the graph starts on
 * from a boolean intent extra. When the extra is absent, the graph starts on the native benefits
 * screen.
 */
package com.alvora.tbapp.features.benefits

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.base.BaseFragmentActivity
import com.alvora.tbapp.R

class BenefitsActivity : BaseFragmentActivity() {
    override val containerId = R.id.benefits_activity_fragment_holder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_benefits)

        val isWebViewBenefits = intent.getBooleanExtra("is_web_view_benefits", false)

        // The unsafe cast throws if the container holds no NavHostFragment, so setContentView must
        // run first.
        val navHostFragment =
            supportFragmentManager.findFragmentById(containerId) as NavHostFragment
        val navController = navHostFragment.navController

        val graphProvider = navController.navInflater

        val goalDestination = graphProvider.inflate(
            R.navigation.benefits_nav_graph,
        )

        // The intent flag picks which screen the graph starts on
        val finalDestination = if (isWebViewBenefits) {
            R.id.benefitsWebViewFragment
        } else R.id.benefitsFragment

        goalDestination.setStartDestination(finalDestination)
        // The start destination is changed on the inflated graph before it is attached, so the
        // controller opens directly on the chosen screen.
        navController.setGraph(goalDestination, null)
    }
}
