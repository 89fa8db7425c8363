/*
 * Uses server-provided recommendation categories to build the recommendation tabs. Because the
 * presenter's getTagNames returns null, super.init creates an empty pager, and loadCategories then
 * appends the tabs through showTagNames and addTabs. Page 0 is a TagRecommend0Fragment with a
 * synthetic category. Every later page is a TagRecommendFragment bound to categories[index - 1].
 * Tab taps and swipes are logged to Analytics under the tab title.
 */
package vchat.contacts.recommended;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.kevin.core.utils.DensityUtil;

import java.util.HashMap;

import vchat.common.analytics.Analytics;
import vchat.common.entity.RecommendCategory;
import vchat.contacts.recommended.contract.RcmdContract;

public class TagRcmdBaseFragment extends RcmdBaseFragment<RcmdContract.Presenter> implements RcmdContract.View {
    @Override
    protected void init(View view) {
        super.init(view);
        tabLayout.setPaddingRelative(DensityUtil.dp2px(getContext(), 16), 0, DensityUtil.dp2px(getContext(), 10), 0);
        // Called after super.init so that addTabs, reached from showTagNames, finds the pager,
        // adapter and creator already built.
        mPresenter.loadCategories();
    }

    @Override
    public void showTagNames(String[] tagNames) {
        addTabs(tagNames);
    }

    @Override
    protected Bundle getPageArguments(int index) {
        RecommendCategory category = null;
        if (index == 0) {
            // The first tab has no server category, so one is made locally with id -100 and the
            // default title. This works because addTabs updates tabTitles before it asks for page
            // arguments.
            category = new RecommendCategory(-100, this.tabTitles[0]);
        } else {
            // Tab i maps to category i-1, matching the presenter's title layout. On the error path
            // only index 0 is requested, so categories is not read.
            category = mPresenter.getCategories().get(index - 1);
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("recommended_category", category);
        return bundle;
    }

    @Override
    protected Class<? extends Fragment> getPageClass(int index) {
        if (index == 0) {
            return TagRecommend0Fragment.class;
        }
        return TagRecommendFragment.class;
    }

    @Override
    protected String[] getTabTitles() {
        // Currently null, so init adds no pages and the tabs come from showTagNames instead.
        return mPresenter.getTagNames();
    }

    @Override
    protected RcmdContract.Presenter createPresenter() {
        return new RcmdBasePresenter();
    }

    @Override
    protected void onTabClicked(int index) {
        super.onTabClicked(index);

        HashMap<String, String> params = new HashMap<>();
        // Taps are logged as clicks and swipe selections as snaps, both keyed by the tab's title.
        params.put("page", this.tabTitles[index]);
        Analytics.shared().trackClick(this.tabTitles[index], params);
    }

    @Override
    protected void onPageChanged(int index) {
        super.onPageChanged(index);

        HashMap<String, String> params = new HashMap<>();
        params.put("page", this.tabTitles[index]);
        Analytics.shared().trackSnap(this.tabTitles[index], params);
    }

    @Override
    protected void resetTab(int index) {
        super.resetTab(index);
    }
}
