/*
 * Fetches reference data for dynamic UI components one request at a time on its own thread and
 * reports each result through RefDataResponseCallBack. executeForMap starts the thread. run
 * flattens the nested view map into refDataList, then startQueue posts the head item with this
 * object as the HTTP listener. responseReceived reports the body, drops that item and calls
 * startQueue again, so requests run strictly in sequence. Once the list is empty, the callback
 * hears either that pulling completed or that nothing was queued.
 */
package com.hh.rnhealthhub.dynamic.ui.services;

import com.hh.rnhealthhub.HealthHubApplication;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.data.repository.network.Api;
import com.hh.rnhealthhub.data.repository.network.RefData;
import com.hh.rnhealthhub.dynamic.ui.resources.DynamicUiUrlConstants;
import com.hh.rnhealthhub.dynamic.ui.utils.DynamicUIJsonHttpPost;
import com.hh.rnhealthhub.dynamic.ui.utils.DynamicUiHttpPostEntity;
import com.hh.rnhealthhub.utils.StringUtils;
import com.hh.rnhealthhub.utils.http.HttpResponseListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RefDataListProcessingQueue extends Thread implements HttpResponseListener {

    private final RefDataResponseCallBack responseCallBack;
    Object response;
    private RefData currentRefData;
    /**
     * Pending items in dispatch order; the head stays in the list while its request is in flight
     * and is removed only in responseReceived.
     */
    private List<RefData> refDataList = new ArrayList<>();
    /**
     * Set when the first request is posted and never cleared, so an empty list then means
     * completion rather than no data. For example, two items with URLs give two posts and then
     * onAllRefDataListPullingComplected, while items that all lack URLs give
     * onNoDataExistForPuling.
     */
    private boolean queueActive = false;
    private Map<String, Map<String, RefData>> refDataMap;

    public RefDataListProcessingQueue(Map<String, Map<String, RefData>> refDataMap, RefDataResponseCallBack responseCallBack) {
        this.responseCallBack = responseCallBack;
        this.refDataMap = refDataMap;
        queueActive = false;
    }

    /**
     * Only non-null entries whose URL passes StringUtils.isNotEmpty are queued. Each queued
     * RefData is changed in place: its URL is replaced with DynamicUiUrlConstants.URL_GET_DATA, so
     * the stored URL only decides whether it is included.
     */
    private synchronized boolean enqueueRefData(String viewId, Map<String, RefData> refDataInfo) {
        if (refDataInfo != null && !refDataInfo.isEmpty()) {
            Iterator<String> arrayKeyList = refDataInfo.keySet().iterator();
            while (arrayKeyList.hasNext()) {
                RefData newRefData = refDataInfo.get(arrayKeyList.next());
                if (newRefData != null && StringUtils.isNotEmpty(newRefData.getRefDataURL())) {
                    newRefData.setRefDataURL(DynamicUiUrlConstants.URL_GET_DATA);
                    refDataList.add(newRefData);
                }
            }
        }
        return false;
    }

    /**
     * Errors and exceptions go straight to the callback without removing currentRefData or calling
     * startQueue, so the queue advances only from responseReceived.
     */
    @Override
    public void error(String statusCode,Object object) {
        responseCallBack.onRefDataError(statusCode,object);
    }

    @Override
    public void exceptionOccurred(String statusCode, Exception e) {
        responseCallBack.onRefDataException(statusCode, e);
    }

    /**
     * Thread.start works once per instance; a second call throws IllegalThreadStateException, so
     * each batch needs a new queue.
     */
    public void executeForMap() {
        start();
    }

    @Override
    public void responseReceived(Object object) {
        // A null response leaves the list and currentRefData unchanged and posts nothing further.
        if (object != null) {
            this.response = object;
            if (currentRefData != null) {
                String moduleName = currentRefData.getModuleName();
                String refDataUrl = currentRefData.getRefDataURL();
                String moduleVersionNo = currentRefData.getModuleVersionNo();
                String componentName = currentRefData.getComponentName();
                // The component name is passed for both the component and display-name arguments.
                String refDataDisplayName = currentRefData.getComponentName();
                responseCallBack.onRefDataReceived(response.toString(), moduleVersionNo, moduleName, refDataUrl, componentName, refDataDisplayName);
            }
            refDataList.remove(currentRefData);
            currentRefData=null;
            startQueue();
        }
    }

    @Override
    public void run() {
        if (refDataMap != null && !refDataMap.isEmpty()) {
            startProcessingQueue();
        }
        // Runs even for a null or empty map, so that case still ends in onNoDataExistForPuling.
        startQueue();
    }

    public synchronized void startProcessingQueue() {
        if (refDataMap != null && !refDataMap.isEmpty()) {
            Iterator<Map.Entry<String, Map<String, RefData>>> it = refDataMap.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, Map<String, RefData>> pair = it.next();
                Map<String, RefData> viewRefDataMap = pair.getValue();
                enqueueRefData(pair.getKey(), viewRefDataMap);
            }
        }
    }

    public synchronized void startQueue() {
        Debug.print("Testing logs ::: calling startQueue "+refDataList.size());
        if (!refDataList.isEmpty()) {
            currentRefData = refDataList.get(0);
            if (currentRefData!=null) {
                Api api = new Api(currentRefData.getRefDataURL());
                String componentName = currentRefData.getComponentName();
                String moduleVersionNo = currentRefData.getModuleVersionNo();
                String moduleName = currentRefData.getModuleName();
                String componentVersion = currentRefData.getComponentVersion();
                // Request parameters come from the current item plus the application context, and
                // the URL is the one enqueueRefData substituted.
                api.setAPIParamValues(HealthHubApplication.getContext(),moduleName,moduleVersionNo,componentName,componentVersion,currentRefData.getUiAppVersion());
                queueActive = true;

                new DynamicUIJsonHttpPost(this).execute(new DynamicUiHttpPostEntity(api.getUrl(),api.getDynamicLayoutParameter()));
            }
        } else if (queueActive) {
            Debug.print("Testing logs ::: calling onAllRefDataListPullingComplected ");
            responseCallBack.onAllRefDataListPullingComplected();
        } else {
            Debug.print("Testing logs ::: calling onNoDataExistForPuling ");
            responseCallBack.onNoDataExistForPuling();
        }
    }

    public interface RefDataResponseCallBack {

        void onAllRefDataListPullingComplected();

        void onNoDataExistForPuling();

        void onRefDataError(String errorCode, Object message);

        void onRefDataException(String errorCode, Exception exception);

        void onRefDataReceived(String response, String moduleVersionNo, String moduleName, String refDataUrl, String componentName, String refDataDisplayName);
    }
}
