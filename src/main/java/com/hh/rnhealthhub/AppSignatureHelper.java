/*
 * Declares an empty public class with no fields or methods.
 */
package com.hh.rnhealthhub;

public class AppSignatureHelper {
}
