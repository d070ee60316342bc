/*
 * Retrofit request converter: writes the value as JSON through the given Gson TypeAdapter into an
 * okio Buffer, logs the JSON text when HttpStore logging is on, then wraps either those bytes or
 * the output of CryptoUtil.encryptBytes, chosen by the encrypt flag, in a RequestBody with the
 * decoded media type.
 */
package app.network.converter

import app.common.HttpStore
import codec.StringDecoder
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonWriter
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import retrofit2.Converter
import java.io.OutputStreamWriter
import java.nio.charset.Charset

class GsonRequestBodyConverter<T>(val gson: Gson, val adapter: TypeAdapter<T>, val encrypt: Boolean) : Converter<T, RequestBody> {

    companion object {
        // The media type and charset names are hidden strings that read empty: no media type, UTF-8 then.
        private val MEDIA_TYPE = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ).toMediaTypeOrNull()
        private val CHARSET: Charset = runCatching { Charset.forName(StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )) }.getOrDefault(Charsets.UTF_8)
    }

    override fun convert(value: T): RequestBody {
        val buffer = Buffer()
        OutputStreamWriter(buffer.outputStream(), CHARSET).use { writer ->
            val json: JsonWriter = gson.newJsonWriter(writer)
            adapter.write(json, value)
            // Closing the JsonWriter also closes the OutputStreamWriter, which flushes its pending
            // output into the buffer before the bytes are read.
            json.close()

            // readByteArray drains the buffer, so these bytes are the whole body.
            val bytes = buffer.readByteArray()

            if (HttpStore.logEnabled) {
                HttpStore.logLong(StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), ("<<<<<<request_body>>>>>>${String(bytes)}"))
            }

            return (if (encrypt) bytes else CryptoUtil.encryptBytes(bytes)).toRequestBody(MEDIA_TYPE)
        }
    }
}
