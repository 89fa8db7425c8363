/*
 * Lists the languages from the config's language_map and marks one with a check. It preselects the
 * first entry whose key contains the device language, or the first "en" entry when there is no
 * language or no match. The chosen key is written into the Information passed in through the
 * intent, both on preselection and on tap. The next button hands that object to the presenter's
 * saveUserInfo, and the screen closes once the presenter reports that saving has started.
 */
package vchat.account.login.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.kevin.core.utils.LogUtil
import kotlinx.android.synthetic.main.activity_select_language.*
import vchat.account.R
import vchat.account.login.bean.Information
import vchat.account.login.contract.PersonalFillContract
import vchat.account.login.presenter.PersonalFillPresenter
import vchat.common.entity.LanguageBean
import vchat.common.manager.ConfigManager
import vchat.common.mvp.ForegroundActivity
import vchat.common.util.StringUtil

@Route(path = "/account/select_language")
class SelectLanguageActivity : ForegroundActivity<PersonalFillPresenter>(), PersonalFillContract.View {

    var adapter: Adapter? = null
        private set
    var language: String? = null
        private set
     /**
      * This is set in onCreate before the adapter is created, because convert reads it to choose
      * which row to preselect.
      */
     var languageMatched: Boolean = false
    var information: Information? = null
        private set

    override fun createPresenter(): PersonalFillPresenter? {
        return PersonalFillPresenter()
    }

    override fun showPersonalInfoItem(path: Pair<String, String>, isRecommendedInvitationCode: Int) {

    }

    override fun onInfoSaved() {

    }

    /**
     * The screen finishes when saving starts rather than when it completes, because onInfoSaved
     * does nothing.
     */
    override fun onInfoSaving() {
        finish()
    }
    /**
     * This is a substring test, so for example key "zh-CN" matches language "zh". An empty list
     * returns false.
     */
    fun containsLanguage(languages: List<LanguageBean>, language: String): Boolean {
        for (bean in languages) {
            if (bean.key.contains(language)) {
                return true
            }
        }
        return false
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_language)
        toolbar.setLeftTitle(getString(R.string.change_your_language))

        toolbar.leftClick { finish() }
        // When the extra is missing or not an Information, this stays null. Selections are then
        // dropped, and saveUserInfo receives null.
        information = intent.getSerializableExtra("information") as? Information
        val languageList = ConfigManager.getInstance().config.language_map
         language = StringUtil.getLanguage()
        if (languageList != null) {
            // This only runs when the config provides a list. Otherwise languageMatched stays
            // false, and an "en" entry would be the fallback.
            languageMatched = containsLanguage(languageList, StringUtil.getLanguage())

        }
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recycler_view.layoutManager = layoutManager
        adapter = Adapter()
        recycler_view.adapter = adapter
        adapter?.setNewData(languageList)

        // Storing the tapped position makes convert take its else branch on the full rebind, so
        // the check moves to the tapped row only.
        adapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
            adapter?.setSelectedPosition(position)
            adapter?.notifyDataSetChanged()
            information?.occupation = languageList[position].key
        }

        // The button is enabled from the start, so saving does not wait for a selection.
        tv_next?.isEnabled = true
        tv_next?.setOnClickListener {
            mPresenter.saveUserInfo(information)
        }

    }

    inner class Adapter :
        BaseQuickAdapter<LanguageBean, BaseViewHolder>(
            R.layout
                .item_language_layout) {

        /**
         * -1 means nothing is chosen yet. While it is -1, each bound row tests itself for
         * preselection, and the first match fixes the position, so later rows stop testing.
         */
        private var selectedPosition = -1

        fun setSelectedPosition(position: Int) {
            selectedPosition = position
        }
        @SuppressLint("SetTextI18n")
        override fun convert(holder: BaseViewHolder?, bean: LanguageBean?) {
            holder?.setText(R.id.tv_name, bean?.name)
            LogUtil.info("language--", language)

            // Nothing selected yet: preselect the current language if supported, otherwise English
            if (selectedPosition == -1) {
                // With no device language, the fallback is the first row whose key contains "en".
                if (TextUtils.isEmpty(language)) {
                    if (bean?.key?.contains("en")!!) {
                        holder?.setVisible(R.id.iv_selected, true)
                        selectedPosition = holder?.adapterPosition!!
                        information?.occupation = bean?.key
                    }

                } else {
                    if (languageMatched) {
                        // The language is known to occur in some key (languageMatched), so the
                        // first bound row containing it is chosen.
                        if (bean?.key?.contains(language!!)!!) {
                            holder?.setVisible(R.id.iv_selected, true)
                            selectedPosition = holder?.adapterPosition!!
                            information?.occupation = bean?.key

                        }
                    } else {
                        if (bean?.key?.contains("en")!!) {
                            holder?.setVisible(R.id.iv_selected, true)
                            selectedPosition = holder?.adapterPosition!!
                            information?.occupation = bean?.key

                        }
                    }

                }
            } else {
                // Once a position is fixed, every rebound row shows the check only if it sits at
                // that position.
                if (holder != null && selectedPosition == holder.adapterPosition) {
                    holder.setVisible(R.id.iv_selected, true)
                } else {
                    holder?.setVisible(R.id.iv_selected, false)
                }
            }

        }

    }

}
