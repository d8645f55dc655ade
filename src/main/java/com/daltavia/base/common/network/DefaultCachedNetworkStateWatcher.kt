/*
 * A concrete CachedNetworkStateWatcher that adds nothing, so its startWatch and stopWatch stay
 * no-ops.
 */
package com.daltavia.base.common.network

import android.content.Context

class DefaultCachedNetworkStateWatcher(context: Context) :
    CachedNetworkStateWatcher(context)
