package app.convert;

import a.ad;

import c.e;

import com.google.a.f;
import com.google.a.v;

final class GsonResponseBodyConverter<T> implements e<ad, T> {
    private final f gson;
    private final v<T> adapter;

    GsonResponseBodyConverter(f gson, v<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T a(ad responseBody) {
        com.google.a.d.a_2 jsonReader = this.gson.a(responseBody.d());
        try {
            return this.adapter.b(jsonReader);
        } finally {
            responseBody.close();
        }
    }
}
