/*
 * Holds a target URL and its request parameters; addParam creates an insertion-ordered map on
 * first use when none was supplied, and getParams returns that same map, not a copy.
 */
package com.hh.rnhealthhub.utils.http;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpPostEntity 
{
	private String 					 url;
	private Map<String, String> params;
	
	public HttpPostEntity(String url, Map params)
	{
		this.url    = url;
		this.params = params;
	}
	
	public void addParam(String key, String value)
	{
		if(params == null)
			params = new LinkedHashMap<String, String>();
		params.put(key, value);
	}
	
	public Map<String, String> getParams()
	{
		return params;
	}
	
	public String getUrl()
	{
		return url;
	}
	
	public void setParams(Map<String, String> params)
	{
		this.params = params;
	}
	
	public void setUrl(String url)
	{
		this.url = url;
	}
}
