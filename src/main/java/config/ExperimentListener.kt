package config

/** Told about the experiments the feature-flag client puts the user into. */
interface ExperimentListener {
    fun onEvent(event: ExperimentEvent)

    sealed class ExperimentEvent {
        /** The user takes part in the experiment with the given variation. */
        data class Participated(val experimentId: String, val variation: String) : ExperimentEvent()
    }
}
