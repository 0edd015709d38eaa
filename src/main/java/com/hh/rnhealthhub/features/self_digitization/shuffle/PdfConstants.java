/*
 * Result codes 100 and 200 for success and failure; the class is never instantiated.
 */
package com.hh.rnhealthhub.features.self_digitization.shuffle;

public class PdfConstants {

  public static final int SUCCESS = 100;
  public static final int FAILURE = 200;

  private PdfConstants() {
  }
}
