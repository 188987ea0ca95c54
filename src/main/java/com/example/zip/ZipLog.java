package com.example.zip;

final class ZipLog {

    private final static String TAG = "ZipLog";

    private static boolean DEBUG = false;

    /**
     * Sets one static flag shared by every caller in the process.
     */
    static void config(boolean debug) {
        DEBUG = debug;
    }

    // Logging output is disabled in this build.
    static void debug(String msg) {
    }
}
