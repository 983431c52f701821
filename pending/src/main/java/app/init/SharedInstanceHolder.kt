package app.init

import definitions.ModuleDefinition
import render.MaskRenderer

object SharedInstanceHolder {
    /**
     * Built once, on first access. The block is applied to a fresh definition before the
     * definition is exposed.
     */
    val instance: ModuleDefinition = run {
        val definitionBlock = MaskRenderer(1)
        val definition = ModuleDefinition(0)
        definitionBlock.invoke(definition)
        definition
    }
}
