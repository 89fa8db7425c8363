/*
 * Dialog view for the adventure game, driven by AdventureGamePresenter. Taps on seat rows, "all",
 * "refresh" and "start" go to the presenter, which calls back with the list, focus and question
 * updates, errors or the created adventure. On success the adventure starts in the current room
 * and the dialog closes. Dismissing the dialog always detaches the presenter.
 */
package vchat.faceme.message.room.game.adventure

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.LocaleException
import vchat.common.voice.Adventure
import vchat.common.voice.RoomGameConfig
import vchat.common.voice.manager.GameManager
import vchat.common.voice.manager.RoomManager
import vchat.common.widget.CommonToast
import vchat.common.widget.dialog.BaseDialog
import vchat.faceme.message.R
import vchat.faceme.message.room.game.adventure.AdventureGameContract.SeatFocusItem

/**
 * The adventure's setup, opened from the room's game center: the others on the room's seats to
 * choose (all at first), the question (another at a tap), the gift it costs, and the start. A
 * started adventure goes to the room (GameManager).
 */
class AdventureGameDialog(context: Context) : BaseDialog(context), AdventureGameContract.View {

    /**
     * Lives as long as the dialog. It is attached at the end of init and detached on dismiss.
     */
    private val presenter = AdventureGamePresenter()

    /**
     * A row's selected state mirrors the item's focus flag, so the layout can style chosen
     * players.
     */
    private val players = object : BaseQuickAdapter<SeatFocusItem, BaseViewHolder>(R.layout.adventure_game_dialog_item) {
        override fun convert(helper: BaseViewHolder, item: SeatFocusItem) {
            val row = helper.getView<TextView>(R.id.adventure_player)
            row.text = item.user.nickname
            row.isSelected = item.focus
        }
    }

    init {
        // The content view must be set before any findViewById below, or the lookups return null.
        setContentView(R.layout.adventure_game_dialog)
        findViewById<RecyclerView>(R.id.adventure_players).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = players
        }
        // getItem may return null for a stale position, and then the tap is ignored.
        players.setOnItemClickListener { _, _, position ->
            players.getItem(position)?.let { presenter.click(it) }
        }
        findViewById<TextView>(R.id.adventure_all).setOnClickListener { presenter.chooseAll() }
        findViewById<TextView>(R.id.adventure_refresh).setOnClickListener { presenter.refresh() }
        findViewById<TextView>(R.id.adventure_start).setOnClickListener { presenter.startGame() }
        findViewById<View>(R.id.adventure_close).setOnClickListener { dismiss() }
        // Detaching here covers every way the dialog closes: the close button, success, or back.
        setOnDismissListener { presenter.detachView() }
        // attachView comes before start(true), so the first list and game callbacks already have
        // this view.
        presenter.attachView(this)
        presenter.start(true)
    }

    /**
     * Redraws the items the adapter already holds, so changes made to those same items (such as
     * focus) show without new data.
     */
    override fun onListUpdate() {
        players.notifyDataSetChanged()
    }

    override fun onListGet(list: List<SeatFocusItem>) {
        // The adapter gets a copy, so its own data list is never the presenter's list.
        players.setNewData(ArrayList(list))
    }

    override fun onFail(e: LocaleException) {
        CommonToast.showShortToast(e.message)
    }

    override fun onShowRule(gameConfig: RoomGameConfig.AdventureConfig) {
        AdventureGameRules(context, gameConfig.rules).show()
    }

    override fun onAllFocusChange(allFocus: Boolean) {
        findViewById<TextView>(R.id.adventure_all).isSelected = allFocus
    }

    override fun onGameUpdate(gameConfig: RoomGameConfig.AdventureConfig, count: Int) {
        findViewById<TextView>(R.id.adventure_question).text = gameConfig.curQuestion.content
        findViewById<TextView>(R.id.adventure_gift).text =
            context.getString(R.string.adventure_game_gift, gameConfig.gift.gitfName, gameConfig.gift.giftPrice)
        // Start is enabled only while at least one player is chosen: a count of 0 disables it, a
        // count of 2 enables it.
        findViewById<TextView>(R.id.adventure_start).isEnabled = count > 0
    }

    override fun onSucc(adventure: Adventure) {
        // With no current room nothing starts, but the dialog still closes, and the dismiss
        // listener detaches the presenter.
        RoomManager.getInstance().currentRoom?.let { GameManager.getInstance().startAdventure(adventure, it, true) }
        dismiss()
    }

    override fun onExecStart(exec: ExecPresenter.Exec<*>?) {
    }

    override fun onExecEnd(exec: ExecPresenter.Exec<*>?) {
    }
}
