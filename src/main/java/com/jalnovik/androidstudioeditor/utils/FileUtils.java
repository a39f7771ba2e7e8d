/*
 * Turns Android URIs into filesystem paths, extensions, MIME types or byte arrays, and adds string
 * serialization, file name parsing, recursive file search and a background download.
 * getRealPathFromURI picks a branch by document provider authority or URI scheme; most branches
 * ask getDataColumn for the _data column, and those that don't return fall through to one last
 * _data query on the URI itself. getExtensionForUri builds on getFileExtensionWithoutPeriod and
 * getMimeType. toBinary and toObject are inverses joined by BINARY_ENCODING. downloadFile reports
 * through FileDownloadCompletion, either at once on the caller's thread or later on a background
 * thread.
 */
package com.jalnovik.androidstudioeditor.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;

public class FileUtils {
    private static final String TAG = "FileUtils";

    public static String getRealPathFromURI(Context context, Uri contentUri) {
        String result;

        // The document provider branch is taken only on KitKat and later; older versions and
        // non-document URIs are handled by scheme below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, contentUri)) {
            // Document URI from a documents provider.

            if (isExternalStorageDocument(contentUri)) {
                // External storage document ids have the form "volume:relativePath", so
                // "primary:Download/a.txt" splits into "primary" and "Download/a.txt".
                String[] contentTypeAndId = DocumentsContract.getDocumentId(contentUri).split(":");
                String contentType = contentTypeAndId[0];

                // On the primary volume the path is the external storage root plus "/" plus the
                // relative part, e.g. "<root>/Download/a.txt".
                if ("primary".equalsIgnoreCase(contentType)) {
                    result = Environment.getExternalStorageDirectory() + "/" + contentTypeAndId[1];
                    return result;
                } else {
                    // Other volumes keep the URI string as the provisional result and go on to the
                    // fallback query.
                    result = contentUri.toString();
                }
            } else if (isDownloadsDocument(contentUri)) {
                String id = DocumentsContract.getDocumentId(contentUri);
                // The downloads id is parsed as a number; any other id falls back to the _data
                // query at the end.
                try {
                    Uri downloadContentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                    result = getDataColumn(context, downloadContentUri, null, null);
                    return result;
                } catch (NumberFormatException e) {
                    result = contentUri.toString();
                }
            } else if (isMediaDocument(contentUri)) {
                String id = DocumentsContract.getDocumentId(contentUri);
                // Media ids have the form "type:rowId", so "image:17" picks the Images table and
                // queries the row with _id 17.
                String[] contentTypeAndId = id.split(":");
                String contentType = contentTypeAndId[0];

                Uri mediaProviderUri = null;
                if ("image".equals(contentType)) {
                    mediaProviderUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(contentType)) {
                    mediaProviderUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(contentType)) {
                    mediaProviderUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                // A media type other than image, video or audio skips the lookup and falls through
                // to the fallback query.
                if (mediaProviderUri != null) {
                    String selection = "_id=?";
                    String[] selectionArgs = new String[]{contentTypeAndId[1]};

                    result = getDataColumn(context, mediaProviderUri, selection, selectionArgs);
                    return result;
                }
                result = contentUri.toString();
            } else if ("com.google.android.apps.docs.storage".equals(contentUri.getAuthority())){
                result = contentUri.getPath();
                return result;
            }
            else {
                result = contentUri.toString();
            }
        } else {
            // For non-document URIs a content scheme queries _data directly, a file scheme returns
            // its path, and any other scheme keeps the URI string for the fallback.
            if ("content".equalsIgnoreCase(contentUri.getScheme())) {
                result = getDataColumn(context, contentUri, null, null);
                return result;
            } else if ("file".equalsIgnoreCase(contentUri.getScheme())) {
                result = contentUri.getPath();
                return result;
            } else {
                result = contentUri.toString();
            }
        }

        // Fall back to querying the data column of the URI itself.
        Cursor cursor = null;
        // Every branch that reaches here has already set result to the URI string, so if this
        // query yields no row or throws, that string is what gets returned.
        try {
            String[] proj = { MediaStore.Images.Media.DATA };
            cursor = context.getContentResolver().query(contentUri,  proj, null, null, null);

            if (cursor != null && cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                result = cursor.getString(column_index);
            }
            else
            {
                Log.w(TAG, "Could not find the 'real' path. Will use " + result);
            }
        } catch (Exception e) {
            Log.e(TAG, "Failed to get the 'real' path. Will use " + result, e);
        } finally {
            // The cursor is closed in finally so it is released even when the query or column
            // lookup throws.
            if (cursor != null)
                cursor.close();
        }



        Log.d(TAG, "Got 'real' path: " + result);
        return result;
    }

