/*
 * Empty class with no fields or methods, so it holds no state.
 */
package com.hh.rnhealthhub.dynamic.ui.resources.layout;

public class ComponentManager {

}
