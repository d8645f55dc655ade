package httpcall;

import com.daltavia.core.common.api.ApiResult;
import com.daltavia.core.common.api.ResponseBaseBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A Retrofit callback for enveloped replies: onSuccess gets the unwrapped data, onError the
 * server's error (unsuccessful envelope or HTTP status), onFail the transport failure.
 */
public abstract class HttpCallback<T> implements Callback<ResponseBaseBean<T>> {
    public abstract void onSuccess(Call<ResponseBaseBean<T>> call, T data);

    public abstract void onError(Call<ResponseBaseBean<T>> call, ApiResult result);

    public abstract void onFail(Call<ResponseBaseBean<T>> call, Throwable t);

    @Override
    public void onResponse(Call<ResponseBaseBean<T>> call, Response<ResponseBaseBean<T>> response) {
        ResponseBaseBean<T> body = response.body();
        if (response.isSuccessful() && body != null && body.isSuccess()) {
            onSuccess(call, body.getData());
        } else {
            onError(call, RequestKt.errorResult(response));
        }
    }

    @Override
    public void onFailure(Call<ResponseBaseBean<T>> call, Throwable t) {
        onFail(call, t);
    }
}
