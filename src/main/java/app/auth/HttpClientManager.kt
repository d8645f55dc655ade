/*
 * Builds and caches four kinds of OkHttpClient and the Retrofit service proxies that run on them,
 * from one object that also acts as the ApiClient. Each client is built on first use with
 * double-checked locking: a volatile read, then a lock, then a second read. getService picks a
 * client type, falling back to the configured default. It then looks up or builds a service under
 * a key made from the class, the type and the base URL. resetData invalidates the authenticator
 * and drops the cached services and the plain and full clients, so later calls rebuild them from
 * the current config.
 */
package app.auth

import app.auth2.AuthTokenRefresher
import app.config.ServerSetting
import app.config2.ChannelConfig
import app.http.interceptor.DynamicHostInterceptor
import app.http.interceptor.HeaderInterceptor
import app.http.interceptor.InspectInterceptor
import app.http.interceptor.InterceptorFactory
import app.http.interceptor.RefreshTokenAuthenticator
import app.httpdns.DnsManager
import app.httpdns.logger
import app.network.dns.ConfigDnsResolver
import app.network.dns.HttpDnsResolver
import app.session.ApiClient
import app.session.TokenAuthenticator
import authsession.MainThreadCallAdapter
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.google.gson.Gson
import retrofit2.converter.scalars.ScalarsConverterFactory
import jsonconverter.JsonConverterFactory
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * HTTP客户端管理器 - 提供单例OkHttpClient
 */
object HttpClientManager : ApiClient(DnsManager.config, AuthTokenRefresher()) {
    private val TAG = HttpClientManager::class.java.simpleName
    /**
     * FULL clients carry InterceptorFactory's interceptors and the token authenticator, while
     * BASIC clients carry only the inspect and header interceptors. The HTTP_DNS variants resolve
     * hosts through HttpDnsResolver whenever DnsManager.context is set.
     */
    enum class ClientType {
        BASIC,
        FULL,
        BASIC_HTTP_DNS,
        FULL_HTTP_DNS
    }
    /**
     * Each client cache has its own lock, so building one client never blocks a thread that is
     * fetching another.
     */
    private val basicLock = Any()
    private val fullLock = Any()
    private val fullHttpDnsLock = Any()
    private val basicHttpDnsLock = Any()

    /**
     * Volatile so that a client stored inside a lock is visible to the unlocked fast-path read in
     * other threads; the three caches below rely on the same rule.
     */
    @Volatile
    private var baseClientCache: OkHttpClient? = null

    @Volatile
    private var fullClientCache: OkHttpClient? = null

    @Volatile
    private var fullHttpDnsClientCache: OkHttpClient? = null

    @Volatile
    private var basicHttpDnsClientCache: OkHttpClient? = null


    // 用于存储不同服务类和ClientType对应的服务实例
    private val serviceCache = ConcurrentHashMap<String, Any>()

    // Token认证器（单例实例）
    val authenticator: TokenAuthenticator = InterceptorFactory.createAuthenticator(tokenProvider) { getBasicClient() }

    /**
     * Being a lambda, it reads the config each time it is invoked, instead of capturing the header
     * map once when a client is built.
     */
    private val headerProvider: () -> Map<String, String> = { DnsManager.config.featureConfig.globalHeaders.headers }

    /**
     * ApiClient's versionName is taken from the authenticator's userId, not from any build value.
     */
    override val versionName: String
        get() = authenticator.userId

    override val expiryMillis: Long
        get() = authenticator.expiryMillis

    /**
     * Hands ApiClient the same cached full client that FULL services use.
     */
    override fun buildHttpClient(): OkHttpClient = getOkHttpClient()

    /** The tests' loopback backend (ServerSetting.api) when set, else the channel's API address; Retrofit needs the trailing '/'. */
    @JvmStatic
    fun baseUrl(): String = (ServerSetting.api ?: ChannelConfig.getApiBaseUrl()).trimEnd('/') + "/"

    /**
     * Returns the object itself, so Java callers can write HttpClientManager.getInstance().
     */
    @JvmStatic val instance: HttpClientManager get() = this

    /** The token of the last refresh, empty before the first one. */
    @JvmStatic fun getAccessToken(): String = (authenticator as? RefreshTokenAuthenticator)?.token ?: ""

