/*
 * Re-exports the room-owner and team-owner background drawable ids from com.mltech.cyrerex.R for
 * this package.
 */
package com.cydanix.dranolor.dranolor_api;

public final class DranolorRes {
    public static final int drawableRoomOwnerBg = com.mltech.cyrerex.R.drawable.drawable_room_owner_bg;
    public static final int drawableTeamOwnerBg = com.mltech.cyrerex.R.drawable.drawable_team_owner_bg;
}
