/*
 * Serializable holder around a HashMap. getMap returns the live map, so edits through it change
 * this object.
 */
package com.kevin.core.utils;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 可序列化的参数Map封装
 */
public class SLHashMap implements Serializable{
	/**
	 * 成员
	 */
	private HashMap<String, Object> map = new HashMap<String, Object>();

	/**
	 * 获取成员
	 * 
	 * @return map
	 */
	public HashMap<String, Object> getMap() {
		return map;
	}
}
