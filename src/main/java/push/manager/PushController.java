package push.manager;

/** A queue of pushed items that a worker hands, one by one, to a listener. */
public interface PushController<T> {

    void start();

    void stop();

    void setListener(Listener listener);

    void enqueue(T data, long delayMillis);

    interface Listener<T> {
        void run(T data);
    }
}
