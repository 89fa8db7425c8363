/*
 * Butter Knife binding for ChatAlbumActivity. The constructor looks up the three bound views in
 * the given root and assigns them to the activity's public fields, failing if a required view is
 * missing. unbind clears those fields and the stored target, and a second call throws
 * IllegalStateException.
 */
package vchat.faceme.message.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vchat.faceme.message.R;

public class ChatAlbumActivity_ViewBinding implements Unbinder {
  private ChatAlbumActivity target;

  @UiThread
  public ChatAlbumActivity_ViewBinding(ChatAlbumActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatAlbumActivity_ViewBinding(ChatAlbumActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.chat_picture_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mTxtView = Utils.findRequiredViewAsType(source, R.id.chat_picture_txt_num, "field 'mTxtView'", TextView.class);
    target.mNumView = Utils.findRequiredView(source, R.id.chat_picture_num_layout, "field 'mNumView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatAlbumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTxtView = null;
    target.mNumView = null;
  }
}
