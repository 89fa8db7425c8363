package vchat.common.entity.response;

import java.util.List;

/**
 * The effect gallery: categories, each with its tools (filters). A tool with an empty bundle is the
 * no-filter entry.
 */
public class EffectBean {

    private List<CateListBean> cate_list;

    public List<CateListBean> getCate_list() {
        return cate_list;
    }

    public static class CateListBean {

        private List<ToolsBean> tools;

        public List<ToolsBean> getTools() {
            return tools;
        }

        public static class ToolsBean {

            private String name;

            private String icon;

            private String bundle;

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public String getBundle() {
                return bundle;
            }
        }
    }
}
