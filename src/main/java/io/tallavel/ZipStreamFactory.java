/*
 * Builds a ZipOutputStream over the given stream that encodes entry names and comments in the
 * given charset.
 */
package io.tallavel;

import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.zip.ZipOutputStream;

public final class ZipStreamFactory {
    public static ZipOutputStream createZipOutputStream(OutputStream outputStream,
                                                        Charset charset) {
        return new ZipOutputStream(outputStream, charset);
    }
}
