/*
 * Declares an empty class with no members, in a separate package.
 */
package com.hh.rnhealthhub.features.dataloading.repository;

public class DataLoadingBridge {
}
