/*
 * Contract the scanner presenter calls back into: it supplies a context, a content resolver and
 * the corner-polygon view, and switches the loading dialog, error toast and next screen.
 */
package com.hh.rnhealthhub.features.self_digitization.scanner.view;

import android.content.ContentResolver;
import android.content.Context;

import com.hh.rnhealthhub.features.self_digitization.custom_ui.PolygonView;

public interface IRecordScannerView {

  Context getRecordContext();

  ContentResolver getRecordContentResolver();

  void showLoadingView();

  void hideLoadingView();

  void showInvalidPointsMessage();

  void openAddRecordScreen();

  PolygonView getOrderingView();
}
