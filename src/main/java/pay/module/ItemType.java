/*
 * Layout ids double as the pay adapters' view-type numbers. Distinct layout resources have
 * distinct ids, so no two types collide.
 */
package pay.module;

/** View types of the pay lists: each is the layout its row inflates. */
public final class ItemType {
    public static final int ROSE = com.mltech.cyrerex.R.layout.buy_rose_item;
    public static final int PAY_METHOD = com.mltech.cyrerex.R.layout.buy_method_dialog_item;
    public static final int ROSE_PRODUCT = com.mltech.cyrerex.R.layout.buy_rose_dialog_item;
    /**
     * Lower-case constants take the layout file names as they stand. They are view types just like
     * the upper-case ones.
     */
    public static final int pay_item_record = com.mltech.cyrerex.R.layout.pay_item_record;
    public static final int pay_item_date_time = com.mltech.cyrerex.R.layout.pay_item_date_time;
    public static final int pay_deal_item_record = com.mltech.cyrerex.R.layout.pay_deal_item_record;
    public static final int pay_receive_gift_item_record = com.mltech.cyrerex.R.layout.pay_receive_gift_item_record;
    public static final int pay_send_gift_item_record = com.mltech.cyrerex.R.layout.pay_send_gift_item_record;
}
