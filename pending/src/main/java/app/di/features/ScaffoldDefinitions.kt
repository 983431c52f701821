package app.di.features

import retrofit2.Retrofit
import scroll.ui.p1_2
import org.koin.core.definition.Definition
import p0.p3_2
import scaffold.ScaffoldService
import saveable.u_2

/**
 * The instance comes from Retrofit's b call with the ScaffoldService class, not from a constructor.
 */
val scaffoldServiceDefinition: Definition<ScaffoldService> = {
    get<Retrofit>().create(ScaffoldService::class.java)
}

/**
 * The list is positional: element 0 is the float, element 1 the vertical flag.
 */
val validateScrollDefinition: u_2.(p3_2) -> List<Any> = { scrollStateHolder ->
    // Saves the float value and whether the orientation is vertical
    listOf(
        scrollStateHolder.a.floatValue,
        scrollStateHolder.f.value == p1_2.Vertical
    )
}
