/*
 * Streams an HTTP response body's characters through a Gson JsonReader into the given type adapter
 * to build a typed value. The body is closed in a finally block, so it is released whether parsing
 * succeeds or throws.
 */
package app.convert;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.IOException;

final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody responseBody) throws IOException {
        JsonReader jsonReader = this.gson.newJsonReader(responseBody.charStream());
        try {
            return this.adapter.read(jsonReader);
        } finally {
            responseBody.close();
        }
    }
}
