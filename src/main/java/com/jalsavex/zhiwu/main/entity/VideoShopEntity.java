/*
 * Goods detail answer whose title, price text and platform text MainActivity joins for display.
 */
package com.jalsavex.zhiwu.main.entity;

public class VideoShopEntity {

    public int status_code;
    public DataBean data;
    public String message;

    public static class DataBean {

        public String goods_title;
        public String goods_show_price_str;
        public String platform_id_str;
    }
}
