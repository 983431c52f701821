package app.di.modules7

import io.intercom.android.sdk.m5.navigation.z_2
import org.koin.core.module.Module

object AppModuleHolder {
    /**
     * As a static field, the module is built once, when the holder is first loaded.
     */
    @JvmField
    val appModule = Module(false).apply(z_2(1))
}
