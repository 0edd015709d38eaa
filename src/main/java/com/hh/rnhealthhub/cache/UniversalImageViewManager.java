/*
 * Exposes UniversalImageView to React Native. The "options" prop map picks a display option type,
 * radius, background colour, placeholder and source. setData turns these into loader options and
 * starts the load. Progress and completion are sent as percentages through EventEmitterModule
 * under one shared event key, without naming the view or URI.
 */
package com.hh.rnhealthhub.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.hh.rnhealthhub.EventEmitterModule;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

import javax.annotation.Nonnull;

/**
 * RN Component used for Rendering profile image and its contols.
 */

public class UniversalImageViewManager extends SimpleViewManager<UniversalImageView> {

    private Context context;

    public UniversalImageViewManager(Context context) {
        this.context = context;
    }

    /**
     * Looks the name up as a drawable first in the package of the context's class, then under the
     * app's package name. 0 means no name was given or nothing was found.
     */
    private int getSplashId(String imageName) {
        if (context == null || imageName == null || imageName.isEmpty()) {
            return 0;
        }
        int resourceId = this.context.getResources().getIdentifier(
                imageName,
                "drawable",
                this.context.getClass().getPackage().getName());
        if (resourceId == 0) {
            resourceId = this.context.getResources().getIdentifier(
                    imageName,
                    "drawable",
                    this.context.getPackageName());
        }
        return resourceId;
    }

    @Nonnull
    @Override
    protected UniversalImageView createViewInstance(@Nonnull ThemedReactContext reactContext) {
        // A context given to the constructor wins. Otherwise the first React context seen is kept
        // and used for every later view and for initialising the loader.
        if (context == null) {
            context = reactContext;
        }

        return new UniversalImageView(context);
    }

    @Nonnull
    @Override
    public String getName() {
        return "UniversalImageView";
    }

    @ReactProp(name = "options")
    public void setData(UniversalImageView mobileAndroidUniversalImage, ReadableMap props) {

        // Defaults: option type DISPLAY_PROFILE_OPTION_THUMBNAIL, radius 0, circle colour #DADADD
        // and no placeholder.
        int optionType = props.hasKey("optionType") ? props.getInt("optionType") : RecordImagesCache.DISPLAY_PROFILE_OPTION_THUMBNAIL;
        int radius = 0;
        int circleBackgroundColor;
        String src = props.getString("src");
        radius = props.hasKey("radius") ? props.getInt("radius") : 0;
        mobileAndroidUniversalImage.setRadius(radius);
        circleBackgroundColor = props.hasKey("circleBackgroundColor") ? props.getInt("circleBackgroundColor") :Color.parseColor("#DADADD");
        String placeHolder = props.hasKey("placeholder") ? props.getString("placeholder") : null;
        // The shared loader is initialised with the stored context, not the view's, before options
        // are built or the image is displayed.
        RecordImagesCache.initUniversalImageCache(context);
        DisplayImageOptions displayOption = null;

        // Only the profile type sets the circle colour and CENTER_INSIDE. Its options keep the
        // fixed 100-pixel corner while the view's own radius still clips. Every type except the
        // rect one receives the radius, and types 1 to 5 give null options, so the loader's
        // defaults apply.
        if(optionType == RecordImagesCache.DISPLAY_PROFILE_OPTION_THUMBNAIL){
            mobileAndroidUniversalImage.setCircleBackgroundColor(circleBackgroundColor);
            mobileAndroidUniversalImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
               displayOption = RecordImagesCache.getDisplayImageOption(optionType, radius);

        }else if(optionType == RecordImagesCache.DISPLAY_PROFILE_OPTION_RECT_THUMBNAIL){
            displayOption = RecordImagesCache.getDisplayRectImageOption(optionType, placeHolder);

        }else{
            displayOption = RecordImagesCache.getDisplayImageOption(optionType, radius);
        }

        RecordImagesCache.displayImage(src, mobileAndroidUniversalImage, displayOption, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // Completion always reports 100, whether or not any progress update came first.
                int percentageInt = Math.round(100f);
                EventEmitterModule.emitEventForKey("UNIVERSAL_IMAGE_PROGRESS", percentageInt);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        }, new ImageLoadingProgressListener() {
            @Override
            public void onProgressUpdate(String imageUri, View view, int current, int total) {
                // Example: 512 of 2048 bytes gives 0.25, reported as 25. With total 0, a current
                // of 0 gives NaN, which rounds to 0. A positive current gives Infinity, which
                // rounds to Integer.MAX_VALUE.
                float progress = current / (float)total;
                int percentageInt = Math.round(100f * progress);
                EventEmitterModule.emitEventForKey("UNIVERSAL_IMAGE_PROGRESS", percentageInt);

            }
        });
    }
}
