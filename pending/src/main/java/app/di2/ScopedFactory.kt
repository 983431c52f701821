/*
 * Checks scoped creation: the request's scope qualifier, or else its resolver, must equal the
 * definition's scope qualifier.
 */
package app.di2

class ScopedFactory<T> protected constructor() : InstanceFactory<T>(null) {

    override fun create(instanceContext: InstanceContext): T {
        // Both comparisons must differ to throw, so a matching resolver alone lets a request from
        // another scope pass.
        if (instanceContext.scope.scopeQualifier != this.beanDefinition.scopeQualifier &&
            instanceContext.resolver != this.beanDefinition.scopeQualifier
        ) {
            val str = "Wrong Scope qualifier: trying to open instance for " + instanceContext.scope.id + " in " + this.beanDefinition
            throw IllegalStateException(str.toString())
        }
        synchronized(this) {
            throw NullPointerException()
        }
    }
}
