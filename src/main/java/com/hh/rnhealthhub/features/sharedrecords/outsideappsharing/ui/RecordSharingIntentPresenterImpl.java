/*
 * Mediates between the sharing screen and the background interactor. Each request shows the
 * loading dialog and starts the interactor call. On its callback, the presenter hops to the UI
 * thread by casting the view's context to an Activity and calling runOnUiThread. Consent failures
 * fall back to the screen's default consent text so sharing can still go ahead, while share
 * failures switch the screen to its failure layout.
 */
package com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.ui;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.model.OutsideAppSharingModel;

import java.util.List;

public class RecordSharingIntentPresenterImpl implements IRecordSharingIntentPresenter
{
    /**
     * Held for the presenter's whole lifetime and never cleared here, so callbacks can reach a
     * view whose activity has finished.
     */
    private IRecordSharingIntentView view;
    private IRecordSharingIntentInteractor interactor;

    public RecordSharingIntentPresenterImpl(IRecordSharingIntentView view)
    {
        this.view = view;
        createInteractor();
    }

    /**
     * Posts hideLoading and displayErrorScreen to the UI thread; with no context nothing is posted
     * and the loading dialog stays up.
     */
    private void showErrorScreen()
    {
        if (view.getContext() != null)
        {
            ((Activity) view.getContext()).runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    if (view != null)
                    {
                        view.hideLoading();
                        view.displayErrorScreen();
                    }
                }
            });
        }
    }

    /**
     * Passes an empty message so the view shows its built-in consent wording instead of leaving
     * the label unset; used for every consent failure.
     */
    private void showConsentFallback()
    {
        if (view.getContext() != null)
        {
            ((Activity) view.getContext()).runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    if (view != null)
                    {
                        view.hideLoading();
                        view.getUserConsent("");
                    }
                }
            });
        }
    }

    private void createInteractor()
    {
        this.interactor = new RecordSharingIntentInteractorImpl();
    }

    @Override
    public void getUserConsent(String partnerAuthId)
    {
        // Without a context, no dialog is shown and no request is sent.
        if (view != null && view.getContext() != null)
        {
            view.showLoading();
            // The callbacks below run on the interactor's worker thread, which is why each one
            // goes through runOnUiThread before touching the view.
            interactor.getUserConsent(partnerAuthId, new IRecordSharingIntentInteractor.IRecordSharingIntentCallback()
            {
                @Override
                public void onError()
                {
                    // A failed consent lookup is not shown as an error; the screen just keeps its
                    // default wording.
                    showConsentFallback();
                }

                @Override
                public void onException(String error, @NonNull Exception e)
                {
                    showConsentFallback();
                }

                @Override
                public void onSuccess(final OutsideAppSharingModel model)
                {
                    if (view.getContext() != null)
                    {
                        ((Activity) view.getContext()).runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                if (view != null)
                                {
                                    if (model != null)
                                    {
                                        view.hideLoading();
                                        view.getUserConsent(model.getConsentMsg());
                                    }
                                    else
                                    {
                                        showConsentFallback();
                                    }
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    @Override
    public void shareWithPartner(boolean passcodeStatus, List<Integer> selectedRecords, String orderId, String partnerAuthId)
    {
        if (view != null)
        {
            // Offline taps never reach the interactor: the else branch only shows a connectivity
            // toast, without the loading dialog.
            if (view.isNetworkAvailable())
            {
                view.showLoading();
                interactor.shareWithPartner(view.isNetworkAvailable(), passcodeStatus, selectedRecords, orderId, partnerAuthId, new IRecordSharingIntentInteractor.IRecordSharingIntentCallback()
                {
                    @Override
                    public void onError()
                    {
                        // Both error paths replace the record list with the failure layout, whose
                        // retry button calls this method again.
                        showErrorScreen();
                    }

                    @Override
                    public void onException(String error, @NonNull Exception e)
                    {
                        showErrorScreen();
                    }

                    @Override
                    public void onSuccess(final OutsideAppSharingModel model)
                    {
                        if (view.getContext() != null)
                        {
                            ((Activity) view.getContext()).runOnUiThread(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    if (view != null)
                                    {
                                        if (model != null)
                                        {
                                            view.hideLoading();
                                            // The view decides between success and failure from
                                            // the model's own success flag.
                                            view.shareWithPartner(model);
                                        }
                                        else
                                        {
                                            showErrorScreen();
                                        }
                                    }
                                }
                            });
                        }
                    }
                });
            }
            else
            {
                if (view != null)
                {
                    view.showErrorMessage(view.getContext().getResources().getString(R.string.connectivity_error));
                }
            }
        }
    }
}
