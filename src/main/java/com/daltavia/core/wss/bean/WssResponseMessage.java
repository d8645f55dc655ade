package com.daltavia.core.wss.bean;

/** One frame received on the wss channel: a byte[] for binary frames, a String for text frames. */
public class WssResponseMessage {
    private Object data;

    public WssResponseMessage() {
    }

    public WssResponseMessage(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
