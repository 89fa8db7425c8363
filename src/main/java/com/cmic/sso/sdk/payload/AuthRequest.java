/*
 * Builds the authentication request. Setters fill plain string fields plus a nested rcData JSON
 * object, and toJson maps them to the wire keys. computeSign hashes version, appId, a
 * caller-supplied value and scrip. Its result is meant to go back in through setSign before
 * serialization, so version, appId and scrip must be set first. The nested DeviceInfo class
 * serializes device and network details into a separate flat object with snake_case keys. Neither
 * class's toJson writes the timestamp; the timestamp is exposed only through getTimestamp.
 */
package com.cmic.sso.sdk.payload;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthRequest extends BaseRequest {
	private String userCapaid;
	private String version;
	private String interfaceVer;
	private String clientType;
	private String sourceId;
	private String sign;
	private String msgId;
	private String appId;
	private String scrip;
	private String genTokenByAppid;
	private String authenticatedAppid;
	/**
	 * Held only for getTimestamp; it is not written by toJson.
	 */
	private long timestamp;
	private String extraInfo;
	/**
	 * Sent as a nested object under "rcData" rather than as a string.
	 */
	private JSONObject rcData;

	public void setExtraInfo(String extra) {
		this.extraInfo = extra;
	}

	public void setGenTokenByAppid(String genTokenByAppid) {
		this.genTokenByAppid = genTokenByAppid;
	}

	public void setAuthenticatedAppid(String authenticatedAppid) {
		this.authenticatedAppid = authenticatedAppid;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setUserCapaid(String userCapaid) {
		this.userCapaid = userCapaid;
	}

	/**
	 * set client type
	 */
	public void setClientType(String clientType) {
		this.clientType = clientType;
	}

	public void setInterfaceVer(String interfaceVer) {
		this.interfaceVer = interfaceVer;
	}

	public void setRcData(JSONObject rcData) {
		this.rcData = rcData;
	}

	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}

	public void setScrip(String scrip) {
		this.scrip = scrip;
	}
	/**
	 * create sign
	 */
	public String computeSign(String param) {
		// The four values are joined with no separator, and a null field turns into the literal
		// text "null". Example: version "1.0", appId "A", param "p" and scrip "s" hash the string
		// "1.0Aps". Unlike AppRequest, the digest is not lowercased here.
		return encrypt(version + appId + param + scrip);
	}
	/**
	 * set request timestamp
	 */
	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
	/**
	 * 参数序列化
	 */
	@Override
	public JSONObject toJson() {
		// Keys keep their mixed styles (msgid, userCapaid, authenticated_appid), and each must
		// match exactly what the receiver reads. Setters that were never called leave their key
		// out, because org.json removes null values.
		JSONObject req = new JSONObject();
		try {
			req.put("version", version);
			req.put("msgid", msgId);
			req.put("appid", appId);
			req.put("scrip", scrip);
			req.put("sign", sign);
			req.put("interfacever", interfaceVer);
			req.put("userCapaid", userCapaid);
			req.put("clienttype", clientType);
			req.put("sourceid", sourceId);
			req.put("authenticated_appid", authenticatedAppid);
			req.put("genTokenByAppid", genTokenByAppid);
			// rcData is embedded as a JSON object, so its own keys become nested rather than
			// flattened.
			req.put("rcData", rcData);
		} catch(JSONException e) {
			// A failed put only prints the trace; the caller still gets the keys added before the
			// failure.
			e.printStackTrace();
		}

		return req;
	}
	
	@Override
	public String toString() {
		// Builds a fresh JSON object on every call, so the text always shows the current field
		// values.
		return toJson().toString();
	}
	/**
	 * 获取请求时间
	 */
	@Override
	public long getTimestamp() {
		// Returns the value from setTimestamp, or 0 if it was never called.
		return timestamp;
	}
	/**
	 * 每次请求的唯一标识
	 */
	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	/**
	 * 请求参数
	 *
	 */
	public static class DeviceInfo {
		/**
		 * Every field is a string and starts as null until its setter runs.
		 */
		private String traceId;
		private String phoneId;
		private String os;
		private String devModel;
		private String devBrand;
		private String mnc;
		private String clientType;
		private String networkType;
		private String cpuId;
		private String simNum;
		private String imei;
		private String imsi;
		private String subImei;
		private String subImsi;
		private String devMac;
		private String locInfo;
		private String lac;
		private String cellId;
		private String ipv6List;
		private String wifiMac;
		private String isWifi;
		private String wifiSsid;
		private String ipv4List;
		private String serverAddr;
		private String isCert;
		private String isRoot;

		public void setTraceId(String traceId) {
			this.traceId = traceId;
		}

		public void setPhoneId(String phoneId) {
			this.phoneId = phoneId;
		}

		public void setOs(String os) {
			this.os = os;
		}

		public void setDevModel(String devModel) {
			this.devModel = devModel;
		}

		public void setDevBrand(String devBrand) {
			this.devBrand = devBrand;
		}

		public void setMnc(String mnc) {
			this.mnc = mnc;
		}

		public void setClientType(String clientType) {
			this.clientType = clientType;
		}

		public void setNetworkType(String networkType) {
			this.networkType = networkType;
		}

		public void setCpuId(String cpuId) {
			this.cpuId = cpuId;
		}

		public void setSimNum(String simNum) {
			this.simNum = simNum;
		}

		public void setImei(String imei) {
			this.imei = imei;
		}

		public void setImsi(String imsi) {
			this.imsi = imsi;
		}

		public void setSubImei(String subImei) {
			this.subImei = subImei;
		}

		public void setSubImsi(String subImsi) {
			this.subImsi = subImsi;
		}

		public void setDevMac(String devMac) {
			this.devMac = devMac;
		}

		public void setLocInfo(String locInfo) {
			this.locInfo = locInfo;
		}

		public void setLac(String lac) {
			this.lac = lac;
		}

		public void setCellId(String cellId) {
			this.cellId = cellId;
		}

		public void setIpv6List(String ipv6List) {
			this.ipv6List = ipv6List;
		}

		public void setWifiMac(String wifiMac) {
			this.wifiMac = wifiMac;
		}

		public void setIsWifi(String isWifi) {
			this.isWifi = isWifi;
		}

		public void setWifiSsid(String wifiSsid) {
			this.wifiSsid = wifiSsid;
		}

		public void setIpv4List(String ipv4List) {
			this.ipv4List = ipv4List;
		}

		public void setServerAddr(String serverAddr) {
			this.serverAddr = serverAddr;
		}

		public void setIsCert(String isCert) {
			this.isCert = isCert;
		}

		public void setIsRoot(String isRoot) {
			this.isRoot = isRoot;
		}

		/**
		 * 参数序列化
		 */
		public JSONObject toJson() {
			// Java field names map to snake_case keys here, such as devModel to "dev_model" and
			// cpuId to "cpuid". Renaming a field does not change the wire key. Fields left null
			// are omitted from the object.
			JSONObject obj = new JSONObject();
			try {
				obj.put("traceid", traceId);
				obj.put("phone_id", phoneId);
				obj.put("os", os);
				obj.put("dev_model", devModel);
				obj.put("dev_brand", devBrand);
				obj.put("mnc", mnc);
				obj.put("client_type", clientType);
				obj.put("network_type", networkType);
				obj.put("cpuid", cpuId);
				obj.put("sim_num", simNum);
				obj.put("imei", imei);
				obj.put("imsi", imsi);
				obj.put("sub_imei", subImei);
				obj.put("sub_imsi", subImsi);
				obj.put("dev_mac", devMac);
				obj.put("lac", lac);
				obj.put("loc_info", locInfo);
				obj.put("cell_id", cellId);
				obj.put("is_wifi", isWifi);
				obj.put("wifi_mac", wifiMac);
				obj.put("wifi_ssid", wifiSsid);
				obj.put("ipv4_list", ipv4List);
				obj.put("ipv6_list", ipv6List);
				obj.put("is_cert" ,isCert);
				obj.put("server_addr", serverAddr);
				obj.put("is_root", isRoot);
			} catch(JSONException e) {
				// On failure the partly filled object is returned after the stack trace is
				// printed.
				e.printStackTrace();
			}

			return obj;
		}
	}
}
