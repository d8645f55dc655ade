package app.peldetia

import app.eventbus.BusEvent

/**
 * 任务状态事件
 */
class TaskStatusEvent(val taskStatus: Int) : BusEvent()
