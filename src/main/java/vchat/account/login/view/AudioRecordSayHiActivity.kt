/*
 * Shows the user's recorded greeting voices in a list, opens a recording dialog to add more, and
 * passes each finished recording to the presenter. init sets up the toolbar, the click handlers
 * and the RecyclerView before asking the presenter to load, so the adapter already exists when
 * results arrive. The presenter answers through onContentsLoaded and showVoiceStatus. Both read
 * and change the adapter's rows, which are also the count checked by the add button.
 */
package vchat.account.login.view

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.brinotia.deercommon.ui.FaceToolbar
import com.kevin.core.imageloader.FaceImageView

import vchat.account.R
import vchat.account.login.adapter.VoiceSayHiAdapter
import vchat.account.login.contract.VoiceSayHiContract
import vchat.account.login.presenter.VoiceSayHiPresenter
import vchat.common.entity.VoiceContent
import vchat.common.mvp.ForegroundActivity
import vchat.common.widget.CommonToast

@Route(path = "/account/record_say_hi")
class AudioRecordSayHiActivity : ForegroundActivity<VoiceSayHiPresenter>(), VoiceSayHiContract.View,
    AudioRecordFragment.OnVoiceRecordedListener {
    /**
     * Null until initRecyclerView runs; every use goes through ?., so a callback that arrives
     * earlier does nothing.
     */
    private var adapter: VoiceSayHiAdapter? = null

    override fun createPresenter(): VoiceSayHiPresenter? {
        return VoiceSayHiPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_audio_record_say_hi
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        initToolbar()
        initClickListeners()
        initRecyclerView()
        // Called last so that the list and adapter are in place before any result comes back.
        mPresenter.loadSayHiVoice()
    }

    private fun initToolbar() {
        findViewById<FaceToolbar>(R.id.toolbar).leftClick { finish() }
        findViewById<FaceToolbar>(R.id.toolbar).setTitle(R.string.say_hi_voice)
    }

    private fun initClickListeners() {
        findViewById<AppCompatTextView>(R.id.btn_add_say_hi).setOnClickListener {
            // With no adapter the count is taken as 0, so the dialog opens.
            val adapterCount = adapter?.itemCount ?: 0
            // Caps the list at five: with five rows a toast appears and no dialog opens, with four
            // the recorder opens.
            if (adapterCount >= 5) {
                CommonToast.showShortToast("语音最多可配置5条！")
                return@setOnClickListener
            }
            AudioRecordFragment.show(supportFragmentManager)
        }

        // The empty-state button opens the recorder without the five-item check.
        findViewById<TextView>(R.id.no_data_add_voice).setOnClickListener {
            AudioRecordFragment.show(supportFragmentManager)
        }
    }

    private fun initRecyclerView() {
        val space = SizeUtils.dp2px(15F)
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Gives every row, including the last, a 15dp gap below it and no other offset.
                outRect.set(0, 0, 0, space)
            }
        })
        adapter = VoiceSayHiAdapter(mPresenter)
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
    }

    override fun onContentsLoaded(isSucc: Boolean, msg: String?, list: List<VoiceContent>?) {
        if (isSucc) {
            if (list.isNullOrEmpty()) {
                // Clears old rows before showing the empty view, so the add button's count falls
                // back to 0.
                adapter?.setNewData(null)
                showNoData()
            } else {
                showVoiceList(list.toMutableList())
            }
        } else CommonToast.showShortToast(msg)
    }

    /** The row of that voice shows the new review status. */
    override fun showVoiceStatus(url: String, status: Int) {
        // Matches rows by URL, so each row with that URL is updated and redrawn on its own.
        adapter?.data?.forEachIndexed { index, voice ->
            if (voice.url == url) {
                voice.status = status
                adapter?.notifyItemChanged(index)
            }
        }
    }

    private fun showVoiceList(list: MutableList<VoiceContent>) {
        findViewById<LinearLayout>(R.id.no_data_view).visibility = View.GONE
        findViewById<LinearLayout>(R.id.content_layout).visibility = View.VISIBLE
        adapter?.setNewData(list)
    }

    private fun showNoData() {
        findViewById<LinearLayout>(R.id.no_data_view).visibility = View.VISIBLE
        findViewById<FaceImageView>(R.id.no_data_img).setImageUrl("https://assets.example/homepage/no_voice_say_hi.webp")
        findViewById<LinearLayout>(R.id.content_layout).visibility = View.GONE
    }

    override fun onVoiceRecorded(voiceLocalPath: String, voiceTime: Int) {
        // Sends the current rows (null if there is no adapter) with the file path and duration;
        // the screen changes only when the presenter reports back.
        mPresenter.uploadNewVoice(adapter?.data, voiceLocalPath, voiceTime)
    }
}
