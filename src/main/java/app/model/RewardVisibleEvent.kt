/*
 * Bus event pairing a reward visibility flag with a total reward score.
 */
package app.model

import app.eventbus.BusEvent

class RewardVisibleEvent(val visible: Boolean, val totalRewardScore: Long) : BusEvent()
