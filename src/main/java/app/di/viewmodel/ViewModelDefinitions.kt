package app.di.viewmodel

import app.verification.login.OtpViewModel
import org.koin.core.scope.Scope

/**
 * A Koin definition of the verification-code module: id 1 builds OtpViewModel from the scope it
 * is given as p1. p2 (the parameters) is not read.
 */
class ViewModelDefinitions(val id: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as Scope
        return when (id) {
            1 -> OtpViewModel(
                scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(),
                scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(),
            )
            else -> throw IllegalArgumentException("No definition with id $id")
        }
    }
}
