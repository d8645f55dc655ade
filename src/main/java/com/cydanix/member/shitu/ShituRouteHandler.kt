/*
 * Turns route requests into screens. Each handler reads its arguments from a RouteRequest by key,
 * builds a dialog or fragment, and passes it to DefaultNavigator. Several handlers return early
 * unless an AppInfo flag is set. Apply-related routes can first ask the server for the
 * application's status through checkApplyStatus, which shows the dialog only while the application
 * is still open and otherwise shows a toast. The nested TypeToken subclasses supply the generic
 * list types needed to read list arguments.
 */
package com.cydanix.member.shitu

import app.member.shitu.ShituApi
import com.google.gson.reflect.TypeToken
import com.cydanix.core.common.data.member.BenefitDescBean
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberMentorStatus
import com.cydanix.member.shitu.dialog.ApplyBaishiDialog
import com.cydanix.member.shitu.dialog.ApplyBeYourMasterDialog
import com.cydanix.member.shitu.dialog.ApplyBeYourStudentDialog
import com.cydanix.member.shitu.dialog.ApplyShoutuDialog
import com.cydanix.member.shitu.dialog.BecomeCaptainConDialog
import com.cydanix.member.shitu.dialog.FirstCompleteFleetDialog
import com.cydanix.member.shitu.dialog.ShituEstablishSuccessDialog
import com.cydanix.member.shitu.dialog.ShituTaskDetailDialog
import com.cydanix.member.shitu.dialog.ShituWaitResponseDialog
import com.cydanix.member.shitu.fragment.ShituBaishiFragment
import app.env.AppInfo
import app.env.ToastUtils
import httpcall.launchHttp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import logging.Logger2
import app.navigation.DefaultNavigator
import app.prompt.PromptThrottle
import router.RouteRequest
import task.TaskRunner

object ShituRouteHandler {

    /**
     * defaultCallback always returns null, so this object provides no implementation of this
     * interface.
     */
    interface NoArgCallback {
        fun obtainWealthLvRes(): Int
    }

    fun defaultCallback(): NoArgCallback? = null

    /**
     * Generic type arguments are erased at runtime, so a TypeToken subclass captures the full list
     * type; its type is passed to getSerializable to read the list argument.
     */
    class StudentListType : TypeToken<ArrayList<Member>>()

    class CaptainEquityListType : TypeToken<ArrayList<BenefitDescBean>>()

    class ShituEquityListType : TypeToken<ArrayList<BenefitDescBean>>()

    fun showBaishiFragment(nav: RouteRequest) {
        DefaultNavigator.navigate(ShituBaishiFragment())
    }

    fun showBecomeCaptainDialog(nav: RouteRequest) {
        // When the flag is false the route does nothing, with no toast or log.
        if (!AppInfo.isVariantTwo) {
            return
        }
        val type = CaptainEquityListType().type
        val equities =
            nav.getSerializable<List<BenefitDescBean>>("equity_list", type)
        val dialog = BecomeCaptainConDialog()
        dialog.bindData(equities)
        DefaultNavigator.showDialog(dialog, throttle = PromptThrottle())
    }

    fun showFirstCompleteFleetDialog(nav: RouteRequest) {
        if (!AppInfo.isVariantTwo) {
            return
        }
        val iconUrl = nav.getString("reward_icon")
        val rewardName = nav.getString("reward_name")
        val dialog = FirstCompleteFleetDialog()
        dialog.bindData(iconUrl, rewardName)
        DefaultNavigator.showDialog(dialog, throttle = PromptThrottle())
    }

    fun routeApplyBeYourMaster(nav: RouteRequest) {
        val target = nav.getParcelable("target_member", Member::class.java)
        // A missing apply_id becomes 0, and that 0 is still passed on to the status check and the
        // dialog.
        val applyId = nav.getInt("apply_id", 0)
        val isFromMsg = nav.getBoolean("is_from_msg", false)

        // Only routes opened from a message wait for a server status check; other routes show the
        // dialog at once without a network call.
        if (isFromMsg) {
            // isSelf is true here, so the accepted and rejected toasts carry no prefix. The dialog
            // appears later, after the request completes, and only if the application is still
            // open.
            checkApplyStatus(applyId, isSelf = true) {
                DefaultNavigator.showDialog(
                    ApplyBeYourMasterDialog.newInstance(target, applyId)
                )
            }
        } else {
            DefaultNavigator.showDialog(
                ApplyBeYourMasterDialog.newInstance(target, applyId)
            )
        }
    }

    /**
     * Same flow as routeApplyBeYourMaster, but it shows the student dialog.
     */
    fun routeApplyBeYourStudent(nav: RouteRequest) {
        val target = nav.getParcelable("target_member", Member::class.java)
        val applyId = nav.getInt("apply_id", 0)
        val isFromMsg = nav.getBoolean("is_from_msg", false)

        if (isFromMsg) {
            checkApplyStatus(applyId, isSelf = true) {
                DefaultNavigator.showDialog(
                    ApplyBeYourStudentDialog.newInstance(target, applyId)
                )
            }
        } else {
            DefaultNavigator.showDialog(
                ApplyBeYourStudentDialog.newInstance(target, applyId)
            )
        }
    }

