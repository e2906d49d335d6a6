/*
 * Pairs an ExoPlayer with an int position; both are var, so either can be reassigned after
 * construction.
 */
package com.teldato.recoverdeletedmessages.models

import com.google.android.exoplayer2.ExoPlayer

class ExoPlayerItem(var exoPlayer: ExoPlayer, var position: Int)
