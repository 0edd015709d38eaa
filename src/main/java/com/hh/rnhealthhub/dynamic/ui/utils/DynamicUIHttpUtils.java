/*
 * Fetches dynamic-UI data as a string. It either POSTs form-encoded parameters through Apache
 * HttpClient or, while the static isReadResponseFromSdcard flag is set, reads a JSON file from
 * external storage whose name is picked from the same parameters. postHttpRequest is the core: it
 * returns the raw body or the file text and rethrows any failure unchecked through sneakyThrow.
 * postSyncHttpRequest runs it on the calling thread, parses the text as a JSON object and reports
 * the outcome through one of three listener callbacks.
 */
package com.hh.rnhealthhub.dynamic.ui.utils;

import android.os.Environment;

import androidx.annotation.NonNull;

import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.encoding.KeyHandler;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.utils.StringUtils;
import com.hh.rnhealthhub.utils.http.HttpResponseListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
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
import org.json.JSONObject;

public class DynamicUIHttpUtils {
    /**
     * Global switch seen by every caller; while true, no network request is made.
     */
    public static boolean isReadResponseFromSdcard = false;

    /**
     * Maps request parameters to a local file base name. A language of exactly "hi" or "en" wins
     * over everything else. Otherwise uiModuleName, compared ignoring case, selects a family and
     * uiComponentName narrows it; e.g. module "dashboard" with component "TIPOFDAY_DATA" gives
     * "tip_of_day". Null params or an unmatched module give an empty name.
     */
    private static String getLayoutFileName(Map params) {
        if (params != null) {
            if (params.containsKey("language")) {
                if (StringUtils.isNotEmpty(params.get("language").toString()) && params.get("language").toString().equals("hi")) {
                    return "hi";
                }
                if (StringUtils.isNotEmpty(params.get("language").toString()) && params.get("language").toString().equals("en")) {
                    return "en";
                }
            }
            // From here on, the map must hold a uiModuleName entry, because its value is read
            // without a containsKey check.
            if (StringUtils.isNotEmpty(params.get("uiModuleName").toString()) && params.get("uiModuleName").toString().equalsIgnoreCase("DYNAMIC1")) {
                // Component names in this branch are compared case-sensitively, unlike the module
                // name.
                if (params.containsKey("uiComponentName") && StringUtils.isNotEmpty(params.get("uiComponentName").toString()) && params.get("uiComponentName").toString().equals("DYNAMIC_OFFER_DATA")) {
                    return "dynamic_data";
                }
                if (params.containsKey("uiComponentName") && StringUtils.isNotEmpty(params.get("uiComponentName").toString()) && params.get("uiComponentName").toString().equals("DYNAMIC_QUICKACCESS_DATA1")) {
                    return "dynamic_quick_link";
                }
                return "dynamic_layout_json";
            } else if (StringUtils.isNotEmpty(params.get("uiModuleName").toString()) && params.get("uiModuleName").toString().equalsIgnoreCase("DYNAMIC2")) {
                // Any non-empty component name selects the data file; only a missing or empty one
                // selects the layout file.
                if (params.containsKey("uiComponentName") && StringUtils.isNotEmpty(params.get("uiComponentName").toString())) {
                    return "dynamic_data2";
                }
                return "dynamic_layout2";
            } else if (StringUtils.isNotEmpty(params.get("uiModuleName").toString()) && params.get("uiModuleName").toString().equalsIgnoreCase("FORM")) {
                if (params.containsKey("uiComponentName") && StringUtils.isNotEmpty(params.get("uiComponentName").toString())) {
                    return "form_data";
                }
                return "form_layout";
            } else if (StringUtils.isEmpty(params.get("uiModuleName").toString()) && StringUtils.isEmpty(params.get("uiModuleVersion").toString())) {
                return "layout_data";
            } else {
                if (StringUtils.isNotEmpty(params.get("uiModuleName").toString()) && params.get("uiModuleName").toString().equalsIgnoreCase("DASHBOARD"
                )) {
                    if (params.containsKey("uiComponentName") && StringUtils.isNotEmpty(params.get("uiComponentName").toString())) {
                        if (params.get("uiComponentName").toString().equalsIgnoreCase("OFFERS_DATA")) {
                            return "offer_data";
                        } else if (params.get("uiComponentName").toString().equalsIgnoreCase("TIPOFDAY_DATA")) {
                            return "tip_of_day";
                        } else if (params.get("uiComponentName").toString().equalsIgnoreCase("QUICKACCESS_DATA")) {
                            return "quicklinks_data";
                        } else if (params.get("uiComponentName").toString().equalsIgnoreCase("OFFERS_DATA1")) {
                            return "offer_data1";
                        } else if (params.get("uiComponentName").toString().equalsIgnoreCase("QUICKACCESS_DATA1")) {
                            return "quicklinks_data1";
                        } else if (params.get("uiComponentName").toString().equalsIgnoreCase("ARTICLE_DATA")) {
                            return "article_data";
                        } else {
                            return "dashboard_data";
                        }
                    }
                    return "dashboard_data";
                } else if (StringUtils.isNotEmpty(params.get("uiModuleName").toString()) && params.get("uiModuleName").toString().equalsIgnoreCase("SERVICES")) {
                    return "service_data";
                } else {
                    if (StringUtils.isNotEmpty(params.get("uiModuleName").toString()) && params.get("uiModuleName").toString().equalsIgnoreCase("HEALTHTIP_DATA")) {
                        return "healthtip_data";
                    } else if (StringUtils.isNotEmpty(params.get("uiModuleName").toString()) && params.get("uiModuleName").toString().equalsIgnoreCase("MYRECORDS")) {
                        if (params.get("uiComponentName").toString().equalsIgnoreCase("SMART_DATA")) {
                            return "smart_data";
                        }
                        return "my_records_data";
                    } else if (StringUtils.isNotEmpty(params.get("uiModuleName").toString()) && params.get("uiModuleName").toString().equalsIgnoreCase("HAMBURGER")) {
                        if (params.containsKey("uiComponentName") && StringUtils.isNotEmpty(params.get("uiComponentName").toString())) {
                            if (params.get("uiComponentName").toString().equalsIgnoreCase("PROFILE_PANEL_DATA")) {
                                return "profile_panel_data";
                            } else if (params.get("uiComponentName").toString().equalsIgnoreCase("SIDEMENU_DATA")) {
                                return "side_menu_data";
                            } else {
                                return "hamburger_data";
                            }
                        }
                        return "hamburger_data";
                    } else if (StringUtils.isNotEmpty(params.get("uiModuleName").toString()) && params.get("uiModuleName").toString().equalsIgnoreCase("BOTTOMBAR")) {
                        if (params.containsKey("uiComponentName") && StringUtils.isNotEmpty(params.get("uiComponentName").toString()) && params.get("uiComponentName").toString().equalsIgnoreCase("BOTTOMBAR_DATA")) {
                            return "bottom_bar_data";
                        }
                        return "";
                    }
                    return "";
                }
            }
        }
        return "";
    }

