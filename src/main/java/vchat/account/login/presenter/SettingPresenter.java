package vchat.account.login.presenter;

import org.jetbrains.annotations.NotNull;

import vchat.account.login.contract.SettingContract;
import vchat.common.mvp.ExecPresenter;
import vchat.common.mvp.LocaleException;
import vchat.common.voice.RoomInfo;
import vchat.common.voice.manager.RoomManager;

public class SettingPresenter extends SettingContract.Presenter {

  /**
   * When a view is set, logout always ends in onLogoutSuccess. This happens directly when the user
   * is not in a room or there is no current room. Otherwise it happens after trying to leave the
   * room, whether that succeeds or fails.
   */
  @Override
  public void logout() {
    // if the user is in a room, leave it first
    boolean inRoom = RoomManager.getInstance().isInRoom();
    if (inRoom) {
      RoomInfo room = RoomManager.getInstance().getCurrentRoom();
      // make sure the room info is valid
      if (room != null) {
        exec(new ExecPresenter.Exec<Boolean>(true) {
          @Override
          protected void onGetValueError(@NotNull LocaleException e) {
            // logout goes on even if leaving the room fails
            super.onGetValueError(e);
            if (mView != null) {
              mView.onLogoutSuccess();
            }
          }

          @Override
          protected Boolean fetchValueSync() throws Exception {
            // ask manager to quit the room
            RoomManager.getInstance().leaveRoom(room);
            return true;
          }

          @Override
          protected void onGetValueSuccessful(Boolean aBoolean) {
            if (mView != null) {
              mView.onLogoutSuccess();
            }
          }
        });
        // Returning here keeps onLogoutSuccess below from firing before the leave attempt has
        // finished.
        return;
      }
    }

    if (mView != null) {
      mView.onLogoutSuccess();
    }
  }
}
