/*
 * Robolectric test of SuperScoresRequest against a real local HTTP server. Before each test, an
 * HttpServer on a free loopback port answers /matches with 200 and a JSON echo of the query and
 * X-Token header, and any other path with 404; a fresh request queue is created as well. build
 * makes a GET request with that header and page=2, with callbacks that fill mResponse or mError,
 * and send queues the request and pumps the main looper until one field is set. The last test
 * calls the parsing and error delivery methods directly, without the network.
 */
package com.android.volley.superscores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.superscores.parser.JsonObjectParser;
import com.android.volley.superscores.toolbox.AbstractRequestBuilder;
import com.android.volley.superscores.toolbox.ValraRioSimpleRequest;
import com.android.volley.superscores.toolbox.ValraRioVolley;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SuperScoresRequestTest {
    private final Context mContext = RuntimeEnvironment.getApplication();
    private HttpServer mServer;
    private SuperScoresRequestQueue mQueue;
    private NetworkResponseWrapper<JSONObject> mResponse;
    private NetworkResponseWrapper<JSONObject> mError;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which build reads back; backlog 0 keeps the
        // system default.
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/", exchange -> {
            // The answer echoes the query and the token header; only "/matches" exists.
            boolean found = exchange.getRequestURI().getPath().equals("/matches");
            // Example: GET /matches?page=2 with X-Token abc returns
            // {"query":"page=2","token":"abc"}.
            byte[] body = (found
                    ? "{\"query\":\"" + exchange.getRequestURI().getQuery() + "\",\"token\":\"" + exchange.getRequestHeaders().getFirst("X-Token") + "\"}"
                    : "{\"error\":\"not found\"}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            // Headers must go out before the body, and passing the exact byte count fixes the
            // response length.
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        mServer.start();
        mQueue = ValraRioVolley.newRequestQueue(mContext, new File(mContext.getCacheDir(), "volley-test"));
    }

    @After
    public void tearDown() {
        // Both are recreated in setUp, so each test gets its own queue and server.
        mQueue.stop();
        mServer.stop(0);
    }

    private SuperScoresRequest<JSONObject, JSONObject> build(String path) {
        // Instantiated through an empty anonymous subclass; the map supplies the X-Token header
        // that the server echoes.
        AbstractRequestBuilder builder = new AbstractRequestBuilder(Request.Method.GET,
                Collections.singletonMap("X-Token", "abc"), "http://127.0.0.1:" + mServer.getAddress().getPort() + path) {
        };
        builder.addUrlParams("page", "2");
        ValraRioSimpleRequest.Builder<JSONObject, JSONObject> requestBuilder = builder.forSimpleRequest(new JsonObjectParser());
        return requestBuilder.build(mContext, new Response<JSONObject, JSONObject>() {
            @Override
            public void onResponse(NetworkResponseWrapper<JSONObject> response) {
                mResponse = response;
            }

            @Override
            public void onErrorResponse(NetworkResponseWrapper<JSONObject> error) {
                mError = error;
            }
        });
    }

    private void send(String path) throws InterruptedException {
        mQueue.add(build(path));
        // Answers are delivered on the main looper, so it runs until one arrives.
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (mResponse == null && mError == null && System.nanoTime() < deadline) {
            Thread.sleep(10);
            // Each pass sleeps 10 ms, then runs whatever has been posted to the main looper since.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void successIsParsedFromTheServerAnswer() throws Exception {
        send("/matches");

        assertNull(mError);
        // The 200 from /matches goes to onResponse; the date is positive here, while the last test
        // shows that an answer with no headers is dated 0.
        assertEquals(200, mResponse.getHttpStatus());
        assertEquals("page=2", mResponse.getData().getString("query"));
        assertEquals("abc", mResponse.getData().getString("token"));
        assertTrue(mResponse.getDate() > 0);
    }

    @Test
    public void errorAnswerIsParsedAsError() throws Exception {
        send("/unknown");

        assertNull(mResponse);
        // A 404 goes to onErrorResponse, and its error body is still parsed as JSON data.
        assertEquals(404, mError.getHttpStatus());
        assertEquals("not found", mError.getData().getString("error"));
    }

    @Test
    public void answersWithoutADateHeaderAreDatedZero() throws Exception {
        // Built but never queued; deliverError sets mError at once, which is why it can be
        // asserted right after.
        SuperScoresRequest<JSONObject, JSONObject> request = build("/matches");
        byte[] body = "{\"error\":\"gone\"}".getBytes(StandardCharsets.UTF_8);

        // Status 200 with an error-shaped body still parses as success, so success is decided by
        // the status, not the content.
        com.android.volley.Response<NetworkResponseWrapper<JSONObject>> success =
                request.parseNetworkResponse(new NetworkResponse(200, body, Collections.emptyMap(), false));
        request.deliverError(new VolleyError(new NetworkResponse(410, body, Collections.emptyMap(), false)));

        assertTrue(success.isSuccess());
        assertEquals(0, success.result.getDate());
        assertEquals(410, mError.getHttpStatus());
        assertEquals(0, mError.getDate());
    }
}
