// Stand-in for the SensorsData Analytics SDK: not the real SDK; the SDK is not served by the registry.
package com.sensorsdata.sf.core;

import com.sensorsdata.sf.ui.listener.PopupListener;

public class SFConfigOptions {
    final String serverUrl;
    PopupListener popupListener;

    public SFConfigOptions(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public SFConfigOptions setPopupListener(PopupListener listener) {
        popupListener = listener;
        return this;
    }
}