    /**
     * All of these aliases forward to getService or getDefaultService. The overloads without a
     * type pass null, which resolves to the configured default type.
     */
    @JvmStatic fun <T> service(clientType: ClientType?, serviceClazz: Class<T>): T = getService(clientType, serviceClazz)
    @JvmStatic fun <T> serviceWithUrl(baseUrl: String, clientType: ClientType?, serviceClazz: Class<T>): T =
        getService(baseUrl, clientType, serviceClazz)
    @JvmStatic fun <T> getService(serviceClazz: Class<T>): T = getDefaultService(serviceClazz)
    @JvmStatic fun <T> create(serviceClazz: Class<T>): T = getDefaultService(serviceClazz)
    @JvmStatic fun <T> create(clientType: ClientType?, serviceClazz: Class<T>): T = getService(clientType, serviceClazz)
    @JvmStatic fun <T> getApi(serviceClazz: Class<T>): T = getDefaultService(serviceClazz)
    @JvmStatic fun <T> getApi(clientType: ClientType?, serviceClazz: Class<T>): T = getService(clientType, serviceClazz)
    @JvmStatic fun <T> createApi(serviceClazz: Class<T>): T = getDefaultService(serviceClazz)
    @JvmStatic fun <T> createService(serviceClazz: Class<T>): T = getDefaultService(serviceClazz)
    @JvmStatic fun <T> createService(clientType: ClientType?, serviceClazz: Class<T>): T = getService(clientType, serviceClazz)
    @JvmStatic fun <T> createService(baseUrl: String, clientType: ClientType?, serviceClazz: Class<T>): T =
        getService(baseUrl, clientType, serviceClazz)

    /**
     * 获取基础 OkHttpClient（无认证器）
     */
    @JvmStatic
    fun getBasicClient(): OkHttpClient {
        // This first read takes no lock. The second read inside the lock covers a thread that
        // built the client while this one was waiting.
        return baseClientCache ?: synchronized(basicLock) {
            baseClientCache ?: run {
                logger.i(TAG, "getBaseOkHttpClient :: creating new client")
                val builder = OkHttpClient.Builder()
                builder.connectTimeout(DnsManager.config.connectTimeout, TimeUnit.SECONDS)
                builder.writeTimeout(DnsManager.config.writeTimeout, TimeUnit.SECONDS)
                builder.readTimeout(DnsManager.config.readTimeout, TimeUnit.SECONDS)
                // OkHttp runs application interceptors in the order they are added, so inspection
                // sees the request before the global headers are attached.
                builder.addInterceptor(InspectInterceptor(appDecorators))
                builder.addInterceptor(HeaderInterceptor(headerProvider))
                // The flag is read only while the client is being built, so changing it later has
                // no effect until resetData clears this cache.
                if (DnsManager.config.featureConfig.dynamicHostInterceptor) {
                    logger.i(TAG, "getBaseOkHttpClient :: enable DynamicHostInterceptor")
                    builder.addInterceptor(DynamicHostInterceptor())
                }
                // 仅在配置开启且有 Context 时使用配置的 DNS 解析器
                if (DnsManager.config.dnsConfig.switch) {
                    // The context is not passed to ConfigDnsResolver; it only gates its use.
                    // Without it, the builder keeps OkHttp's default system DNS.
                    val context = DnsManager.context
                    if (context != null) {
                        builder.dns(ConfigDnsResolver)
                    }
                }
                val client = builder.build()
                baseClientCache = client
                client
            }
        }
    }

    /**
     * 获取带有自定义 DNS 解析器的基础 OkHttpClient
     */
    fun getBasicHttpDnsClient(): OkHttpClient {
        return basicHttpDnsClientCache ?: synchronized(basicHttpDnsLock) {
            basicHttpDnsClientCache ?: run {
                logger.i(TAG, "getBaseOkHttpClientHttpDns :: creating new client")
                val builder = OkHttpClient.Builder()
                builder.connectTimeout(DnsManager.config.connectTimeout, TimeUnit.SECONDS)
                builder.writeTimeout(DnsManager.config.writeTimeout, TimeUnit.SECONDS)
                builder.readTimeout(DnsManager.config.readTimeout, TimeUnit.SECONDS)
                builder.addInterceptor(InspectInterceptor(appDecorators))
                builder.addInterceptor(HeaderInterceptor(headerProvider))
                // When DnsManager.context is null, no resolver is set. This client then uses
                // system DNS and differs from the basic client only in lacking
                // DynamicHostInterceptor.
                DnsManager.context?.let { builder.dns(HttpDnsResolver(it)) }
                val client = builder.build()
                basicHttpDnsClientCache = client
                client
            }
        }
    }

