/*
 * Plays the video at the "video_url" intent extra full screen in a VideoView, with a media
 * controller whose back key closes the screen. The player is set up in onStart and stopped in
 * onStop. onPause saves the position so the prepared listener can seek back to it on return. A
 * playback error sets a flag, and completion after an error finishes the screen.
 */
package com.hh.rnhealthhub.features.sharedrecords.abstractcontainer.ui

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.MediaController

import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.newActivity.activities.NewAbstractBaseActivity

import kotlinx.android.synthetic.main.content_mp.*

class VideoReportActivity : NewAbstractBaseActivity(), MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {

    var mVideoUrl: String = ""

    var mCurrentPosition = 0

    var mIsError: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.content_mp)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)

        if (intent != null)
            // The !! throws if the extra is missing, so callers must always pass video_url.
            mVideoUrl = intent.getStringExtra("video_url")!!

        // creating a media controller
        val mc = object : MediaController(this) {
            override fun dispatchKeyEvent(event: KeyEvent): Boolean {
                val keyCode = event.keyCode
                // Back closes the activity on key-down instead of going to the default controller
                // handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                    finish()
                    return true
                }
                return super.dispatchKeyEvent(event)
            }
        }

        mc.setAnchorView(videoView)

        // adding controller to video view
        videoView.setMediaController(mc)
        videoView.setOnErrorListener(this)
        videoView.setOnCompletionListener(this)
    }

    override fun onError(p0: MediaPlayer?, p1: Int, p2: Int): Boolean {
        mIsError = true
        // Returning false lets the player go on to call onCompletion, which then sees mIsError.
        return false
    }

    override fun onStart() {
        super.onStart()
        initializePlayer()
    }

    /**
     * Releases player when activity is stopped.
     */
    override fun onStop() {
        super.onStop()
        releasePlayer()
    }

    fun initializePlayer() {
        progressbar!!.visibility = View.VISIBLE
        val mVideoUri = Uri.parse(mVideoUrl)

        // setting uri to video view
        videoView.setVideoURI(mVideoUri)

        // implementing on prepared listener
        videoView.setOnPreparedListener {
            progressbar!!.visibility = View.GONE

            // A saved position from onPause, such as 5000, resumes there; otherwise playback seeks
            // to 1 ms.
            if (mCurrentPosition > 0)
                videoView.seekTo(mCurrentPosition)
            else
                videoView.seekTo(1)
            videoView.start()
        }
    }

    fun releasePlayer() {
        videoView.stopPlayback()
    }

    override fun onPause() {
        super.onPause()
        // This is read before onStop stops playback, so the position survives for the next
        // initializePlayer.
        mCurrentPosition = videoView.currentPosition
    }

    override fun onCompletion(p0: MediaPlayer?) {
        if (mIsError) {
            finishActivity()
        }
    }
}
