/*
 * Supplies Retrofit with Gson-based converters in both directions. Each converter gets the
 * TypeAdapter Gson holds for the declared type and the same encrypt flag the factory was made
 * with. The constructor is private, so create is the only way in.
 */
package app.network.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/** Gson converters for Retrofit; request bodies go out through CryptoUtil unless [encrypt] (HttpStore's flag) is set. */
class CryptoGsonConverterFactory private constructor(
    private val gson: Gson,
    private val encrypt: Boolean
) : Converter.Factory() {

    /**
     * Called once per response type of a Retrofit service method; the adapter is looked up here,
     * not for each call.
     */
    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> =
        GsonResponseBodyConverter(gson, gson.getAdapter(TypeToken.get(type)), encrypt)

    /**
     * The parameter and method annotations are ignored, so every request body of any type gets the
     * same Gson converter.
     */
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> = GsonRequestBodyConverter(gson, gson.getAdapter(TypeToken.get(type)), encrypt)

    /**
     * Named FACTORY, so Java reaches it as CryptoGsonConverterFactory.FACTORY.create(gson,
     * encrypt).
     */
    companion object FACTORY {
        fun create(gson: Gson, encrypt: Boolean): Converter.Factory = CryptoGsonConverterFactory(gson, encrypt)
    }
}
