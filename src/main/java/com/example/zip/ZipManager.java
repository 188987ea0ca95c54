package com.example.zip;

import java.io.File;
import java.io.IOException;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.EncryptionMethod;

/**
 * Packs files into zip archives, encrypted with AES when a password is given.
 */
public final class ZipManager {

    private ZipManager() {
    }

    /**
     * Zips target (a file, or a folder with everything in it) into destinationFilePath, replacing
     * any archive there. Runs on a background thread: callback hears onStart, then onProgress(100)
     * once the archive is written and onFinish(true), or onFinish(false) if anything
     * failed (for example a missing target).
     */
    public static void zip(File target, String destinationFilePath, String password, IZipCallback callback) {
        new Thread(() -> {
            callback.onStart();
            boolean success = false;
            File destination = new File(destinationFilePath);
            ZipParameters parameters = new ZipParameters();
            boolean encrypt = password != null && !password.isEmpty();
            if (encrypt) {
                parameters.setEncryptFiles(true);
                parameters.setEncryptionMethod(EncryptionMethod.AES);
            }
            try (ZipFile zipFile = new ZipFile(destination, encrypt ? password.toCharArray() : null)) {
                if (destination.exists() && !destination.delete())
                    throw new IOException("cannot replace " + destination);
                if (target.isDirectory())
                    zipFile.addFolder(target, parameters);
                else
                    zipFile.addFile(target, parameters);
                callback.onProgress(100);
                success = true;
            } catch (Exception e) {
                ZipLog.debug("zip failed: " + e);
            }
            callback.onFinish(success);
        }, "ZipManager").start();
    }
}
