/*
 * Shows the affinity detail between the current user and a contact. It displays both avatars, a
 * tag, a level icon, the score to one decimal, upgrade and description texts, and a list of level
 * steps. The constructor copies the stored bean into an IntimateDegreeDetail and then builds the
 * views at once, so all content is fixed at construction. show() sets the window width to 80% of
 * the screen when the context is an Activity.
 */
package vchat.common.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import vchat.common.R;
import vchat.common.entity.IntimateDegreeDetail;
import vchat.common.greendao.im.IntimateDegreeBean;
import vchat.common.manager.UserManager;
import vchat.common.widget.UserAvatarView;

/**
 * 好感度详情
 */
public class IntimateDegreeNewDialog extends AppCompatDialog {

    @Nullable
    private IntimateDegreeDetail detail;

    @Nullable
    private String contactsAvatarUrl;

    private UserAvatarView meAvatar;
    private UserAvatarView contactsAvatar;
    private AppCompatTextView tagView;
    private AppCompatImageView iconView;
    private AppCompatTextView degreeText;
    private AppCompatTextView upgradeText;
    private AppCompatTextView descView;
    private RecyclerView recyclerView;

    /**
     * Converts each level entry field by field and keeps list order; an empty levelList gives an
     * empty step list.
     */
    public IntimateDegreeNewDialog(Context context, IntimateDegreeBean intimateBean, String contactsAvatarUrl) {
        super(context, R.style.common_dialog);
        IntimateDegreeDetail detail = new IntimateDegreeDetail();
        detail.setDegree(intimateBean.degree);
        detail.setDiffText(intimateBean.diffText);
        detail.setTag(intimateBean.tag);
        detail.setDesc(intimateBean.desc);
        List<IntimateDegreeDetail.LevelInfo> levelInfoList = new ArrayList<>();
        for (int i = 0; i < intimateBean.levelList.size(); i++) {
            IntimateDegreeDetail.LevelInfo info = new IntimateDegreeDetail.LevelInfo();
            info.setDegree(intimateBean.levelList.get(i).degree);
            info.setText(intimateBean.levelList.get(i).text);
            info.setStatus(intimateBean.levelList.get(i).status);
            levelInfoList.add(info);
        }
        detail.setLevelList(levelInfoList);
        this.detail = detail;
        this.contactsAvatarUrl = contactsAvatarUrl;
        initView();
    }

    /**
     * Picks the big icon by bands of 20: below 20, 20 to below 40, and so on up to 100 and above.
     * For 45.5 the first two checks fail and the third returns the 40 icon; exactly 100 falls
     * through to the last return.
     */
    private int degreeIcon(Float degree) {
        if (degree < 20) {
            return R.mipmap.intimate_degree_big_1;
        }
        if (degree < 40) {
            return R.mipmap.intimate_degree_big_20;
        }
        if (degree < 60) {
            return R.mipmap.intimate_degree_big_40;
        }
        if (degree < 80) {
            return R.mipmap.intimate_degree_big_60;
        }
        if (degree < 100) {
            return R.mipmap.intimate_degree_big_80;
        }
        return R.mipmap.intimate_degree_big_100;
    }

    /**
     * Fills every view in one pass and relies on detail and contactsAvatarUrl already being
     * assigned, which is why the constructor calls it last.
     */
    private void initView() {
        setContentView(R.layout.intimate_degree_detail_dialog);
        meAvatar = findViewById(R.id.user_avatar_me);
        contactsAvatar = findViewById(R.id.user_avatar_contacts);
        tagView = findViewById(R.id.intimate_tag);
        iconView = findViewById(R.id.intimate_icon_big);
        degreeText = findViewById(R.id.degree_text);
        upgradeText = findViewById(R.id.degree_upgrade_text);
        descView = findViewById(R.id.degree_desc);
        recyclerView = findViewById(R.id.recyclerView);

        meAvatar.setAvatar(UserManager.getInstance().getUserInfo().avatar);
        contactsAvatar.setAvatar(contactsAvatarUrl);
        if (detail != null) {
            // 标签
            if (TextUtils.isEmpty(detail.getTag())) {
                tagView.setVisibility(View.GONE);
            } else {
                tagView.setVisibility(View.VISIBLE);
                tagView.setText(detail.getTag());
            }
            // 好感度图标
            iconView.setImageResource(degreeIcon(detail.getDegree()));
            // 好感度
            DecimalFormat df = new DecimalFormat("0.0");
            // Pattern 0.0 always gives one decimal: 7 becomes 7.0 and 45.56 becomes 45.6, and the
            // result is then inserted into the string resource.
            degreeText.setText(getContext().getString(R.string.intimate_degree_text, df.format(detail.getDegree())));
            // 升级
            if (TextUtils.isEmpty(detail.getDiffText())) {
                // An empty diff text hides the upgrade line. Otherwise the text is set and the
                // view keeps the visibility from the layout.
                upgradeText.setVisibility(View.GONE);
            } else {
                upgradeText.setText(detail.getDiffText());
            }
            // 介绍
            descView.setText(detail.getDesc());
            // recyclerView
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            // Lists the level steps in the order they were copied; each row's highlight follows
            // its status.
            recyclerView.setLayoutManager(layoutManager);
            Adapter adapter = new Adapter();
            adapter.setNewData(detail.getLevelList());
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void show() {
        // The width is measured through the Activity's display; with any other context, the
        // theme's default size is kept. With a 1080 px wide screen the dialog becomes 864 px wide
        // and centred.
        if (getContext() instanceof Activity) {
            DisplayMetrics dm = new DisplayMetrics();
            ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Set before super.show() so the first layout of the window already uses the new
            // width.
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = (int) (dm.widthPixels * 0.8);
            params.gravity = Gravity.CENTER;
            getWindow().setAttributes(params);
        }
        super.show();
    }

    /**
     * Binds each level step to one row of the grade item layout.
     */
    class Adapter extends BaseQuickAdapter<IntimateDegreeDetail.LevelInfo, BaseViewHolder> {
        public Adapter() {
            super(R.layout.intimate_degree_grade_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, IntimateDegreeDetail.LevelInfo item) {
            TextView gradeTxt = helper.getView(R.id.grade_desc);
            gradeTxt.setText(item.getText());
            // Status 1 marks the row as selected so its selector state can highlight it; any other
            // value leaves it unselected.
            gradeTxt.setSelected(item.getStatus() == 1);
        }
    }
}
