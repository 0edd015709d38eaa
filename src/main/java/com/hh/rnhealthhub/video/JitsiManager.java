/*
 * Holds, for the whole process, the current call's VideoDetails and the activity to close once the
 * call-ended notification completes. getInstance creates an instance on first use, without
 * synchronisation, and returns that same one afterwards. initialise stores the pair,
 * isVideoOngoining reports whether details are held, and destroy clears them. notifyServer sends
 * the end-call request and finishes the stored activity whether the request succeeds or fails.
 */
package com.hh.rnhealthhub.video;

import android.app.Activity;

import com.facebook.react.bridge.NoSuchKeyException;
import com.hh.rnhealthhub.video.model.VideoDetails;
import com.hh.rnhealthhub.video.repository.IVideoRepositry;
import com.hh.rnhealthhub.video.repository.VideoRepositoryImpl;

public class JitsiManager {

    private static JitsiManager instance  = null;
    private boolean isCallStarted = false;
    private VideoDetails videoDetails = null;

    private boolean isCallActive = false;

    private Activity activity = null;




    public static JitsiManager getInstance(){

        if(instance == null){
            instance = new JitsiManager();
        }
        return  instance;
    }
    public JitsiManager() {
    }

    /**
     * After this, isVideoOngoining returns false and notifyServer's callbacks no longer finish any
     * activity.
     */
    public void destroy(){
        try{
            isCallActive = false;
            videoDetails = null;
            activity = null;
        }catch(NoSuchKeyException ignore){

        }
    }

    public VideoDetails getVideoDetails() {
        return videoDetails;
    }

    public void initialise(Activity activity ,VideoDetails videoDetails){
        this.activity = activity;
        this.videoDetails = videoDetails;
    }

    public boolean isVideoOngoining(){

        return getVideoDetails() != null;

    }

    public void notifyServer(VideoDetails videoDetails){
        IVideoRepositry repo = VideoRepositoryImpl.Companion.getInstance();
        IVideoInteractor interactor = new VideoInteractorImpl(repo);
        // The ids are read from the argument, not from the stored details, so the argument must be
        // non-null or a NullPointerException is thrown.
        interactor.notifyseverCallEnded(videoDetails.appointmentId, videoDetails.callerId, videoDetails.orderId
                , new IVideoInteractor.NotifyServerCallBack() {
                    @Override
                    public void onFailed() {
                        if(activity != null)
                        activity.finish();
                    }

                    @Override
                    public void onSuccess() {
                        if(activity != null)
                        activity.finish();
                    }
                });
    }

    public void setVideoDetails(VideoDetails videoDetails) {
        this.videoDetails = videoDetails;
    }
}
