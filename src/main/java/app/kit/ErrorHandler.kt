package app.kit

import android.content.Context

object ErrorHandler {

    /**
     * Reporter, debug and context providers are all optional. Each getter falls back to false or
     * null when its provider is unset.
     */
    private var errorReporter: ((Throwable) -> Unit)? = null
    private var pendingError: Throwable? = null

    private var debugProvider: (() -> Boolean)? = null

    private var contextProvider: (() -> Context)? = null

    val context: Context?
        get() = contextProvider?.invoke()

    val isDebug: Boolean
        get() = debugProvider?.invoke() ?: false

    /**
     * 由外部设置错误上报器。
     *
     * 若之前已有未上报的异常（[pendingError]），会立即以新的 reporter 进行一次上报，
     * 无论当前是否处于 debug 模式。
     */
    fun setErrorReporter(reporter: (Throwable) -> Unit) {
        errorReporter = reporter
        // The held error is delivered once, then cleared.
        pendingError?.let { error ->
            reporter.invoke(error)
            pendingError = null
        }
    }

    /**
     * 设置当前是否为 debug 模式的判定逻辑。
     *
     * 默认未设置时视为非 debug 模式。
     */
    fun setDebugProvider(provider: () -> Boolean) { debugProvider = provider }

    /**
     * 设置一个 Context 提供器。
     */
    fun setContextProvider(provider: () -> Context) { contextProvider = provider }

    /**
     * 上报错误。
     *
     * - 已设置 [errorReporter] 时：直接上报；
     * - [errorReporter] 未就绪时：缓存为 [pendingError]，等待后续 [setErrorReporter] 调用后再上报。
     */
    fun reportError(e: Throwable) {
        errorReporter?.let {
            it.invoke(e)
        } ?: run {
            // Only one error is held. A later error replaces an earlier unreported one.
            pendingError = e
        }
    }
}
