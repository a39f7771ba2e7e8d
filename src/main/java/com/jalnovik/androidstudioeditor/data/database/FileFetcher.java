/*
 * Downloads files described by FileHandler objects into app-local folders and hands them to
 * callbacks, through one process-wide instance. requestFileData answers at once when the local
 * file already exists; otherwise it queues work on a single worker thread, where one
 * FileDownloader per file name is found or created in fileGetters. A downloader gathers every
 * callback waiting on its file and streams the HTTP body to disk. On failure it retries with
 * growing delays through the scheduler thread before reporting failure to all waiters.
 * purgeCachedImages deletes cache files older than three days on that same worker thread.
 */
package com.jalnovik.androidstudioeditor.data.database;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * This gets an image from server locally.
 * The file is fetched / cached locally
 * <p/>
 * This is a singleton
 */
public class FileFetcher {

    public static final String TAG = "FileFetcher";
    public static final int SECOND_MILLISECONDS = 1000;
    public static final int MINUTE_MILLISECONDS = 60 * SECOND_MILLISECONDS;
    public static final int HOUR_MILLISECONDS = 60 * MINUTE_MILLISECONDS;
    public static final int DAY_MILLISECONDS = 24 * HOUR_MILLISECONDS;
    /**
     * Three days: 3 * 86,400,000 = 259,200,000 ms, which still fits in an int.
     */
    public static final int TIME_TO_PURGE_MILLISECONDS = 3 * DAY_MILLISECONDS;

    /**
     * Shared instance; getInstance creates it and destroyInstance clears it.
     */
    protected static FileFetcher singleton = null;

    /**
     * Replaced on each later getInstance call, so downloads resolve local paths with the most
     * recently supplied context.
     */
    protected Context context;
    /**
     * Downloaders keyed by file name. Entries are never removed, so a finished downloader is
     * reused for a later request of the same name. Only read and changed inside tasks run on
     * threadPoolExecutor.
     */
    protected List<FileDownloader> fileGetters = new ArrayList<FileDownloader>();
    /**
     * In this class it is used only by schedule, to wait out retry delays.
     */
    protected final ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = new ScheduledThreadPoolExecutor(1);
    /**
     * One worker thread with an unbounded queue, so lookups, downloads and purges run one at a
     * time in submission order.
     */
    protected final ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

    /**
     * Builds the instance and its folders on the first call; later calls keep the instance but
     * swap in the given context.
     */
    public static FileFetcher getInstance(Context context) {

        FileFetcher result = singleton;
        if (singleton == null) {
            result = new FileFetcher(context);
            singleton = result;
        } else {
            singleton.context = context;
        }

        return result;
    }

    /**
     * singleton is cleared before shutdown, so the next getInstance builds a fresh instance with
     * new executors; tasks already queued still run, but the old executors refuse new submissions.
     */
    public static void destroyInstance() {
        if (singleton != null) {
            FileFetcher temp = singleton;
            singleton = null;
            temp.destroy();
        }
    }

    /**
     * Deletes files in the cache folder, not the permanent one, whose last-modified time is more
     * than three days old: a file written four days ago goes, one written two days ago stays. The
     * instance is captured now, so the purge uses its context even if the singleton changes later.
     */
    public static void purgeCachedImages() {

        final FileFetcher fetcher = singleton;
        Runnable task = new Runnable() {
            @Override
            public void run() {
                if (fetcher == null) {
                    return;
                }
                File cacheFolder = FileUtils.getCacheFolder(fetcher.context);
                File[] children = cacheFolder.listFiles();
                for (File child : children) {
                    if (FileUtils.isExpired(child.lastModified(), TIME_TO_PURGE_MILLISECONDS)) {
                        child.delete();
                    }
                }
            }
        };

        // With an instance the purge queues behind pending downloads on the worker thread; without
        // one a bare thread runs the task, which returns at once because it has no context.
        if (fetcher != null) {
            fetcher.threadPoolExecutor.execute(task);

        } else {
            new Thread(task).start();
        }
    }

    /**
     * Success flag, the local file (null on failure) and a name: the file name on success, empty
     * or null on failure.
     */
    public interface FileFetcherResponse {
        public void handle(boolean success, File imageFile, String fileURLString);
    }

