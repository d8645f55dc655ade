/*
 * Binds the chat gift panel's inflated layout to typed fields, so callers read its views as fields
 * instead of calling findViewById. The single factory, bind, takes a root that is already
 * inflated, and the private constructor looks up each view by id exactly once. The fields come in
 * pairs: a tab label and the sub panel it stands for (classic, avatar, daily check, official
 * announcement, piece packet). Next to them sit the balance, count, send, buy and banner controls.
 * If any id is absent from the root, binding stops with a NullPointerException naming the field,
 * so a layout that drops a view fails at bind time rather than on first use.
 */
package com.daltavia.business.gift.view.panel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.daltavia.business.gift.view.panel.banner.GiftBannerPagerView;
import com.daltavia.business.gift.view.panel.subpanel.GiftSubPClassicView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.mltech.cyrerex.R;

public final class GiftPanelChatBinding implements ViewBinding {
    /**
     * The view handed to bind, returned unchanged by getRoot; the binding holds no other state.
     */
    @NonNull private final View rootView;
    @NonNull public final TextView giftBtnBuyRose;
    @NonNull public final TextView giftTvSend;
    @NonNull public final TextView giftTvRoseAmount;
    @NonNull public final TextView giftTvPigletAmount;
    @NonNull public final TextView giftTvNum;
    @NonNull public final ImageView giftPiggyEntry;
    @NonNull public final GiftBannerPagerView giftBannerView;
    @NonNull public final TextView giftTvClassicTab;
    @NonNull public final GiftSubPClassicView giftSubPanelClassic;
    @NonNull public final TextView giftTvAvatarTab;
    @NonNull public final GiftSubPClassicView giftSubPanelAvatar;
    @NonNull public final TextView giftTvDailyCheckTab;
    @NonNull public final GiftSubPClassicView giftSubPanelDailyCheck;
    @NonNull public final TextView giftTvOfficialAnnouncementTab;
    @NonNull public final GiftSubPClassicView giftSubPanelOfficialAnnouncement;
    @NonNull public final TextView giftTvPiecePacketTab;
    @NonNull public final GiftSubPClassicView giftSubPanelPiecePacket;

    /**
     * Lookups run in field order, and the first missing id throws out of the constructor, so no
     * partly filled binding is ever returned.
     */
    private GiftPanelChatBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.giftBtnBuyRose = find(rootView, R.id.gift_btn_buy_rose, "giftBtnBuyRose");
        this.giftTvSend = find(rootView, R.id.gift_tv_send, "giftTvSend");
        this.giftTvRoseAmount = find(rootView, R.id.gift_tv_rose_amount, "giftTvRoseAmount");
        this.giftTvPigletAmount = find(rootView, R.id.gift_tv_piglet_amount, "giftTvPigletAmount");
        this.giftTvNum = find(rootView, R.id.gift_tv_num, "giftTvNum");
        this.giftPiggyEntry = find(rootView, R.id.gift_piggy_entry, "giftPiggyEntry");
        this.giftBannerView = find(rootView, R.id.gift_banner_view, "giftBannerView");
        this.giftTvClassicTab = find(rootView, R.id.gift_tv_classic_tab, "giftTvClassicTab");
        this.giftSubPanelClassic = find(rootView, R.id.gift_sub_panel_classic, "giftSubPanelClassic");
        this.giftTvAvatarTab = find(rootView, R.id.gift_tv_avatar_tab, "giftTvAvatarTab");
        this.giftSubPanelAvatar = find(rootView, R.id.gift_sub_panel_avatar, "giftSubPanelAvatar");
        this.giftTvDailyCheckTab = find(rootView, R.id.gift_tv_daily_check_tab, "giftTvDailyCheckTab");
        this.giftSubPanelDailyCheck = find(rootView, R.id.gift_sub_panel_daily_check, "giftSubPanelDailyCheck");
        this.giftTvOfficialAnnouncementTab = find(rootView, R.id.gift_tv_official_announcement_tab, "giftTvOfficialAnnouncementTab");
        this.giftSubPanelOfficialAnnouncement = find(rootView, R.id.gift_sub_panel_official_announcement, "giftSubPanelOfficialAnnouncement");
        this.giftTvPiecePacketTab = find(rootView, R.id.gift_tv_piece_packet_tab, "giftTvPiecePacketTab");
        this.giftSubPanelPiecePacket = find(rootView, R.id.gift_sub_panel_piece_packet, "giftSubPanelPiecePacket");
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Generic over the view type so each assignment infers its type from the target field; the
     * cast is unchecked, so an id that points at a view of another class fails with
     * ClassCastException at the assignment in the constructor, not inside this helper.
     */
    private static <V extends View> V find(View root, int id, String name) {
        V v = root.findViewById(id);
        if (v == null) throw new NullPointerException("Missing required view with ID: " + name);
        return v;
    }

    /**
     * Does no inflating; the caller must pass a root that already contains every id listed above.
     */
    @NonNull
    public static GiftPanelChatBinding bind(@NonNull View rootView) {
        return new GiftPanelChatBinding(rootView);
    }
}
