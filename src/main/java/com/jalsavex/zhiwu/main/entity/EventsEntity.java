/*
 * Batch of events for one user and channel, each with a name, goods id and time.
 */
package com.jalsavex.zhiwu.main.entity;

import java.util.List;

public class EventsEntity {

    public String user_id;
    public String app_channel;
    public List<EventsBean> events;

    public static class EventsBean {

        public String event_name;
        public int goods_video_relation_id;
        public long event_time;
    }
}
