/*
 * One liked goods as stored in the JSON list under MyLikeJson; MainActivity fills the goods fields
 * and leaves the rest unset.
 */
package com.jalsavex.zhiwu.main.entity;

public class MyLikeListEntity {

    public String goods_pic_url;
    public String goods_title;
    public String goods_show_price_str;
    public String platform_id_str;
    public boolean is_change;
    public String change_money;
    public boolean isSelected;
    public int goods_video_relation_id;
    public String goods_show_price;
}
