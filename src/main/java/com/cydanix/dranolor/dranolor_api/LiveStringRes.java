/*
 * Re-exports five error-message string ids for photo picking, requests and invites from
 * com.mltech.cyrerex.R. pickPhotoFailed and PICK_FAILED point at separate resources.
 */
package com.cydanix.dranolor.dranolor_api;

public final class LiveStringRes {
    public static final int pickPhotoFailed = com.mltech.cyrerex.R.string.pickPhotoFailed;
    public static final int PICK_FAILED = com.mltech.cyrerex.R.string.PICK_FAILED;
    public static final int requestError = com.mltech.cyrerex.R.string.requestError;
    public static final int requestErrorTip = com.mltech.cyrerex.R.string.requestErrorTip;
    public static final int inviteFailed = com.mltech.cyrerex.R.string.inviteFailed;
}
