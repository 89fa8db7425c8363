/*
 * Adapts UserCallHistory entries to a multi-type list that has one row type: getViewType returns 0
 * for every item, and a single CallConversationProvider draws each row. init sets the context and
 * provider before finishInitialize, which calls registerItemProvider, so the provider must already
 * exist when it is registered.
 */
package vchat.faceme.message.view.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.MultipleItemRvAdapter
import vchat.common.entity.UserCallHistory
import vchat.faceme.message.view.viewholder.CallConversationProvider
import vchat.faceme.message.view.viewholder.IConversationListDataGet

class ConversationCallAdapter(context: Context, data: MutableList<UserCallHistory>?)
    : MultipleItemRvAdapter<UserCallHistory, BaseViewHolder>(data), IConversationListDataGet {

    val NORMAL_CONVERSATION = 0

    var mNormalConversationProvider: CallConversationProvider? = null


    init {
        mContext = context
        mNormalConversationProvider =
            CallConversationProvider()

        finishInitialize()
    }

    override fun onGetContext(): Context? {
        return mContext
    }

    override fun registerItemProvider() {
        mProviderDelegate.registerProvider(mNormalConversationProvider)
    }

    override fun getViewType(conversation: UserCallHistory?): Int {
        return NORMAL_CONVERSATION
    }
}
