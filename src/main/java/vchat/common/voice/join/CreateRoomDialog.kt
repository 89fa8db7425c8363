/*
 * Shows a full-width dialog pinned to the top of the screen that collects a room name, one of four
 * category tabs and a switch state, then passes them to an OnSubmit callback. All wiring happens
 * in init: the text watcher and the tab click listener both feed a local selected value and the
 * checkBtn helper. checkBtn enables the OK button only when the trimmed name is non-empty and a
 * category has been picked. If the shared selectedCategory is already set, its tab is preselected.
 * Pressing OK checks the same conditions again before calling submit.
 */
package vchat.common.voice.join

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatDialog

import com.kevin.core.utils.LogUtil

import kotlinx.android.synthetic.main.create_room_dialog.*

import vchat.common.R
import vchat.common.voice.selectedCategory

class CreateRoomDialog(context: Context, onSubmit:OnSubmit) : AppCompatDialog(context, R.style.CommonTopDialogTheme) {

    interface OnSubmit{
        /**
         * cat is the code stored by selectTab (2 to 5 from the tabs); hold is 1 when the switcher
         * is open and 0 otherwise.
         */
        public fun submit(name:String,cat:Int, hold: Int)
    }

    init {
        setContentView(R.layout.create_room_dialog)
        window?.attributes?.let {
            // Hides the keyboard on open and resizes the window when the keyboard appears, so the
            // top-anchored dialog stays visible.
            window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            it.gravity = Gravity.TOP
            it.width = WindowManager.LayoutParams.MATCH_PARENT
            it.height = WindowManager.LayoutParams.WRAP_CONTENT
            window!!.attributes = it
        }
        // Captured by the local functions and listeners below; stays null until a tab is picked,
        // which keeps OK disabled.
        var selected: Int? = null
        fun checkBtn() {
            LogUtil.info("jdoe","${edit.text} $selected")
            // Trimming means a name of only spaces, such as "   ", still counts as empty and
            // leaves the button at alpha 0.3.
            val enabled = edit.text.trim().isNotEmpty() && selected!=null
            btn_ok.alpha = if (enabled) 1f else 0.3f
            btn_ok.isEnabled = enabled
        }
        // Categories: 2 make friend, 3 chatting, 4 story shows, 5 live streams
        fun selectTab(idx:Int) {
            // Each known code highlights exactly one tab. Any other code clears all four tabs but
            // is still stored in selected, so OK can still be enabled.
            when(idx){
                2-> {
                    live_streams.isSelected = false
                    make_friend.isSelected = true
                    chatting.isSelected = false
                    story_shows.isSelected = false
                }
                3->{
                    live_streams.isSelected = false
                    make_friend.isSelected = false
                    chatting.isSelected = true
                    story_shows.isSelected = false
                }
                4->{
                    live_streams.isSelected = false
                    make_friend.isSelected = false
                    chatting.isSelected = false
                    story_shows.isSelected = true
                }
                5->{
                    live_streams.isSelected = true
                    make_friend.isSelected = false
                    chatting.isSelected = false
                    story_shows.isSelected = false
                }
                else  -> {
                    live_streams.isSelected = false
                    make_friend.isSelected = false
                    chatting.isSelected = false
                    story_shows.isSelected = false
                }
            }
            selected = idx
            checkBtn()
        }
        edit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkBtn()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        edit.clearFocus()
        val click = View.OnClickListener {
            when(it.id){
                R.id.live_streams-> selectTab(5)
                R.id.make_friend-> selectTab(2)
                R.id.chatting-> selectTab(3)
                R.id.story_shows-> selectTab(4)
            }
        }
        live_streams.setOnClickListener(click )
        make_friend.setOnClickListener(click )
        chatting.setOnClickListener(click)
        story_shows.setOnClickListener(click )
        // The switch starts open, so hold defaults to 1 unless the user turns it off.
        switcher.isOpened = true
        // Runs after the listeners are attached, so a remembered category is highlighted and
        // counted by checkBtn.
        selectedCategory?.let { selectTab(it) }
        btn_ok.setOnClickListener(object :View.OnClickListener {
            override fun onClick(v: View?) {
                val name = edit.text.trim()
                val cat = selected
                // Repeats the checkBtn conditions and reads the latest text and category at click
                // time.
                if(name.isNotEmpty() && cat!= null)
                    onSubmit.submit(name.toString(),cat,  if(switcher.isOpened()) 1 else 0)
            }

        })
        // Sets the initial button state, which is disabled at alpha 0.3 when no category was
        // preselected.
        checkBtn()
    }

}
