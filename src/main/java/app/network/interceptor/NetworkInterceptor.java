package app.network.interceptor;

import B3.j_2;

import D3.v_2;

import N3.K_2;

import O3.c_2;
import O3.l_2;
import O3.r_2;

import P3.p_2;

import R3.G_2;
import R3.J;
import R3.L_2;
import R3.N_2;
import R3.O_2;
import R3.s_2;
import R3.t_2;
import R3.w_2;
import R3.y_2;
import R3.z_2;

import W3.d_2;
import W3.e_2;

import core.AppPrefs;

import e4.h_2;
import e4.n_2;

import error.ErrorEvent;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import l3.g;

import model.BaseResponse;

/**
 * The source field holds a JSON instance in mode 0 and a cookie jar in mode 1. Each branch casts
 * it to match, so only the constructors keep the pair consistent.
 */
public final class NetworkInterceptor implements y_2 {
    public final Object source;
    // 0: unwraps JSON API responses, 1: fills in standard request headers and handles gzip
    public final int mode;

    public NetworkInterceptor(R3.l_2 cookieJar) {
        this.mode = 1;
        this.source = cookieJar;
    }

    public NetworkInterceptor(r_2 networkJson) {
        this.mode = 0;
        this.source = networkJson;
    }

    @Override
    public final L_2 a(e_2 chain) {
        try {
            switch (this.mode) {
                case 0: {
                    // The request goes out unchanged; all the work in this mode is on the
                    // response.
                    L_2 response = chain.b(chain.e);

                    t_2 headers = response.f;
                    O_2 body = response.g;
                    b2.a_2.f(body);

                    z_2 contentType = body.d();
                    body.a();
                    BaseResponse result;
                    // Only responses that pass the d_2 check and whose media type matches
                    // application/json are parsed. Anything else keeps its original body.
                    if (!d_2.a(response) || contentType == null || contentType.a == null || !j_2.h1(contentType.a, "application/json")) {
                        result = null;
                    } else {
                        try {
                            e4.j_2 source = body.i();
                            source.k(Long.MAX_VALUE);
                            h_2 buffer = source.b();
                            String json;
                            t_2 headersx = response.f;

                            z_2 contentTypev = contentType;

                            // UTF-8 is the fallback when the content type declares no charset.
                            Charset charset = StandardCharsets.UTF_8;
                            Charset declaredCharset = contentTypev.a(charset);
                            if (declaredCharset != null) {
                                charset = declaredCharset;
                            }

                            // A gzip-encoded body is inflated before decoding. If reading fails,
                            // the gzip source is closed with that exception and it is rethrown.
                            if (j_2.j1("gzip", headersx.a("Content-Encoding"))) {
                                n_2 gzipSource = new n_2(buffer.clone());
                                h_2 gzipBuffer;
                                try {
                                    gzipBuffer = new h_2();
                                    gzipBuffer.R(gzipSource);
                                } catch (Throwable t) {
                                    try {
                                        throw t;
                                    } finally {
                                        AppPrefs.closeFinally(gzipSource, t);
                                    }
                                }

                                // On success the gzip source is closed with no pending exception.
                                AppPrefs.closeFinally(gzipSource, null);
                                h_2 cloneBuffer = gzipBuffer.clone();

                                json = cloneBuffer.K(cloneBuffer.b, charset);
                            } else {
                                Charset charsetv = charset;
                                h_2 cloneBufferv = buffer.clone();

                                json = cloneBufferv.K(cloneBufferv.b, charsetv);
                            }

                            // Any exception, including malformed JSON, is printed and leaves
                            // result null, so the response passes on with its body unchanged.
                            result = (BaseResponse) ((c_2) this.source).a(BaseResponse.Companion.serializer(l_2.Companion.serializer()), json);
                        } catch (Exception e) {
                            e.printStackTrace();
                            result = null;
                        }
                    }

                    if (result != null) {
                        // A nonzero code is an application-level error, thrown as ErrorEvent
                        // carrying the server message.
                        if (result.code != 0) {
                            throw new ErrorEvent(result.message);
                        }

                        z_2 contentType2 = contentType;

                        c_2 networkJson = (c_2) this.source;
                        Object data = result.data;

                        K3.b_2 serializer = l_2.Companion.serializer();

                        K3.b_2 deserializer = serializer.e().g() ? serializer : new K_2(serializer);

                        p_2 writer = new p_2();
                        // borrow a buffer from the shared char array pool
                        P3.c_2 pool = P3.b_2.c;
                        char[] chars;
                        // The pool is shared, so taking an array and lowering its size counter by
                        // that array's length happen under one lock.
                        synchronized (pool) {
                            g arrays = pool.a;
                            chars = (char[]) (arrays.isEmpty() ? null : arrays.removeLast());
                            if (chars != null) {
                                pool.b -= chars.length;
                            }
                        }
                        // With an empty pool a fresh 128-char array is used.
                        writer.a = chars == null ? new char[128] : chars;

                        String json;
                        try {
                            // Only data is re-encoded, so callers receive the payload without the
                            // code and message envelope.
                            v_2.l(networkJson, writer, deserializer, data);
                            json = writer.toString();
                        } finally {
                            // Called in finally so it runs whether or not encoding throws.
                            writer.b();
                        }

                        Charset charset = B3.a_2.a;
                        z_2 actualMediaType = contentType2;
                        // A charset named in the original media type is reused. Otherwise ";
                        // charset=utf-8" is appended and B3.a_2.a is used for encoding.
                        Charset tempC = contentType2.a(null);
                        if (tempC == null) {
                            actualMediaType = null;
                            try {
                                // For example, "application/json" becomes "application/json;
                                // charset=utf-8".
                                actualMediaType = R3.v_2.f(contentType2 + "; charset=utf-8");
                            } catch (IllegalArgumentException e) {
                                // an unparsable media type leaves the body without one
                            }
                        } else {
                            charset = tempC;
                        }

                        h_2 buffer = new h_2();
                        buffer.X(json, 0, json.length(), charset);
                        // Length is taken from the buffer after encoding, so multi-byte characters
                        // count by encoded size rather than by json.length().
                        long contentLength = buffer.b;
                        body = new N_2(actualMediaType, contentLength, buffer);
                    }

                    R3.K_2 responseBuilder = response.i();
                    responseBuilder.c(headers);
                    responseBuilder.g = body;

                    // The body handed on is decoded text, so the gzip Content-Encoding header is
                    // dropped to keep clients from inflating it again.
                    if (j_2.j1("gzip", headers.a("Content-Encoding"))) {
                        responseBuilder.f.g("Content-Encoding");
                    }

                    return responseBuilder.a();
                }
                default: {
                    K1.v_2 request = chain.e;

                    G_2 requestBuilder = request.c();
                    J requestBody = (J) request.e;

                    // A known body length sets Content-Length and drops Transfer-Encoding. A
                    // length of -1 means unknown and switches to chunked transfer.
                    if (requestBody != null) {
                        z_2 contentType = requestBody.b();
                        if (contentType != null) {
                            requestBuilder.c("Content-Type", contentType.a);
                        }

                        long contentLength = requestBody.a();
                        if (contentLength != -1L) {
                            requestBuilder.c("Content-Length", String.valueOf(contentLength));
                            requestBuilder.c.g("Transfer-Encoding");
                        } else {
                            requestBuilder.c("Transfer-Encoding", "chunked");
                            requestBuilder.c.g("Content-Length");
                        }
                    }

                    // Each default header is added only when the caller has not set it, so
                    // explicit values win.
                    if (((t_2) request.d).a("Host") == null) {
                        requestBuilder.c("Host", S3.b_2.u((w_2) request.b, false));
                    }

                    if (((t_2) request.d).a("Connection") == null) {
                        requestBuilder.c("Connection", "Keep-Alive");
                    }

                    boolean transparentGzip = false;
                    // Gzip is requested only when the caller chose no encoding and no Range, since
                    // a byte range of compressed data cannot be inflated on its own. The flag
                    // limits decompression to responses this interceptor asked for.
                    if (((t_2) request.d).a("Accept-Encoding") == null && ((t_2) request.d).a("Range") == null) {
                        transparentGzip = true;
                        requestBuilder.c("Accept-Encoding", "gzip");
                    }

                    if (((t_2) request.d).a("User-Agent") == null) {
                        requestBuilder.c("User-Agent", "okhttp/4.12.0");
                    }

                    L_2 response = chain.b(requestBuilder.b());

                    d_2.b((R3.l_2) this.source, (w_2) request.b, response.f);
                    R3.K_2 responseBuilder = response.i();
                    // The rebuilt response carries the caller's original request, not the one with
                    // added headers.
                    responseBuilder.a = request;

                    if (transparentGzip && j_2.j1("gzip", L_2.a(response, "Content-Encoding")) && d_2.a(response)) {
                        O_2 responseBody = response.g;
                        if (responseBody != null) {
                            n_2 gzipSource = new n_2(responseBody.i());
                            s_2 headers = response.f.c();
                            // Both headers describe the compressed bytes. The new body reports
                            // length -1 because the inflated size is unknown in advance.
                            headers.g("Content-Encoding");
                            headers.g("Content-Length");

                            responseBuilder.c(headers.c());
                            String contentType = L_2.a(response, "Content-Type");

                            responseBuilder.g = new N_2(contentType, -1L, new e4.t_2(gzipSource));
                        }
                    }

                    return responseBuilder.a();
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // passes checked exceptions through without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
