/*
 * Shows a panel where the user picks beauty, makeup, filter and colour-tone effects, changes their
 * strength with a seek bar, and previews each change through the BeautyEffectManager singleton.
 * The four tabs share one main BeautyListView. Each tab remembers its own selected position, so
 * switching tabs reloads that tab's list and previews the remembered item again. An item with a
 * sub list opens a second list in place of the tabs, with a back button to return. A position of
 * -1 means nothing is chosen. commitEffects saves the chosen makeup and filter types.
 */
package vchat.common.beauty

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import vchat.common.R
import vchat.common.base.adapter.OnItemClickListener

class BeautyPanelView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener,
  OnItemClickListener<BeautyEffect> {

  /**
   * 0 美颜 1 美妆 2 滤镜 3 色调
   */
  private var selectedTab = 0
  private var selectedTabView: TextView? = null
  private var beautyPosition = 0
  private var filterPosition = 0
  private var tuneColorPosition = 0
  private var currentEffect: BeautyEffect? = null
  /**
   * Starts at -1 (no makeup chosen) unless findMakeupIndex finds the saved type. filterPosition
   * has no such default and stays 0 when no saved filter type matches.
   */
  private var makeupPosition = -1
  private var beautyList: List<BeautyEffect>? = null
  private var makeupList: List<BeautyEffect>? = null
  private var filterList: List<BeautyEffect>? = null
  private var tuneColorList: List<BeautyEffect>? = null

  /**
   * The lists must be fetched before the two index lookups, because those lookups scan the lists.
   * The beauty tab is marked selected to match selectedTab = 0. loadBeautyList then previews
   * beautyList[0], so the beauty list must not be empty.
   */
  init {
    LayoutInflater.from(context).inflate(R.layout.beauty_panel_view, this, true)
    beautyList = BeautyEffectManager.getInstance()!!.beautyList
    makeupList = BeautyEffectManager.getInstance()!!.makeupList
    filterList = BeautyEffectManager.getInstance()!!.filterList
    tuneColorList = BeautyEffectManager.getInstance()!!.tuneColorList
    findMakeupIndex()
    findFilterIndex()
    bindSeekBar()
    bindTabListeners()
    loadBeautyList()
    this.findViewById<AppCompatImageView>(R.id.beauty_none_view).setOnClickListener(this)
    this.findViewById<AppCompatTextView>(R.id.beauty_reset).setOnClickListener(this)
    this.findViewById<AppCompatTextView>(R.id.face_type_back).setOnClickListener(this)
  }

  /**
   * Fills the main list with the beauty items and previews the item at beautyPosition. This also
   * sets the seek bar for that item.
   */
  private fun loadBeautyList() {
    findViewById<BeautyListView>(R.id.first_beauty_listview).setData(
      beautyList, beautyPosition,
      this
    )
    applyEffect(beautyList?.get(beautyPosition))
  }

  /**
   * Fake bold thickens the selected tab's text through its Paint without switching typeface. The
   * previously selected tab is reset first, and it may be null.
   */
  private fun updateTabSelection(unselect: TextView?, selected: TextView) {
    if (unselect != null) {
      unselect.isSelected = false
      unselect.paint.isFakeBoldText = false
    }
    selected.isSelected = true
    selected.paint.isFakeBoldText = true
  }

  private fun bindTabListeners() {
    findViewById<AppCompatTextView>(R.id.tab_beauty_text).setOnClickListener(this)
    findViewById<AppCompatTextView>(R.id.tab_makeup_text).setOnClickListener(this)
    findViewById<AppCompatTextView>(R.id.tab_filter_text).setOnClickListener(this)
    findViewById<AppCompatTextView>(R.id.tab_tune_color_text).setOnClickListener(this)
    findViewById<AppCompatTextView>(R.id.tab_beauty_text).isSelected = true
    selectedTabView = findViewById<AppCompatTextView>(R.id.tab_beauty_text)
  }

  private fun bindSeekBar() {
    // Only user drags change values. When updateSeekBar sets progress in code, fromUser is false,
    // so nothing is applied again. The drag writes progress into the value field of the selected
    // item on the current tab. Tab 0 uses the beauty list, tab 2 uses the filter list, and any
    // other tab uses the tune-colour list.
    findViewById<SeekBar>(R.id.seekbar).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
          override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            if (fromUser) {
              currentEffect = when (selectedTab) {
                0 -> beautyList?.get(beautyPosition)
                2 -> filterList?.get(filterPosition)
                else -> tuneColorList?.get(tuneColorPosition)
              }
              currentEffect?.value = progress
              applyEffect(currentEffect)
            }
          }

          override fun onStartTrackingTouch(seekBar: SeekBar?) {

          }

          // Previews the last dragged effect once more when the finger lifts. It then clears
          // currentEffect, so the next drag looks up the item afresh.
          override fun onStopTrackingTouch(seekBar: SeekBar?) {
            applyEffect(currentEffect)
            currentEffect = null
          }
        })
  }

  private fun findMakeupIndex() {
    val type = BeautyEffectManager.getInstance()!!.selectedMakeupType
    // forEachIndexed is inline, so this return leaves findMakeupIndex at the first match. The
    // earliest index with the saved type wins.
    makeupList?.forEachIndexed { index, beautyEffect ->
      if (beautyEffect!!.type == type) {
        makeupPosition = index
        return
      }
    }
  }

  private fun findFilterIndex() {
    val type = BeautyEffectManager.getInstance()!!.selectedFilterType
    filterList?.forEachIndexed { index, beautyEffect ->
      if (beautyEffect!!.type == type) {
        filterPosition = index
        return
      }
    }
  }

  /**
   * Undoes only the current tab. On the beauty tab, the visible list decides the scope: the main
   * list resets every effect, while the sub list resets just the face type and refreshes both
   * lists. The tab's position becomes -1, so a later tab switch previews nothing for it.
   */
  private fun clearSelection() {
    val seekbarLayout = findViewById<ConstraintLayout>(R.id.seekbar_layout)
    seekbarLayout.visibility = View.GONE
    when (selectedTab) {
      0 -> {
        val listView = findViewById<BeautyListView>(R.id.first_beauty_listview)
        if (listView.visibility == View.VISIBLE) {
          BeautyEffectManager.getInstance()!!.resetAllEffects()
          listView.refresh()
        } else if (findViewById<BeautyListView>(R.id.second_beauty_listview).visibility == View
              .VISIBLE) {
          BeautyEffectManager.getInstance()!!.resetFaceType()
          findViewById<BeautyListView>(R.id.first_beauty_listview).refresh()
          findViewById<BeautyListView>(R.id.second_beauty_listview).refresh()
        }
        beautyPosition = -1
      }
      1 -> {
        BeautyEffectManager.getInstance()!!.clearFilter()
        findViewById<BeautyListView>(R.id.first_beauty_listview).refresh()
        makeupPosition = -1
      }
      2 -> {
        BeautyEffectManager.getInstance()!!.resetFilter()
        findViewById<BeautyListView>(R.id.first_beauty_listview).refresh()
        filterPosition = -1
      }
      3 -> {
        BeautyEffectManager.getInstance()!!.applyTuneColor()
        findViewById<BeautyListView>(R.id.first_beauty_listview).refresh()
        tuneColorPosition = -1
      }
    }
  }

  /**
   * Sets the label and the progress, then places the label centred over the thumb. Example: width
   * 600, paddings 30 and 30, progress 50 of max 100, thumbOffset 20, thumb 40, label 60 gives
   * 540*0.5 + 30 - 20 + (40-60)/2 = 270. The last term uses integer division.
   */
  private fun updateSeekBar(data: BeautyEffect?) {
    if (data == null) {
      return
    }
    this.findViewById<TextView>(R.id.seekbar_text).text = data.seekBarText.toString()
    this.findViewById<SeekBar>(R.id.seekbar).progress = data.value
    if (findViewById<SeekBar>(R.id.seekbar).width > 0
        && findViewById<SeekBar>(R.id.seekbar).thumb.intrinsicWidth > 0) {
      val padding = (findViewById<SeekBar>(R.id.seekbar).width -
          findViewById<SeekBar>(R.id.seekbar).paddingLeft - findViewById<SeekBar>(R
          .id.seekbar).paddingRight) *
          (findViewById<SeekBar>(R.id.seekbar).progress * 1.0f /
              findViewById<SeekBar>(R.id.seekbar).max.toFloat()) +
          findViewById<SeekBar>(R.id.seekbar).paddingLeft -
          findViewById<SeekBar>(R.id.seekbar).thumbOffset + (findViewById<SeekBar>
      (R.id.seekbar).thumb.intrinsicWidth -
          findViewById<TextView>(R.id.seekbar_text).width) / 2
      findViewById<TextView>(R.id.seekbar_text).x = padding
    } else {
      // Before layout the width or the thumb size is 0, so the call is retried after the seek
      // bar's next layout pass.
      findViewById<SeekBar>(R.id.seekbar).post {
        updateSeekBar(data)
      }
    }
  }

  /**
   * Applies the manager's recommended values to every effect and clears all four positions. After
   * this, tab switches preview nothing, and commitEffects saves type 0 for makeup and filter.
   */
  private fun resetAll() {
    BeautyEffectManager.getInstance()!!.applyRecValues()
    findViewById<BeautyListView>(R.id.first_beauty_listview).refresh()
    findViewById<BeautyListView>(R.id.second_beauty_listview).refresh()
    beautyPosition = -1
    makeupPosition = -1
    filterPosition = -1
    tuneColorPosition = -1
    findViewById<ConstraintLayout>(R.id.seekbar_layout).visibility = View.GONE
  }

  /**
   * Every non-null effect is previewed. The seek bar shows only when the main list is visible and
   * the effect is not makeup; inside a sub list it is always hidden.
   */
  private fun applyEffect(effect: BeautyEffect?) {
    if (effect == null) {
      return
    }
    if (findViewById<BeautyListView>(R.id.first_beauty_listview).visibility == View.VISIBLE) {
      findViewById<ConstraintLayout>(R.id.seekbar_layout).visibility = if (effect
          .isMakeup) {
        View.GONE
      } else {
        View.VISIBLE
      }
      updateSeekBar(effect)
      BeautyEffectManager.getInstance()!!.previewEffect(effect)
    } else {
      findViewById<ConstraintLayout>(R.id.seekbar_layout).visibility = View.GONE
      BeautyEffectManager.getInstance()!!.previewEffect(effect)
    }
  }

  /**
   * Returns the index of the first beauty item of type 3, or 0 if there is none. It throws if
   * beautyList is null.
   */
  private val faceTypePosition: Int
    get() {
      var i = 0
      val size = beautyList!!.size
      while (i < size) {
        // 类型 3 为脸型
        if (beautyList!![i]!!.type == 3) {
          return i
        }
        i++
      }
      return 0
    }

  /**
   * Opening a sub list stores the parent's position. The parent's value then serves as the index
   * of the selected entry in the sub list, and a negative value means no entry is pre-selected or
   * previewed.
   */
  override fun onItemClick(view: View?, position: Int, data: BeautyEffect) {
    if (data.hasSubList()) {
      beautyPosition = position
      findViewById<BeautyListView>(R.id.first_beauty_listview).visibility = View.GONE
      findViewById<LinearLayout>(R.id.beauty_tab_layout).visibility = View.GONE
      findViewById<TextView>(R.id.face_type_back).visibility = View.VISIBLE
      findViewById<BeautyListView>(R.id.second_beauty_listview).visibility = View.VISIBLE
      findViewById<BeautyListView>(R.id.second_beauty_listview).setData(
        data.sub_list,
        data.value,
        this
      )
      // 将脸型初始化为value指定的值
      if (data.value >= 0) {
        applyEffect(data.sub_list!![data.value])
      }
      return
    }
    // Main-list clicks record the position for the current tab. Sub-list clicks instead store the
    // clicked index in the parent item's value.
    if (findViewById<BeautyListView>(R.id.first_beauty_listview).visibility == View.VISIBLE) {
      when (selectedTab) {
        0 -> {
          beautyPosition = position
          applyEffect(data)
        }
        1 -> {
          makeupPosition = position
          applyEffect(data)
        }
        2 -> {
          filterPosition = position
          applyEffect(data)
        }
        3 -> {
          tuneColorPosition = position
          applyEffect(data)
        }
      }
    } else {
      // beautyPosition can be -1 here if a reset happened while the sub list was open. The
      // face-type item is then used as the parent.
      if (beautyPosition < 0) { // 未选中美颜项
        beautyPosition = faceTypePosition
      }
      beautyList?.get(beautyPosition)?.value = position
      applyEffect(data)
    }
  }

  /**
   * getOrNull turns a -1 or out-of-range position into type 0. For example, makeupPosition -1
   * gives m = 0.
   */
  fun commitEffects() {
    val m = makeupList?.getOrNull(makeupPosition)?.type ?: 0
    val f = filterList?.getOrNull(filterPosition)?.type ?: 0
    BeautyEffectManager.getInstance()!!.saveSelection(m, f)
  }

  override fun onClick(v: View?) {
    // Each tab branch does nothing when its tab is already selected. Otherwise it reloads the
    // shared main list with that tab's list and position, and previews the remembered item if
    // there is one.
    if (v == findViewById<AppCompatTextView>(R.id.tab_beauty_text)) {
      if (selectedTab != 0) {
        updateTabSelection(selectedTabView, findViewById(R.id.tab_beauty_text))
        selectedTab = 0
        selectedTabView = findViewById(R.id.tab_beauty_text)
        findViewById<BeautyListView>(R.id.first_beauty_listview).setData(beautyList, beautyPosition, this)
        if (beautyPosition >= 0) {
          applyEffect(beautyList?.get(beautyPosition))
        }
        // The seek bar is hidden when nothing is selected or when the selected item opens a sub
        // list. The comparison with false is also true when the item or the list is null.
        if (beautyPosition < 0 || beautyList?.get
                (beautyPosition)?.hasSubList() != false
        ) {
          this.findViewById<ConstraintLayout>(R.id.seekbar_layout).visibility = View
              .GONE
        } else {
          this.findViewById<ConstraintLayout>(R.id.seekbar_layout).visibility = View
              .VISIBLE
        }
      }
    } else if (v == findViewById<AppCompatTextView>(R.id.tab_makeup_text)) {
      if (selectedTab != 1) {
        updateTabSelection(selectedTabView, findViewById(R.id.tab_makeup_text))
        selectedTab = 1
        selectedTabView = findViewById(R.id.tab_makeup_text)
        findViewById<BeautyListView>(R.id.first_beauty_listview).setData(
          makeupList, makeupPosition,
          this
        )
        if (makeupPosition >= 0) {
          applyEffect(makeupList?.get(makeupPosition))
        }
        // Makeup items have no adjustable strength, so the seek bar always stays hidden on this
        // tab.
        this.findViewById<ConstraintLayout>(R.id.seekbar_layout).visibility = View.GONE
      }
    } else if (v == findViewById<AppCompatTextView>(R.id.tab_filter_text)) {
      if (selectedTab != 2) {
        updateTabSelection(selectedTabView, findViewById(R.id.tab_filter_text))
        selectedTab = 2
        selectedTabView = findViewById(R.id.tab_filter_text)
        findViewById<BeautyListView>(R.id.first_beauty_listview).setData(filterList, filterPosition, this)
        if (filterPosition >= 0) {
          applyEffect(filterList?.get(filterPosition))
        }
        findViewById<ConstraintLayout>(R.id.seekbar_layout).visibility = if (filterPosition >= 0) {
          View.VISIBLE
        } else {
          View.GONE
        }
      }
    } else if (v === findViewById<AppCompatTextView>(R.id.tab_tune_color_text)) {
      if (selectedTab != 3) {
        updateTabSelection(selectedTabView, findViewById(R.id.tab_tune_color_text))
        selectedTab = 3
        selectedTabView = findViewById(R.id.tab_tune_color_text)
        findViewById<BeautyListView>(R.id.first_beauty_listview).setData(tuneColorList, tuneColorPosition,
          this
        )
        if (tuneColorPosition >= 0) {
          applyEffect(tuneColorList?.get(tuneColorPosition))
        }
        findViewById<ConstraintLayout>(R.id.seekbar_layout).visibility = if (tuneColorPosition >= 0) View.VISIBLE else View.GONE
      }
    } else if (v === findViewById<AppCompatTextView>(R.id.beauty_reset)) {
      resetAll()
    } else if (v === findViewById<AppCompatImageView>(R.id.beauty_none_view)) {
      clearSelection()
    } else if (v === findViewById<AppCompatTextView>(R.id.face_type_back)) {
      // Restores the tabs and the main list. The seek bar and the positions stay as the sub list
      // left them.
      findViewById<LinearLayout>(R.id.beauty_tab_layout).visibility = View.VISIBLE
      findViewById<TextView>(R.id.face_type_back).visibility = View.GONE
      findViewById<BeautyListView>(R.id.first_beauty_listview).visibility = View.VISIBLE
      findViewById<BeautyListView>(R.id.second_beauty_listview).visibility = View.GONE
    }
  }
}
