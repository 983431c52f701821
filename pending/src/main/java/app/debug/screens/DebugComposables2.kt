/*
 * Holds twelve shared j_2 values, each built from false, a fixed integer and one content object
 * such as CrashNowButton or RestartNowButton, so every screen uses the same instance.
 */
package app.debug.screens

import q1.j_2

object DebugComposables2 {

    @JvmField
    val sectionTitleLambda: j_2 = j_2(false, 1632296074, CrashNowButton())

    @JvmField
    val textFieldLabelLambda: j_2 = j_2(false, -1758937049, DebugModuleFactory(0))

    @JvmField
    val headerLambda: j_2 = j_2(false, 2042906440, CancelButton())

    @JvmField
    val rowLambda: j_2 = j_2(false, -937716317, ForceCrashLabel())

    @JvmField
    val iconLambda: j_2 = j_2(false, 1415072514, CrashWarningDialog())

    @JvmField
    val restartButtonLambda: j_2 = j_2(false, -1505598335, RestartNowButton())

    @JvmField
    val cancelButtonLambda: j_2 = j_2(false, -2046027841, CancelButton2())

    @JvmField
    val footerLambda: j_2 = j_2(false, -1681310886, ConfirmChangesDialog())

    @JvmField
    val buttonLambda: j_2 = j_2(false, 195958009, RestartPrompt(0))

    @JvmField
    val spacerLambda: j_2 = j_2(false, -1617844072, WeldaZoModeTitle(0))

    @JvmField
    val crashButtonLambda: j_2 = j_2(false, 651583613, ConfirmChangesButton())

    /**
     * Field names do not follow the wrapped class: this one wraps ForceCrashButton and is the
     * label CrashTestCard passes to its button.
     */
    @JvmField
    val titleLambda: j_2 = j_2(false, -1177804221, ForceCrashButton())
}
