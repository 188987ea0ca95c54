/*
 * Listener interface with three callbacks for start, integer progress, and finish carrying a
 * success flag.
 */
package com.example.zip;

public interface IZipCallback {
    void onProgress(int progress);

    void onStart();

    void onFinish(boolean success);
}
