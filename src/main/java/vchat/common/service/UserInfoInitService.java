/*
 * Refreshes the logged-in user's profile in the background. Each started intent runs on the
 * IntentService worker thread and makes a synchronous request to the self-info endpoint. Selected
 * fields from the response are copied into the UserInfo held by UserManager, which is then saved.
 * Any exception, from the network call or from the copy, is caught and dropped, so a failed
 * refresh leaves the stored profile unchanged.
 */
package vchat.common.service;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;

import vchat.common.entity.response.UserInfo;
import vchat.common.manager.UserManager;
import vchat.common.util.ParamsUtils;

@Keep
public class UserInfoInitService extends IntentService {
    public UserInfoInitService() {
        super(UserInfoInitService.class.getName());
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        try {
            RestClientBuilder builder = RestClient.builder();
            ParamsUtils.passThrough(null);
            builder.setParams(null);
            builder.setUrl("/matche/user/userApi/getSelfInfo");
            // This call blocks, which is acceptable because onHandleIntent runs off the main
            // thread.
            UserInfo userInfo = builder.buildSync(UserInfo.class).execute();
            if (userInfo != null) {
                // The cached object is updated in place rather than replaced, so any field not
                // listed below keeps its locally stored value.
                UserInfo info = UserManager.getInstance().getUserInfo();
                info.ryToken = userInfo.ryToken;
                info.nickname = userInfo.nickname;
                info.sex = userInfo.sex;
                info.avatar = userInfo.avatar;
                info.preVideo = userInfo.preVideo;
                info.background_img = userInfo.background_img;
                info.profile = userInfo.profile;
                info.recommend_video_status = userInfo.recommend_video_status;
                info.real_person_status = userInfo.real_person_status;
                info.real_name_status = userInfo.real_name_status;
                info.recommend_video = userInfo.recommend_video;
                info.recommend_video_copy = userInfo.recommend_video_copy;
                info.background_status = userInfo.background_status;
                info.common_words_status = userInfo.common_words_status;
                info.avatarStatus = userInfo.avatarStatus;
                info.basic_info_status = userInfo.basic_info_status;
                info.extend_info_status = userInfo.extend_info_status;
                Log.e("dev3", "onHandleIntent: user info updated");
                // Saves the merged object, so the refreshed fields persist beyond this call.
                UserManager.getInstance().saveUserInfo(info);
            }
        } catch (Exception e) {

        }
    }
}
