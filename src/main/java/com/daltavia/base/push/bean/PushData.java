package com.daltavia.base.push.bean;

import com.daltavia.core.common.bean.BaseBean;

/** A received push: its payload is the JSON text the push message is read from. */
public class PushData extends BaseBean {
    public String pushContent;

    public String pushContent() { return pushContent; }

    public String content() { return pushContent; }
}
