/*
 * Serves as one of two OkHttp interceptors, chosen by which constructor built it. The shared
 * source field holds a Json instance in mode 0 and a CookieJar in mode 1, and intercept casts it
 * to match. Mode 0 forwards the request unchanged and parses JSON responses as a BaseResponse
 * envelope. It throws when the code is nonzero and otherwise replaces the body with just the
 * re-encoded data field. Mode 1 fills in missing standard request headers, stores response cookies
 * and transparently inflates gzip bodies it asked for. Any Throwable is rethrown unchanged.
 */
package app.network.interceptor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlin.io.CloseableKt;

import error.ErrorEvent;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

import model.BaseResponse;

import okhttp3.CookieJar;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;
import okhttp3.internal.http.HttpHeaders;
import okhttp3.internal.http.RealResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;
import okio.Okio;

public final class NetworkInterceptor implements Interceptor {
    /**
     * The type depends on mode: Json for mode 0 and CookieJar for mode 1. The constructors keep
     * the two in step, and a mismatch would fail at the casts in intercept.
     */
    public final Object source;
    // 0: unwraps JSON API responses, 1: fills in standard request headers and handles gzip
    public final int mode;

    public NetworkInterceptor(CookieJar cookieJar) {
        this.mode = 1;
        this.source = cookieJar;
    }

