package com.hh.rnhealthhub.utils.internetConnectivity;

import android.content.Context;

import com.hh.rnhealthhub.data.ws.URLManager;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.utils.http.HttpPostEntity;
import com.hh.rnhealthhub.utils.http.HttpResponseListener;
import com.hh.rnhealthhub.utils.http.JsonHttpGet;

public class InternetConnectivityChecker {

    /**
     * A parsed response means the internet is available, and an error response means no
     * connectivity. A thrown exception means the server is unreachable.
     */
    private static void pingServer(final Context context, final InternetConnectivityListener listener, String url){
        new JsonHttpGet(new HttpResponseListener() {
            @Override
            public void responseReceived(Object result) {
               listener.internetAvailable(context);
            }

            @Override
            public void error(String message, Object result) {
                listener.noInternetConnectivity(context);
            }

            @Override
            public void exceptionOccurred(String message, Exception e) {
                listener.serverUnreachable(context);
            }
        }).execute(new HttpPostEntity(url, null));
    }
    /**
     * Checks connectivity to device internet and also to the server.
     * @param context Context of the component.
     * @param listener Listens to the result of the callback.
     * @param checkServer If true, also checks the reachability to the server.
     */
    public static void checkInternetConnection(Context context, final InternetConnectivityListener listener, boolean checkServer){
        final String url = URLManager.URL_SERVER_PING;
        // Without a device network no ping is sent, and the listener is called at once on the
        // caller's thread.
        if (Tools.networkAvailable(context)) {
            // The listener is called synchronously unless checkServer is true, in which case it is
            // called when the ping completes.
            if(checkServer){
                pingServer(context, listener, url);
            }else{
                listener.internetAvailable(context);
            }

        } else {
            listener.noInternetConnectivity(context);
        }
    }
}
