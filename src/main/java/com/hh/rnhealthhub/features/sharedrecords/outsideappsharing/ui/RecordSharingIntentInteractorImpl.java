/*
 * Runs each consent or share request on a new background thread against a data source that is
 * given only the network source. The data source returns an OutsideAppSharingModel. A non-null
 * model goes to onSuccess, a null one to onError, and any thrown exception to onException. All
 * callbacks arrive on that worker thread, so listeners must move to the UI thread before touching
 * views.
 */
package com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.ui;

import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.model.OutsideAppSharingModel;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.repository.DataSourceImpl;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.repository.IDataSource;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.repository.network.OutsideAppSharingNetworkDataSourceImpl;

import java.util.List;

public class RecordSharingIntentInteractorImpl implements IRecordSharingIntentInteractor
{
    private IDataSource dataSource;

    public RecordSharingIntentInteractorImpl()
    {
        OutsideAppSharingNetworkDataSourceImpl outsideAppSharingNetworkDataSource = new OutsideAppSharingNetworkDataSourceImpl();
        // The second source argument is null, so only the network source backs this data source.
        this.dataSource = new DataSourceImpl(outsideAppSharingNetworkDataSource, null);
    }

    @Override
    public void getUserConsent(final String partnerAuthId, final IRecordSharingIntentCallback listener)
    {
        // A fresh thread is started per call and nothing here cancels it, so the callback can fire
        // after the screen is gone. A null listener simply drops the result.
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    OutsideAppSharingModel model = dataSource.getUserConsent(partnerAuthId);
                    // A null model is reported through onError, not as an exception.
                    if (model != null)
                    {
                        if (listener != null)
                        {
                            listener.onSuccess(model);
                        }
                    }
                    else
                    {
                        if (listener != null)
                        {
                            listener.onError();
                        }
                    }
                }
                catch (Exception e)
                {
                    // e.getMessage() may be null; the exception itself is passed along as well.
                    if (listener != null)
                    {
                        listener.onException(e.getMessage(), e);
                    }
                }
            }
        }).start();
    }

    /**
     * Same dispatch as getUserConsent, but for the share request.
     */
    @Override
    public void shareWithPartner(final boolean networkAvailable, final boolean passcodeStatus, final List<Integer> selectedRecords, final String orderId, final String partnerAuthId, final IRecordSharingIntentCallback listener)
    {
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    OutsideAppSharingModel model = dataSource.shareWithPartner(passcodeStatus, selectedRecords, orderId, partnerAuthId);
                    if (model != null)
                    {
                        if (listener != null)
                        {
                            listener.onSuccess(model);
                        }
                    }
                    else
                    {
                        if (listener != null)
                        {
                            listener.onError();
                        }
                    }
                }
                catch (Exception e)
                {
                    if (listener != null)
                    {
                        listener.onException(e.getMessage(), e);
                    }
                }
            }
        }).start();
    }
}
