/*
 * Two tests cover the age limits of the profile fill pages. The first saves a user whose birthday
 * is ten years ago, opens NewUserProfileFillActivity's birthday picker and finishes without
 * choosing. The field must then show the date 18 years before today. The second signs in, opens
 * SelectBirthdayActivity with an Information carrying only a nickname and presses next, expecting
 * the under-16 toast and no birthday set.
 */
package vchat.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import vchat.account.login.bean.Information;
import vchat.account.login.profilefill.NewUserProfileFillActivity;
import vchat.account.login.view.SelectBirthdayActivity;
import vchat.common.entity.response.UserInfo;
import vchat.common.manager.UserManager;
import vchat.faceme.AppTestBase;

/**
 * First profile fill: a birthday younger than the page's age limit (the picker's range ends 18
 * years before today) is not taken; the picker hands back the limit instead. The older chain's
 * birthday step refuses anyone under 16.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class ProfileFillAgeTest extends AppTestBase {
    @Test
    public void birthdayUnderAgeLimitIsRefused() {
        LocalDate tenYearsAgo = LocalDate.now().minusYears(10);
        UserInfo user = new UserInfo();
        user.token = "profile-fill-test-token";
        // Stored as dd/MM/yyyy, ten years before today, well under both age limits.
        user.birthday = tenYearsAgo.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        UserManager.getInstance().saveUserInfo(user);

        NewUserProfileFillActivity activity =
                Robolectric.buildActivity(NewUserProfileFillActivity.class).setup().get();
        idle();
        activity.findViewById(R.id.age_arrow).performClick();
        Dialog picker = waitFor(ShadowDialog::getLatestDialog);
        assertNotNull("the birthday picker opened", picker);
        // Finishing without scrolling accepts whatever the picker holds, which the page has
        // clamped to its limit.
        picker.findViewById(R.id.tv_finish).performClick();
        idle();

        String shown = ((EditText) activity.findViewById(R.id.et_age)).getText().toString();
        // The field shows an ISO date; e.g. today minus 18 years, not the stored ten-years-ago
        // birthday.
        assertEquals(LocalDate.now().minusYears(18), LocalDate.parse(shown));
    }

    /** The older profile chain's last step: a birthday under 16 (the picker starts at today) is not saved. */
    @Test
    public void birthdayUnder16IsRefusedInTheOlderChain() {
        // Signed in as account 10004 so the step runs for a known user.
        signIn(10004, 0);
        Information information = new Information();
        information.nickname = "阿杰";
        // The birthday is left unset, so the picker's default decides the outcome.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectBirthdayActivity.class)
                .putExtra("information", information);

        SelectBirthdayActivity activity = Robolectric.buildActivity(SelectBirthdayActivity.class, intent).setup().get();
        activity.findViewById(R.id.next).performClick();
        // The refusal is shown as the only_over_16_years_old_can_use_this_app toast.
        assertEquals(activity.getString(R.string.only_over_16_years_old_can_use_this_app), waitFor(AppTestBase::toastText));
        // The Information passed in keeps a null birthday: nothing was saved into it.
        assertNull(information.birthday);
    }
}
