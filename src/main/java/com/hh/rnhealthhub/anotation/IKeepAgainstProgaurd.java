package com.hh.rnhealthhub.anotation;

/**
 * An "marker" interface which is used to ensure that the implementing classes do not get remove by Proguard.
 *
 */
public interface IKeepAgainstProgaurd {
}