    fun showShituEstablishSuccess(nav: RouteRequest) {
        if (!AppInfo.isAnyKnownApp) {
            return
        }
        // This route uses the keys member and target, not the target_member key used by the other
        // handlers.
        val self = nav.getParcelable("member", Member::class.java)
        val target = nav.getParcelable("target", Member::class.java)
        val type = ShituEquityListType().type
        val equities =
            nav.getSerializable<List<BenefitDescBean>>("equity_list", type)
        val mentorType = nav.getString("mentor_type")
        // Whether this log runs is decided by TaskRunner.runIf. It comes before the branch on
        // mentorType, so it is reached even when no dialog follows.
        TaskRunner.runIf {
            Logger2.log(
                "shituEstablishDialog",
                "shituEstablishDialog $self $target $equities $mentorType"
            )
        }
        // The two cases swap which member is passed first and flip isBaishi. Any other mentorType,
        // including null, shows nothing.
        if (mentorType == "invite") {
            DefaultNavigator.showDialog(
                ShituEstablishSuccessDialog.newInstance(
                    self,
                    target,
                    equities,
                    isBaishi = false
                ),
                throttle = PromptThrottle()
            )
        } else if (mentorType == "apply") {
            DefaultNavigator.showDialog(
                ShituEstablishSuccessDialog.newInstance(
                    target,
                    self,
                    equities,
                    isBaishi = true
                ),
                throttle = PromptThrottle()
            )
        }
    }

    fun showShituTaskDetail(nav: RouteRequest) {
        if (!AppInfo.isAnyKnownApp) {
            return
        }
        val target = nav.getParcelable("target_member", Member::class.java)
        val isMaster = nav.optBoolean("is_teacher")
        val type = StudentListType().type
        val students =
            nav.getSerializable<ArrayList<Member>>("students", type)
        // The data is bound before the dialog is handed to the navigator.
        ShituTaskDetailDialog().apply {
            bindData(target, isMaster, students)
        }.also {
            DefaultNavigator.showDialog(it, throttle = PromptThrottle())
        }
    }

    fun showShituWaitResponse(nav: RouteRequest) {
        val target = nav.getParcelable("target_member", Member::class.java)
        val applyId = nav.getInt("apply_id", 0)
        val isTeacher = nav.optBoolean("is_teacher")
        // Unlike the apply routes, this route always checks the status first. isSelf is false, so
        // the toasts get a prefix that refers to the other party.
        checkApplyStatus(applyId, isSelf = false) {
            DefaultNavigator.showDialog(
                ShituWaitResponseDialog.newInstance(target, isTeacher)
            )
        }
    }

    // Runs [callback] unless the application was already accepted (2), rejected (3) or expired (4).
    fun checkApplyStatus(applyId: Int, isSelf: Boolean, callback: () -> Unit) {
        // The scope uses the main dispatcher, so both the callback and the toasts run on the main
        // thread.
        CoroutineScope(Dispatchers.Main).launchHttp {
            val status = ShituApi.create().getApplyStatus(applyId)
            // A null response or null status falls to else and still runs the callback. For
            // example, status 1 or 0 shows the dialog, while 2 shows only a toast.
            when (status?.status) {
                1 -> callback()
                2 -> ToastUtils.show("${if (isSelf) "" else "对方"}已同意~")
                3 -> ToastUtils.show("${if (isSelf) "" else "对方"}已拒绝~")
                4 -> ToastUtils.show("请求已过期~")
                else -> {
                    callback()
                }
            }
        }
    }

    fun routeApplyBaishi(nav: RouteRequest) {
        val target = nav.getParcelable("target_member", Member::class.java)
        val mentorStatus = nav.getParcelable("mentor_status", MemberMentorStatus::class.java)
        // If has_applied is 1, a waiting toast is shown and no dialog opens. A null mentorStatus
        // skips this check and is passed to the dialog as null.
        if (mentorStatus?.has_applied == 1) {
            ToastUtils.show("已申请，等待对方回复")
            return
        }
        DefaultNavigator.showDialog(ApplyBaishiDialog.newInstance(target, mentorStatus))
    }

    /**
     * Same flow as routeApplyBaishi, but it opens ApplyShoutuDialog.
     */
    fun routeApplyShoutu(nav: RouteRequest) {
        val target = nav.getParcelable("target_member", Member::class.java)
        val mentorStatus = nav.getParcelable("mentor_status", MemberMentorStatus::class.java)
        if (mentorStatus?.has_applied == 1) {
            ToastUtils.show("已申请，等待对方回复")
            return
        }
        DefaultNavigator.showDialog(ApplyShoutuDialog.newInstance(target, mentorStatus))
    }
}
