/*
 * Exception for a failed HTTP exchange that can carry the Response2 it came from, a status code, a
 * detail string and an error message. Every constructor leaves the status code at 0, and the other
 * values are filled in afterwards through the setters.
 */
package com.meizu.cloud.pushsdk.error;

import com.meizu.cloud.pushsdk.http.Response2;

public class HttpException2 extends Exception {
    private Response2 response;
    /**
     * Remains 0 unless setStatusCode is called, whichever constructor was used.
     */
    private int statusCode;
    private String detail;
    private String errorMessage;

    public HttpException2() {
        this.statusCode = 0;
    }

    public HttpException2(Response2 response) {
        this.statusCode = 0;
        this.response = response;
    }

    public HttpException2(Throwable throwable) {
        super(throwable);
        this.statusCode = 0;
    }

    public Response2 getResponse() {
        return this.response;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setDetail(String details) {
        this.detail = details;
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
