/*
 * Declares an empty public class with no fields or methods.
 */
package com.hh.rnhealthhub.dynamic.ui.engine;

public class DynamicActionManager {

}
