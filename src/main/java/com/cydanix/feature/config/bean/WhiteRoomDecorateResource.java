package com.cydanix.feature.config.bean;

/** A study-room ("white room") look: the room show_type it applies to and its label. */
public class WhiteRoomDecorateResource {
    public int show_type;
    public String name;

    public int getShow_type() {
        return show_type;
    }

    public String getName() {
        return name;
    }
}
