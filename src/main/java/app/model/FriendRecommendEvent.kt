/*
 * Wraps a nullable friend-recommendation data object in a bus event.
 */
package app.model

import app.eventbus.BusEvent
import com.cydanix.feature.common.bean.bean.FriendRecommendData

class FriendRecommendEvent(var bean: FriendRecommendData?) : BusEvent()
