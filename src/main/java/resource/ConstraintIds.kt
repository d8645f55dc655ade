package resource

import com.mltech.cyrerex.R

/** View ids of the dress-up mall's item rows and pages, looked up by findViewById and ConstraintSet. */
object ConstraintIds {
    @JvmField val PREVIEW = R.id.preview
    @JvmField val button = R.id.button
    @JvmField val container = R.id.container
    @JvmField val fl_container = R.id.fl_container
    @JvmField val headerRatioView = R.id.headerRatioView
    @JvmField val iconImage = R.id.iconImage
    @JvmField val itemImage = R.id.itemImage
    @JvmField val iv_icon = R.id.iv_icon
    @JvmField val nameText = R.id.nameText
    @JvmField val priceText = R.id.priceText
    @JvmField val sourceText = R.id.sourceText
    @JvmField val tv_action = R.id.tv_action
    @JvmField val tv_attack_bonus = R.id.tv_attack_bonus
    @JvmField val tv_expire = R.id.tv_expire
    @JvmField val tv_name = R.id.tv_name
}
