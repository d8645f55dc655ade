package com.cydanix.dranolor.dranolor_api.family.ui

/**
 * 家族管理（/public/live/family/manage）：与 manage_new 同一页面与同一套编辑、退出、解散流程，
 * 由各自的路由与 Injection 打开。
 */
class FamilyManageFragment : NewFamilyManageFragment()
