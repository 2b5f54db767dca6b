/*
 * Reads details of the running app and the device: the app's version from its own package info,
 * the Android ID, the Wi-Fi MAC address, the first non-loopback IPv4 address, and the Build model,
 * maker and release. The two network lookups return an empty string on any failure.
 */
package com.obnerel.commonsurport.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class PhoneParams {
    private static PackageInfo selfInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package is not found, an empty PackageInfo is returned, so versionCode is 0
            // and versionName is null.
            return new PackageInfo();
        }
    }

    public static int getAppSelfVersionCode(Context context) {
        return selfInfo(context).versionCode;
    }

    public static String getAppSelfVersionName(Context context) {
        return selfInfo(context).versionName;
    }

    public static String getAndroidID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getMacAddress(Context context) {
        try {
            // A missing Wi-Fi service or missing connection info throws here, and that is turned
            // into an empty string.
            return ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getIpAddress() {
        try {
            // Interfaces and addresses are scanned in the order the system lists them, and the
            // first IPv4 address that is not loopback wins; hosts with only IPv6 or loopback
            // addresses give an empty string.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces()))
                for (InetAddress address : Collections.list(ni.getInetAddresses()))
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) return address.getHostAddress();
        } catch (Exception ignored) {
        }
        return "";
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getCommpany() {
        return Build.MANUFACTURER;
    }

    public static String getPhoneFirmVersion() {
        return Build.VERSION.RELEASE;
    }
}
