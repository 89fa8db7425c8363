/*
 * Produces random UUID strings with the hyphens removed, giving 32 hex characters.
 */
package com.cmic.sso.sdk.util;

import java.util.UUID;

public class UuidUtils {

    public static String generateUuid() {
        return UUID.randomUUID().toString().replaceAll("-","");
    }

    public static String generateUuidCompact() {
        return generateRawUuid().replace("-", "");
    }

    private static String generateRawUuid() {
        return UUID.randomUUID().toString();
    }
}
