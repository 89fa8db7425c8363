/*
 * Lists voice greetings with title, review status and duration, and lets the user play, stop or
 * delete them. A tap plays the stored file, or first downloads it and saves the path on the item.
 * A second tap on the playing item releases the shared player. playIcon tracks the icon showing
 * stop, so starting another item resets the old one.
 */
package vchat.account.login.adapter

import android.media.MediaPlayer
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.io.File
import vchat.account.R
import vchat.account.login.presenter.VoiceSayHiPresenter
import vchat.common.entity.VoiceContent
import vchat.common.im.MessageFileDownloadManager
import vchat.common.util.SavePathUtils
import vchat.common.util.VoicePlayerUtil
import vchat.common.widget.dialog.ConfirmDialog

class VoiceSayHiAdapter(private val presenter: VoiceSayHiPresenter) :
    BaseQuickAdapter<VoiceContent, BaseViewHolder>(R.layout.voice_say_hi_item, null),
    BaseQuickAdapter.OnItemLongClickListener {

    private var playIcon: ImageView? = null

    init {
        onItemLongClickListener = this
    }

    /**
     * Completion resets whichever icon playIcon holds at that moment, which is another item's if
     * the user has switched since.
     */
    private fun playFile(playPath: String, pos: Int) {
        VoicePlayerUtil.getInstance().playFile(File(playPath), MediaPlayer.OnCompletionListener {
            playIcon?.setImageResource(R.mipmap.icon_play_voice)
        })
    }

    private fun playOrDownload(pHolder: BaseViewHolder, voiceContent: VoiceContent) {
        val pos = mData.indexOf(voiceContent)
        val playPath = voiceContent.playPath
        // Both a non-blank path and an existing file are needed; a saved path whose file was
        // removed falls through to a fresh download.
        if (playPath.isNullOrBlank().not() && File(voiceContent.playPath).exists()) {
            playFile(voiceContent.playPath, pos)
            updatePlayIcon(pHolder, true)
            return
        }
        val fileName = SavePathUtils.voicePath(voiceContent.url, ".acc")
        MessageFileDownloadManager().downloadFile(
            voiceContent.url, fileName,
            object : MessageFileDownloadManager.IMessageDownload {
                override fun onProgress(soFarBytes: Int, totalBytes: Int) {
                }

                override fun onSuccess(path: String) {
                    // Storing the path makes later taps play the local file instead of downloading
                    // again.
                    voiceContent.playPath = path
                    playFile(path, pos)
                    updatePlayIcon(pHolder, true)
                }

                override fun onError(e: Throwable?) {

                }
            })
    }

    private fun updatePlayIcon(pHolder: BaseViewHolder, isPlaying: Boolean) {
        val icon = pHolder.getView<ImageView>(R.id.ic_play_voice)
        // Switching to a different item puts the previous icon back to the play image, so only one
        // item shows stop.
        if (icon != playIcon) {
            playIcon?.setImageResource(R.mipmap.icon_play_voice)
        }
        icon.setImageResource(if (isPlaying) R.mipmap.icon_stop_voice else R.mipmap.icon_play_voice)
        playIcon = icon
    }

    override fun convert(helper: BaseViewHolder, item: VoiceContent) {
        // indexOf returns the first equal item, so the third item's title is formatted with 3.
        val pos = mData.indexOf(item)
        helper.getView<TextView>(R.id.tv_title).text = mContext.getString(R.string.voice_say_hi_item_title, pos + 1)
        // Statuses 0, 1 and 3 show the label, 3 with the fail text and the others with the
        // auditing text; any other status hides it.
        if (item.status == 0 || item.status == 1 || item.status == 3) {
            helper.getView<TextView>(R.id.tv_verify_status).visibility = View.VISIBLE
            helper.getView<TextView>(R.id.tv_verify_status).text =
                mContext.getString(if (item.status == 3) R.string.text_auditing_fail else R.string.text_auditing)
        } else {
            helper.getView<TextView>(R.id.tv_verify_status).visibility = View.GONE
        }
        helper.getView<TextView>(R.id.tv_duration).text = "${item.duration}\""
        helper.getView<View>(R.id.play_voice_layout).setOnClickListener {
            // Only a tap on the item whose path the player is playing stops it; a tap on any other
            // item starts or downloads that item.
            if (VoicePlayerUtil.getInstance().isPlaying && VoicePlayerUtil.getInstance().currentPath.equals(item.playPath)) {
                VoicePlayerUtil.getInstance().release()
                updatePlayIcon(helper, false)
                return@setOnClickListener
            }
            playOrDownload(helper, item)
        }
        helper.getView<View>(R.id.play_voice_layout).setOnLongClickListener {
            // Long presses here open the deletion dialog with the position captured at bind time.
            onItemLongClick(this, helper.itemView, pos)
        }
    }

    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int): Boolean {
        val dialog = ConfirmDialog.Builder().apply {
            setMessage(R.string.delete_voice_say_hi_title)
            setClickListener(object : ConfirmDialog.OnClickListener {
                override fun onButtonClick(dialog: ConfirmDialog?, btn: View?, which: Int) {
                    // 1 confirms the deletion, 2 cancels
                    if (which == 1) {
                        // The copy leaves the adapter's own list unchanged here; only the
                        // presenter receives the shortened list.
                        val newList = ArrayList(mData)
                        newList.removeAt(position)
                        presenter.saveVoiceContents(newList)
                        dialog?.dismiss()
                    } else if (which == 2) {
                        dialog?.dismiss()
                    }
                }
            })
        }.build()
        // The adapter's context must be an AppCompatActivity, or this cast throws.
        dialog.show((mContext as AppCompatActivity).supportFragmentManager)
        return true
    }


}
