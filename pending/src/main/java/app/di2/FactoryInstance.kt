/*
 * Builds a fresh value on every request by passing each create call to the inherited get.
 */
package app.di2

import definition.Definition

class FactoryInstance<T>(definition: Definition<T>) : InstanceFactory<T>(definition) {

    override fun create(context: InstanceContext): T {
        return get(context)
    }

}
