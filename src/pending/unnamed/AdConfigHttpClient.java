/*
 * post and get both go through execute, which passes the URL, method, map, optional body and
 * timeout to a request object through an anonymous implementation of its nested interface, then
 * calls c() on the request. The anonymous a(HttpURLConnection, boolean) turns the connection into
 * exactly one ResponseCallback call: the body as a UTF-8 string on status 200, otherwise onFailure
 * with the status or -1.
 */
package unnamed;

import java.net.HttpURLConnection;
import java.nio.charset.Charset;
import java.util.Map;

public class AdConfigHttpClient {
    public static void post(final String url, final Map<String, String> map, final byte[] array, final int timeout, final ResponseCallback responseCallback) {
        execute(url, com.tornerel.ads.core.internal.adconfig.b.a.a_2.a_3.POST, map, array, timeout, responseCallback);
    }

    public static void get(final String url, final Map<String, String> map, final int timeout, final ResponseCallback responseCallback) {
        execute(url, com.tornerel.ads.core.internal.adconfig.b.a.a_2.a_3.GET, map, null, timeout, responseCallback);
    }

    public static void execute(final String url, final com.tornerel.ads.core.internal.adconfig.b.a.a_2.a_3 method, final Map<String, String> map, final byte[] array, final int timeout, final ResponseCallback responseCallback) {
        final com.tornerel.ads.core.internal.adconfig.b.a request = new com.tornerel.ads.core.internal.adconfig.b.a();
        // Exposes the call's arguments through one-letter accessors: b() the method, c() the URL,
        // d() the body (null for get), a() the map and e() the timeout.
        request.d(new com.tornerel.ads.core.internal.adconfig.b.a.a_2() {
            @Override
            public com.tornerel.ads.core.internal.adconfig.b.a.a_2.a_3 b() {
                return method;
            }

            @Override
            public String c() {
                return url;
            }

            @Override
            public byte[] d() {
                return array;
            }

            @Override
            public Map<String, String> a() {
                return map;
            }

            @Override
            public int e() {
                return timeout;
            }

            @Override
            public void a(final HttpURLConnection httpURLConnection, final boolean b) {
                // -1 is what gets reported when the connection is null or getResponseCode throws.
                int responseCode = -1;
                if (httpURLConnection != null) {
                    try {
                        responseCode = httpURLConnection.getResponseCode();
                        // Only 200 counts as success, and the early return skips the failure call;
                        // any other status, such as 404, reaches onFailure(404).
                        if (responseCode == 200) {
                            final String response = StreamUtils.readFully(
                                    com.tornerel.ads.core.internal.adconfig.b.a.b(httpURLConnection),
                                    Charset.forName("utf-8"));
                            if (responseCallback != null) {
                                responseCallback.onSuccess(response);
                            }
                            return;
                        }
                    }
                    catch (Exception | Error exception) {
                        exception.printStackTrace();
                    }
                }
                // A null callback is allowed and the outcome is then dropped; the boolean
                // parameter is not used.
                if (responseCallback != null) {
                    responseCallback.onFailure(responseCode);
                }
            }
        });
        request.c();
    }

    public interface ResponseCallback
    {
        void onSuccess(String response);

        void onFailure(int responseCode);
    }

}
