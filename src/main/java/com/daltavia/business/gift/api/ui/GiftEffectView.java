package com.daltavia.business.gift.api.ui;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.cydanix.core.common.data.gift.GiftSend;

/** The gift effect panel: a fragment that plays the effect of a sent gift in its containers. */
public interface GiftEffectView {
    /** The panel's fragment, to be added to a container by its host. */
    Fragment getFragment();

    ViewGroup getEffectContainer();

    ViewGroup getRoseEffectContainer();

    void show(GiftSend send);

    void showGiftEffect(GiftSend send);
}
