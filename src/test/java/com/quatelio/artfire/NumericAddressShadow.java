package com.quatelio.artfire;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric's own shadow of libcore's InetAddressUtils resolves any host name, so
 * android.net.InetAddresses.isNumericAddress("localhost") is true there, unlike on a device. The OSS SDK
 * (OssUtils, OssHelper) then takes the server stand-in's localhost endpoint for an IP endpoint and fails
 * for want of a Host header. This one parses numeric addresses only, as a device does. Registered in
 * robolectric.properties (shadows=).
 */
@Implements(className = "libcore.net.InetAddressUtils", isInAndroidSdk = false)
public class NumericAddressShadow {

    @Implementation
    protected static InetAddress parseNumericAddressNoThrow(String address) {
        if (address == null || !address.matches("[0-9.]+|[0-9a-fA-F.%\\[\\]]*:[0-9a-fA-F:.%\\[\\]]*")) {
            return null;
        }
        try {
            return InetAddress.getByName(address);
        } catch (UnknownHostException e) {
            return null;
        }
    }
}
