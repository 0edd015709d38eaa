package com.hh.rnhealthhub.common.contexts;

/**
 * Properties and behaviours which maintain the state of the application
 * at any one point in time.  This promotes the single source of truth
 * paradigm.
 */
public class ApplicationContext
{
    /**
     * Currently returns the given path unchanged.
     */
    public static String getS3URL(String path)
    {
        // The same reference is returned, so a null path comes back as null.
        return path;
    }

}
