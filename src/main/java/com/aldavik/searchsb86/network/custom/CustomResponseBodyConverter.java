/*
 * Reads a whole Retrofit response body as text and checks the status field named by codeName
 * against successCode before anything is deserialized. A matching code sends the same text through
 * the Gson adapter to build T. Any other code throws instead: TokenResponseException if the code
 * is in tokenerrorcode, otherwise ResponseException. The body is closed on every path.
 */
package com.aldavik.searchsb86.network.custom;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import io.reactivex.exceptions.Exceptions;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Converter;

public class CustomResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private final Gson gson;
    private final TypeAdapter<T> adapter;
    private final String codeName;
    private final String msgName;
    private final int successCode;
    private int[] tokenerrorcode;

    public CustomResponseBodyConverter(Gson gson, TypeAdapter<T> adapter, String codeName, String msgName, int successCode, int... tokenerrorcode) {
        this.gson = gson;
        this.adapter = adapter;
        this.codeName = codeName;
        this.msgName = msgName;
        this.successCode = successCode;
        this.tokenerrorcode = tokenerrorcode;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            // string() consumes the body stream, so the text is kept and parsed twice: once here
            // as a JSONObject for the status check, and again later by Gson.
            String json = value.string();
            JSONObject jsonObject = new JSONObject(json);
            // optInt gives 0 when the field is missing or not numeric. With successCode 200, a
            // body without the field therefore throws ResponseException(0, ...).
            int code = jsonObject.optInt(codeName);
            String msg = jsonObject.optString(msgName, "");
            String error = jsonObject.optString("error", "");
            if (code != successCode) {
                // Token codes are checked before the message fallback below. With tokenerrorcode
                // {401} and code 401, the exception carries the raw msg, even when it is empty.
                if (tokenerrorcode.length > 0) {
                    for (int i : tokenerrorcode) {
                        if (code == i) {
                            throw new TokenResponseException(code, msg);
                        }
                    }
                }
                // The message falls back from the msgName field, to the "error" field, to the
                // fixed default text.
                if (TextUtils.isEmpty(msg)) {
                    msg = TextUtils.isEmpty(error) ? "暂无数据" : error;
                }

                throw new ResponseException(code, msg);
            }

            MediaType contentType = value.contentType();
            // The charset comes from Content-Type and is UTF-8 when the header or its charset
            // parameter is absent.
            Charset charset = contentType != null ? contentType.charset(UTF_8) : UTF_8;
            // The text is encoded and decoded with the same response charset, so non-ASCII text
            // round-trips.
            ByteArrayInputStream inputStream = new ByteArrayInputStream(json.getBytes(charset));
            InputStreamReader reader = new InputStreamReader(inputStream, charset);
            JsonReader jsonReader = gson.newJsonReader(reader);

            // The adapter reads the full JSON object, including the status fields, not an inner
            // part of it.
            return adapter.read(jsonReader);
        } catch (Exception e) {
            // Both response exceptions are rethrown as new instances with the same code and
            // message. Anything else, such as a JSONException from a non-object body or an
            // IOException from reading, goes through Exceptions.propagate.
            if (e instanceof ResponseException) {
                throw new ResponseException(((ResponseException) e).getCode(), e.getMessage());
            } else if (e instanceof TokenResponseException) {
                throw new TokenResponseException(((TokenResponseException) e).getCode(), e.getMessage());
            } else {
                throw Exceptions.propagate(e);
            }
        } finally {
            value.close();
        }
    }
}
