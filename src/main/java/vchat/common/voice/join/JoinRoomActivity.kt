/*
 * Runs a transparent screen that either joins an existing room or offers the create-room dialog,
 * depending on whether a "roomId" extra was passed. The presenter reports results back through the
 * contract callbacks. Either success opens the voice room route through ARouter and finishes.
 * Either error only finishes. finish is overridden so the screen closes without an animation.
 */
package vchat.common.voice.join

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.alibaba.android.arouter.launcher.ARouter

import vchat.common.base.view.BaseFullTranslucentActivity
import vchat.common.mvp.LocaleException
import vchat.common.voice.RoomInfo
import vchat.common.voice.selectedCategory

class JoinRoomActivity : BaseFullTranslucentActivity<JoinRoomContract.Presenter>(), JoinRoomContract.View {

    companion object {
        @JvmStatic
        fun launch(context: Context, id: Long) {
            val intent = Intent(context, JoinRoomActivity::class.java)
            intent.putExtra("roomId", id)
            context.startActivity(intent)
        }
    }

    /**
     * Built lazily on first use. The join callbacks call dismiss, so this access also creates the
     * dialog on the join path.
     */
    private val createDialog by lazy {
        CreateRoomDialog(this, object : CreateRoomDialog.OnSubmit {
            override fun submit(name: String, category: Int, hold: Int) {
                mPresenter.createRoom(name, category, hold)
            }
        }).apply {
            // Cancelling the dialog, for example with back, closes the whole activity.
            setOnCancelListener { finish() }
        }
    }

    private fun showCreateDialog() {
        createDialog.show()
    }


    private fun joinRoom(roomId: Long) {
        mPresenter.joinRoom(roomId)
    }

    override fun onLoadError(value: LocaleException) {
        this.finish()
    }

    /**
     * Unlike onJoinSuccess, this does not update selectedCategory.
     */
    override fun onCreateSuccess(value: RoomInfo) {

        ARouter.getInstance().build("/message/voiceroom").navigation(this)
        finish();
    }

    override fun onJoinError(e: LocaleException) {
        createDialog.dismiss()
        this.finish()
    }

    override fun onJoinSuccess(value: RoomInfo) {
        // Remembers the joined room's category so the next create dialog preselects that tab.
        selectedCategory = value.category
        createDialog.dismiss()
        ARouter.getInstance().build("/message/voiceroom").navigation(this)
        finish();
    }


    private fun handleIntent(intent: Intent) {
        // A missing extra reads as -1 and opens the create dialog. launch(context, 42) instead
        // joins room 42.
        intent.getLongExtra("roomId", -1).let {
            if (it > -1)
                joinRoom(it)
            else showCreateDialog()
        }
    }

    override fun createPresenter(): JoinRoomContract.Presenter? {
        return JoinRoomPresenter()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.let { handleIntent(it) }
    }

    /**
     * A re-delivered intent is handled the same way, so it may join a room or show the dialog
     * again.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let { handleIntent(it) }
    }

    override fun finish() {
        super.finish()
        // Passing 0, 0 turns off the transition animation when any of the finish paths above run.
        overridePendingTransition(0, 0)
    }



}
