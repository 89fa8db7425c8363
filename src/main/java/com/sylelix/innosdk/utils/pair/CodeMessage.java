/*
 * Pairs an int code with a String message; both are set by the constructor and only read
 * afterwards.
 */
package com.sylelix.innosdk.utils.pair;

public class CodeMessage {

    private int code;
    private  String message;

    public CodeMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

}
