/*
 * Holds a single Koin module built by applying SmsKoinModule(1) to that module.
 */
package app.sms.di

import app.ui.dialog.SmsKoinModule
import org.koin.core.module.Module

public object SmsModuleHolder {

    public val module: Module = org.koin.dsl.module { SmsKoinModule(1).invoke(this) }
}
