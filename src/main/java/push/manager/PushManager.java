/*
 * Runs one background worker that takes items from a blocking deque and posts each one, through
 * the given Handler, to the registered listener, sleeping sleepInterval milliseconds between
 * items. enqueue feeds the deque, and start creates the worker when none is alive. stop sets
 * exited, empties the deque and adds the marker object given to the constructor, so a worker
 * blocked in take wakes and ends. Errors clear the deque and, through Observable, make
 * RestartObserver call start again until stop detaches it.
 */
package push.manager;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import logging.Logger2;
import com.daltavia.base.common.utils.NetworkUtils;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.LinkedBlockingDeque;

public class PushManager<T> extends Observable implements PushController<T> {

    public static final String TAG = "aaj";

    /**
     * Pause in milliseconds after each worker pass, 5 * 40 = 200 by default, which allows at most
     * about five items per second; it is static, so setSleepInterval changes it for every
     * instance.
     */
    public static int sleepInterval = 5 * 40;

    public WeakReference<Context> contextRef;
    public LinkedBlockingDeque<T> queue;
    /**
     * Declared volatile because stop, the worker and dispatch on the Handler thread all read or
     * write it from different threads.
     */
    public volatile boolean exited;
    public Listener listener;
    public Handler handler;
    /**
     * Exit marker, matched by reference in run and start; if it is null, the first dispatched item
     * takes its place.
     */
    public T data;
    public Thread worker;
    public RestartObserver observer;

    public PushManager(Context context, Handler handler, T data) {
        // The deque is unbounded, so add never blocks; the cap of 200 items is applied only by the
        // worker.
        queue = new LinkedBlockingDeque<>();
        exited = false;
        contextRef = new WeakReference<>(context);
        this.handler = handler;
        this.data = data;

        observer = new RestartObserver();
        this.addObserver(observer);
    }

    @Override
    public void stop() {
        Logger2.log(TAG, "======== exit =======");
        exited = true;
        // Clearing must come before adding the marker, or the clear would remove the marker and
        // leave the worker blocked in take.
        if (queue != null && queue.size() > 0) {
            queue.clear();
        }
        // 放入结束标记，唤醒工作线程并使其退出
        if (queue != null && data != null) {
            // With a null marker nothing is added, so a worker waiting in take stays blocked until
            // another item arrives.
            queue.add(data);
        }

        if (handler != null) {
            // Drops dispatch calls that were already posted but have not yet run.
            handler.removeCallbacksAndMessages(null);
        }

        if (observer != null) {
            // Once the observer is detached, notifyError no longer calls start, so a later error
            // cannot undo stop.
            deleteObserver(observer);
        }

        if (listener != null) {
            listener = null;
        }
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * 消息入队，delayMillis 未使用
     */
    @Override
    public void enqueue(T data, long delayMillis) {
        if (data != null) {
            queue.add(data);
        }
    }

    /**
     * 清空队列并通知观察者重新启动
     */
    public final void notifyError(Exception exception) {
        if (exception != null && (!TextUtils.isEmpty(exception.getMessage()))) {
        }
        if (queue != null && queue.size() > 0) {
            queue.clear();
        }
        // Observable only notifies after setChanged, so without it RestartObserver would never
        // run.
        this.setChanged();
        this.notifyObservers();
    }

    public void setSleepInterval(int interval) {
        PushManager.sleepInterval = interval;
    }

    @Override
    public synchronized void start() {
        // Set under the lock that finish also takes, so a worker that has not yet confirmed its
        // exit sees the reset and keeps running.
        exited = false;
        // Exit markers left by an earlier stop are dropped so no worker ends on them.
        for (Iterator<T> it = queue.iterator(); it.hasNext(); ) {
            if (it.next() == data) {
                it.remove();
            }
        }
        // A new thread starts only if none exists or the previous one has terminated. Otherwise
        // the running worker carries on.
        if (worker == null) {
            worker = new Thread(new PushWorker());
            worker.start();
        } else if (worker.getState() == Thread.State.TERMINATED) {
            worker = new Thread(new PushWorker());
            worker.start();
        }
    }

    public class PushWorker implements Runnable {
        @Override
        public void run() {
            // The loop continues while exited is false; once it is true, finish confirms it under
            // the lock and frees the worker slot, which ends the loop.
            while (!exited || !finish()) {
                Logger2.log("AppPushManager", "thread name ==" + Thread.currentThread().getName());
                T data = null;
                try {
                    data = queue.take();
                    // Reference equality with the marker ends the thread without dispatching it
                    // once exited is set; otherwise the item is dispatched as usual.
                    if (data == PushManager.this.data && finish()) {
                        Logger2.log(TAG, "取出ext消息线程退出");
                        return;
                    }
                    int size = queue.size();
                    // Drops the oldest items so that at most 200 remain; for example, 250 waiting
                    // items give 50 polls from the head.
                    if (size > 200) {
                        for (int i = 0; i < size - 200; i++) {
                            queue.poll();
                        }
                    }

                    Logger2.log(TAG, "执行 ============ ");
                } catch (Exception e) {
                    // If take fails, data stays null, so nothing is dispatched on this pass.
                    notifyError(e);
                }

                final T tmp = data;
                if (tmp != null) {
                    // If the marker was null, the first dispatched item becomes the marker, and
                    // taking that same object later ends the worker only once exited is set.
                    if (PushManager.this.data == null) {
                        PushManager.this.data = tmp;
                    }
                    handler.post(() -> dispatch(tmp));
                }

                synchronized (this) {
                    try {
                        Thread.sleep(sleepInterval);
                    } catch (Exception e) {
                        notifyError(e);
                    }
                }
            }
        }

        // Confirms the exit under the same lock as start and releases the worker slot.
        private boolean finish() {
            synchronized (PushManager.this) {
                if (!exited) {
                    return false;
                }
                // Only the worker's own thread clears the slot, so a newer worker created by start
                // is not lost.
                if (worker == Thread.currentThread()) {
                    worker = null;
                }
                return true;
            }
        }

        private void dispatch(T data) {
            // Skips items that the Handler runs after exited was set.
            if (exited) {
                return;
            }

            Context context = contextRef.get();
            boolean networkAvailable = NetworkUtils.isNetworkAvailable(context);
            if (!networkAvailable) {
                // Without a network the item is dropped and exited is set, so the worker ends at
                // its next loop check.
                exited = true;
                return;
            }

            if (listener != null) {
                listener.run(data);
            }
        }
    }

    public class RestartObserver implements Observer {
        @Override
        public void update(Observable observable, Object o) {
            // Called from notifyError; start resets exited and, while the current worker is still
            // alive, starts no new thread.
            start();
        }
    }
}
