package com.cydanix.member.info.frament

import com.cyrerex.member.fragment.JhMemberInfoFragment

/** The member page of route /member/info_old: shown with the jh member page. */
open class MemberInfoFragment : JhMemberInfoFragment()
