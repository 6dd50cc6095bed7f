/*
 * Supplies Retrofit with Moshi-based converters for request and response bodies. Each converter's
 * adapter is looked up by the declared type plus any JSON qualifier annotations, then optionally
 * wrapped with the nullSafe, lenient and failOnUnknown options. Requests go to
 * JsonRequestBodyConverter. Responses go to JsonResponseConverter, which either decodes the body
 * straight into the type or unwraps a common code/msg/data envelope. The factory holds no mutable
 * state.
 */
package app.net;

import com.teldavia.base.net.convert.JsonAnnotation;
import com.teldavia.base.net.convert.JsonRequestBodyConverter;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.Moshi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class JsonConverterFactory extends Converter.Factory {
    private final Moshi moshi;
    private final boolean lenient;
    private final boolean failOnUnknown;
    private final boolean nullSafe;

    /**
     * The constructor is private, so create is the only way to obtain an instance, and it passes
     * false for all three options.
     */
    private JsonConverterFactory(Moshi moshi, boolean nullSafe, boolean lenient, boolean failOnUnknown) {
        this.moshi = moshi;
        this.nullSafe = nullSafe;
        this.lenient = lenient;
        this.failOnUnknown = failOnUnknown;
    }

    public static JsonConverterFactory create(Moshi moshi) {
        if (moshi == null) {
            throw new NullPointerException("moshi == null");
        }
        return new JsonConverterFactory(moshi, false, false, false);
    }

    private static Set<? extends Annotation> filterJsonQualifiers(Annotation[] annotations) {
        Set<Annotation> result = null;
        for (Annotation annotation : annotations) {
            if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) {
                if (result == null) {
                    result = new LinkedHashSet<>();
                }
                result.add(annotation);
            }
        }
        return result != null ? Collections.unmodifiableSet(result) : Collections.emptySet();
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Only parameter annotations select the adapter; method annotations have no effect on
        // request encoding.
        JsonAdapter<?> adapter = moshi.adapter(type, filterJsonQualifiers(parameterAnnotations));
        if (nullSafe) {
            // Each option returns a new adapter that wraps the previous one, so the wrapping order
            // is nullSafe, then lenient, then failOnUnknown.
            adapter = adapter.nullSafe();
        }
        if (lenient) {
            adapter = adapter.lenient();
        }
        if (failOnUnknown) {
            adapter = adapter.failOnUnknown();
        }
        return new JsonRequestBodyConverter<>(adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        JsonAdapter<?> adapter = moshi.adapter(type, filterJsonQualifiers(annotations));
        if (nullSafe) {
            adapter = adapter.nullSafe();
        }
        if (lenient) {
            adapter = adapter.lenient();
        }
        if (failOnUnknown) {
            adapter = adapter.failOnUnknown();
        }
        // Any JsonAnnotation on the service method switches the converter to raw mode, where the
        // body is decoded directly as the declared type and no envelope is unwrapped.
        boolean rawMode = false;
        for (Annotation annotation : annotations) {
            if (annotation instanceof JsonAnnotation) {
                rawMode = true;
                break;
            }
        }
        return new JsonResponseConverter<>(adapter, moshi, rawMode);
    }

}
