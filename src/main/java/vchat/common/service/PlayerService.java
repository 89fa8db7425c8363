/*
 * Plays a bundled notification sound once, as a started service, and then shuts itself down.
 * onCreate reads the music stream's current volume and passes it to playResource. playResource
 * prepares a MediaPlayer on the voice-call stream, starts it, and schedules stopService on the
 * main looper 500 ms later. That stop triggers onDestroy, which calls stopPlayer to stop and
 * release the player. The player field is shared by these calls and is created lazily by
 * ensurePlayer.
 */
package vchat.common.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import vchat.common.R;

public class PlayerService extends Service {
    MediaPlayer player;
    Context context;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Creates the player only when it is missing; synchronized so two callers cannot both see null
     * and build two instances.
     */
    public synchronized void ensurePlayer() {
        if (player == null) {
            player = new MediaPlayer();
        }
    }

    /**
     * 播放资源音乐
     *
     * @param ctx 上下文
     * @param res 资源ID
     */
    public void playResource(final Context ctx,  int res, float volume) {
        Log.e("qchat","ring");
        ensurePlayer();
        // A sound that is already playing is left alone, so a second call does nothing until the
        // first one stops.
        if (!player.isPlaying()) {
            player.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
            Uri uri = Uri.parse("android.resource://" + ctx.getPackageName() + "/" + res);
            try {
                player.setDataSource(ctx, uri);
                player.prepare();
                player.start();
                player.setVolume(volume, volume);
                // Stops this service half a second after playback starts, which runs onDestroy and
                // releases the player, so any clip longer than 500 ms is cut off.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(ctx, PlayerService.class);
                        ctx.stopService(intent);
                    }
                }, 500 );
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 停止播放
     */
    public void stopPlayer() {
        // Whatever happens, the field ends as null, so the next playResource call builds a fresh
        // MediaPlayer.
        ensurePlayer();
        if (player != null) {
            try {
                player.stop();
                player.release();
            } catch (Exception e) {
                player.release();
                player = null;
                player = new MediaPlayer();
                player.stop();
                player.release();
            }
            player = null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // This is a started-only service, so binding is not supported.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        float streamMaxVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        playResource(this, R.raw.push, streamMaxVolume);
    }

    @Override
    public void onDestroy() {
        stopPlayer();
        super.onDestroy();
    }
}
