/*
 * Token answer carrying the user's token and id as strings.
 */
package com.jalsavex.zhiwu.main.entity;

public class UserTokenEntity {

    public int status_code;
    public DataBean data;
    public String message;

    public static class DataBean {

        public String user_token;
        public String user_id;
    }
}
