/*
 * Retrofit response converter that reads the entire body as UTF-8 text and parses it with the
 * given TypeAdapter.
 */
package app.network.converter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import okhttp3.ResponseBody
import retrofit2.Converter

class GsonResponseBodyConverter<T>(val gson: Gson, val adapter: TypeAdapter<T>, val encrypted: Boolean) : Converter<ResponseBody, T> {

    override fun convert(value: ResponseBody): T? {
        return adapter.fromJson(value.bytes().toString(Charsets.UTF_8))
    }
}
