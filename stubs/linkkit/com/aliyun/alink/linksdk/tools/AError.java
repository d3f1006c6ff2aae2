/*
 * Stand-in for Aliyun IoT LinkKit's AError: an error with its message.
 */
package com.aliyun.alink.linksdk.tools;

public class AError {
    private final String msg;

    public AError(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "AError{" + msg + "}";
    }
}
