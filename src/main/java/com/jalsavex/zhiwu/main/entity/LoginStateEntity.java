/*
 * Login state answer whose data carries the user's numeric id.
 */
package com.jalsavex.zhiwu.main.entity;

public class LoginStateEntity {

    public int status_code;
    public DataBean data;
    public String message;

    public static class DataBean {

        public int user_Id;
    }
}
