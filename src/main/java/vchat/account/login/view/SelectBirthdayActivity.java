/*
 * The last step of the sign-up flow: it shows a birthday picker and, once a date passes an age
 * check, saves the collected Information through PersonalFillPresenter. Information comes from the
 * "information" extra, or is created empty. On confirmation, a set nickname means the info is
 * saved at once. Otherwise a stored avatar path is uploaded, and showPersonalInfoItem later fills
 * in the nickname, records the avatar and saves. The picker starts at the stored user's birthday
 * or at the current time. A CloseLoginEvent finishes the activity through EventBus.
 */
package vchat.account.login.view;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.brinotia.deercommon.ui.FaceToolbar;
import com.brinotia.deercommon.utils.StatusBarUtil;
import com.kevin.core.utils.DateUtil;

import java.io.File;
import java.util.Date;

import kotlin.Pair;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jaaksi.pickerview.picker.BasePicker;
import org.jaaksi.pickerview.widget.DefaultCenterDecoration;
import org.jaaksi.pickerview.widget.PickerView;

import vchat.account.R;
import vchat.account.R2;
import vchat.account.login.bean.Information;
import vchat.account.login.contract.PersonalFillContract;
import vchat.account.login.presenter.PersonalFillPresenter;
import vchat.common.event.CloseLoginEvent;
import vchat.common.manager.UserManager;
import vchat.common.mvp.ForegroundActivity;
import vchat.common.widget.CommonToast;
import vchat.common.widget.TimerPicker;

public class SelectBirthdayActivity extends ForegroundActivity<PersonalFillPresenter> implements PersonalFillContract.View {
    @BindView(R2.id.toolbar)
    FaceToolbar toolbar;
    @BindView(R2.id.next)
    TextView next;
    @BindView(R2.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R2.id.birthday)
    ContainerView birthday;
    private Information information;
    /**
     * Created at the end of init; the next button's handler calls confirm on it.
     */
    TimerPicker timerPicker;

    @Nullable
    @Override
    protected PersonalFillPresenter createPresenter() {
        return new PersonalFillPresenter();
    }

    /**
     * The pair's first value becomes the nickname. The second replaces the stored user's avatar
     * and is persisted with saveUser before saveUserInfo sends the updated Information.
     */
    @Override
    public void showPersonalInfoItem(Pair<String, String> news, int position) {
        information.nickname = news.component1();
        UserManager.getInstance().getUserInfo().avatar = news.component2();
        UserManager.getInstance().saveUser();
        mPresenter.saveUserInfo(information);
    }

    @Override
    public void onInfoSaving() {
    }

    @Override
    public void onInfoSaved() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void close(CloseLoginEvent event) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_birthday;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        toolbar.leftClick(view -> finish());
        information = (Information) getIntent().getSerializableExtra("information");
        if (information == null) {
            information = new Information();
        }
        progressBar.setProgress(100);

