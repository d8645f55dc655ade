package app.peldetia

import app.eventbus.BusEvent

/**
 * 包车 EventBus 事件定义
 */
class PacketTrainEvent : BusEvent()
