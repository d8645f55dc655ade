package com.cydanix.dress_up_mall.event

/** Posted on the EventBus when the member's avatar changes; the dress-up tabs redraw their header avatar. */
class EventUpdateAvatar