    /**
     * Returns the text of the file chosen by getLayoutFileName, which is empty when no file could
     * be read.
     */
    public static String getLocalFileResponse(Map params) {
        return DynamicUIHttpUtils.readFile(getLayoutFileName(params));
    }

    public static String postHttpRequest(String url, Map params) {
        if (isReadResponseFromSdcard) {
            return getLocalFileResponse(params);
        }
        HttpClient client = null;
        try {
            if (params != null) {
                Debug.print(" >>>>>>>>>>>>> layout call  " + url + " >>>> params " + params);
            }
            HttpResponse response = null;
            BasicHttpParams httpParameters = new BasicHttpParams();
            // The connect timeout is looked up per URL. The read timeout is fixed at 120000 ms, so
            // up to two minutes of socket silence is tolerated.
            int timeoutConnection = Tools.getConnectionTimeout(url);
            HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
            int timeoutSocket = 120000;
            HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
            client = new DefaultHttpClient(httpParameters);
            HttpPost post = new HttpPost(url);
            if (params != null) {
                List postData = new ArrayList();
                // Entries whose value is null or prints as an empty string are left out of the
                // form body. When params is null, no body is set at all.
                for (Object param : params.keySet()) {
                    Object value = params.get(param);
                    if (value != null && StringUtils.isNotEmpty(value.toString())) {
                        postData.add(new BasicNameValuePair(param.toString(), params.get(param).toString()));
                    }
                }
                post.setEntity(new UrlEncodedFormEntity(postData, "UTF-8"));
            }
            // The deviceToken header is sent only when a non-empty guest token exists.
            String token = KeyHandler.getInstance().getGuestToken();
            if (!StringUtils.isEmpty(token)) {
                post.addHeader("deviceToken", token);
            }
            response = client.execute(post);
            // The body is read inside the try because the finally block shuts down the connection
            // manager, after which the stream could no longer be read.
            String dataResponse = readResponse(response);
            if (params != null) {
                Debug.print(" >>>>>>>>>>>>> layout call  " + url + " >>>> params " + params + " \n Data IS" + dataResponse);
            }
            return dataResponse;
        } catch (Throwable t) {
            // Checked exceptions such as IOException escape without being declared; callers that
            // catch Exception still receive them.
            throw sneakyThrow(t);
        } finally {
            // client is still null when setup failed before it was built, so shutdown runs only
            // for a created client.
            if (client != null) {
                client.getConnectionManager().shutdown();
            }
        }
    }

