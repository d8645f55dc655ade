/*
 * Builds each SmartTabLayout tab view from EchoItemTabLayoutTextDotBinding and labels it with the
 * title at the same position. The tab mode sets the layout: "scale" only adds equal start and end
 * margins. "spread" adds the same margins, or, when the margin width is zero, splits the screen
 * width evenly across the tabs. Any other mode keeps the inflated layout.
 */
package tabs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import kit.DensityUtil
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.cydanix.feature.echo.echo_api.databinding.EchoItemTabLayoutTextDotBinding

/**
 * SmartTabLayout 的 TabProvider
 * 配套 EchoItemTabLayoutTextDotBinding 使用
 * 通过[mContext]、[mTitles]、[mTabMode]、[tabMarginWidth]参数，可以自定义创建不同样式的tab
 */
class EchoTabViewCreator(
    private val mContext: Context,
    private val mTitles: List<String>,
    private val mTabMode: String,
    private val tabMarginWidth: Int
) :
    SmartTabLayout.TabProvider {

    override fun createTabView(container: ViewGroup, position: Int, adapter: PagerAdapter): View {
        // Inflating with attachToRoot false lets SmartTabLayout add the view itself, while the
        // root still gets parent-typed layout params for the code below to adjust.
        val itemTabLayoutBinding =
            EchoItemTabLayoutTextDotBinding.inflate(LayoutInflater.from(mContext), container, false)
        when (mTabMode) {
            "scale" -> applyScaleMargin(itemTabLayoutBinding, tabMarginWidth)
            "spread" -> applySpreadLayout(itemTabLayoutBinding, tabMarginWidth)
        }

        // position must be below mTitles.size or this lookup throws.
        val title = mTitles[position]
        itemTabLayoutBinding.tabText.text = title
        return itemTabLayoutBinding.root
    }


    /**
     * tabMode为scale模式的布局算法
     */
    fun applyScaleMargin(binding: EchoItemTabLayoutTextDotBinding?, marginWidth: Int) {
        // A zero width leaves the inflated margins untouched; otherwise the dp value is converted
        // to pixels for both sides.
        if (marginWidth == 0) {
            return
        }
        binding?.root?.layoutParams = binding?.root?.layoutParams?.apply {
            if (this is ViewGroup.MarginLayoutParams) {
                marginStart = DensityUtil.dpToPx(marginWidth.toFloat())
                marginEnd = DensityUtil.dpToPx(marginWidth.toFloat())
            }
        }
    }

    /**
     * tabMode为spread模式的布局算法
     */
    fun applySpreadLayout(binding: EchoItemTabLayoutTextDotBinding?, marginWidth: Int) {
        if (marginWidth != 0) {
            binding?.root?.layoutParams = binding?.root?.layoutParams?.apply {
                if (this is ViewGroup.MarginLayoutParams) {
                    marginStart = DensityUtil.dpToPx(marginWidth.toFloat())
                    marginEnd = DensityUtil.dpToPx(marginWidth.toFloat())
                }
            }
        } else {
            val screenWidth = mContext.resources.displayMetrics.widthPixels
            if (screenWidth != 0) {
                binding?.root?.layoutParams?.apply {
                    // For example, a 1080 px screen with four titles gives each tab 270 px; an
                    // empty mTitles list would divide by zero here.
                    width = screenWidth / mTitles.size
                }
            }
        }
    }

}
