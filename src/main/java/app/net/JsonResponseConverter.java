/*
 * Turns a Retrofit response body into T. It skips a leading byte order mark and then reads the
 * JSON either straight into T (raw mode) or into a BaseCommonResponse envelope. From the envelope,
 * code 0 converts the data field and any other outcome raises a server error. Runtime failures are
 * mapped through ExceptionFactory: decoding failures go to dataParseError and the rest go to
 * networkError, while RetrofitException instances pass through. The body is closed on every exit
 * path.
 */
package app.net;

import com.teldavia.base.net.CommonResponse;
import com.teldavia.base.net.exception.RetrofitException;
import com.teldavia.lib.net.BaseCommonResponse;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import error.ExceptionFactory;

import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.ByteString;

import retrofit2.Converter;

public final class JsonResponseConverter<T> implements Converter<ResponseBody, T> {
    private static final ByteString UTF8_BOM = ByteString.decodeHex("EFBBBF");
    /**
     * Passed to fromJsonValue when a successful envelope has no data.
     */
    private static final List EMPTY_LIST = new ArrayList<>();

    private final JsonAdapter<T> dataAdapter;
    private final JsonAdapter<BaseCommonResponse> responseAdapter;
    private final Boolean rawMode;

    public JsonResponseConverter(JsonAdapter<T> dataAdapter, Moshi moshi, boolean rawMode) {
        this.dataAdapter = dataAdapter;
        // The envelope adapter is built once per converter and reused for every body it converts.
        this.responseAdapter = moshi.adapter(BaseCommonResponse.class);
        this.rawMode = rawMode;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        BufferedSource source = value.source();
        // Checked IOExceptions from reading are not caught by either handler and reach the caller
        // unchanged.
        try {
            try {
                // rangeEquals only peeks, so the prefix is consumed solely when it matches;
                // JsonReader then starts at the first JSON token.
                if (source.rangeEquals(0, UTF8_BOM)) {
                    source.skip(UTF8_BOM.size());
                }
                JsonReader reader = JsonReader.of(source);
                T result;
                try {
                    if (rawMode) {
                        result = dataAdapter.fromJson(reader);
                    } else {
                        BaseCommonResponse response = responseAdapter.fromJson(reader);
                        // Success needs a non-null code equal to 0. Example:
                        // {"code":0,"data":{"id":1}} converts {"id":1} into T.
                        if (response != null && response.getCode() != null && response.getCode() == 0) {
                            if (response.getData() != null) {
                                // fromJsonValue maps the already-parsed data value (maps, lists,
                                // numbers) into T without rereading the stream.
                                result = dataAdapter.fromJsonValue(response.getData());
                            } else {
                                // A successful response without data is returned without checking the rest of the document,
                                // as a new empty list where T takes one (a list or Any) and as null otherwise.
                                try {
                                    return dataAdapter.fromJsonValue(EMPTY_LIST);
                                } catch (Exception e) {
                                    return null;
                                }
                            }

                        } else if (response != null && response.getCode() != null && response.getMsg() != null) {
                            // When code and msg are both present, the code is passed on as a
                            // string. Example: {"code":1001,"msg":"expired"} becomes
                            // CommonResponse("1001", null, "expired", null).
                            throw ExceptionFactory.Companion.serverError(new CommonResponse(
                                    String.valueOf(response.getCode()),
                                    null,
                                    response.getMsg(),
                                    null
                            ));
                        } else {
                            // Reached for a null envelope, a missing code, or a non-zero code
                            // without msg; all of these report code "404" with message "error".
                            throw ExceptionFactory.Companion.serverError(new CommonResponse(
                                    String.valueOf(404),
                                    null,
                                    "error",
                                    null
                            ));
                        }
                    }
                } catch (RuntimeException e) {
                    // RetrofitException instances pass through unchanged. Any other runtime
                    // failure from decoding, such as a JsonDataException on a type mismatch, is
                    // wrapped by dataParseError, and the outer handler then passes that result on
                    // only if it is a RetrofitException.
                    if (e instanceof RetrofitException) {
                        throw e;
                    }
                    throw ExceptionFactory.Companion.dataParseError(e);
                }
                // Runs in raw mode and after converting data, but not after the data-less early
                // return. Example: trailing text after {"code":0,"data":1} throws here, and the
                // outer handler then wraps it through networkError.
                if (reader.peek() != JsonReader.Token.END_DOCUMENT) {
                    throw new JsonDataException("JSON document was not fully consumed.");
                }
                return result;
            } catch (RuntimeException e) {
                if (e instanceof RetrofitException) {
                    throw e;
                }
                throw ExceptionFactory.Companion.networkError(e);
            }
        } finally {
            // The close also runs on the early returns for data-less responses and when an
            // exception is thrown.
            value.close();
        }
    }
}
