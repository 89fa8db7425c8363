package vchat.common.util;

import java.util.ArrayList;
import java.util.List;

import vchat.common.entity.ChatTag;
import vchat.common.entity.TagBean;
import vchat.common.entity.response.ConfigInfo;
import vchat.common.manager.ConfigManager;

/**
 * Looks up the interest and chat tags a user carries by id in the app config, and formats the
 * impression tags others gave a user.
 */
public class TagUtils {

    /** Names of the interests with these ids, in the order given; unknown ids are skipped. Null for null ids. */
    public static String[] getTagNamesByIds(Integer[] ids) {
        if (ids == null) {
            return null;
        }
        ConfigInfo config = ConfigManager.getInstance().getConfig();
        List<String> names = new ArrayList<>();
        if (config != null && config.interests != null) {
            for (Integer id : ids) {
                if (id == null) continue;
                for (ConfigInfo.UserTags tag : config.interests) {
                    if (tag.id == id) {
                        names.add(tag.name);
                        break;
                    }
                }
            }
        }
        return names.toArray(new String[0]);
    }

    /** The chat tag with this id, or null. */
    public static ChatTag getChatTagById(int id) {
        ConfigInfo config = ConfigManager.getInstance().getConfig();
        if (config == null || config.chatTags == null) {
            return null;
        }
        for (ChatTag tag : config.chatTags) {
            if (tag.getId() == id) {
                return tag;
            }
        }
        return null;
    }

    /** "name count" for each impression tag, e.g. "温柔 3". */
    public static List<String> formatTagCounts(List<TagBean> tags) {
        List<String> result = new ArrayList<>();
        if (tags == null) {
            return result;
        }
        for (TagBean tag : tags) {
            result.add(tag.getTag_name() + " " + tag.getCount());
        }
        return result;
    }
}
