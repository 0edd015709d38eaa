/*
 * Holds the two message texts that ColorManager passes to ResourceException on failed lookups.
 */
package com.hh.rnhealthhub.dynamic.ui.resources;

public class ResourceExceptionConstants {

    public static String EXCEPTION_INVALID_RESOURCE = "Invalid resource";
    public static String EXCEPTION_INVALID_RESOURCE_GROUP = "Invalid Resource Group";
}