    /**
     * Queries the single _data column with the given selection and returns the first row's value,
     * or null when there is no cursor or no row. The cursor is always closed, but exceptions are
     * not caught here and reach the caller.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs)  {
        Cursor cursor = null;
        String[] projection = { MediaStore.Images.Media.DATA };

        try {
            cursor = context.getContentResolver().query(uri,  projection, selection, selectionArgs, null);

            if (cursor != null && cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return null;
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    public static boolean exist(String filepath) {
        File f = new File(filepath);
        return f.exists();
    }


    /**
     * ISO-8859-1 maps each byte value 0 to 255 to the char of the same value and back, so a byte
     * array passes through a String without loss.
     */
    public static final String BINARY_ENCODING = "ISO-8859-1";

    /**
     * Serialize an object into a string representing it.
     *
     * See toObject, for the inverse operation
     *
     * @param o Object to serialize
     * @return the serialized string, or "" on failure
     */
    public static String toBinary(Object o) {
        // Standard Java serialization into memory; an object that is not Serializable makes
        // writeObject throw an IOException, and the method then returns "".
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        try {
            ObjectOutputStream so = new ObjectOutputStream(bo);
            so.writeObject(o);
            // Flushing pushes the stream's buffered data into bo before its bytes are read out
            // below.
            so.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }

        String s = "";
        try {
            // Each serialized byte becomes exactly one char, which lets toObject recover the same
            // bytes with getBytes.
            s = bo.toString(BINARY_ENCODING);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return s;
    }

    /**
     * Deserialize a string representing a java object to that object
     *
     * See toBinary, for the inverse operation
     *
     * @param s
     * @return the object, or null if the string is not a supported object
     */
    public static <T> T toObject(String s, Class<T> c) {
        byte [] data;
        try {
            // Turns each char back into the byte it came from; chars above 255, which toBinary
            // never produces, would not survive.
            data = s.getBytes(FileUtils.BINARY_ENCODING);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }

        ByteArrayInputStream bi = new ByteArrayInputStream(data);

        ObjectInputStream si;

        try {
            // The constructor reads and checks the serialization header, so a string that toBinary
            // did not produce fails here and yields null.
            si = new ObjectInputStream(bi);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        Object o;
        try {
            o = si.readObject();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        try {
            // A null object casts to null, and an object of another type is caught below, so both
            // give null.
            return c.cast(o);
        } catch (ClassCastException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Remove the extension. Given a /path/to/some/file.ext, this function will return /path/to/some/file
     * @param filename
     * @return
     */
    public static String removeFileExtension(String filename)
    {
        // The text from the last period counts as an extension only if isExtension finds no slash
        // or backslash in it. So "/a/c.txt" gives "/a/c", while "/a.b/c" is left unchanged because
        // ".b/c" contains "/". A name with no period at all is also returned unchanged.
        int lastPeriod = filename.lastIndexOf('.');
        if(lastPeriod >= 0 && lastPeriod < filename.length())
        {
            String extension = filename.substring(lastPeriod);
            if(isExtension(extension))
            {
                return filename.substring(0, lastPeriod);
            }
        }

        return filename;
    }


    /**
     * Return just the extension (with period). Given a /path/to/some/file.ext, this function will return .ext
     * @param filename
     * @return
     */
    public static String getFileExtension(String filename)
    {
        // Same rule as removeFileExtension, but it returns the part it would strip, e.g. ".txt"
        // for "/a/c.txt", or "" when there is none.
        int lastPeriod = filename.lastIndexOf('.');
        if(lastPeriod >= 0 && lastPeriod < filename.length())
        {
            String extension = filename.substring(lastPeriod);
            if(isExtension(extension))
            {
                return extension;
            }
        }

        return "";
    }

    /**
     * Return just the extension (without period). Given a /path/to/some/file.ext, this function will return ext
     * @param filename
     * @return
     */
    public static String getFileExtensionWithoutPeriod(String filename)
    {
        // A null name gives "", which getExtensionForUri depends on because Uri.getPath() can
        // return null.
        if(filename == null)
            return "";

        int lastPeriod = filename.lastIndexOf('.');
        if(lastPeriod >= 0 && lastPeriod < filename.length())
        {
            // The text after the period, e.g. "txt" for "/a/c.txt"; a name ending in "." gives "",
            // which isExtension accepts.
            String extension = filename.substring(lastPeriod + 1);
            if(isExtension(extension))
            {
                return extension;
            }
        }

        return "";
    }

    /**
     * Only path separators disqualify a string; any other text, including an empty one, counts as
     * an extension.
     */
    public static boolean isExtension(String potentialExtension)
    {
        return !(potentialExtension.contains("\\") || potentialExtension.contains("/"));
    }


    /**
     * Find the named file from within the directory structure beginning at rootDirectory
     *
     *
     * @param rootDirectory
     * @param fileName
     * @return null, if nothing is found, otherwise the first file found that has fileName in its name
     */
    public static File findFile(String rootDirectory, String fileName)
    {
        File dir = new File(rootDirectory);

        return findFile(dir, fileName);
    }

    /**
     * Find the named file from within the directory structure beginning at currentDirectory
     *
     *
     * @param currentDirectory
     * @param fileName
     * @return null, if nothing is found, otherwise the first file found that has fileName in its name
     */
    public static File findFile(File currentDirectory, String fileName)
    {
        // Depth-first search: a file matches when fileName occurs anywhere in its name, so "a"
        // matches "data.txt". The first match in listFiles order wins, and that order is not
        // specified.
        if(currentDirectory.isFile())
        {
            String currentName = currentDirectory.getName();

            if(currentName.contains(fileName))
            {
                return currentDirectory;
            }
        }
        else if(currentDirectory.isDirectory())
        {
            File[] files = currentDirectory.listFiles();
            // listFiles returns null for an unreadable directory, and that subtree is then
            // skipped. A path that is neither a file nor a directory, such as a missing one, gives
            // null.
            if(files != null)
            {
                for(File f : files)
                {
                    File result;

                    if((result = findFile(f, fileName)) != null)
                        return result;
                }
            }
        }

        return null;
    }

    /**
     * Extract just the filename abc from a file name of the form /path/abc.png
     *
     * @param fileName
     * @return
     */
    public static String getFileName(String fileName)
    {
        // The name starts after the last separator (index 0 when there is none) and ends at the
        // first period after that. So "/p/abc.tar.gz" gives "abc", unlike removeFileExtension,
        // which cuts at the last period.
        int start = fileName.lastIndexOf(File.separator) + 1;
        int end = fileName.indexOf('.', start);
        if(end < 0)
            end = fileName.length();
        return fileName.substring(start, end);
    }

    /**
     * Get the mime type from the uri.
     * @param uri
     * @return
     */
    public static String getMimeType(Context context, Uri uri) {
        // ContentResolver.getType returns null when the provider reports no type, so callers may
        // receive null.
        String mimeType = context.getContentResolver().getType(uri);

        return mimeType;
    }

    public static String getExtensionForUri(Context context, Uri uri) {
        // The path's own extension is preferred; only when it is empty does the MIME type mapping
        // decide, and that lookup can return null for a null or unknown type.
        String extension = FileUtils.getFileExtensionWithoutPeriod(uri.getPath());
        if(extension == null || extension.length() == 0) {
            String type = getMimeType(context, uri);
            extension  = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        }

        return extension;
    }

    public static byte[] getBytesForUri(Context context, Uri uri) {
        byte[] fileBytes = null;
        InputStream input = null;

        try {
            // Reads the whole stream into memory in 4096-byte chunks. It returns null if the
            // stream cannot be opened or a read fails, and the stream is closed in every case.
            input = context.getContentResolver().openInputStream(uri);
            if(input == null)
            {
                Log.e("FileUtils", "Could not read " + uri + " because of failure to open the input stream.");
                return null;
            }

            // Read data from inputStream
            ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
            int bufferSize = 4096;
            byte[] buffer = new byte[bufferSize];

            int len = 0;
            while((len = input.read(buffer)) != -1){
                byteBuffer.write(buffer, 0, len);
            }

            // Convert the data to byte[]
            fileBytes = byteBuffer.toByteArray();
        }
        catch (FileNotFoundException e)
        {
            Log.e("FileUtils", "File not found: " + uri, e);
            fileBytes = null;
        }
        catch (IOException e)
        {
            Log.e("FileUtils", "IO exception in reading file: " + uri, e);
            fileBytes = null;
        }
        finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return fileBytes;
    }


    /**
     * Called with either the file and a null error, or a null file and the exception that stopped
     * the download.
     */
    public interface FileDownloadCompletion {
        public void handle(File downloadedFile, Exception error);
    }

    /**
     * An existing file is passed straight to completion on the caller's thread. Otherwise the
     * file's path is treated as a URL, downloaded by AsyncTask.execute into a new temp file, and
     * completion runs on that background thread, not the main thread.
     */
    public static void downloadFile(Context c, final File file, final FileDownloadCompletion completion) {
        if(file.exists()) {
            completion.handle(file, null);
        }
        else {
            // Not available locally, so download it
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        String filepath = file.getPath();
                        if(!filepath.startsWith("http://") && filepath.startsWith("http:/"))
                        {
                            filepath = "http://" + filepath.substring("http:/".length());
                        }

                        URL url = new URL(filepath);
                        DataInputStream dis = new DataInputStream(url.openStream());
                        FileOutputStream fos = null;
                        File ret;
                        try {
                            // Each download writes to a new temp file with the prefix "download"
                            // and suffix "file" in the default temp directory; the given file
                            // itself is never written.
                            ret = File.createTempFile("download", "file");
                            fos = new FileOutputStream(ret);

                            // Read data from inputStream
                            ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
                            int bufferSize = 4096;
                            byte[] buffer = new byte[bufferSize];

                            int len = 0;
                            while((len = dis.read(buffer)) != -1){
                                byteBuffer.write(buffer, 0, len);
                                fos.write(buffer, 0, len);
                            }

                            fos.close();
                        } finally {
                            // Errors while closing are ignored, so both streams are closed even
                            // when reading throws partway through.
                            if (fos != null) {
                                try {
                                    fos.close();
                                } catch (IOException ignored) {
                                }
                            }
                            try {
                                dis.close();
                            } catch (IOException ignored) {
                            }
                        }

                        // Completion is called only after both streams are closed. A malformed URL
                        // or a failed read reaches the catches below instead, with a null file.
                        completion.handle(ret, null);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        completion.handle(null, e);
                    } catch (IOException e) {
                        e.printStackTrace();
                        completion.handle(null, e);
                    }

                }
            };

            AsyncTask.execute(runnable);
        }
    }
}
