/*
 * Wraps another Retrofit converter factory. For calls annotated with RuntimeMarker, the body is
 * parsed as a ResponseWrapper around the declared type and unwrapped by ResponseWrapperConverter.
 * All other response bodies and all request bodies go to the delegate, and string conversion is
 * declined.
 */
package app.network.converter

import app.annotations.RuntimeMarkerA
import app.annotations.RuntimeMarker
import com.alvora.network.models.ResponseWrapper
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class ResponseWrapperConverterFactory(
    private val delegateFactory: Converter.Factory
) : Converter.Factory() {
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>?,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit?
    ): Converter<*, RequestBody>? {
        // The loop only prints when it finds RuntimeMarkerA and stops at the first match. The
        // delegate's converter is returned either way.
        for (annotation in methodAnnotations) {
            if (annotation is RuntimeMarkerA) {
                print("found")
                break
            }
        }
        return delegateFactory.requestBodyConverter(
            type,
            parameterAnnotations,
            methodAnnotations,
            retrofit
        )
    }

    // Responses of calls marked with WrappedResponse are parsed as ResponseWrapper and unwrapped
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // The first RuntimeMarker found wins. The delegate is asked for ResponseWrapperType(type),
        // so a declared return type of User is parsed as ResponseWrapper<User> before it is
        // unwrapped.
        for (annotation in annotations) {
            if (annotation is RuntimeMarker) {
                return ResponseWrapperConverter<Any>(
                    delegateFactory.responseBodyConverter(
                        ResponseWrapperType(type),
                        annotations,
                        retrofit
                    ) as Converter<ResponseBody, ResponseWrapper<Any>>
                )
            }
        }

        return delegateFactory.responseBodyConverter(type, annotations, retrofit)
    }

    /**
     * Returning null tells Retrofit this factory cannot produce a String converter, so Retrofit
     * tries later factories or falls back to toString. The delegate's stringConverter is never
     * asked.
     */
    override fun stringConverter(
        type: Type,
        annotations: Array<Annotation>?,
        retrofit: Retrofit?
    ): Converter<*, String>? {
        println("string converting")
        return null
    }
}
