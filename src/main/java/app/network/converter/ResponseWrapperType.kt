/*
 * Builds the runtime type ResponseWrapper<elementType> with no owner, so a converter factory can
 * be asked to parse that wrapper around any given type.
 */
package app.network.converter

import com.alvora.network.models.ResponseWrapper
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ResponseWrapperType(private val elementType: Type): ParameterizedType {
    override fun getActualTypeArguments() = arrayOf(elementType)

    override fun getOwnerType(): Type? = null

    override fun getRawType() = ResponseWrapper::class.java
}
