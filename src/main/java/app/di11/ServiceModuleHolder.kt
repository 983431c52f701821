/*
 * Builds one Koin module when the object initializes, by applying ServiceModule to it.
 */
package app.di11

import org.koin.core.module.Module

object ServiceModuleHolder {
    val module = Module().also { ServiceModule().invoke(it) }
}
