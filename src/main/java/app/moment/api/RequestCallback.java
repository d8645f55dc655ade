package app.moment.api;

/**
 * 接口响应回调
 *
 * @param <T> 响应数据类型
 */
public interface RequestCallback<T> {
    /**
     * Declares the hooks only; the order they fire in is up to whoever calls them.
     */
    void onStart();
    void onComplete();
    void onSuccess(T data);
    void onError(String error);
}
