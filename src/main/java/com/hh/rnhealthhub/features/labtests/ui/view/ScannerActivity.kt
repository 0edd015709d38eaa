package com.hh.rnhealthhub.features.labtests.ui.view

import com.journeyapps.barcodescanner.CaptureActivity

/**
 * The barcode/QR capture screen that IntentIntegrator opens for the lab-test screens. It is
 * zxing's own CaptureActivity; the scan result goes back through IntentIntegrator.parseActivityResult.
 */
class ScannerActivity : CaptureActivity()
