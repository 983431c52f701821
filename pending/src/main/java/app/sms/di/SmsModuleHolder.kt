package app.sms.di

import app.ui.dialog.SmsKoinModule
import module.ModuleDefinition

public object SmsModuleHolder {

    /**
     * Fills the module once, on the first access to this object.
     */
    public val module: ModuleDefinition = ModuleDefinition(0).also { SmsKoinModule(1).invoke(it) }
}
