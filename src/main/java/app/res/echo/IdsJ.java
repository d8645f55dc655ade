package app.res.echo;

public final class IdsJ {
    public static final int bgWayActive = com.mltech.cyrerex.R.drawable.bg_way_active;
    public static final int icRewardActive = com.mltech.cyrerex.R.drawable.ic_reward_active;
    public static final int bgWayDone = com.mltech.cyrerex.R.drawable.bg_way_done;
    public static final int icRewardDone = com.mltech.cyrerex.R.drawable.ic_reward_done;
}
