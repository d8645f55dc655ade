/*
 * Holds web page links and related settings as nullable properties that all start as null, so a
 * reader must handle null for any entry left unset. It extends BaseBean and nests a list of
 * H5DomainConfig entries for alternative domains.
 */
package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

class H5CommonConfigBean : BaseBean() {

    var league_invite_url: String? = null
    var app_share_url_cyrerex: String? = null
    var app_share_url_tie520: String? = null
    var app_share_url_maida: String? = null
    var app_share_url_foru: String? = null
    var app_share_url_dengban: String? = null
    var app_share_url_tianpei: String? = null
    var app_share_url_tianuwanban: String? = null
    var test_browser_user_list: ArrayList<String>? = null
    var test_route: String? = null
    var shitu_rank_url: String? = null
    var room_level_rule_url: String? = null
    var get_piggy_url: String? = null
    var cp_rank_help_url: String? = null
    var buy_coin_user_protocol: String? = null
    var buy_coin_online_service: String? = null
    var operations_watch_data_url: String? = null
    var wealth_level_desc_url: String? = null
    var activity_notify_url: String? = null
    var user_code_of_conduct: String? = null

    /**
     * Each entry pairs an app_id with one alternative domain; the list stays null when none is
     * given.
     */
    var app_h5_alternative_domain_name: List<H5DomainConfig>? = null
}
