/*
 * Keeps one lazily created shared instance whose useful action stops PlayerService.
 * stopPlayerService calls reset() before stopping the service, and it prints any exception instead
 * of throwing it.
 */
package vchat.common.im;

import android.content.Context;
import android.content.Intent;

import vchat.common.service.PlayerService;

public class PushClickUtily {
    private PushClickUtily(){
    }

    private static PushClickUtily instance;

    public static synchronized PushClickUtily getInstance(){
        if (instance == null){
            instance = new PushClickUtily();
        }
        return instance;
    }

    /**
     * 状态，初始为1
     */
    private int state = 1;

    public void reset(){
    }

    public void stopPlayerService(Context context){
        try{
            reset();
            context.stopService(new Intent(context, PlayerService.class));
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