    /**
     * Returns the file to the response handler.
     * <p/>
     * If there is a failure delivering the file, then null is returned and the user should
     * assume the request failed
     */
    public void requestFileData(@Nullable final FileHandler fileHandler, @NonNull final FileFetcherResponse handler) {

        // A null handler fails synchronously on the caller's thread.
        if (fileHandler == null) {
            handler.handle(false, null, "");

        } else {
            String name = fileHandler.getName();
            final File file = fileHandler.getLocalFile(context);

            // A local hit is reported synchronously on the caller's thread with no network access;
            // download outcomes arrive later on the worker thread.
            if (file.exists()) {
                handler.handle(true, file, name);

            } else {

                threadPoolExecutor.execute(new Runnable() {
                    @Override
                    public void run() {

                        String name = fileHandler.getName();
                        FileDownloader getter = getFileDownloader(name);
                        if (getter == null) {
                            getter = new FileDownloader();
                            getter.download(fileHandler, handler);
                            fileGetters.add(getter);

                        } else if (getter.isDownloading()) {
                            getter.addCompletionHandler(handler);

                        } else {
                            // An idle downloader from an earlier request is restarted with the new
                            // FileHandler.
                            getter.download(fileHandler, handler);
                        }
                    }
                });

            }
        }
    }

    /**
     * mkdir makes only the last folder; the parents come from getCacheDir and getFilesDir.
     */
    protected FileFetcher(Context context) {
        this.context = context;

        File cacheFolder = FileUtils.getCacheFolder(context);
        if (!cacheFolder.exists()) {
            cacheFolder.mkdir();
        }

        File permanentFolder = FileUtils.getPermanentFolder(context);
        if (!permanentFolder.exists()) {
            permanentFolder.mkdir();
        }
    }

    private static final int DOWNLOAD_FILE_BUFFER_SIZE = 16 * 1024;
    /**
     * With this limit a file gets four attempts: the fourth failure pushes failCount past 3 and
     * gives up.
     */
    private static final int MAX_ALLOWABLE_DOWNLOAD_FAILS = 3;
    /**
     * The delay grows linearly: 500, 1000, then 1500 ms after the first three failures.
     */
    private static final int RETRY_DOWNLOAD_DELAY_MILLISECONDS_PER_FAIL = 500;

    /**
     * Downloads one file name and fans the result out to every callback registered while it ran.
     * Its transfers run on the worker thread; retries pass through the scheduler thread only to
     * wait.
     */
    protected class FileDownloader {

        /**
         * Failures in the current series of attempts; reset to zero after giving up.
         */
        protected int failCount;
        /**
         * Stays true across retries, so new requests join rather than start a parallel download;
         * cleared on success or after giving up.
         */
        protected boolean downloading;
        protected FileHandler fileHandler;
        protected final List<FileFetcherResponse> completionHandlers = new ArrayList<FileFetcherResponse>();

        /**
         * The transfer is queued behind the current worker task rather than run inline.
         */
        public void download(FileHandler file, FileFetcherResponse handler) {
            this.fileHandler = file;
            downloading = true;
            addCompletionHandler(handler);

            threadPoolExecutor.execute(getRunnable());
        }

        public void addCompletionHandler(FileFetcherResponse handler) {
            completionHandlers.add(handler);
        }

        public String getName() {
            return fileHandler.getName();
        }

        public boolean isDownloading() {
            return downloading;
        }

        protected Runnable getRunnable() {
            return new Runnable() {
                @Override
                public void run() {
                    startDownload();
                }
            };
        }

        /**
         * Snapshot so the list can be cleared before the callbacks run; each waiting callback is
         * then called once.
         */
        protected FileFetcherResponse[] getHandlers() {
            FileFetcherResponse[] result = completionHandlers.toArray(new FileFetcherResponse[completionHandlers.size()]);
            return result;
        }

