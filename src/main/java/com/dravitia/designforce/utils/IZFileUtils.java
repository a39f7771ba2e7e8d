/*
 * Extends commons-io FileUtils with a helper that zips a folder. zipFileAtPath checks that the
 * source is a directory and opens the target zip. addToZip then walks the tree recursively,
 * writing one entry per file whose name is its path relative to the source, with '/' separators.
 */
package com.dravitia.designforce.utils;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * commons-io's FileUtils, plus zipping a folder.
 */
public class IZFileUtils extends FileUtils {

    /**
     * Writes every file under sourcePath into a new zip at toLocation, with paths relative to
     * sourcePath. False when the folder is missing or writing fails.
     */
    public static boolean zipFileAtPath(String sourcePath, String toLocation) {
        File source = new File(sourcePath);
        if (!source.isDirectory()) {
            return false;
        }
        ZipOutputStream out = null;
        try {
            out = new ZipOutputStream(new FileOutputStream(toLocation));
            addToZip(out, source, "");
            out.close();
            return true;
        } catch (IOException e) {
            // closeQuietly accepts a null stream, which is what out holds when the
            // FileOutputStream could not be opened.
            IOUtils.closeQuietly(out);
            return false;
        }
    }

    private static void addToZip(ZipOutputStream out, File dir, String prefix) throws IOException {
        File[] files = dir.listFiles();
        // listFiles returns null for a folder that cannot be read; that folder then adds nothing
        // instead of failing the zip.
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                // Folders get no entry of their own, only a longer prefix, so empty folders do not
                // appear. For example, the file a/b.txt under the source becomes the entry
                // "a/b.txt".
                addToZip(out, f, prefix + f.getName() + "/");
            } else {
                out.putNextEntry(new ZipEntry(prefix + f.getName()));
                InputStream in = new FileInputStream(f);
                try {
                    IOUtils.copy(in, out);
                } finally {
                    // Closing in finally releases the file handle even when the copy throws.
                    in.close();
                }
                out.closeEntry();
            }
        }
    }
}
