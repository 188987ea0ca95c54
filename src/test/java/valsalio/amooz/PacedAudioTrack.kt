package valsalio.amooz

import android.media.AudioTrack
import android.os.SystemClock
import kotlin.math.min
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack

/**
 * The host's sound output, paced as a device's: Robolectric's AudioTrack counts each frame as played once written, so
 * ExoPlayer's position could leap to a clip's end as soon as the clip was decoded. Here the playhead moves with the
 * clock while the track plays, and never past the frames written.
 */
@Implements(AudioTrack::class)
class PacedAudioTrack : ShadowAudioTrack() {
    @field:RealObject private lateinit var track: AudioTrack
    private var playedFrames = 0L
    private var lastLook = 0L

    @Implementation
    override fun getPlaybackHeadPosition(): Int {
        val now = SystemClock.uptimeMillis()
        if (track.playState == AudioTrack.PLAYSTATE_PLAYING) playedFrames += (now - lastLook) * track.sampleRate / 1000
        lastLook = now
        playedFrames = min(playedFrames, super.getPlaybackHeadPosition().toLong())
        return playedFrames.toInt()
    }

    @Implementation
    override fun play() {
        super.play()
        lastLook = SystemClock.uptimeMillis()
    }

    @Implementation
    override fun flush() {
        super.flush()
        playedFrames = 0
    }
}
