/*
 * Binds the conversation list to a RecyclerView through four providers, choosing one per row by
 * the runtime class of the DisplayConversation. The constructor creates the providers and then
 * calls finishInitialize, which runs registerItemProvider. Providers reach the Android context
 * through onGetContext, which comes from the IConversationListDataGet interface.
 */
package vchat.faceme.message.view.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;

import java.util.List;

import vchat.common.im.bean.DisplayConversation;
import vchat.common.im.bean.VisitorsConversation;
import vchat.faceme.message.view.viewholder.IConversationListDataGet;
import vchat.faceme.message.view.viewholder.LoungeConversationProvider;
import vchat.faceme.message.view.viewholder.NormalConversationProvider;
import vchat.faceme.message.view.viewholder.RecommendConversationProvider;
import vchat.faceme.message.view.viewholder.VisitorsConversationProvider;

public class ConversationListAdapter extends MultipleItemRvAdapter<DisplayConversation, BaseViewHolder>
    implements IConversationListDataGet {
    /**
     * Row type ids. The library finds each provider by this number, so every value must equal the
     * type its provider declares.
     */
    public static final int INVITE_BANNER = 1;
    public static final int NORMAL_CONVERSATION = 0;
    public static final int RECOMMENDATION_CONVERSATION = 2;
    public static final int LOUNGE_CONVERSATION = 3;
    public static final int VISITORS_CONVERSATION = 4;
    NormalConversationProvider mNormalConversationProvider;
    RecommendConversationProvider mRecommendConversationProvider;
    LoungeConversationProvider mLoungeConversationProvider;
    VisitorsConversationProvider mVisitorsConversationProvider;

    /**
     * mContext is the base adapter's field. Setting it here means onGetContext returns the given
     * context from construction on.
     */
    public ConversationListAdapter(Context context, @Nullable List<DisplayConversation> data) {
        super(data);
        mContext = context;
        mNormalConversationProvider = new NormalConversationProvider();
        mRecommendConversationProvider = new RecommendConversationProvider();
        mLoungeConversationProvider = new LoungeConversationProvider();
        mVisitorsConversationProvider = new VisitorsConversationProvider();
        // Must follow the provider assignments, because it runs registerItemProvider, which
        // registers these fields.
        finishInitialize();
    }

    public NormalConversationProvider getNormalConversationProvider() {
        return mNormalConversationProvider;
    }

    @Override
    public Context onGetContext() {
        return mContext;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(mNormalConversationProvider);
        mProviderDelegate.registerProvider(mRecommendConversationProvider);
        mProviderDelegate.registerProvider(mLoungeConversationProvider);
        mProviderDelegate.registerProvider(mVisitorsConversationProvider);
    }

    @Override
    protected int getViewType(DisplayConversation element) {
        if (element instanceof VisitorsConversation) {
            return VISITORS_CONVERSATION;
        } else {
            return NORMAL_CONVERSATION;
        }
    }
}
