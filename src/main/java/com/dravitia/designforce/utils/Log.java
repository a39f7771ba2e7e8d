/*
 * Wraps android.util.Log with a settable default tag, a one-shot tag override, splitting of long
 * messages and optional appending of each line to a dated file. Every overload funnels into log(),
 * which merges the message with any throwable's stack trace, picks the tag and hands off to
 * logMessage and println. File output only happens after init(Context) has set the paths and
 * setFileLogs(true) has been called. removeOldFiles and zipLogs work on the same log directory.
 */
package com.dravitia.designforce.utils;

import android.content.Context;
import android.support.annotation.NonNull;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;

public class Log {

    /**
     * Messages this long or longer are split before reaching android.util.Log.
     */
    private static final int MAX_LOG_LENGTH = 4000;
    private static String DEFAULT_TAG = "";
    /**
     * Set by overrideNextTag and cleared after the next message is printed, so an override applies
     * to one message only.
     */
    private static String NEXT_TAG = null;
    private static String LOGS_ZIP = "";
    private static String LOGS_PATH = "";
    private static long MAX_LOG_AGE = 259200000; //3 days default
    private static boolean LOG_TO_FILE = false;
    private static boolean INITIALIZED = false;
    /**
     * Produces the timestamp prefix written before each line in the log file.
     */
    private static StampInterface timestampInterface = new StampInterface() {
        @Override
        public String stamp() {
            Calendar c = Calendar.getInstance();
            return c.get(Calendar.YEAR) + "-" + c.get(Calendar.MONTH)
                    + "-" + c.get(Calendar.DAY_OF_MONTH) + " "
                    + c.get(Calendar.HOUR_OF_DAY) + ":"
                    + c.get(Calendar.MINUTE);
        }
    };

    /**
     * Produces the file name, so all lines from one calendar day go to the same file.
     */
    private static StampInterface logFileInterface = new StampInterface() {
        @Override
        public String stamp() {
            Calendar c = Calendar.getInstance();
            return c.get(Calendar.YEAR) + "-" + c.get(Calendar.MONTH)
                    + "-" + c.get(Calendar.DAY_OF_MONTH);
        }
    };


    /**
     * Both paths live under the app's data directory; the default tag becomes the application
     * class name until setTag replaces it.
     */
    public static void init(@NonNull Context c){
        DEFAULT_TAG = c.getApplicationInfo().className;
        LOGS_ZIP = c.getApplicationInfo().dataDir + "/LOG_ZIP.zip";
        LOGS_PATH = c.getApplicationInfo().dataDir + "/logs/";
        INITIALIZED = true;
    }

    public static void setTag(@NonNull String tag){
        DEFAULT_TAG = tag;
    }

    public static void setFileLogs(boolean fileLogs){
        LOG_TO_FILE = fileLogs;
    }

    public static String getLogZip(){ return LOGS_ZIP; }

    /**
     * Each argument is appended on its own line as its simple class name and toString value.
     */
    static void objLog(String msg, Object ... args){
        StringBuilder sb = new StringBuilder(msg + "\n");
        for(Object o : args){
            sb.append(o.getClass().getSimpleName() + ": " + o.toString() + "\n");
        }
        log(android.util.Log.DEBUG, sb.toString(), null);
    }

    public static void d(String msg){
        log(android.util.Log.DEBUG, msg, null);
    }

    public static void e(String msg){
        log(android.util.Log.ERROR, msg, null);
    }

    public static void i(String msg){
        log(android.util.Log.INFO, msg, null);
    }

    public static void v(String msg){
        log(android.util.Log.VERBOSE, msg, null);
    }

    public static void w(String msg){
        log(android.util.Log.WARN, msg, null);
    }

    public static void w(Throwable tr){
        log(android.util.Log.WARN, null, tr);
    }

    public static void d(String msg, Throwable tr){
        log(android.util.Log.DEBUG, msg, tr);
    }

    public static void e(String msg, Throwable tr){
        log(android.util.Log.ERROR, msg, tr);
    }

    public static void i(String msg, Throwable tr){
        log(android.util.Log.INFO, msg, tr);
    }

    public static void v(String msg, Throwable tr){
        log(android.util.Log.VERBOSE, msg, tr);
    }

    public static void w(String msg, Throwable tr){
        log(android.util.Log.WARN, msg, tr);
    }

