/*
 * Carries one resolution request: its logger, scope, requested class, optional qualifier and
 * parameters, plus a resolver that can be set later.
 */
package app.di2

import androidx.compose.foundation.lazy.layout.d1_2
import kotlin.reflect.KClass
import parameter.Parameters
import qualifier.Qualifier
import qualifier.TypeQualifier
import reflect.ClassNames

class InstanceContext(
    val logger: d1_2,
    val scope: KoinScope,
    val clazz: KClass<*>,
    val qualifier: Qualifier?,
    val parameters: Parameters?,
) {
    var resolver: TypeQualifier? = null

    /**
     * This is fixed at construction. A null qualifier prints as null, for example t:'<name>' -
     * q:'null'.
     */
    val description: String = "t:'" + ClassNames.fullName(clazz) + "' - q:'" + qualifier + "'"
}
