/*
 * Turns a request object into a JSON request body using the supplied Gson and type adapter. The
 * adapter writes the value through a JsonWriter that Gson creates, so Gson's configured output
 * settings apply, into an in-memory okio Buffer. The buffered bytes then become a UTF-8 JSON body.
 */
package com.ralterix.android.repository.network.api.converter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import java.io.IOException
import java.io.OutputStreamWriter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import retrofit2.Converter

class AESRequestBodyConverter<T>(
    private val gson: Gson,
    private val adapter: TypeAdapter<T>
) : Converter<T, RequestBody> {

    companion object {
        private val MEDIA_TYPE = "application/json; charset=UTF-8".toMediaType()
    }

    @Throws(IOException::class)
    override fun convert(value: T): RequestBody {
        val buffer = Buffer()
        val writer = OutputStreamWriter(buffer.outputStream(), Charsets.UTF_8)
        val jsonWriter = gson.newJsonWriter(writer)
        adapter.write(jsonWriter, value)
        // Closing flushes text still held in the OutputStreamWriter; reading the buffer before
        // this could yield incomplete JSON.
        jsonWriter.close()

        return buffer.readByteString().toRequestBody(MEDIA_TYPE)
    }
}
