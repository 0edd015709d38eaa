/*
 * Callbacks for a request's outcome: an error reply, a received response, or an exception.
 */
package com.hh.rnhealthhub.utils.http;

public interface HttpResponseListener 
{
	void error(String response, Object status);
	
	void responseReceived(Object response);
	
	void exceptionOccurred(String errMsg, Exception exception);
}
