/*
 * Declares an empty public class that has no fields or methods.
 */
package com.hh.rnhealthhub.features.dataloading.repository.db;

public class DbPlaceholder {

}
