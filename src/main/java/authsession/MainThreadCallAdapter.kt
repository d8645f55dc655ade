/*
 * Wraps each Retrofit Call return value so that asynchronous results reach the caller's Callback
 * on the main looper. The factory handles only parameterized Call return types and keeps the body
 * type as the response type. Every other operation is forwarded to the wrapped call.
 */
package authsession

import android.os.Handler
import android.os.Looper
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** The app's Retrofit call adapter: Call callbacks are delivered on the main thread. */
object MainThreadCallAdapter {
    @JvmStatic
    fun callAdapterFactory(): CallAdapter.Factory = MainThreadCallAdapterFactory

    private object MainThreadCallAdapterFactory : CallAdapter.Factory() {
        override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            // A raw Call with no type argument, or any other return type, gets null, so Retrofit
            // tries its remaining factories for that method.
            if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
            // For Call<out Foo> this yields Foo, the type the converter must produce.
            val responseType = getParameterUpperBound(0, returnType)
            return object : CallAdapter<Any, Call<Any>> {
                override fun responseType(): Type = responseType
                override fun adapt(call: Call<Any>): Call<Any> = MainThreadCall(call)
            }
        }
    }

    private class MainThreadCall<T>(private val delegate: Call<T>) : Call<T> {
        /**
         * The handler is bound to the main looper, so posting to it works from OkHttp's worker
         * threads.
         */
        private val main = Handler(Looper.getMainLooper())

        override fun enqueue(callback: Callback<T>) {
            delegate.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    // The wrapper, not the delegate, is handed back, so the caller sees the same
                    // Call object it enqueued.
                    main.post { callback.onResponse(this@MainThreadCall, response) }
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    main.post { callback.onFailure(this@MainThreadCall, t) }
                }
            })
        }

        /**
         * This is synchronous: it blocks and returns on the calling thread, with no main-thread
         * hop.
         */
        override fun execute(): Response<T> = delegate.execute()
        override fun isExecuted(): Boolean = delegate.isExecuted
        override fun cancel() = delegate.cancel()
        override fun isCanceled(): Boolean = delegate.isCanceled
        /**
         * The clone wraps the delegate's clone, so the copy keeps main-thread delivery.
         */
        override fun clone(): Call<T> = MainThreadCall(delegate.clone())
        override fun request(): Request = delegate.request()
        override fun timeout(): Timeout = delegate.timeout()
    }
}
