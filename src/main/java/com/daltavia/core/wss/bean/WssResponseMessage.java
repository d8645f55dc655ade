package com.daltavia.core.wss.bean;

/** One frame received on the wss channel: a byte[] for binary frames, a String for text frames. */
public class WssResponseMessage {
    private Object data;
    /** The frame's message type, when the sender names one. */
    private String type;
    /** When the frame was received (made on receipt), in ms. */
    private final long receive_timestrap = System.currentTimeMillis();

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getReceive_timestrap() {
        return receive_timestrap;
    }
}
