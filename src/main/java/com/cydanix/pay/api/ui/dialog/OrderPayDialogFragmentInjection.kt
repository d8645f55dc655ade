/*
 * Fills an OrderPayDialogFragment's public fields from injector values keyed product_id, price,
 * title, source, scene and tip. Each value is read as a String through its TypeToken subclass.
 */
package com.cydanix.pay.api.ui.dialog

import androidx.annotation.Keep
import route.RouteType
import injection.Injection
import injector.Injector
import inject.InjectMode
@Keep
class OrderPayDialogFragmentInjection : Injection<OrderPayDialogFragment>() {
  override fun getType(): RouteType {
    return RouteType.FRAGMENT
  }

  override fun inject(target: Any, injector: Injector) {
    // A target of another type gives null, yet every getVariable call still runs and its result is
    // dropped.
    val t: OrderPayDialogFragment? = if (target is OrderPayDialogFragment) {
      target
    }
    else {
      null
    }

    (injector.getVariable(this, t, "product_id", ProductIdType().type, String::class, InjectMode.AUTO) as String?)?.let { value ->
      t?.let {
        it.productId = value
      }
    }
    (injector.getVariable(this, t, "price", PriceType().type, String::class, InjectMode.AUTO) as String?)?.let { value ->
      t?.let {
        it.price = value
      }
    }
    (injector.getVariable(this, t, "title", TitleType().type, String::class, InjectMode.AUTO) as String?)?.let { value ->
      t?.let {
        it.productTitle = value
      }
    }
    (injector.getVariable(this, t, "source", SourceType().type, String::class, InjectMode.AUTO) as String?)?.let { value ->
      t?.let {
        it.source = value
      }
    }
    (injector.getVariable(this, t, "scene", SceneType().type, String::class, InjectMode.AUTO) as String?)?.let { value ->
      t?.let {
        it.scene = value
      }
    }
    (injector.getVariable(this, t, "tip", TipType().type, String::class, InjectMode.AUTO) as String?)?.let { value ->
      t?.let {
        it.tip = value
      }
    }
  }
}
