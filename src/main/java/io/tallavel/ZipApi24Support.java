/*
 * Holds the static hook that ZipUtils.zipFiles calls before it creates a UTF-8 zip stream.
 */
package io.tallavel;

public final class ZipApi24Support {
    public static void prepareZipApi24() {
    }
}
