/*
 * Supplies image byte streams to Universal Image Loader. For HTTP(S) URLs it splits off the query
 * string into a parameter map and then takes one of two routes. Public and static assets are
 * fetched through the base downloader, while other URLs are POSTed through HttpUtils, with auth
 * details added when the host is the app server's. Every other scheme goes to the matching
 * base-class loader.
 */
package com.hh.rnhealthhub.cache;

import android.content.Context;
import android.net.Uri;

import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.data.ws.URLManager;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.http.HttpUtils;
import com.nostra13.universalimageloader.core.assist.ContentLengthInputStream;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;

public class CustomUniversalImageDownloader extends BaseImageDownloader {

    public CustomUniversalImageDownloader(Context context) {
        super(context);
    }

    /**
     * Each "&"-separated pair is split on "=", taking the first piece as the key and the last as
     * the value. "a=1&b&c=x=y" gives {a:1, b:b, c:y}, and a repeated key keeps its later value.
     */
    private Map<String, String> parseQueryParams(String parameterString) {
        Map<String, String> reqdParams = new HashMap<>();

        String[] params = parameterString.split("&");

        for (String param : params) {
            String[] arr = param.split("=");
            reqdParams.put(arr[0], arr[arr.length - 1]);
        }

        return reqdParams;
    }

    /**
     * Hosts are compared case-insensitively. A URL without a parseable host returns false.
     */
    private boolean isAppServerUrl(String urlPart) {
        String host = Uri.parse(urlPart).getHost();
        String appHost = Uri.parse(URLManager.DOWNLOAD_URL).getHost();
        return host != null && host.equalsIgnoreCase(appHost);
    }

    @Override
    public InputStream getStream(String url, Object extra) throws IOException {
        switch (ImageDownloader.Scheme.ofUri(url)) {
            case HTTPS:
            case HTTP: {
                // Only the text after the first "?" and before any second "?" becomes parameters,
                // so "h/p?x=1?y" yields just x=1.
                String[] arr = url.split("\\?");
                String urlPart = arr[0];

                String parameterString = url.indexOf('?') > -1 ? url.split("\\?")[1] : "";
                Map<String, String> reqdParams = parseQueryParams(parameterString);

                // Download and broadcast-preview URLs get auth only when they point at the app
                // host. They then fall through to the POST below.
                if (urlPart.startsWith(URLManager.DOWNLOAD_URL) || urlPart.contains("/broadcasts/preview")) {
                    if (isAppServerUrl(urlPart)) {
                        AuthDetails.addAuthDetails(reqdParams);
                    }
                } else if (url.contains("public=true")) {
                    return super.getStream(urlPart, extra);
                } else if (urlPart.contains(URLManager.URL_OFFERS_IMAGE_BANNER_URL) || urlPart.contains(URLManager.URL_PARTNER_LOGO_URL) || urlPart.contains(URLManager.URL_SHARE_LINK_APP_ICON_URL) || urlPart.contains(URLManager.URL_INDICATOR_IMAGES_URL) || urlPart.contains("/software_libraries/plug_files/") || urlPart.contains("/service_providers/google_map_images/") || urlPart.matches("(.*)s3.(.*)amazonaws.com(.*)")) {
                    // Static asset paths and S3 URLs are fetched as-is, keeping their query string
                    // and adding no auth.
                    return super.getStream(url, extra);
                } else if (isAppServerUrl(urlPart)) {
                    AuthDetails.addAuthDetails(reqdParams);
                }

                try {
                    HttpResponse response = HttpUtils.postHttpRequest(urlPart, reqdParams, null);

                    HttpEntity entity = response.getEntity();
                    int status = response.getStatusLine().getStatusCode();
                    if (status == 200) {
                        // The content is wrapped in a 32 KB buffer. The length is cast to int, so
                        // a content length the server doesn't report comes through as -1.
                        return new ContentLengthInputStream(new BufferedInputStream(entity.getContent(), 32 * 1024), (int) entity.getContentLength());
                    }
                } catch (IOException e) {
                    Debug.printException(e);
                    throw e;
                } catch (Exception e) {
                    Debug.printException(e);
                }
                // Any non-200 status or non-I/O exception yields null.
                return null;
            }
            // Non-HTTP schemes use the base downloader's handlers unchanged.
            case FILE:
                return this.getStreamFromFile(url, extra);
            case CONTENT:
                return this.getStreamFromContent(url, extra);
            case ASSETS:
                return this.getStreamFromAssets(url, extra);
            case DRAWABLE:
                return this.getStreamFromDrawable(url, extra);
            case UNKNOWN:
            default:
                return this.getStreamFromOtherSource(url, extra);
        }
    }

}
