/*
 * Builds by id. Id 0 gives a ReverseGeocoderAdapter over LocationModule, id 1 is a counter step,
 * and any other id configures the scope's ObjectMapper and wraps it in a Retrofit Jackson
 * converter factory. Only id 1 reads p1 as an Int rather than a Scope.
 */
package app.di

import org.koin.core.scope.Scope
import app.db.useraddress.LocationModule
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.MapperFeature
import com.fasterxml.jackson.databind.ObjectMapper
import retrofit2.converter.jackson.JacksonConverterFactory
import location.search.ReverseGeocoderAdapter

class JsonDefinitions(val id: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (id) {
            0 -> {
                val scope = p1 as Scope
                return ReverseGeocoderAdapter(scope.get<LocationModule>(LocationModule::class, null, null))
            }
            1 -> {
                // Adds one to the accumulated count for each element
                val count = p1 as Int
                // p2 is ignored, so only the count of elements matters. Starting from 0, three
                // calls give 1, 2 and 3.
                return count + 1
            }
            else -> {
                val scope = p1 as Scope
                val mapper: ObjectMapper = scope.get<ObjectMapper>(ObjectMapper::class, null, null)
                // enable and configure change the mapper fetched from the scope itself, not a
                // copy. With this setting, an unknown enum value maps to the enum's declared
                // default value instead of failing.
                mapper.enable(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE)
                mapper.configure(MapperFeature.ACCEPT_CASE_INSENSITIVE_PROPERTIES, true)
                return JacksonConverterFactory.create(mapper)
            }
        }
    }
}
