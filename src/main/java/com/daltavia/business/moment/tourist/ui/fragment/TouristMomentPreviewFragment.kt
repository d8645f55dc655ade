package com.daltavia.business.moment.tourist.ui.fragment

import com.daltavia.business.moment.ui.fragment.MomentPreviewFragment

/** The full-screen moment preview shown to visitors (/tourist/media/previewNew): it only shows the moment. */
class TouristMomentPreviewFragment : MomentPreviewFragment()
