package com.hh.rnhealthhub.newActivity.activities.startup;

/**
 * Holds the view a presenter works on. onAttach must run before any presenter method that uses
 * getView().
 */
public class BasePresenterImpl<V> {

	private V view;

	public void onAttach(V view) {
		this.view = view;
	}

	public V getView() {
		return view;
	}
}
