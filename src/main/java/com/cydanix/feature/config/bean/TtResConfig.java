/*
 * Holds the white-room decoration resource list; the getter returns the field itself, which is
 * null, not empty, when absent.
 */
package com.cydanix.feature.config.bean;

import java.util.List;

/** Resource settings of the remote configuration. */
public class TtResConfig {
    public List<WhiteRoomDecorateResource> white_room_decorate_resource_list;

    public List<WhiteRoomDecorateResource> getWhite_room_decorate_resource_list() {
        return white_room_decorate_resource_list;
    }
}