    /**
     * These overloads hold the class lock, as log() does, while setting the tag and logging, so no
     * other synchronized call can consume or reset the override between the two steps.
     */
    public static synchronized void d(String tag, String msg, Throwable tr){
        overrideNextTag(tag);
        Log.log(android.util.Log.DEBUG, msg, tr);
    }

    public static synchronized void e(String tag, String msg, Throwable tr){
        overrideNextTag(tag);
        Log.log(android.util.Log.ERROR, msg, tr);
    }

    public static synchronized void i(String tag, String msg, Throwable tr){
        overrideNextTag(tag);
        Log.log(android.util.Log.INFO, msg, tr);
    }

    public static synchronized void v(String tag, String msg, Throwable tr){
        overrideNextTag(tag);
        Log.log(android.util.Log.VERBOSE, msg, tr);
    }

    public static synchronized void w(String tag, String msg, Throwable tr){
        overrideNextTag(tag);
        Log.log(android.util.Log.WARN, msg, tr);
    }

    public static void overrideNextTag(String tag){
        NEXT_TAG = tag;
    }

    private static synchronized void log(int priority,  String message, Throwable t){
        // A null or empty message with no throwable logs nothing; with a throwable, its stack
        // trace becomes the message, or is appended after a newline.
        if(message == null || message.length() == 0){
            if(t == null){
                return;
            }
            message = android.util.Log.getStackTraceString(t);
        }else {
            if (t != null) {
                message = message + "\n" + android.util.Log.getStackTraceString(t);
            }
        }

        String logName = NEXT_TAG != null ? NEXT_TAG : DEFAULT_TAG;
        logMessage(priority, logName, message);
    }

    private static void logMessage(int priority,  String tag, String message){
        if(message.length() < MAX_LOG_LENGTH){
            println(priority, tag, message);
        }else{
            // split long messages at newlines, then into chunks of at most MAX_LOG_LENGTH
            int length = message.length();
            // Each line is printed separately in chunks of at most MAX_LOG_LENGTH; the for loop's
            // increment steps past the newline, so newline characters are not printed. Example:
            // one 9000-character line prints as 4000, 4000 and 1000 characters.
            for(int i=0; i < length; i++){
                int newline = message.indexOf('\n', i);
                newline = newline != -1 ? newline : length;
                do{
                    int end = Math.min(newline, i + MAX_LOG_LENGTH);
                    println(priority, tag, message.substring(i, end));
                    i = end;
                }while(i < newline);
            }
        }

        // Clears the override after printing, whether or not the message was split.
        NEXT_TAG = null;
    }

    static int println(int priority,  String tag, String msg){
        // Every chunk printed to logcat is also offered to the file log.
        logToFile(tag, msg);
        return android.util.Log.println(priority, tag, msg);
    }

    public static void logToFile(String tag, String message){
        if(INITIALIZED && LOG_TO_FILE){
            try {
                String fileName = logFileInterface.stamp();
                File file = new File(LOGS_PATH + fileName);
                String timestamp = timestampInterface.stamp();
                // Appends to the day's file; write failures are reported on logcat and otherwise
                // ignored.
                IZFileUtils.writeStringToFile(file, timestamp + " " + tag + " " + message + "\n", true);
            } catch (IOException e) {
                android.util.Log.e(DEFAULT_TAG, "Log | logToFile | error");
                e.printStackTrace();
            }
        }
    }

    public static void removeOldFiles(){
        if(INITIALIZED && LOG_TO_FILE){
            // Runs off the calling thread; each file whose last modification is older than
            // MAX_LOG_AGE is deleted, and each deletion is itself logged.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    File dir = new File(LOGS_PATH);
                    if(dir.exists()) {
                        File[] files = dir.listFiles();
                        for (File f : files) {
                            if (f.lastModified() + MAX_LOG_AGE < System.currentTimeMillis()) {
                                Log.v("Log file " + f.getName() + " is older than the max age. Removing.");
                                IZFileUtils.deleteQuietly(f);
                            }
                        }
                    }
                }
            }).start();
        }

    }

    public static boolean zipLogs(){
        // Returns false without zipping if init has not been called.
        return INITIALIZED && IZFileUtils.zipFileAtPath(LOGS_PATH, LOGS_ZIP);
    }

    public interface StampInterface{
        String stamp();
    }
}