        // 7: year, month and day columns
        TimerPicker.Builder builder = new TimerPicker.Builder(this, 7,
                new TimerPicker.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelected(TimerPicker picker, Date date) {
                        // Formatted with DateUtil's default pattern; this string is what ends up
                        // in information.birthday.
                        String birthday = DateUtil.format2(date, DateUtil.defaultPattern);
                        Log.v("fill_info", "birthday: " + birthday);
                        // span in days; 5840 days = 16 years
                        if (Math.abs(TimeUtils.getTimeSpanByNow(date, 86400000)) < 5840L) {
                            CommonToast.showShortToast(getString(R.string.only_over_16_years_old_can_use_this_app));
                        } else {
                            information.birthday = birthday;
                            Log.v("fill_info", "information: " +
                                    "name:" + information.city + "\r\n" +
                                    "sex:" + information.gender + "\r\n" +
                                    "avatar:" + information.nickname + "\r\n" +
                                    "birthday:" + information.birthday + "\r\n" +
                                    "signature" + information.introduction + "\r\n");

                            // If both nickname and avatarUrl are empty, neither presenter call
                            // runs and the date is only kept in information.
                            if (TextUtils.isEmpty(information.nickname)) {
                                if (!TextUtils.isEmpty(information.avatarUrl))
                                    mPresenter.uploadAvatar(new File(information.avatarUrl));
                            } else {
                                mPresenter.saveUserInfo(information);
                            }
                        }

                    }
                });

        builder.setContainerView(birthday);
        // Labels the month column with localized short month names for values 1 to 12. Any other
        // month value falls back to a two-digit number followed by 月, and other columns show the
        // plain number.
        builder.setFormatter(new TimerPicker.Formatter() {
            @Override
            public CharSequence formatLabel(TimerPicker picker, int type, int index, long value) {
                // 2: month column
                if (type == 2) {
                    if (value == 1) {
                        return getString(R.string.common_text_simplify_january);
                    } else if (value == 2) {
                        return getString(R.string.common_text_simplify_february);
                    } else if (value == 3) {
                        return getString(R.string.common_text_simplify_march);
                    } else if (value == 4) {
                        return getString(R.string.common_text_simplify_april);
                    } else if (value == 5) {
                        return getString(R.string.common_text_simplify_may);
                    } else if (value == 6) {
                        return getString(R.string.common_text_simplify_june);
                    } else if (value == 7) {
                        return getString(R.string.common_text_simplify_july);
                    } else if (value == 8) {
                        return getString(R.string.common_text_simplify_august);
                    } else if (value == 9) {
                        return getString(R.string.common_text_simplify_september);
                    } else if (value == 10) {
                        return getString(R.string.common_text_simplify_october);
                    } else if (value == 11) {
                        return getString(R.string.common_text_simplify_november);
                    } else if (value == 12) {
                        return getString(R.string.common_text_simplify_december);
                    } else {
                        // Month
                        return String.format("%02d月", value);
                    }
                }

                return String.valueOf(value);
            }
        });
        // The range ends at the moment init runs, so no later date can be picked.
        builder.setRangeDate(283968000000L, System.currentTimeMillis());

        // Styles each column's PickerView: five visible rows of item size 52, the same text size
        // for selected and other rows, center lines and selected text in the accent color, and
        // other rows in gray.
        builder.setInterceptor(new BasePicker.Interceptor() {
            @Override
            public void intercept(final PickerView view, LinearLayout.LayoutParams params) {
                // 调用pickerView api设置样式和绘制内容
                view.setVisibleItemCount(5);
                view.setItemSize(52);
                view.setTextSize(16, 16);
                // 设置选中项装饰器
                DefaultCenterDecoration centerDecoration = new DefaultCenterDecoration(SelectBirthdayActivity.this);
                centerDecoration.setLineColor(ContextCompat.getColor(getBaseContext(), R.color.color_546dff));
                view.setCenterDecoration(centerDecoration);
                view.setColor(ContextCompat.getColor(getBaseContext(), R.color.color_546dff), Color.parseColor("#999999"));
            }
        });

        timerPicker = builder.create();

        String birthdayText=UserManager.getInstance().getUserInfo().birthday;
        // With no stored birthday, the picker starts at the current time; that date is inside the
        // range but fails the age check if confirmed unchanged.
        if(!TextUtils.isEmpty(birthdayText)){
            Date date=new Date(birthdayText);
            timerPicker.setSelectedDate(date.getTime());
        }else {
            timerPicker.setSelectedDate(System.currentTimeMillis());
        }
        timerPicker.show();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R2.id.next)
    public void onViewClicked() {
        // When offline, only a toast is shown and the picker is not confirmed; otherwise confirm
        // is called on the picker.
        if (!NetworkUtils.isConnected()) {
            CommonToast.showShortToast(R.string.network_error);
            return;
        }
        timerPicker.confirm();
    }

    @Override
    protected int setStatusBarColor() {
        StatusBarUtil.setLightMode(this);
        BarUtils.addMarginTopEqualStatusBarHeight(findViewById(android.R.id.content));
        return R.color.common_transparent;
    }
}
