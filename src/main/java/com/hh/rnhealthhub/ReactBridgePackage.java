/*
 * Registers the app's native bridge modules with React Native: createNativeModules builds a fresh
 * list of eight modules for the given context, and createViewManagers contributes none.
 * HealthHubApplication lists this package first in getPackages, so these modules reach JavaScript
 * through the React host it creates.
 */
package com.hh.rnhealthhub;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.hh.rnhealthhub.features.consultation.ConsultBridge;
import com.hh.rnhealthhub.features.dataloading.DataLoadingBridge;
import com.hh.rnhealthhub.features.doctor.DoctorBridge;
import com.hh.rnhealthhub.features.gaevent.FireBaseEventBridge;
import com.hh.rnhealthhub.features.home.HomeBridge;
import com.hh.rnhealthhub.features.login.LoginBridge;
import com.hh.rnhealthhub.features.patient.PatientBridge;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class ReactBridgePackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Each call makes new module instances bound to the passed context; EventEmitterModule's
        // initialize then replaces its shared static emitter.
        List<NativeModule> modules = new ArrayList<>();

        modules.add(new LoginBridge(reactContext));
        modules.add(new ConsultBridge(reactContext));
        modules.add(new PatientBridge(reactContext));
        modules.add(new DataLoadingBridge(reactContext));

        modules.add(new HomeBridge(reactContext));

        modules.add(new DoctorBridge(reactContext));
        modules.add(new FireBaseEventBridge(reactContext));
        //for receiving and emitting events, adding this EventEmitterModule to the modules and createViewManagers returning empty
        modules.add(new EventEmitterModule(reactContext));

        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

}
