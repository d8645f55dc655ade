package com.daltavia.core.pay.common.bean

/** What a [lorlano.handler.PayHandler] is asked to pay: an order the server places for a product. */
interface OrderInfo
