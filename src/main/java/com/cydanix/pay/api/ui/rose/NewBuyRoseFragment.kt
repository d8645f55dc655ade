package com.cydanix.pay.api.ui.rose

/** Route /pay/buy_rose_new: the newer rose top-up page, the same page as [BuyRoseFragment]. */
class NewBuyRoseFragment : BuyRoseFragment()
