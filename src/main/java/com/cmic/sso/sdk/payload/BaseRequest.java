/*
 * Base for request payloads: subclasses supply JSON serialization and a timestamp, and hash signs
 * through encrypt.
 */
package com.cmic.sso.sdk.payload;

import com.cmic.sso.sdk.util.Md5Util;

import org.json.JSONObject;

/**
 * 请求参数基类
 *
 */
public abstract class BaseRequest {
	/**
	 * toJsonData
	 */
	public abstract JSONObject toJson();
	/**
	 * get request timestamp
	 */
	public abstract long getTimestamp();
	/**
	 * Returns Md5Util.md5 of its argument; the AppRequest and AuthRequest sign methods use it.
	 */
	protected String encrypt(String key) {
		return Md5Util.md5(key);
	}
}
