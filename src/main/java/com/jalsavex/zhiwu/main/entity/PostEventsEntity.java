/*
 * One user event sent alone: who, what, which goods and its title.
 */
package com.jalsavex.zhiwu.main.entity;

public class PostEventsEntity {

    public String user_id;
    public String event_name;
    public int goods_video_relation_id;
    public String goods_title;
}
