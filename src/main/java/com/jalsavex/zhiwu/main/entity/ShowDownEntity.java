/*
 * Holds a status code, message, count and nested data of three strings; its is_open flag is a
 * String, unlike DetailEntity's int is_close.
 */
package com.jalsavex.zhiwu.main.entity;

public class ShowDownEntity {

    public int status_code;
    public DataBean data;
    public String message;
    public int totalcount;

    public static class DataBean {

        public String is_open;
        public String open_lasttime;
        public String open_url;
    }
}
