/*
 * Wraps an Apache HttpResponse so that headers, status and parameters pass straight through to the
 * wrapped object, while the body is rewritten on the way out. getEntity leaves binary and image
 * bodies alone and reads any other body as text. It decrypts that text's encrypted JSON fields
 * through the shared KeyHandler, then hands the result to ContentEntityBuilder, which copies the
 * original entity's metadata onto a new entity. When the body is not JSON or cannot be read, the
 * plain text is wrapped instead.
 */
package com.hh.rnhealthhub.utils.http;

import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.encoding.KeyHandler;
import com.hh.rnhealthhub.utils.FileUtils;
import com.hh.rnhealthhub.utils.Parse;
import com.hh.rnhealthhub.utils.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import org.apache.http.Header;
import org.apache.http.HeaderIterator;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.StatusLine;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomHttpResponse implements HttpResponse {

	/**
	 * The wrapped response; every method except getEntity forwards to it unchanged.
	 */
	HttpResponse response;

	@Override
	public void addHeader(String name, String value) {
		response.addHeader(name, value);

	}

	@Override
	public void addHeader(Header header) {
		response.addHeader(header);
	}

	/**
	 * Returns a stream over the JSON text with its encrypted field replaced by decrypted data; the
	 * keys present decide which field is handled and in what form, as the branches below show.
	 */
	private InputStream decryptContents(KeyHandler keyHandler,
			String serverResponse) throws JSONException {

		JSONObject obj = new JSONObject(serverResponse);
		String key = "contents";
		if (obj.has("contents")) {
			serverResponse = obj.getString("contents");
			serverResponse = keyHandler.doDecrypt(keyHandler.getSecretKey(),
					serverResponse);
			obj.remove(key);
			String formattedResponse = serverResponse;
			// When Parse.Integer yields anything other than its -1 default, the decrypted text is
			// stored as a plain string and no JSON parsing is tried.
			if (Parse.Integer(formattedResponse, -1) != -1) {
				obj.put(key, formattedResponse);
			} else {
				// FileUtils.jsonStatus picks the shape: 1 stores a parsed JSONObject, 2 a parsed
				// JSONArray, and anything else the raw string.
				int status = FileUtils.jsonStatus(serverResponse);
				switch (status) {
				case 1: {
					JSONObject newObj = new JSONObject(formattedResponse);
					obj.put("contents", newObj);
					break;
				}
				case 2: {
					JSONArray newObj = new JSONArray(formattedResponse);
					obj.put("contents", newObj);
					break;
				}
				default:
					obj.put(key, formattedResponse);
					break;
				}
			}
		} else if (obj.has("status")) {
			if (obj.getString("status").equalsIgnoreCase("success")) {
				key = "message";
				if (obj.has("message")) {
					serverResponse = obj.getString(key);
					serverResponse = keyHandler.doDecrypt(
							keyHandler.getSecretKey(), serverResponse);
					obj.put(key, serverResponse);
				} else {
					// A success reply without a message, like any non-success reply, is returned
					// exactly as received.
					return FileUtils.getInputStreamFromString(serverResponse);
				}
			} else {
				return FileUtils.getInputStreamFromString(serverResponse);
			}
		} else {
			// With neither key present, the null stream makes build fail and return a null entity.
			return null;
		}
		return FileUtils.getInputStreamFromString(obj.toString());
	}

	@Override
	public boolean containsHeader(String name) {
		return response.containsHeader(name);
	}

	@Override
	public Header[] getAllHeaders() {
		return response.getAllHeaders();
	}

	@Override
	public HttpEntity getEntity() {
		HttpEntity entity = response.getEntity();
		if (entity == null) {
			return null;
		}
		String serverResponse = "";
		try {
			Header contentType = response.getEntity().getContentType();

			// Binary and image bodies are returned untouched, without reading the stream.
			if (contentType != null && contentType.getValue().contains("application/octet-stream")) {
				return entity;
			} else if (contentType != null && contentType.getValue().contains("image")) {
				return entity;
			}

			KeyHandler keyHandler = KeyHandler.getInstance();
			serverResponse = HttpUtils.readResponse(response);
			Debug.print("serverResponse :: " + serverResponse
					+ " response status code :: "
					+ response.getStatusLine().getStatusCode());

			InputStream is = null;
			// With no KeyHandler instance the text passes through as is; with one, an empty body
			// skips decryption and leaves is null, so build returns null.
			if (keyHandler != null) {
				if (!StringUtils.isEmpty(serverResponse)) {
					is = decryptContents(keyHandler, serverResponse);
				}
			} else {
				is = FileUtils.getInputStreamFromString(serverResponse);
			}

			ContentEntityBuilder contentEntityBuilder = new ContentEntityBuilder(
					entity, is);
			return contentEntityBuilder.build();
		} catch (JSONException e) {
			Debug.printException(e);
			ContentEntityBuilder contentEntityBuilder = new ContentEntityBuilder(
					entity,
					FileUtils.getInputStreamFromString(serverResponse));
			return contentEntityBuilder.build();
		} catch (Exception e) { // HttpUtils.readResponse throws its IOException undeclared
			// Only IOException is absorbed and turned into an entity over serverResponse, which is
			// still empty if reading the body failed; anything else propagates.
			if (!(e instanceof IOException)) throw e;
			Debug.printException(e);
			ContentEntityBuilder contentEntityBuilder = new ContentEntityBuilder(
					entity,
					FileUtils.getInputStreamFromString(serverResponse));
			return contentEntityBuilder.build();
		}
	}

	@Override
	public Header getFirstHeader(String name) {
		return response.getFirstHeader(name);
	}

	@Override
	public Header[] getHeaders(String name) {
		return response.getHeaders(name);
	}

	@Override
	public Header getLastHeader(String name) {
		return response.getLastHeader(name);
	}

	@Override
	public Locale getLocale() {
		return response.getLocale();
	}

	@Override
	public HttpParams getParams() {
		return response.getParams();
	}

	@Override
	public ProtocolVersion getProtocolVersion() {
		return response.getProtocolVersion();
	}

	@Override
	public StatusLine getStatusLine() {
		return response.getStatusLine();
	}

	@Override
	public HeaderIterator headerIterator() {
		return response.headerIterator();
	}

	@Override
	public HeaderIterator headerIterator(String name) {
		return response.headerIterator(name);
	}

	@Override
	public void removeHeader(Header header) {
		response.removeHeader(header);
	}

	@Override
	public void removeHeaders(String name) {
		response.removeHeaders(name);

	}

	@Override
	public void setEntity(HttpEntity entity) {
		response.setEntity(entity);
	}

	@Override
	public void setHeader(String name, String value) {
		response.setHeader(name, value);
	}

	@Override
	public void setHeader(Header header) {
		response.setHeader(header);
	}

	@Override
	public void setHeaders(Header[] headers) {
		response.setHeaders(headers);
	}

	@Override
	public void setLocale(Locale loc) {
		response.setLocale(loc);
	}

	@Override
	public void setParams(HttpParams params) {
		response.setParams(params);
	}

	@Override
	public void setReasonPhrase(String reason) {
		response.setReasonPhrase(reason);
	}

	@Override
	public void setStatusCode(int code) {
		response.setStatusCode(code);

	}

	@Override
	public void setStatusLine(ProtocolVersion ver, int code) {
		response.setStatusLine(ver, code);
	}

	@Override
	public void setStatusLine(ProtocolVersion ver, int code, String reason) {
		response.setStatusLine(ver, code, reason);
	}

	@Override
	public void setStatusLine(StatusLine statusline) {
		response.setStatusLine(statusline);
	}

	/**
	 * Builds a fresh BasicHttpEntity around new content while keeping the original entity's
	 * content type, chunked flag and encoding.
	 */
	class ContentEntityBuilder {
		HttpEntity originalEntity;
		InputStream content;

		public ContentEntityBuilder(HttpEntity entity, InputStream content) {
			super();
			this.originalEntity = entity;
			this.content = content;
		}

		public HttpEntity build() {
			BasicHttpEntity basicEntity = new BasicHttpEntity();
			try {
				basicEntity.setContent(content);
				basicEntity.setContentType(originalEntity.getContentType());
				// The length comes from the stream's available() count; a null stream throws here,
				// and the catch turns that into a null entity.
				basicEntity.setContentLength(content.available());
				basicEntity.setChunked(originalEntity.isChunked());
				basicEntity.setContentEncoding(originalEntity
						.getContentEncoding());
			} catch (Exception e) {
				Debug.printException(e);
				return null;
			}
			return basicEntity;

		}

	}

	public CustomHttpResponse(HttpResponse response) {
		this.response = response;
	}
}
