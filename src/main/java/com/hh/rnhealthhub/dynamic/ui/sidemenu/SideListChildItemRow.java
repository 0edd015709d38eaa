/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.hh.rnhealthhub.dynamic.ui.sidemenu;

public class SideListChildItemRow {
}