    /**
     * 获取带有自定义 DNS 解析器的完整 OkHttpClient
     *
     * @return OkHttpClient 实例
     */
    fun getFullHttpDnsClient(): OkHttpClient {
        return fullHttpDnsClientCache ?: synchronized(fullHttpDnsLock) {
            fullHttpDnsClientCache ?: run {
                // HTTP DNS 客户端不使用 DynamicHostInterceptor
                val interceptors = InterceptorFactory.createInterceptors(DnsManager.config.featureConfig, appDecorators, authenticator)
                    .filter { it !is DynamicHostInterceptor }
                // Logs the class names of the interceptors that survived the filter, in the order
                // they will be added.
                logger.d(
                    TAG,
                    "getOkHttpClientHttpDns :: creating new client, interceptors = " +
                        interceptors.joinToString { it.javaClass.simpleName }
                )
                val builder = OkHttpClient.Builder()
                builder.connectTimeout(DnsManager.config.connectTimeout, TimeUnit.SECONDS)
                builder.writeTimeout(DnsManager.config.writeTimeout, TimeUnit.SECONDS)
                builder.readTimeout(DnsManager.config.readTimeout, TimeUnit.SECONDS)
                DnsManager.context?.let { builder.dns(HttpDnsResolver(it)) }
                for (interceptor in interceptors) {
                    builder.addInterceptor(interceptor)
                }
                // OkHttp calls the authenticator when a response comes back 401. The authenticator
                // itself was given getBasicClient, a client that has no authenticator.
                builder.authenticator(authenticator)
                val client = builder.build()
                fullHttpDnsClientCache = client
                client
            }
        }
    }

    /**
     * 获取配置好的 OkHttpClient（带认证器和DNS解析器）
     */
    fun getOkHttpClient(): OkHttpClient {
        return fullClientCache ?: synchronized(fullLock) {
            fullClientCache ?: run {
                // Unlike the HTTP DNS variant, this keeps every interceptor the factory returns,
                // DynamicHostInterceptor included.
                val interceptors = InterceptorFactory.createInterceptors(DnsManager.config.featureConfig, appDecorators, authenticator)
                logger.d(
                    TAG,
                    "getOkHttpClient :: creating new client, interceptors = " +
                        interceptors.joinToString { it.javaClass.simpleName }
                )
                val builder = OkHttpClient.Builder()
                builder.connectTimeout(DnsManager.config.connectTimeout, TimeUnit.SECONDS)
                builder.writeTimeout(DnsManager.config.writeTimeout, TimeUnit.SECONDS)
                builder.readTimeout(DnsManager.config.readTimeout, TimeUnit.SECONDS)
                // Uses the same gate as the basic client: the config switch must be on and a
                // context must exist before ConfigDnsResolver replaces system DNS.
                if (DnsManager.config.dnsConfig.switch) {
                    val context = DnsManager.context
                    if (context != null) {
                        builder.dns(ConfigDnsResolver)
                    }
                }
                for (interceptor in interceptors) {
                    builder.addInterceptor(interceptor)
                }
                builder.authenticator(authenticator)
                val client = builder.build()
                fullClientCache = client
                client
            }
        }
    }

    /**
     * 根据指定的HTTP客户端类型获取相应的OkHttpClient
     *
     * @param type 客户端类型(完整功能或基础功能)
     */
    fun getHttpClient(type: ClientType): OkHttpClient {
        // The when covers every ClientType without an else, so a new constant will not compile
        // until it is mapped here.
        return when (type) {
            ClientType.FULL -> getOkHttpClient()
            ClientType.BASIC -> getBasicClient()
            ClientType.FULL_HTTP_DNS -> getFullHttpDnsClient()
            ClientType.BASIC_HTTP_DNS -> getBasicHttpDnsClient()
        }
    }

    /**
     * 创建指定类型的Retrofit服务实例
     *
     * @param clientType 客户端类型
     * @param serviceClazz 服务接口类型
     * @return 服务接口实现
     */
    @JvmStatic
    fun <T> getService(clientType: ClientType?, serviceClazz: Class<T>): T {
        // baseUrl() is evaluated on every call, so setting ServerSetting.api changes the cache key
        // and yields services bound to the new address.
        return getService(baseUrl(), clientType, serviceClazz)
    }

