package com.daltavia.core.common.listeners;

import android.os.SystemClock;
import android.view.View;

/** Click listener that drops clicks coming within {@code interval} ms of the last one it passed on. */
public abstract class NoDoubleClickListener implements View.OnClickListener {
    private final long interval;
    private long lastClickTime = -1L;

    public NoDoubleClickListener() {
        this(500L);
    }

    public NoDoubleClickListener(long interval) {
        this.interval = interval;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime >= 0 && now - lastClickTime < interval) return;
        lastClickTime = now;
        onNoDoubleClick(v);
    }

    public abstract void onNoDoubleClick(View v);
}