    /**
     * Runs on the caller's thread. An empty body goes to error. A body parsed as a JSON object
     * goes to responseReceived. Any Exception, including network failures and a body that is not a
     * JSON object, goes to exceptionOccurred with the exception's message.
     */
    public static void postSyncHttpRequest(String url, Map params, HttpResponseListener listener) {
        try {
            String responseText = postHttpRequest(url, params);
            if (StringUtils.isNotEmpty(responseText)) {
                listener.responseReceived(new JSONObject(responseText));
            } else {
                listener.error("Null data ", null);
            }
        } catch (Exception e) {
            Debug.printException(e);
            listener.exceptionOccurred(e.getMessage(), e);
        }
    }

    /**
     * Appends '\n' after each line, so non-empty content always ends with a newline.
     */
    public static String readFile(String filename) {

        String fullPath = Environment.getExternalStorageDirectory() + "/HHjson/" + filename + ".json";
        File file = new File(fullPath);
        StringBuilder text = new StringBuilder();
        try {
            BufferedReader br = new BufferedReader(new FileReader(file));

            String line;

            while ((line = br.readLine()) != null) {
                text.append(line);
                text.append('\n');
            }
            br.close();
        } catch (IOException e) {
            // a missing or unreadable file yields the text read so far
        }
        return text.toString();
    }

    @NonNull
    public static String readResponse(HttpResponse response) {
        try {
            InputStreamReader in;
            HttpEntity entity = response.getEntity();
            in = new InputStreamReader(entity.getContent());
            BufferedReader reader = new BufferedReader(in, 1024);
            char[] buff = new char[1024];

            int read = 0;
            StringBuffer buffer = new StringBuffer();
            try {
                while ((read = reader.read(buff, 0, buff.length)) != -1) {
                    buffer.append(buff, 0, read);
                }
            } finally {
                // The close sits in finally so the stream is released even when a read fails.
                reader.close();
            }

            // Bodies longer than 50000 characters trigger a garbage-collection request; this is
            // only a hint to the runtime and leaves the returned text unchanged.
            if (buffer.length() > 50000) {
                System.gc();
            }
            return buffer.toString();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Rethrows any throwable, checked or not, without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged. T is
        // inferred as RuntimeException at each call site, so no throws clause is needed. The
        // RuntimeException return type lets callers write throw sneakyThrow(t) to end the path.
        throw (T) thrown;
    }
}
