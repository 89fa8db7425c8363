/*
 * Shows a group chat's avatar in a FaceImageView. A group with its own avatar URL uses it
 * directly; otherwise the members' avatar URLs are combined into one tiled bitmap. Combining runs
 * on RxTools' default pool. Up to four non-empty URLs are picked and a cache key is built from
 * them. A cached bitmap is returned if one exists; otherwise each image is downloaded in turn and
 * handed to CombineBitmap. The resulting drawable is set on the view in onDone.
 */
package vchat.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.kevin.core.app.KlCore;
import com.kevin.core.imageloader.FaceImage;
import com.kevin.core.imageloader.FaceImageView;
import com.kevin.core.rxtools.RxTools;
import com.kevin.core.utils.BuildTypeUtil;

import java.util.ArrayList;
import java.util.List;

import vchat.common.R;
import vchat.common.analytics.Analytics;
import vchat.common.img.ImageViewAware;
import vchat.common.model.GroupChatInfo;
import vchat.common.model.GroupChatMember;
import vchat.common.widget.combinebitmap.CombineBitmap;
import vchat.common.widget.combinebitmap.CombineBitmapLayoutManager;

public class AvatarGenerator {

    /**
     * 加载群聊组合头像
     */
    public synchronized static void loadGroupAvatar(Context context, FaceImageView faceImageView, GroupChatInfo groupChatInfo) {
        // A non-empty group avatar URL always takes priority over the member avatars.
        if (!TextUtils.isEmpty(groupChatInfo.getAvatar())) {
            faceImageView.setImageUrl(groupChatInfo.getAvatar());
        } else if (groupChatInfo.getMembers() != null) {
            if (groupChatInfo.getMembers().size() > 0) {
                List<GroupChatMember> members = groupChatInfo.getMembers();
                String[] avatarUrls = new String[members.size()];
                int i = 0;
                for (GroupChatMember member : members) {
                    avatarUrls[i++] = member.getAvatar();
                }
                loadCombinedAvatar(context, faceImageView, avatarUrls);
            } else if (!BuildTypeUtil.isRelease()) {
                // Reached only for an empty member list in non-release builds; release builds
                // leave the view as it was, as they also do when the member list is null.
                throw new RuntimeException("群成员列表为空,群id是：" + groupChatInfo.getId());
            }
        }
    }

    /**
     * 加载群聊组合头像
     */
    public synchronized static void loadCombinedAvatar(Context context, FaceImageView faceImageView, String[] combinedAvatarUrls) {
        // Each call builds a new Temp, so requests run independently; the class-level lock is held
        // only while scheduling, because generate returns at once.
        new Temp(new ImageViewAware(faceImageView), combinedAvatarUrls).generate();
    }

    /**
     * Holds the target view and the URLs for one combine request.
     */
    static class Temp {
        public ImageViewAware target;
        public String[] avatars;
        /**
         * Pairs each image download with its completion callback, so that only one download is
         * outstanding at a time.
         */
        public final Object lock = new Object();

        public Temp(ImageViewAware target, String[] avatars) {
            this.target = target;
            this.avatars = avatars;
        }

        public void generate() {
            RxTools.executeOnDefaultPool(new RxTools.IRxNewThreadWithError<Drawable>() {
                @Override
                public Drawable onExecute(Object key) {
                    // A null URL array yields null, which onDone ignores, so the view keeps its
                    // current image.
                    if (avatars != null) {
                        StringBuilder sb = new StringBuilder();
                        ArrayList<String> avatarsList = new ArrayList<>();
                        // Empty URLs are skipped, and the loop stops once four URLs are kept; for
                        // example, ["a", "", "b"] gives the key "#a#b" and two tiles.
                        for (String str : avatars) {
                            if (!TextUtils.isEmpty(str)) {
                                sb.append("#").append(str);
                                avatarsList.add(str);
                            }
                            if (avatarsList.size() == 4) {
                                break;
                            }
                        }
                        CombineBitmap.Builder builder = CombineBitmap.newBuilder();
                        builder.setLayoutManager(new CombineBitmapLayoutManager());
                        builder.setPadding(44);
                        builder.setSpacing(1.0F);
                        builder.setBackgroundColor(Color.parseColor("#222222"));
                        // The key is built from the kept URLs in their order, so the same members
                        // listed in another order get a separate cache entry.
                        builder.setKey(sb.toString());
                        builder.applyLayoutSpace();
                        try {
                            Bitmap cached = builder.loadCached();
                            if (cached != null) {
                                return new BitmapDrawable(KlCore.getApplicationContext().getResources(), cached);
                            }
                            List<Bitmap> whos = new ArrayList<Bitmap>();
                            for (String url : avatarsList) {
                                // Downloads are serialized: the worker holds lock, starts the load
                                // and waits, and the callback must take the same lock to notify,
                                // which it can do only after wait has released it.
                                synchronized (lock) {
                                    FaceImage.loadImage(url, 50, 50, bitmap -> {
                                        // A failed download (a null bitmap) is replaced by the
                                        // default avatar, so the tile count stays equal to the
                                        // number of kept URLs.
                                        whos.add(bitmap == null ? ImageUtil.drawableToBitmap(KlCore.getApplicationContext().getResources().getDrawable(R.drawable.default_avatar)) : bitmap);
                                        synchronized (lock) {
                                            lock.notifyAll();
                                        }
                                    });
                                    try {
                                        // If the wait is interrupted, the stack trace is printed
                                        // and the loop moves on to the next URL.
                                        lock.wait();
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            builder.setBitmaps(whos.toArray(new Bitmap[whos.size()]));
                            Bitmap combined = builder.create();
                            return new BitmapDrawable(KlCore.getApplicationContext().getResources(), combined);
                        } catch (Exception e) {
                            // Any failure in the cache lookup, loading or combining is reported to
                            // Analytics, and the default avatar is shown instead.
                            Analytics.shared().onError(e);
                            return KlCore.getApplicationContext().getResources().getDrawable(R.drawable.default_avatar);
                        }


                    }
                    return null;
                }

                @Override
                public void onError(Throwable throwable) {

                }

                @Override
                public void onDone(Drawable drawable) {
                    if (drawable != null) {
                        target.setImageDrawable(drawable);
                    }
                }
            });
        }
    }
}
