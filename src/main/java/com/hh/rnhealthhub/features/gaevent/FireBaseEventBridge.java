/*
 * React Native module, exposed under the name FireBaseEventBridge, that lets JavaScript report a
 * page ID to analytics. One method forwards the ID to DocSendCleverTapEvents and the other
 * forwards it to FireBaseEventHandler.
 */
package com.hh.rnhealthhub.features.gaevent;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.hh.rnhealthhub.HealthHubApplication;
import com.hh.rnhealthhub.cleverTap.DocSendCleverTapEvents;
import com.hh.rnhealthhub.features.firebaseanalytic.FireBaseEventHandler;

public class FireBaseEventBridge extends ReactContextBaseJavaModule {


  public FireBaseEventBridge(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "FireBaseEventBridge";
  }

  @ReactMethod
  public void sendCleverTapEvents(int pageID) {
    DocSendCleverTapEvents.Companion.sendCleverTapEvent(pageID);
  }

  @ReactMethod
  public void sendGoogleFirebaseEvents(int pageID) {
    FireBaseEventHandler.Companion.sendFireBaseEvent(HealthHubApplication.getContext(), pageID);
  }
}