        /**
         * Called when a download fails.
         */
        protected void onDownloadFail() {

            // Counts this failure, then either gives up and tells every waiter, or retries after
            // failCount * 500 ms.
            failCount += 1;
            if (failCount > MAX_ALLOWABLE_DOWNLOAD_FAILS) {

                FileFetcherResponse[] handlers = getHandlers();

                // Cleared before notifying, so a later download starts with only its own
                // callbacks.
                completionHandlers.clear();
                for (FileFetcherResponse handler : handlers) {
                    handler.handle(false, null, null);
                }

                downloading = false;
                Log.e(TAG, "Failed to download " + getName() + " " + failCount + " times. Giving up.");
                failCount = 0;

            } else {

                Log.w(TAG, "Download failed " + getName() + " " + failCount + " times. Trying again.");

                int waitMilliseconds = failCount * RETRY_DOWNLOAD_DELAY_MILLISECONDS_PER_FAIL;
                // Retries wait on the scheduler's thread, then run on the worker executor.
                schedule(new Runnable() {
                    @Override
                    public void run() {
                        threadPoolExecutor.execute(getRunnable());
                    }
                }, waitMilliseconds);
            }
        }

        /**
         * Runs on the worker thread: streams the URL body into the local file, then reports to all
         * waiters or hands over to onDownloadFail.
         */
        protected void startDownload() {
            boolean downloadSuccess = false;
            HttpURLConnection c = null;
            InputStream is = null;
            OutputStream os = null;

            File savedFile = fileHandler.getLocalFile(context);

            int responseCode;
            int readLen;
            int downloadLen = 0;
            int contentLen;
            byte[] buffer;

            try {

                c = (HttpURLConnection) (fileHandler.getUrl().openConnection());
                c.connect();

                // Read before the body; -1 when the server sends no length.
                contentLen = c.getContentLength();

                responseCode = c.getResponseCode();
                switch (responseCode) {

                    // Only 200 and 202 stream a body, and the file is opened only here, so other
                    // codes create no file.
                    case HttpURLConnection.HTTP_ACCEPTED:
                    case HttpURLConnection.HTTP_OK:
                        is = c.getInputStream();
                        buffer = new byte[DOWNLOAD_FILE_BUFFER_SIZE];
                        os = new FileOutputStream(savedFile);
                        break;
                    default:
                        String errorMessage = c.getResponseMessage();
                        Log.e(TAG, "Connection error response code " + responseCode + ": " + errorMessage, new Throwable());
                        // Returning inside try still runs the finally block, which disconnects;
                        // skipping the tail of the method means onDownloadFail is called just
                        // once.
                        onDownloadFail();
                        return;
                }

                // Copies until read reports end of stream; downloadLen totals the bytes for the
                // length check.
                while ((readLen = is.read(buffer)) > 0) {
                    os.write(buffer, 0, readLen);
                    downloadLen += readLen;
                }

                // Success needs the byte count to equal Content-Length. When the server sends no
                // length, getContentLength() is -1 and a completed read counts as success.
                downloadSuccess = contentLen < 0 || downloadLen == contentLen;
                if (!downloadSuccess) {
                    Log.e(TAG, "Expected to download a file " + contentLen + " but got " + downloadLen, new Throwable());
                }

            } catch (IOException e) {
                // An I/O error leaves downloadSuccess false, so the partial file is deleted and
                // onDownloadFail runs below.
                Log.e(TAG, "Failed to download " + fileHandler.getName(), e);

            } finally {
                try {
                    if (os != null) {
                        os.close();
                    }

                    if (is != null) {
                        is.close();
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (c != null) {
                    c.disconnect();
                }

            }

            if (downloadSuccess) {
                downloading = false;
                FileFetcherResponse[] handlers = getHandlers();

                completionHandlers.clear();
                for (FileFetcherResponse handler : handlers) {
                    handler.handle(true, savedFile, fileHandler.getName());
                }

            } else {
                // Leaves no partial file that the exists() check in requestFileData could mistake
                // for a complete copy.
                savedFile.delete();
                onDownloadFail();
            }
        }
    }

    /**
     * Stops both executors from taking new tasks; queued work still runs.
     */
    protected void destroy() {
        scheduledThreadPoolExecutor.shutdown();
        threadPoolExecutor.shutdown();
    }

    /**
     * Runs r once on the scheduler thread after timeMilliseconds.
     */
    protected void schedule(Runnable r, int timeMilliseconds) {
        scheduledThreadPoolExecutor.schedule(r, timeMilliseconds, TimeUnit.MILLISECONDS);
    }

    /**
     * Linear search by exact name; returns null when no downloader has that name yet.
     */
    protected FileDownloader getFileDownloader(String name) {

        for (FileDownloader fileGetter : fileGetters) {
            if (fileGetter.getName().equals(name)) {
                return fileGetter;
            }
        }

        return null;
    }

}
