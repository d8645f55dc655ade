/*
 * Builds a scrolling list of text rows in code from the values that setDataAndListener stores, so
 * that call has to come before onCreateView. Rows go top to bottom: the "no location" row, the
 * city if there is one, then each place in list order. A row's click runs its callback and then
 * dismisses the dialog, and the onDismiss override passes every dismissal on to the listener.
 */
package com.daltavia.business.moment.publish.ui.publish

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.daltavia.base.location.model.LocationPoi

/**
 * Picks the place shown on a post: none, the city, or one of the nearby places (the one ranked 1
 * is marked as the current choice). Each pick closes the sheet and is reported to the listener.
 */
class SelectLocationFragment : DialogFragment() {
    interface OnLocationSelectListener {
        fun onPoiSelected(poi: LocationPoi)
        fun onDismiss()
        fun onCloseLocation()
        fun onCitySelected()
    }

    private var city: String? = null
    /**
     * These are plain fields, not arguments, so a dialog recreated by the system starts with no
     * city, no places and no listener.
     */
    private var pois: List<LocationPoi> = emptyList()
    private var listener: OnLocationSelectListener? = null
    private var current: String? = null

    fun setDataAndListener(city: String?, pois: List<LocationPoi>, listener: OnLocationSelectListener?, current: String?) {
        this.city = city
        this.pois = pois
        this.listener = listener
        this.current = current
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = requireContext()
        val list = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(40, 24, 40, 24)
        }
        // Adds one clickable row; a chosen row gets a trailing check mark. The action runs before
        // the dismiss, so the listener hears the pick before onDismiss.
        fun row(label: String?, chosen: Boolean, action: () -> Unit) = list.addView(TextView(ctx).apply {
            text = if (chosen) "$label  ✓" else label
            textSize = 16f
            setPadding(0, 24, 0, 24)
            setOnClickListener {
                action()
                dismissAllowingStateLoss()
            }
        })
        row("不显示位置", false) { listener?.onCloseLocation() }
        // The city row appears only for a non-empty city, and is marked only when current equals
        // the city text exactly.
        if (!city.isNullOrEmpty()) row(city, current == city) { listener?.onCitySelected() }
        // A place is marked by its rank being exactly 1.0, not by current, so several rows can
        // carry the mark.
        pois.forEach { poi -> row(poi.name, poi.rank == 1.0) { listener?.onPoiSelected(poi) } }
        return ScrollView(ctx).apply { addView(list) }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss()
    }
}
