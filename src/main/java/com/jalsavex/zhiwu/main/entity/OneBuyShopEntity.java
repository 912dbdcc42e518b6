package com.jalsavex.zhiwu.main.entity;

import java.util.List;

public class OneBuyShopEntity {

    public int status_code;
    public List<DataBean> data;
    /**
     * Milliseconds left to the end of the one-buy, as text.
     */
    public String message;

    public static class DataBean {

        public String goods_pic_url;
        public String goods_title;
        public String goods_show_price_str;
        public String platform_id_str;
        public int goods_video_relation_id;
        public boolean isSelected;
    }
}
