/*
 * Shows a full-screen loading dialog that can't be cancelled while tags are generated.
 * addTagProcessFragment removes any earlier instance under fragmentTag and adds a fresh one. When
 * the view is created and Common says tagging isn't complete, it registers a local receiver for
 * "action_populate_tags" and starts PopulateTagsIntentService. On that broadcast the host activity
 * is told through TaggingProcessCallBack, if it implements it, and the dialog dismisses itself.
 * The receiver is unregistered in onDestroyView.
 */
package com.hh.rnhealthhub.features.sharedrecords;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.common.Common;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.newActivity.views.UbuntuMediumTextView;

public class TagProcessDialogFragment extends DialogFragment {

    /**
     * One key serves both adding and removing, so at most one instance sits under this tag.
     */
    public static String fragmentTag = "tag_dialog";

    private TaggingProcessCallBack callback;
    private UbuntuMediumTextView loadingText;
    private Dialog dialog;

    /**
     *
     * @param context FragmentActivity context
     */
    public static void addTagProcessFragment(FragmentActivity context){
        if(context != null) {
            FragmentManager fm = context.getSupportFragmentManager();
            // Clears any previous dialog first so a repeated call doesn't stack two loading
            // screens.
            removeExistingFragment(fm);
            TagProcessDialogFragment pagingDialog = TagProcessDialogFragment.newInstance();
            if(pagingDialog != null) {
                // Any exception from the transaction is swallowed, in which case no dialog is
                // shown.
                try {
                    FragmentTransaction transaction = fm.beginTransaction();
                    transaction.add(pagingDialog, fragmentTag);
                    transaction.commit();
                }catch (Exception e){

                }
            }
        }
    }

    @NonNull
    private static TagProcessDialogFragment newInstance() {
        return new TagProcessDialogFragment();
    }

    private void startTaggingIfNeeded() {
        // Once tagging is marked complete, no receiver is registered and no service is started, so
        // the dialog stays up with its message.
        if(!Common.isTaggingProcessComplected()){
            registerTagProcessReceiver();
            startPopulateTagsService();
        }
    }

    private void registerTagProcessReceiver(){
        // Uses the activity's local broadcast manager, so only broadcasts sent in-process reach
        // the receiver.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(tagProcessReceiver, new IntentFilter("action_populate_tags"));
    }

    private BroadcastReceiver tagProcessReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // With no callback the method returns before dismissing, leaving the dialog open.
            if(callback != null){
                callback.taggingProcessCompleted();
            }else{
                return;
            }
            if(dialog != null){
                // dismissAllowingStateLoss lets the dialog close even if the broadcast arrives
                // after the activity saved its state.
                TagProcessDialogFragment.this.dismissAllowingStateLoss();
            }
        }
    };


    /**
     * Looks up the dialog by fragmentTag and removes it, ignoring a null manager or an absent
     * fragment.
     */
    private static void removeExistingFragment(FragmentManager fm){
        if(fm != null) {
            Fragment fragment = fm.findFragmentByTag(fragmentTag);
            if (fragment != null) {
                try {
                    FragmentTransaction transaction = fm.beginTransaction();
                    transaction.remove(fragment);
                    transaction.commit();
                }catch (Exception e){

                }
            }
        }
    }

    private void configureDialogWindow(){
        if(null != dialog) {
            // Runs from onStart, after onCreateView has stored the dialog, to give a transparent
            // full-screen window.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    private void startPopulateTagsService() {
        Intent intent = new Intent(getActivity(), PopulateTagsIntentService.class);
        getActivity().startService(intent);
    }

    private void unregisterTagProcessReceiver() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(tagProcessReceiver);
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        final View v = inflater.inflate(R.layout.full_screen_loading, container);
        loadingText = (UbuntuMediumTextView) v.findViewById(R.id.tvLoaderText);
        setDisplayMessage(getResources().getString(R.string.str_tag_generation_in_progress));
        // Back presses and outside touches can't close the dialog; only the broadcast path
        // dismisses it.
        setCancelable(false);
        // The receiver is registered inside this call before the service starts, so a broadcast
        // sent as soon as the service finishes is still caught.
        startTaggingIfNeeded();
        // Stored so the receiver and configureDialogWindow can tell whether a dialog window
        // exists.
        dialog = getDialog();
        if(Tools.isBelowLollipop() && dialog != null && dialog.getWindow() != null){
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unregisterTagProcessReceiver();
    }

    @Override
    public void onStart() {
        super.onStart();
        configureDialogWindow();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // callback stays null unless the host activity implements the interface, and then
        // completion never dismisses the dialog.
        if(((Activity)context) instanceof TaggingProcessCallBack) {
            this.callback = (TaggingProcessCallBack)context;
        }
    }

    /**
     * Does nothing before onCreateView has found the text view.
     */
    public void setDisplayMessage(String display){
        if(loadingText != null){
            loadingText.setVisibility(View.VISIBLE);
            loadingText.setText(display);
        }
    }

    /**
     * Use this interface to implement callback for tag process
     */
    public interface TaggingProcessCallBack{
        /**
         * executes when tag process completed successfully
         */
        public void taggingProcessCompleted();

        /**
         * executes when tag process failed
         */
        public void taggingProcessFailed();
    }
}
