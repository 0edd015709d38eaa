/*
 * Callback pair that delivers either a fetched raw List or an error message.
 */
package com.hh.rnhealthhub.data.listeners;

import java.util.List;

public interface SearchResultsListener {
	public void fetchResultError(String message);
	public void fetchedResults(List list);
}
