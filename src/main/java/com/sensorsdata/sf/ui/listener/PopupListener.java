// Stand-in for the SensorsData Analytics SDK: not the real SDK; the SDK is not served by the registry.
package com.sensorsdata.sf.ui.listener;

import com.sensorsdata.sf.ui.view.SensorsFocusActionModel;

public interface PopupListener {
    void onPopupClose(String planId);

    void onPopupLoadSuccess(String planId);

    void onPopupLoadFailed(String planId, int errorCode, String errorMessage);

    void onPopupClick(String planId, SensorsFocusActionModel actionModel);
}
