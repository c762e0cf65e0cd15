package com.aldavik.searchsb86.network.custom;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Objects;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit converter factory that checks the response envelope before decoding. codeName and
 * msgName are the JSON keys read for the result code and message; successCode is the only code
 * that lets the body reach Gson.
 */
public class CustomConverterFactory extends Converter.Factory {

    /**
     * Create an instance using a default {@link Gson} instance for conversion. Encoding to JSON and
     * decoding from JSON (when no charset is specified by a header) will use UTF-8.
     */
    public static CustomConverterFactory create(String codeName, String msgName, int successCode, int... tokenerrorcode) {
        return create(new Gson(), codeName, msgName, successCode, tokenerrorcode);
    }

    /**
     * Create an instance using {@code gson} for conversion. Encoding to JSON and
     * decoding from JSON (when no charset is specified by a header) will use UTF-8.
     */
    public static CustomConverterFactory create(Gson gson, String codeName, String msgName, int successCode, int... tokenerrorcode) {
        return new CustomConverterFactory(gson, codeName, msgName, successCode, tokenerrorcode);
    }

    private final Gson gson;
    private final String codeName;
    private final String msgName;
    private final int successCode;
    /**
     * An empty array means no code is treated as a token failure; the varargs forms always pass a
     * non-null array.
     */
    private int[] tokenerrorcode;

    private CustomConverterFactory(Gson gson, String codeName, String msgName, int successCode, int... tokenerrorcode) {
        // Only gson is checked; a null codeName or msgName is not rejected here and reaches the
        // response converter.
        Objects.requireNonNull(gson, "gson == null");
        this.gson = gson;
        this.codeName = codeName;
        this.msgName = msgName;
        this.successCode = successCode;
        this.tokenerrorcode = tokenerrorcode;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter is built from the declared return type, so the whole body, envelope
        // included, is decoded into that type.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new CustomResponseBodyConverter<>(gson, adapter, codeName, msgName, successCode, tokenerrorcode);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new CustomRequestConverter<>(gson, adapter);
    }
}
