/*
 * Supplies the list of lobby games. It reads `lobby_games_cfg_jh` from the current configuration
 * snapshot and returns its games. It uses the built-in list only when the snapshot or that lobby
 * section is null. A lobby section with null games gives an empty list rather than the defaults.
 */
package com.daltavia.business.moment.gamemall

import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.config.bean.LobbyGameItem
import cyvanex.ConfigManager

object LobbyGamesProvider {
    fun getLobbyGames(): List<LobbyGameItem> {
        // The nullable cast lets a null snapshot value flow through to the default list.
        val cfg =
            (ConfigManager.getConfigurationSnapshot().get() as AppConfiguration?)?.lobby_games_cfg_jh
        // Only fall back to the built-in list when no lobby config is present at all
        return if (cfg != null) cfg.games ?: emptyList() else getDefaultLobbyGames()
    }

    /**
     * Builds four new `LobbyGameItem` objects on every call, so changes a caller makes to one
     * result do not affect later results. Every entry starts with `virtual_start_seats` 2, and
     * `max_seats` is either 2 or 6.
     */
    fun getDefaultLobbyGames(): List<LobbyGameItem> {
        return listOf(
            LobbyGameItem().apply {
                // This entry sets no background images, so those fields keep the values
                // `LobbyGameItem` is constructed with.
                this.game_type = 1021
                this.max_seats = 2
                this.virtual_start_seats = 2
            },
            LobbyGameItem().apply {
                this.game_type = 1015
                this.max_seats = 2
                this.virtual_start_seats = 2
                this.main_bg_img =
                    "https://img.gamecdn.example/upload/files/202505/taiqiu_mian_bg.png"
                this.cell_normal_bg_img =
                    "https://img.gamecdn.example/upload/files/202505/taiqiu_cell_normal_bg_img.png"
                this.cell_gaming_bg_img =
                    "https://img.gamecdn.example/upload/files/202505/taiqiu_cell_gaming_bg_img.png"
            },
            LobbyGameItem().apply {
                this.game_type = 1018
                this.max_seats = 6
                this.virtual_start_seats = 2
                this.main_bg_img =
                    "https://img.gamecdn.example/upload/files/202505/xxl_main_bg.png"
                this.cell_normal_bg_img =
                    "https://img.gamecdn.example/upload/files/202505/xxl_cell_normal_bg_img.png"
                this.cell_gaming_bg_img =
                    "https://img.gamecdn.example/upload/files/202505/xxl_cell_gaming_bg_img.png"
            },
            LobbyGameItem().apply {
                this.game_type = 1011
                // The only default entry that sets `match_game_type`.
                this.match_game_type = 1010
                this.max_seats = 6
                this.virtual_start_seats = 2
                this.main_bg_img =
                    "https://img.gamecdn.example/upload/files/202505/zdm_mian_bg.png"
                this.cell_normal_bg_img =
                    "https://img.gamecdn.example/upload/files/202505/zdm_cell_normal_bg_img.png"
                this.cell_gaming_bg_img =
                    "https://img.gamecdn.example/upload/files/202505/zdm_cell_gaming_bg_img.png"
            }
        )
    }
}
