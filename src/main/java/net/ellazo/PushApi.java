package net.ellazo;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import okhttp3.ResponseBody;

/**
 * Returns the raw ResponseBody inside Call, left unparsed, with the host address as
 * the only argument.
 */
public interface PushApi {

    @GET
    @Streaming
    Call<ResponseBody> fetchPushConfig(@Url String hostAddr);
}
