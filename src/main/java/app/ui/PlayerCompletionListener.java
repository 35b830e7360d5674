/*
 * Releases a MediaPlayer when its playback completes, reading the player from a shared Ref holder
 * instead of the callback argument, so the holder must already contain the player by then.
 */
package app.ui;

import android.media.MediaPlayer;

import kotlin.jvm.internal.Ref;

public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
   public final Ref.ObjectRef playerRef;

   public PlayerCompletionListener(Ref.ObjectRef playerRef) {
      this.playerRef = playerRef;
   }

   @Override
   public final void onCompletion(MediaPlayer player) {
      ((MediaPlayer)this.playerRef.element).release();
   }
}