    fun <T> getDefaultService(serviceClazz: Class<T>): T {
        return getService(baseUrl(), null, serviceClazz)
    }

    /**
     * 创建指定类型的Retrofit服务实例
     *
     * @param clientType 客户端类型
     * @param serviceClazz 服务接口类型
     * @param baseUrl 指定baseUrl
     * @return 服务接口实现
     */
    @JvmStatic
    fun <T> getService(baseUrl: String, clientType: ClientType?, serviceClazz: Class<T>): T {
        // A null clientType means the configured default. The log below prints both values, e.g.
        // FULL(null).
        val actualClientType = clientType ?: DnsManager.config.defaultClientType
        // The key is the class name plus the type name plus the baseUrl, e.g. "a.Api" + "FULL" +
        // "https://h/" gives "a.ApiFULLhttps://h/", so each baseUrl gets its own instance.
        val cacheKey = serviceClazz.name + actualClientType.name + baseUrl
        // A lock-free read from the ConcurrentHashMap serves the common case of an already cached
        // service.
        var service = serviceCache[cacheKey]
        
        // An entry under this key that is not an instance of serviceClazz is treated as a miss and
        // replaced. Proxies from retrofit.create implement the interface, so they pass this check.
        if (service == null || !serviceClazz.isAssignableFrom(service.javaClass)) {
            // Every miss serializes on the map, so two threads asking for the same key build only
            // one Retrofit.
            synchronized(serviceCache) {
                service = serviceCache[cacheKey]
                if (service == null || !serviceClazz.isAssignableFrom(service.javaClass)) {
                    logger.i(TAG, "getInstance :: creating new instance, baseUrl = $baseUrl, client type = $actualClientType($clientType), clazz = ${serviceClazz.name}")
                    // 获取对应类型的OkHttpClient
                    val okHttpClient = getHttpClient(actualClientType)

                    // 创建Retrofit服务
                    val retrofit = Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .addConverterFactory(TextConverterFactory)
                        .addConverterFactory(JsonConverterFactory.create(Gson()))
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addCallAdapterFactory(MainThreadCallAdapter.callAdapterFactory())
                        .client(okHttpClient)
                        .build()
                    
                    // Retrofit tries converter factories in the order they were added.
                    // TextConverterFactory turns String and primitive parameters into request
                    // bodies first, and because it returns no response converters, every reply
                    // goes to JsonConverterFactory. The Retrofit instance itself is not cached;
                    // only the proxy is.
                    service = retrofit.create(serviceClazz)
                    serviceCache[cacheKey] = service!!
                }
            }
        }
        
        // The isAssignableFrom checks on both paths ensure the value implements serviceClazz, so
        // this unchecked cast holds.
        @Suppress("UNCHECKED_CAST")
        return service as T
    }

    /**
     * 重置所有数据
     * 清除缓存的服务实例和客户端实例
     */
    @JvmStatic
    fun resetData() {
        logger.i(TAG, "resetData ::" )
        // invalidate runs inside the same try as the clears, so if it throws, the caches below
        // keep their contents and the exception is only printed.
        try {
            // 清除认证器状态
            authenticator.invalidate()
            
            // 重置客户端实例
            serviceCache.clear()
            // Nulling these fields makes the next getOkHttpClient or getBasicClient call rebuild
            // the client with the current timeouts, flags and DNS settings.
            fullClientCache = null
            baseClientCache = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/** Retrofit's scalars for request values only: every reply, a String too (an upload's URL), is the envelope's data (JsonConverterFactory). */
private object TextConverterFactory : Converter.Factory() {
    /**
     * Wraps Retrofit's scalars factory but exposes only its request side. The base
     * Converter.Factory returns null for response bodies, which passes them on to the next
     * factory.
     */
    private val scalars = ScalarsConverterFactory.create()
    /**
     * Returns a text/plain converter for String, primitives and their boxes, and null for any
     * other type, which leaves those bodies to JsonConverterFactory.
     */
    override fun requestBodyConverter(type: Type, params: Array<Annotation>, methods: Array<Annotation>, retrofit: Retrofit) =
        scalars.requestBodyConverter(type, params, methods, retrofit)
}
