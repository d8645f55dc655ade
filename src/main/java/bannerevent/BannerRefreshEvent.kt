package bannerevent

/** Posted on the FlowEventBus when the pay banners must be fetched again. */
class BannerRefreshEvent
