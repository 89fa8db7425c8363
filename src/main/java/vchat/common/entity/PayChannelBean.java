/*
 * Holds payment-channel data as plain values: a list of Channel_list entries plus two top-level
 * integers, google_gift_diamond and last_success_channel. Each entry describes one channel by
 * display name, icon, channel and type codes, currency, country, language, product version and
 * gift diamonds. The class does no checking or conversion; every field is only read and written
 * through its getter and setter.
 */
package vchat.common.entity;

import java.util.List;

public class PayChannelBean {

    /**
     * An int amount. Each channel entry also carries its own separate gift_diamond.
     */
    private int google_gift_diamond;
    /**
     * Null until set. The getter returns this same list object, so changes made through it by
     * callers show up here.
     */
    private List<Channel_list> channel_list;
    private int last_success_channel;

    public List<Channel_list> getChannel_list() {
        return channel_list;
    }

    public int getGoogle_gift_diamond() {
        return google_gift_diamond;
    }

    public int getLast_success_channel() {
        return last_success_channel;
    }

    public void setChannel_list(List<Channel_list> channel_list) {
        this.channel_list = channel_list;
    }

    public void setGoogle_gift_diamond(int google_gift_diamond) {
        this.google_gift_diamond = google_gift_diamond;
    }

    public void setLast_success_channel(int last_success_channel) {
        this.last_success_channel = last_success_channel;
    }

    /**
     * One entry of channel_list. Its fields default to Java's zero and null until set.
     */
    public static class Channel_list {

        private String name;
        private String icon;
        private int pay_channel;//支付渠道
        private int pay_type;    //支付类型
        private String real_channel;
        private String currency;
        /**
         * countryCode and language are camelCase, unlike the snake_case names of the other fields
         * in this entry.
         */
        private String countryCode;
        private String language;
        private int version;//商品版本
        private int gift_diamond;

        public String getCountryCode() {
            return countryCode;
        }

        public String getCurrency() {
            return currency;
        }

        public int getGift_diamond() {
            return gift_diamond;
        }

        public String getIcon() {
            return icon;
        }

        public String getLanguage() {
            return language;
        }

        public String getName() {
            return name;
        }

        public int getPay_channel() {
            return pay_channel;
        }

        public int getPay_type() {
            return pay_type;
        }

        public String getReal_channel() {
            return real_channel;
        }

        public int getVersion() {
            return version;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setGift_diamond(int gift_diamond) {
            this.gift_diamond = gift_diamond;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPay_channel(int pay_channel) {
            this.pay_channel = pay_channel;
        }

        public void setPay_type(int pay_type) {
            this.pay_type = pay_type;
        }

        public void setReal_channel(String real_channel) {
            this.real_channel = real_channel;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        /**
         * Lists all ten fields, but prints pay_type after real_channel rather than in declaration
         * order.
         */
        @Override
        public String toString() {
            return "Channel_list{" +
                    "name='" + name + '\'' +
                    ", icon='" + icon + '\'' +
                    ", pay_channel=" + pay_channel +
                    ", real_channel='" + real_channel + '\'' +
                    ", pay_type=" + pay_type +
                    ", currency='" + currency + '\'' +
                    ", countryCode='" + countryCode + '\'' +
                    ", language='" + language + '\'' +
                    ", version=" + version +
                    ", gift_diamond=" + gift_diamond +
                    '}';
        }
    }
}
