/*
 * Records microphone audio into one fixed file in the app cache and plays that file back. start
 * checks that external storage is mounted, deletes the previous file, and swaps in a fresh
 * recorder. stop then ends and releases that recorder. Because the class is a singleton, every
 * caller shares the same recorder field and output path.
 */
package valsalio.amooz.common.util.recorder

import android.content.Context
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Build
import android.os.Environment
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AudioRecorder @Inject constructor(@ApplicationContext private val context: Context) {
    /**
     * The constructor is chosen by API level: Android S and later use the context-taking one, and
     * older versions fall back to the no-argument one.
     */
    fun newRecorder(): MediaRecorder =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            MediaRecorder(context)
        } else {
            MediaRecorder()
        }

    /**
     * This is created once at construction, then replaced by each start and released by stop.
     */
    var recorder = newRecorder()
    val path = context.cacheDir.path + "/recordedAudio.mp3"

    @Throws(IOException::class)
    fun start() {
        val state = Environment.getExternalStorageState()
        if (Environment.MEDIA_MOUNTED != state) {
            throw IOException("SD Card is not mounted.  It is " + state + ".")
        }
        // Deleting the old file first means each recording overwrites the last. The current
        // recorder is released before it is replaced, because MediaRecorder holds native
        // resources.
        removeLast()
        recorder.release()
        recorder = newRecorder()
        // MediaRecorder needs this order: source, then format, then file and encoder, then prepare
        // before start. Any other order throws IllegalStateException.
        recorder.apply {
            setAudioSource(MediaRecorder.AudioSource.MIC) // MICROPHONE
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setOutputFile(path)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            prepare()
            start()
        }
    }

    @Throws(IOException::class)
    fun stop() {
        try {
            // Stopping a recorder that never started throws. This is caught and printed, and
            // the recorder is released either way.
            recorder.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            recorder.release()
        }
    }

    /**
     * Any exception is printed, not rethrown.
     */
    fun removeLast() {
        try {
            File(path).delete()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Throws(IOException::class)
    fun playarcoding() {
        // Each call builds its own player, which is released when playback completes or when any
        // step throws.
        val mp = MediaPlayer()
        try {
            mp.setDataSource(path)
            mp.prepare()
            mp.start()
            mp.setVolume(10F, 10F)

            mp.setOnCompletionListener {
                mp.release()
            }
        } catch (e: Exception) {
            mp.release()
        }
    }
}
