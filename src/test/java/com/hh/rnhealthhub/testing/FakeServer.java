package com.hh.rnhealthhub.testing;

import com.hh.rnhealthhub.encoding.KeyHandler;

import org.apache.http.HttpEntity;
import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.message.BasicHttpResponse;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * The web service's side for tests: the app's own Apache HTTP client (HttpUtils and friends) sends its
 * requests here instead of the network. A test queues the server's answers in the order the job asks for
 * them; each request is recorded (its headers and body as sent) and gets the next answer. With no answer
 * queued, the request fails as an unreachable server would. The answers' and requests' encrypted fields use
 * the session key the test stored (KeyHandler), as the server and the app share it.
 */
@Implements(CloseableHttpClient.class)
public class FakeServer {
    private static final LinkedList<Answer> answers = new LinkedList<>();
    public static final List<Request> requests = Collections.synchronizedList(new ArrayList<>());

    /** Queues an answer with status 200. */
    public static void answer(String body) {
        answer(200, body);
    }

    public static synchronized void answer(int status, String body) {
        answers.add(new Answer(status, body));
    }

    /** The server's success answer, its contents encrypted with the session key as the app reads them. */
    public static String ok(String contents) {
        KeyHandler keys = KeyHandler.getInstance();
        return "{\"status\":\"success\",\"contents\":" + JSONObject.quote(keys.doEncrypt(keys.getSecretKey(), contents)) + "}";
    }

    /** A success answer with only a message, encrypted as the app reads it. */
    public static String done(String message) {
        KeyHandler keys = KeyHandler.getInstance();
        return "{\"status\":\"success\",\"message\":" + JSONObject.quote(keys.doEncrypt(keys.getSecretKey(), message)) + "}";
    }

    public static String error(String message) {
        return "{\"status\":\"error\",\"message\":" + JSONObject.quote(message) + "}";
    }

    /** The parameters of the n-th request (from 0), decrypted with the session key. */
    public static Map<String, String> sent(int n) {
        KeyHandler keys = KeyHandler.getInstance();
        Map<String, String> params = new HashMap<>();
        for (NameValuePair pair : URLEncodedUtils.parse(requests.get(n).body, StandardCharsets.UTF_8)) {
            params.put(pair.getName(), keys.doDecrypt(keys.getSecretKey(), pair.getValue()));
        }
        return params;
    }

    public static synchronized void reset() {
        answers.clear();
        requests.clear();
    }

    @Implementation
    protected CloseableHttpResponse execute(HttpUriRequest request) throws IOException {
        String body = null;
        if (request instanceof HttpEntityEnclosingRequest) {
            HttpEntity entity = ((HttpEntityEnclosingRequest) request).getEntity();
            if (entity != null && entity.isRepeatable()) {
                ByteArrayOutputStream sent = new ByteArrayOutputStream();
                entity.writeTo(sent);
                body = sent.toString("UTF-8");
            }
        }
        requests.add(new Request(request, body));
        Answer answer;
        synchronized (FakeServer.class) {
            answer = answers.poll();
        }
        if (answer == null) {
            throw new IOException("no answer queued for request " + requests.size());
        }
        Response response = new Response(answer.status);
        response.setEntity(new StringEntity(answer.body, "UTF-8"));
        return response;
    }

    public static class Request {
        public final HttpUriRequest request;
        public final String body;

        Request(HttpUriRequest request, String body) {
            this.request = request;
            this.body = body;
        }
    }

    private static class Answer {
        final int status;
        final String body;

        Answer(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    private static class Response extends BasicHttpResponse implements CloseableHttpResponse {
        Response(int status) {
            super(HttpVersion.HTTP_1_1, status, status == 200 ? "OK" : "Error");
        }

        @Override
        public void close() {
        }
    }
}
