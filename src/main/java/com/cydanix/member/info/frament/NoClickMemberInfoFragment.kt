package com.cydanix.member.info.frament

import com.cyrerex.member.fragment.JhNoClickMemberInfoFragment

/** The member page of route /noclick/member/info_old: shown with the noclick jh member page. */
open class NoClickMemberInfoFragment : JhNoClickMemberInfoFragment()
