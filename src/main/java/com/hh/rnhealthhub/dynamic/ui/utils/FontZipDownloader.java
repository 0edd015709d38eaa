/*
 * Downloads a file by POSTing form parameters and streaming the response body to a fixed save
 * path. startDownload calls postHttpRequest, which returns the open body stream only for an HTTP
 * 200 response with an entity. startDownload then copies that stream to disk in 4096-byte chunks
 * and closes both streams. Failures inside postHttpRequest are rethrown unchecked through
 * sneakyThrow, and I/O errors during the copy propagate as IOException.
 */
package com.hh.rnhealthhub.dynamic.ui.utils;

import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.encoding.KeyHandler;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.utils.FileUtils;
import com.hh.rnhealthhub.utils.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

public class FontZipDownloader {
    private String savePath;
    private String url;

    public FontZipDownloader(String url, String savePath) {
        this.url = url;
        this.savePath = savePath;
    }

    /**
     * The request goes to the url argument, while the log line prints the url field; startDownload
     * passes the field, so the two match on that path.
     */
    public InputStream postHttpRequest(String url, Map params) {
        try {
            Debug.print("url is " + this.url);
            HttpClient client;
            HttpResponse response;
            BasicHttpParams httpParameters = new BasicHttpParams();
            int timeoutConnection = Tools.getConnectionTimeout(url);
            HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
            // The read timeout is 600000 ms, allowing ten minutes between data on the socket.
            HttpConnectionParams.setSoTimeout(httpParameters, 600000);
            client = new DefaultHttpClient(httpParameters);
            HttpPost post = new HttpPost(url);
            if (params != null) {
                List postData = new ArrayList();
                for (Object param : params.keySet()) {
                    Object value = params.get(param);
                    // Null or empty values are left out of the form body.
                    if (value != null && StringUtils.isNotEmpty(value.toString())) {
                        postData.add(new BasicNameValuePair(param.toString(), params.get(param).toString()));
                    }
                }
                post.setEntity(new UrlEncodedFormEntity(postData, "UTF-8"));
            }
            String token = KeyHandler.getInstance().getGuestToken();
            if (!StringUtils.isEmpty(token)) {
                post.addHeader("deviceToken", token);
            }
            response = client.execute(post);
            if (response != null) {
                int statusCode = response.getStatusLine().getStatusCode();
                if (statusCode == 200) {
                    HttpEntity entity = response.getEntity();
                    if (entity != null) {
                        // The client is not shut down on this path, because the caller still reads
                        // the returned stream.
                        return entity.getContent();
                    }
                }
            }
            // Any status other than 200, or a missing entity, shuts down the connection manager
            // and yields null.
            client.getConnectionManager().shutdown();
            return null;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public String startDownload(Map params) throws IOException {
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            inputStream = postHttpRequest(this.url, params);
            if (inputStream != null) {
                FileUtils.createDir(new File(this.savePath));
                // The file at savePath is created or truncated, then overwritten with the body.
                fileOutputStream = new FileOutputStream(new File(this.savePath));
                byte[] data = new byte[4096];
                while (true) {
                    int count = inputStream.read(data);
                    // read returns -1 at end of stream; a zero count also ends the copy.
                    if (count <= 0) {
                        break;
                    }
                    fileOutputStream.write(data, 0, count);
                }
            }
        } finally {
            // Each close is attempted separately, so a failure closing the input still lets the
            // output file close. Close errors are logged and then ignored.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    Debug.printException(e);
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    Debug.printException(e);
                }
            }
        }
        // Returned whenever no exception escapes, including when no stream was obtained and
        // nothing was written.
        return this.savePath;
    }

    /**
     * Rethrows any throwable, checked or not, without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure turns the cast into a no-op, so the original throwable is thrown as is, without
        // a throws clause.
        throw (T) thrown;
    }
}
