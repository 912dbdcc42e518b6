/*
 * Goods list of one channel; each item carries the fields MainActivity shows, the price in two
 * forms and the time left that drives the countdown.
 */
package com.jalsavex.zhiwu.main.entity;

import java.util.List;

public class ShopMsgEntity {

    public int status_code;
    public List<DataBean> data;
    public String message;

    public static class DataBean {

        /**
         * Key for the goods' detail request, its view and like events and the stored likes.
         */
        public int goods_video_relation_id;
        public String goods_title;
        public String goods_pic_url;
        public String goods_show_price;
        public String goods_show_price_str;
        public String platform_id_str;
        /**
         * Milliseconds left until the goods' deal ends.
         */
        public long goods_last_time;
    }
}
