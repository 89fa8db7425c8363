/*
 * Wraps a list of GameInfo entries, each holding two int categories, an icon download address and
 * an H5 page address. It has only getters and setters, which store and return the list itself
 * rather than a copy.
 */
package vchat.common.entity;

import java.util.List;

public class GameCenterBean {

    private List<GameInfo> list;

    public List<GameInfo> getList() {
        return list;
    }

    public void setList(List<GameInfo> list) {
        this.list = list;
    }

    /**
     * category : 群组分类
     * sub_category : 子类型
     * icon_url : icon的下载地址
     * h5_address : 展示区域H5页面地址
     */
    public class GameInfo {
        /**
         * GameInfo is a non-static inner class, so each instance is tied to an enclosing
         * GameCenterBean and is created with outer.new GameInfo().
         */
        private int category;
        private int sub_category;
        private String icon_url;
        private String h5_address;

        public int getCategory() {
            return category;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public int getSub_category() {
            return sub_category;
        }

        public void setSub_category(int sub_category) {
            this.sub_category = sub_category;
        }

        public String getIcon_url() {
            return icon_url;
        }

        public void setIcon_url(String icon_url) {
            this.icon_url = icon_url;
        }

        public String getH5_address() {
            return h5_address;
        }

        public void setH5_address(String h5_address) {
            this.h5_address = h5_address;
        }
    }

}
