/*
 * Records microphone audio to one fixed file under external storage, and plays audio from a local
 * path or an http(s) URL. The constructor resolves the output path once. startRecording configures
 * and starts the single MediaRecorder, and stopRecording stops and releases it, so one instance
 * records only once. play builds a new player on each call, and pause acts on whichever player is
 * current. The isPlaying flag is set by these methods rather than read from the player.
 */
package app.share

import android.media.AudioManager
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import android.os.Environment
import com.prinelix.novel.app.RadioLyApplication
import java.io.File
import java.io.IOException

class AudioRecorderPlayer(path: String) {

    var isPlaying = false
    private val recorder = MediaRecorder()
    private var player: MediaPlayer? = MediaPlayer()
    private val outputPath: String = resolvePath(path)

    /**
     * Adds a leading slash if missing and appends ".3gp" only when the name has no dot anywhere,
     * then prefixes the storage root; e.g. "memo" becomes "<root>/memo.3gp", while "a.b/memo" gets
     * no extension.
     */
    private fun resolvePath(fileName: String): String {
        val path = if (fileName.startsWith("/")) fileName else "/$fileName"
        val withExt = if (!path.contains(".")) "$path.3gp" else path
        return Environment.getExternalStorageDirectory().absolutePath + withExt
    }

    @Throws(IOException::class)
    fun pause() {
        player?.let {
            if (it.isPlaying) {
                it.pause()
                isPlaying = false
            }
        }
    }

    @Throws(IOException::class)
    fun play(path: String, listener: MediaPlayer.OnCompletionListener?) {
        player?.release()
        // URLs go through MediaPlayer.create, which prepares the player itself. Local paths are
        // set and prepared synchronously with prepare().
        if (path.contains("http://") || path.contains("https://")) {
            // Each call releases the previous instance before replacing the player field.
            player = MediaPlayer.create(RadioLyApplication.getContext(), Uri.parse(path))
            player?.setAudioStreamType(AudioManager.STREAM_MUSIC)
        } else {
            player = MediaPlayer()
            player?.setDataSource(path)
            player?.prepare()
        }

        player!!.let {
            it.start()
            it.setVolume(10f, 10f)
            isPlaying = true
            it.setOnCompletionListener(listener)
        }

    }

    /**
     * Throws IOException unless storage is mounted and the parent directory exists or can be made.
     * MediaRecorder requires the source, format and encoder to be set in this order before prepare
     * and start; 120000 ms caps a take at two minutes.
     */
    @Throws(IOException::class)
    fun startRecording() {
        val state = Environment.getExternalStorageState()
        if (state != Environment.MEDIA_MOUNTED) {
            throw IOException("SD Card is not mounted.  It is $state.")
        }

        val file = File(outputPath)
        val directory = file.parentFile
        if (!directory.exists() && !directory.mkdirs()) {
            throw IOException("Path to file could not be created.")
        }
        Environment.getExternalStorageDirectory().absolutePath

        recorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT)
        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
        recorder.setMaxDuration(120000)
        recorder.setOutputFile(outputPath)
        recorder.prepare()
        recorder.start()
        isPlaying = false
    }

    /**
     * Stop comes before release, and the returned path points at the finished file.
     */
    fun stopRecording(): String {
        isPlaying = false
        recorder.stop()
        recorder.release()
        return outputPath
    }
}
