/*
 * Shows a centered dialog that asks the user to verify or to upload an avatar, with its wording
 * and button action chosen by an integer origin code. show puts the code into the arguments under
 * "key_from", onCreate reads it back into from, and onViewCreated uses it to set the title and to
 * choose the button's target. Codes 1 and 3 get the same title, 2 renders an HTML string, and 4
 * changes both the title and the button text and routes to profile editing. Any other code keeps
 * the layout's default texts, and every button click dismisses the dialog.
 */
package vchat.common.widget

import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager

import com.alibaba.android.arouter.launcher.ARouter
import com.kevin.core.app.KlCore

import vchat.common.R
import vchat.common.manager.ConfigManager
import vchat.common.mvp.CenterFragmentDialog
import vchat.common.mvp.EmptyContract
import vchat.common.web.WebUtil

class MasterVerify2Dialog : CenterFragmentDialog<EmptyContract.Presenter>() {

    /**
     * Stays 0 when the dialog has no arguments, which falls through to the default title and the
     * verify-center action.
     */
    var from = 0
        private set

    companion object {
        /**
         * The code travels in the arguments bundle rather than a field so it is restored with the
         * fragment and read again in onCreate after recreation.
         */
        fun show(fragmentManager: FragmentManager, from: Int) {
            val masterDialog = MasterVerify2Dialog()
            val bundle = Bundle()
            bundle.putInt("key_from", from)
            masterDialog.arguments = bundle
            masterDialog.show(fragmentManager)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
           from = it.getInt("key_from")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.dialog_masterverify2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // For example, from = 2 turns the string resource's HTML markup into styled text before
        // setting it on the title.
        if (from == 1) {
            requireView().findViewById<AppCompatTextView>(R.id.verify_title).text =
                KlCore.getApplicationContext().getString(R.string.chat_real_person_verify)
        } else if (from == 2) {
            requireView().findViewById<AppCompatTextView>(R.id.verify_title).text =
                SpannableString(Html.fromHtml(getString(R.string.verify_and_recommend_video_not_completed)))
        } else if (from == 3) {
            requireView().findViewById<AppCompatTextView>(R.id.verify_title).text =
                KlCore.getApplicationContext().getString(R.string.chat_real_person_verify)
        } else if (from == 4) {
            requireView().findViewById<AppCompatTextView>(R.id.verify_title).text =
                KlCore.getApplicationContext().getString(R.string.chat_avatar_upload)
            requireView().findViewById<AppCompatTextView>(R.id.verify_btn).text =
                "上传头像"
        }

        requireView().findViewById<AppCompatTextView>(R.id.verify_btn)
            .setOnClickListener {
                if (from == 4) {
                    ARouter.getInstance().build("/self/info/edit").navigation(context)
                } else {
                    // Every code other than 4, including 0 and unknown values, takes this branch;
                    // a null or empty URL skips navigation, but the dialog is still dismissed.
                    val url = ConfigManager.getInstance().config.h5.verify_center
                    if (!url.isNullOrEmpty()) {
                        WebUtil.openWebPage(activity, "", url)
                    }
                }
                // The state-loss variant avoids the exception a plain dismiss throws if the host
                // has already saved its state, for example after navigating away.
                dismissAllowingStateLoss()
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
