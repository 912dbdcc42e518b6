/*
 * Holds a status code, message, count and a nested data object with one integer flag.
 */
package com.jalsavex.zhiwu.main.entity;

public class DetailEntity {

    public int status_code;
    public DataBean data;
    public String message;
    public int totalcount;

    public static class DataBean {

        public int is_close;
    }
}
