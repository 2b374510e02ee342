/*
 * Fluent response envelope whose setters return this so calls chain; its getters expose rel, data
 * and message, which the controller tests read as $.rel, $.data and $.message.
 */
package com.dorsabex.common.msg;

public class RestResponse<T> {
    private boolean rel;
    private T data;
    private String message;

    public RestResponse<T> rel(boolean rel) {
        this.rel = rel;
        return this;
    }

    public RestResponse<T> data(T data) {
        this.data = data;
        return this;
    }

    public RestResponse<T> message(String message) {
        this.message = message;
        return this;
    }

    public boolean isRel() {
        return rel;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
