/*
 * Plays a list of video URLs, one per page. A fresh ExoPlayer is built each time a row is bound,
 * and it is handed with its position to an OnVideoPreparedListener so the owner can control
 * playback. Only the row at position 0 starts playing by itself, and bindings at every fifth
 * position after 0 skip the video and set adItem instead. player, adItem and playerIsReady are
 * adapter-wide, so each bind overwrites the values left by the previous one.
 */
package com.teldato.recoverdeletedmessages.adapter

import android.content.Context
import android.media.MediaPlayer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.teldato.recoverdeletedmessages.R
import com.teldato.recoverdeletedmessages.models.ExoPlayerItem

class SwipeableVideoAdapter(private val videos: List<String>,private val videoPreparedListener: OnVideoPreparedListener) :
    RecyclerView.Adapter<SwipeableVideoAdapter.VideoViewHolder>() {
    /**
     * Set from the parent in onCreateViewHolder and used by bindVideo to build players, so a
     * holder must be created before it is bound.
     */
    lateinit var mContext: Context
    /**
     * Holds only the player built by the latest bindVideo call. Earlier players stay reachable
     * only through the ExoPlayerItem sent to the listener.
     */
    var player: ExoPlayer?=null
    var adItem=false
    var playerIsReady=false


    val myPlayer: MediaPlayer by lazy { MediaPlayer() }

    interface OnVideoPreparedListener {
        fun onVideoPrepared(exoPlayerItem: ExoPlayerItem)
    }


    /**
     * Inner so that bindVideo can assign the adapter's player and read mContext.
     */
    inner class VideoViewHolder(itemView: View,private val videoPreparedListener: OnVideoPreparedListener) : RecyclerView.ViewHolder(itemView) {

        fun bindVideo(video: String) {
            player = ExoPlayer.Builder(mContext)
                .build()


            itemView.findViewById<PlayerView>(R.id.videoView).player=player
            Log.d("Swipe-ableVideoAdapter","before init")
            val mediaItem = MediaItem.fromUri(video)
            // The media item is wrapped in a progressive source read through DefaultDataSource,
            // which handles both local and network URIs.
            var dataSourceFactory: DataSource.Factory = DefaultDataSource.Factory(mContext)

            val progressiveMediaSource = ProgressiveMediaSource.Factory(dataSourceFactory).
            createMediaSource(mediaItem)

            if(player!=null)
            {
                Log.d("Swipe-ableVideoAdapter","InSide player view $video")
                try {

                    player?.setMediaItem(mediaItem)
                    player?.setRepeatMode(Player.REPEAT_MODE_ALL)
                    // The item loops forever and starts from the beginning once prepared.
                    player?.seekTo(0)
                    player?.prepare(progressiveMediaSource)
                    // Other rows are prepared but stay paused until the listener's owner starts
                    // them.
                    if(absoluteAdapterPosition==0) {
                        player?.playWhenReady = true
                        player?.play()
                    }
                    videoPreparedListener.onVideoPrepared(ExoPlayerItem(player!!,absoluteAdapterPosition))
                    // If any call above throws, the exception is only logged and the progress bar
                    // stays visible.
                    itemView.findViewById<ProgressBar>(R.id.progressBar).visibility=View.GONE

                }
                catch (e:Exception){
                    Log.d("Swipe-ableVideoAdapter","ERROR : $e")

                }

            }

        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        mContext=parent.context

        val view = LayoutInflater.from(parent.context).inflate(R.layout.swipeable_viewpager_video_item, parent, false)
        return VideoViewHolder(view,videoPreparedListener)
    }
    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        // The holder's absolute position, not the position argument, decides both the ad slot
        // check and which entry of videos is played.
        val absolutePosition = holder.absoluteAdapterPosition
        Log.d("ontouchCrash"," itemCount  exactPosition : "+absolutePosition)
        holder.itemView.findViewById<ProgressBar>(R.id.progressBar).visibility=View.VISIBLE
        playerIsReady=false



        // Every fifth item (except the first) is reserved for an ad
        adItem= false
        // Example: positions 5, 10 and 15 are never bound, so those videos entries are skipped and
        // their progress bars stay visible. A recycled holder lets go of its earlier video.
        if (absolutePosition != 0 && absolutePosition%5==0){
            adItem=true
            holder.itemView.findViewById<PlayerView>(R.id.videoView).player = null
        }
        else
        {
            holder.bindVideo(videos[absolutePosition])
        }

    }




    override fun getItemCount(): Int {
        return videos.size
    }



}