    public NetworkInterceptor(Json networkJson) {
        this.mode = 0;
        this.source = networkJson;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) {
        try {
            // Any mode other than 0 takes the header path in the default branch.
            switch (this.mode) {
                case 0: {
                    Response response = chain.proceed(chain.request());

                    Headers headers = response.headers();
                    ResponseBody body = response.body();
                    Intrinsics.checkNotNull(body);

                    MediaType contentType = body.contentType();
                    body.contentLength();
                    BaseResponse result;
                    // Only responses that promise a body and whose media type matches
                    // application/json are parsed. Anything else keeps its original body.
                    if (!HttpHeaders.promisesBody(response) || contentType == null || contentType.toString() == null || !StringsKt.startsWith(contentType.toString(), "application/json", false)) {
                        result = null;
                    } else {
                        try {
                            BufferedSource source = body.source();
                            // Requesting Long.MAX_VALUE bytes buffers the whole body in memory.
                            // Reading only from clones leaves that buffer intact, so the original
                            // body is still readable when it is kept.
                            source.request(Long.MAX_VALUE);
                            Buffer buffer = source.getBuffer();
                            String json;

                            // UTF-8 is the fallback. For example, "application/json" decodes as
                            // UTF-8, while "application/json; charset=ISO-8859-1" decodes as
                            // Latin-1.
                            Charset charset = StandardCharsets.UTF_8;
                            Charset declaredCharset = contentType.charset(charset);
                            if (declaredCharset != null) {
                                charset = declaredCharset;
                            }

                            // If the response still carries a gzip Content-Encoding, the buffered
                            // bytes are inflated from a clone before decoding.
                            if (StringsKt.equals("gzip", headers.get("Content-Encoding"), true)) {
                                GzipSource gzipSource = new GzipSource(buffer.clone());
                                Buffer gzipBuffer;
                                try {
                                    gzipBuffer = new Buffer();
                                    gzipBuffer.writeAll(gzipSource);
                                } catch (Throwable t) {
                                    // The gzip source is closed even when inflating fails, and the
                                    // failure is then rethrown. An Exception here reaches the
                                    // catch below and leaves the body unchanged.
                                    try {
                                        throw t;
                                    } finally {
                                        CloseableKt.closeFinally(gzipSource, t);
                                    }
                                }

                                CloseableKt.closeFinally(gzipSource, null);
                                Buffer cloneBuffer = gzipBuffer.clone();

                                json = cloneBuffer.readString(cloneBuffer.size(), charset);
                            } else {
                                Buffer cloneBuffer = buffer.clone();

                                json = cloneBuffer.readString(cloneBuffer.size(), charset);
                            }

                            // The data field is read as a JsonElement, so any JSON shape is
                            // accepted there.
                            result = (BaseResponse) ((Json) this.source).decodeFromString(BaseResponse.Companion.serializer(JsonElement.Companion.serializer()), json);
                        } catch (Exception e) {
                            e.printStackTrace();
                            result = null;
                        }
                    }

                    if (result != null) {
                        // A nonzero code counts as a server-reported error. No response is
                        // returned, and the envelope's message travels in the ErrorEvent.
                        if (result.code != 0) {
                            throw new ErrorEvent(result.message);
                        }

                        Json networkJson = (Json) this.source;
                        // On success the body becomes the data field alone. For example, an
                        // envelope with code 0 and data {"id":1} yields the body {"id":1}.
                        Object data = result.data;

                        KSerializer serializer = JsonElement.Companion.serializer();

                        // The nullable serializer lets a null data field encode as JSON null
                        // instead of failing.
                        KSerializer deserializer = serializer.getDescriptor().isNullable() ? serializer : BuiltinSerializersKt.getNullable(serializer);

                        String json;
                        json = networkJson.encodeToString(deserializer, data);

                        Charset charset = StandardCharsets.UTF_8;
                        MediaType actualMediaType = contentType;
                        // A charset named in the original media type is reused. Otherwise ";
                        // charset=utf-8" is appended and UTF-8 is used for encoding.
                        Charset declaredCharset = contentType.charset(null);
                        if (declaredCharset == null) {
                            actualMediaType = null;
                            try {
                                // For example, "application/json" becomes "application/json;
                                // charset=utf-8".
                                actualMediaType = MediaType.get(contentType + "; charset=utf-8");
                            } catch (IllegalArgumentException e) {
                                // an unparsable media type leaves the body without one
                            }
                        } else {
                            charset = declaredCharset;
                        }

                        Buffer buffer = new Buffer();
                        buffer.writeString(json, 0, json.length(), charset);
                        // The length is the encoded byte count, not the character count. For
                        // example, "é" is two bytes in UTF-8.
                        long contentLength = buffer.size();
                        body = ResponseBody.create(buffer, actualMediaType, contentLength);
                    }

                    Response.Builder responseBuilder = response.newBuilder();
                    responseBuilder.headers(headers);
                    responseBuilder.body(body);

                    // A body replaced above is decoded text, so the gzip Content-Encoding header is
                    // dropped to keep clients from inflating it again. A kept body keeps it.
                    if (result != null && StringsKt.equals("gzip", headers.get("Content-Encoding"), true)) {
                        responseBuilder.removeHeader("Content-Encoding");
                    }

                    return responseBuilder.build();
                }
                default: {
                    // Mode 1 adds only headers the caller left unset, plus the body-framing
                    // headers derived from the body.
                    Request request = chain.request();

                    Request.Builder requestBuilder = request.newBuilder();
                    RequestBody requestBody = request.body();

                    if (requestBody != null) {
                        MediaType contentType = requestBody.contentType();
                        if (contentType != null) {
                            requestBuilder.header("Content-Type", contentType.toString());
                        }

                        long contentLength = requestBody.contentLength();
                        // A length of -1 means unknown, so chunked transfer is used. The two
                        // framing headers exclude each other, so setting one removes the other.
                        if (contentLength != -1L) {
                            requestBuilder.header("Content-Length", String.valueOf(contentLength));
                            requestBuilder.removeHeader("Transfer-Encoding");
                        } else {
                            requestBuilder.header("Transfer-Encoding", "chunked");
                            requestBuilder.removeHeader("Content-Length");
                        }
                    }

                    if (request.header("Host") == null) {
                        // The host comes from the URL, and false omits a port that is the scheme
                        // default. For example, port 443 on https gives just the host, while port
                        // 8080 gives "host:8080".
                        requestBuilder.header("Host", Util.toHostHeader(request.url(), false));
                    }

                    if (request.header("Connection") == null) {
                        requestBuilder.header("Connection", "Keep-Alive");
                    }

                    boolean transparentGzip = false;
                    // Gzip is requested only when the caller set neither Accept-Encoding nor
                    // Range. transparentGzip records that this interceptor then owns decompression
                    // of the response.
                    if (request.header("Accept-Encoding") == null && request.header("Range") == null) {
                        transparentGzip = true;
                        requestBuilder.header("Accept-Encoding", "gzip");
                    }

                    if (request.header("User-Agent") == null) {
                        requestBuilder.header("User-Agent", "okhttp/4.12.0");
                    }

                    Response response = chain.proceed(requestBuilder.build());

                    // Cookies from the response headers are handed to the CookieJar for the
                    // original request URL.
                    HttpHeaders.receiveHeaders((CookieJar) this.source, request.url(), response.headers());
                    Response.Builder responseBuilder = response.newBuilder();
                    // The response reports the caller's original request, not the copy with the
                    // added headers.
                    responseBuilder.request(request);

                    // Only a gzip response to this interceptor's own request is inflated. A gzip
                    // body the caller asked for is left compressed.
                    if (transparentGzip && StringsKt.equals("gzip", response.header("Content-Encoding"), true) && HttpHeaders.promisesBody(response)) {
                        ResponseBody responseBody = response.body();
                        if (responseBody != null) {
                            GzipSource gzipSource = new GzipSource(responseBody.source());
                            Headers.Builder headers = response.headers().newBuilder();
                            headers.removeAll("Content-Encoding");
                            // Both headers describe the compressed bytes, so they are dropped. The
                            // new body's length of -1 marks it as unknown.
                            headers.removeAll("Content-Length");

                            responseBuilder.headers(headers.build());
                            String contentType = response.header("Content-Type");

                            responseBuilder.body(new RealResponseBody(contentType, -1L, Okio.buffer(gzipSource)));
                        }
                    }

                    return responseBuilder.build();
                }
            }
        } catch (Throwable t) {
            // Checked exceptions such as an IOException from proceed propagate as they are,
            // without wrapping.
            throw sneakyThrow(t);
        }
    }

    // passes checked exceptions through without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so intercept needs no throws clause
        // for checked exceptions.
        throw (T) thrown;
    }
}
