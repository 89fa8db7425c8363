/*
 * Shows a centered promotional popup built from a MasterActiveData passed in through arguments.
 * onCreate reads the data and records a show event. onViewCreated then loads the image and
 * attaches click handling, depending on which URLs are present. Clicking the image records a click
 * event, opens jumpUrl through LocalH5Provider and closes the dialog. The close button only
 * dismisses.
 */
package vchat.common.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentManager
import com.kevin.core.imageloader.FaceImageView
import com.kevin.core.utils.DensityUtil
import vchat.common.R
import vchat.common.analytics.Analytics
import vchat.common.entity.response.MasterActiveData
import vchat.common.manager.LocalH5Provider
import vchat.common.mvp.CenterFragmentDialog
import vchat.common.mvp.EmptyContract

class ActiveDialog : CenterFragmentDialog<EmptyContract.Presenter>() {
    
    companion object {
        
        /**
         * Stores the data as a Parcelable argument and shows the dialog immediately, returning the
         * instance so the caller can keep a reference.
         */
        fun newInstance(fragmentManager: FragmentManager, data: MasterActiveData): ActiveDialog {
            val dialog = ActiveDialog()
            val bundle = Bundle()
            bundle.putParcelable("active_data", data)
            dialog.arguments = bundle
            dialog.show(fragmentManager)
            return dialog
        }
        
    }
    
    private var activeData: MasterActiveData? = null
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The data is read in onCreate, so it is already set when onViewCreated configures the
        // image, and the show event is logged once the data has been parsed.
        arguments?.let {
            activeData = it.getParcelable("active_data")
            activeData?.let {
                Analytics.instance.trackShow(
                    "generalwindow_show", mapOf("name" to it.reportName)
                )
            }
        }
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_master_active, container, false)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activeData?.let { data ->
            if (!data.activeImageUrl.isNullOrEmpty()) {
                requireView().findViewById<FaceImageView>(R.id.active_img).let {
                    // The 18dp corner radius is converted to pixels for the current screen
                    // density.
                    it.setRoundRect(DensityUtil.dp2px(context, 18f))
                    it.setImageUrl(data.activeImageUrl)
                }
            }
            // The image only becomes clickable when jumpUrl is non-empty, so an image without a
            // link does nothing on tap.
            if (!data.jumpUrl.isNullOrEmpty()) {
                requireView().findViewById<FaceImageView>(R.id.active_img)?.let {
                    it.setOnClickListener { v ->
                        activeData?.let {
                            Analytics.instance.trackClick(
                                "generalwindow_click", mapOf("name" to it.reportName)
                            )
                        }
                        // Opens the link first, then dismisses with state loss allowed, since the
                        // navigation may already have moved the host past its saved state.
                        LocalH5Provider.getInstance().openUrlOrScheme(context, data.jumpUrl, "")
                        dismissAllowingStateLoss()
                    }
                }
            }
        }
        requireView().findViewById<AppCompatImageView>(R.id.dialog_close)?.let {
            it.setOnClickListener { v ->
                dismissAllowingStateLoss()
            }
        }
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
    }
    
    /**
     * Exposes the parsed data, which stays null until onCreate has run.
     */
    fun getActiveData(): MasterActiveData? {
        return activeData
    }
    
}
