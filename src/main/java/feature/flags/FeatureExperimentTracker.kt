/*
 * Listens for experiment events and acts only on participation. The variation is recorded through
 * the injected FeatureGroupSource, imported here as FeatureEventTracker. An AB-test participation
 * event with the experiment id and variation then goes out. All other event types are ignored.
 */
package feature.flags

import analytics2.AnalyticsEvent
import analytics2.TrackerType
import app.tracking.AnalyticsDispatcher
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseAppParams
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName
import config.ExperimentListener
import feature.flags.FeatureGroupSource as FeatureEventTracker

/**
 * Report Experiment events on Firebase Analytics.
 */
class FeatureExperimentTracker(private val analytics: FeatureEventTracker) : ExperimentListener {

    override fun onEvent(event: ExperimentListener.ExperimentEvent) {
        if (event is ExperimentListener.ExperimentEvent.Participated) {
            analytics.track(event.variation)

            // Only the Firebase tracker type receives this event.
            AnalyticsDispatcher.dispatch(
                AnalyticsEvent(
                    name = FirebaseEventName.AB_TEST_PARTICIPATED.eventName,
                    properties = mapOf(
                        FirebaseAppParams.FEATURE_EXPERIMENT_ID.param to event.experimentId,
                        FirebaseAppParams.FEATURE_VARIATION.param to event.variation
                    ),
                    types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
                )
            )
        }
    }
}
