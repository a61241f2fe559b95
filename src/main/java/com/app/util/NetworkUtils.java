/*
 * Static connectivity checks built on Android system services and java.net interfaces.
 * isNetworkAvailable tries Wi-Fi first and falls back to the active network. VPN detection scans
 * interface names, and proxy detection reads the JVM system properties. Most exceptions are
 * swallowed and reported as false.
 */
package com.app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;

public class NetworkUtils {

	public static String intToIp(int i) {
		return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF)
				+ "." + (i >> 24 & 0xFF);
	}

	public static boolean isNetworkAvailable(Context context) {
		boolean isWifiAvailable = isWifiConnected(context);
		if(isWifiAvailable) {
			return true;
		}
		return isActiveNetworkConnected(context);
	}

	public static boolean isActiveNetworkConnected(Context context) {
		try {
			NetworkInfo networkInfo;
			ConnectivityManager connectivity = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (connectivity == null) {
				return false;
			}
			networkInfo = connectivity.getActiveNetworkInfo();
			if (null == networkInfo) {
				return false;
			}
			if (networkInfo.isConnected()) {
				return true;
			}
		} catch (Exception e) {
		}
		return false;
	}

	// 当前手机是否开启了VPN
	public static boolean isVpnUsed() {
		try {
			Enumeration<NetworkInterface> niList = NetworkInterface.getNetworkInterfaces();
			if (niList != null) {
				for (NetworkInterface intf : Collections.list(niList)) {
					// Interfaces that are down or have no addresses are skipped before the name
					// check.
					if (!intf.isUp() || intf.getInterfaceAddresses().size() == 0) {
						continue;
					}
					// Only these exact names count; tun1 or ppp1, for example, are not matched.
					if ("tun0".equals(intf.getName()) || "ppp0".equals(intf.getName())) {
						return true; // The VPN is up
					}
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return false;
	}

	public static boolean isWifiConnected(Context context) {
		boolean isWifiAvailable = false;
		try {
			WifiManager wifiManager = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			int ipAddress = wifiInfo == null ? 0 : wifiInfo.getIpAddress();
			// Wi-Fi counts only when it is enabled and has an assigned address, since 0 means no
			// IP yet.
			isWifiAvailable = wifiManager.isWifiEnabled() && ipAddress != 0;
		} catch (Exception e) {
		}
		return isWifiAvailable;
	}

	/** 是否有代理ip代理端口 */
	public static boolean isProxyEnabled(Context context) {
		boolean isenabled = true;
		String host = System.getProperty("http.proxyHost");
		String data = System.getProperty("http.proxyPort");
		// A missing port becomes -1; a non-numeric port throws NumberFormatException here, which
		// is not caught.
		int port = Integer.parseInt(data == null ? "-1" : data);
		System.out.println(host + "~");
		System.out.println("port = " + port);
		if (TextUtils.isEmpty(host) || port == -1)
			isenabled = false;
		return isenabled;
	}
}
