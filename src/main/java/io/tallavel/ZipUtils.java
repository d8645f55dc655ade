/*
 * Writes files and whole directory trees into a zip archive, and extracts an archive back to disk.
 * zip turns path strings into Files and passes them to zipFiles, which opens one stream, feeds
 * each source to the recursive addFileToZip, sets the comment and closes the stream. unzip walks
 * each entry of a ZipFile and stops at the first entry whose resolved path leaves the destination.
 * It reports success or the failure reason as a Pair instead of throwing.
 */
package io.tallavel;

import android.os.Build;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.CheckedOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import kotlin.Pair;

public class ZipUtils {

    // 将文件添加到ZIP流
    public static void addFileToZip(File source, ZipOutputStream zos, String parentPath) throws IOException {
        // Top-level sources get just their name, while deeper ones get the parent path, a
        // separator and the name; for example, parent "docs" and file "a.txt" give "docs" +
        // separator + "a.txt".
        String filePath = parentPath + (parentPath.trim().length() == 0 ? "" : File.separator) + source.getName();
        if (source.isDirectory()) {
            File[] children = source.listFiles();
            // listFiles yields null when the directory cannot be read, while an empty directory
            // gives no children and so adds no entry.
            if (children == null) {
                throw new IOException("Cannot list directory " + source.getPath());
            }
            for (File file : children) {
                addFileToZip(file, zos, filePath);
            }
        } else {
            byte[] data = new byte[1024 * 1024];
            int read;
            BufferedInputStream bis = null;
            try {
                bis = new BufferedInputStream(new FileInputStream(source), 1024 * 1024);

                ZipEntry ze = new ZipEntry(filePath);
                zos.putNextEntry(ze);
                while ((read = bis.read(data)) != -1) {
                    zos.write(data, 0, read);
                }
            } finally {
                // Closes the input even when putNextEntry or a write throws.
                if (bis != null) {
                    bis.close();
                }
            }
            zos.flush();
            // Finishes this entry before the next source is added.
            zos.closeEntry();
        }
    }

    /** Zips the files at the given paths into zipPath; false when writing fails. */
    public static boolean zip(List<String> paths, String zipPath) {
        List<File> files = new java.util.ArrayList<>();
        for (String p : paths) files.add(new File(p));
        try {
            zipFiles(files, new File(zipPath), null);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    // 压缩文件/文件夹
    public static void zipFiles(List<File> sourceFiles, File zipFile, String comment) throws IOException{
        ZipOutputStream zos = null;

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ZipApi24Support.prepareZipApi24();
                zos = ZipStreamFactory.createZipOutputStream(
                        new CheckedOutputStream(new FileOutputStream(zipFile), new CRC32()),
                        StandardCharsets.UTF_8);
            } else {
                zos = new ZipOutputStream(new CheckedOutputStream(new FileOutputStream(zipFile), new CRC32()));
            }

            for (File sourceFile : sourceFiles) {
                // An empty parent path places each source at the archive root.
                addFileToZip(sourceFile, zos, "");
            }

            zos.setComment(comment);
        } finally {
            if (zos != null) {
                // Closing finishes the archive and its underlying file stream, even when adding a
                // source failed.
                zos.close();
            }
        }
    }

    /** Unpacks the zip at zipPath into destDir: (true, destDir), or (false, why) on an error or an entry that points outside destDir. */
    public static Pair<Boolean, String> unzip(String zipPath, String destDir) {
        File dest = new File(destDir);
        try (ZipFile zip = new ZipFile(zipPath)) {
            // The trailing separator stops a sibling such as "/data/out2" from passing a prefix
            // check against "/data/out".
            String root = dest.getCanonicalPath() + File.separator;
            for (ZipEntry entry : java.util.Collections.list(zip.entries())) {
                File out = new File(dest, entry.getName());
                // Canonical paths resolve "..", so an entry like "../x" fails and stops
                // extraction, and entries already written stay in place.
                if (!out.getCanonicalPath().startsWith(root)) return new Pair<>(false, "bad entry " + entry.getName());
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // Parent directories are created because an archive need not list directory
                // entries before their files.
                out.getParentFile().mkdirs();
                try (InputStream in = zip.getInputStream(entry); FileOutputStream fos = new FileOutputStream(out)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) fos.write(buf, 0, n);
                }
            }
            return new Pair<>(true, destDir);
        } catch (IOException e) {
            // String.valueOf turns a null message into the text "null".
            return new Pair<>(false, String.valueOf(e.getMessage()));
        }
    }
}
