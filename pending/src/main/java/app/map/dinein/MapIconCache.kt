/*
 * Each call of this Koin definition builds a new FactoryComponent.
 */
package app.map.dinein

import components.FactoryComponent
import org.koin.core.definition.Definition

val factoryComponentDefinition: Definition<FactoryComponent> = { FactoryComponent() }
