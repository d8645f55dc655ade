/*
 * Holds the largest set of literal int constants among these classes, each named after its own
 * value, followed by layout ids copied from R.layout. The literals lie above those of
 * ResourceIdsSecondary and below those of ValueIdsOctonary, in ascending order. Literal fields are
 * compile-time constants inlined into callers, so changing a value means recompiling every class
 * that reads it. The R-backed fields are constants only when the R field they copy is one.
 */
package app.res.values;

public final class ValueIdsSeptenary
{
	/**
	 * The smallest literal in this class. Values rise steadily from here to resId2131494704.
	 */
	public static final int resId2131492924 = 2131492924;
	public static final int resId2131492953 = 2131492953;
	public static final int resId2131492961 = 2131492961;
	public static final int resId2131492990 = 2131492990;
	/**
	 * 2131493012 and 2131493013 are adjacent, as are 2131493019 and 2131493020 just below.
	 */
	public static final int resId2131493012 = 2131493012;
	public static final int resId2131493013 = 2131493013;
	public static final int resId2131493019 = 2131493019;
	public static final int resId2131493020 = 2131493020;
	public static final int resId2131493030 = 2131493030;
	public static final int resId2131493047 = 2131493047;
	public static final int resId2131493055 = 2131493055;
	public static final int resId2131493169 = 2131493169;
	/**
	 * The five fields from 2131493185 to 2131493189 are consecutive.
	 */
	public static final int resId2131493185 = 2131493185;
	public static final int resId2131493186 = 2131493186;
	public static final int resId2131493187 = 2131493187;
	public static final int resId2131493188 = 2131493188;
	public static final int resId2131493189 = 2131493189;
	public static final int resId2131493281 = 2131493281;
	public static final int resId2131493282 = 2131493282;
	public static final int resId2131493296 = 2131493296;
	/**
	 * 2131493584 and 2131493585 are adjacent. ResourceIdsTertiary's 2131493372 falls before them,
	 * and no field here holds it.
	 */
	public static final int resId2131493584 = 2131493584;
	public static final int resId2131493585 = 2131493585;
	/**
	 * ResourceIdsTertiary in zentalix holds 2131493372 and 2131493718. Both fall inside this class's
	 * range, yet neither is declared here, so code needing them must use that class.
	 */
	public static final int resId2131493711 = 2131493711;
	/**
	 * The last literal before the jump to 2131494239. ResourceIdsTertiary's 2131493718 falls
	 * between the previous field and this one.
	 */
	public static final int resId2131493737 = 2131493737;
	/**
	 * Starts the longest run. Every value from 2131494239 to 2131494285, 47 in all, has a field.
	 */
	public static final int resId2131494239 = 2131494239;
	public static final int resId2131494240 = 2131494240;
	public static final int resId2131494241 = 2131494241;
	public static final int resId2131494242 = 2131494242;
	public static final int resId2131494243 = 2131494243;
	public static final int resId2131494244 = 2131494244;
	public static final int resId2131494245 = 2131494245;
	public static final int resId2131494246 = 2131494246;
	public static final int resId2131494247 = 2131494247;
	public static final int resId2131494248 = 2131494248;
	public static final int resId2131494249 = 2131494249;
	public static final int resId2131494250 = 2131494250;
	public static final int resId2131494251 = 2131494251;
	public static final int resId2131494252 = 2131494252;
	public static final int resId2131494253 = 2131494253;
	public static final int resId2131494254 = 2131494254;
	public static final int resId2131494255 = 2131494255;
	public static final int resId2131494256 = 2131494256;
	public static final int resId2131494257 = 2131494257;
	public static final int resId2131494258 = 2131494258;
	public static final int resId2131494259 = 2131494259;
	public static final int resId2131494260 = 2131494260;
	public static final int resId2131494261 = 2131494261;
	public static final int resId2131494262 = 2131494262;
	public static final int resId2131494263 = 2131494263;
	public static final int resId2131494264 = 2131494264;
	public static final int resId2131494265 = 2131494265;
	public static final int resId2131494266 = 2131494266;
	public static final int resId2131494267 = 2131494267;
	public static final int resId2131494268 = 2131494268;
	public static final int resId2131494269 = 2131494269;
	public static final int resId2131494270 = 2131494270;
	public static final int resId2131494271 = 2131494271;
	public static final int resId2131494272 = 2131494272;
	public static final int resId2131494273 = 2131494273;
	public static final int resId2131494274 = 2131494274;
	public static final int resId2131494275 = 2131494275;
	public static final int resId2131494276 = 2131494276;
	public static final int resId2131494277 = 2131494277;
	public static final int resId2131494278 = 2131494278;
	public static final int resId2131494279 = 2131494279;
	public static final int resId2131494280 = 2131494280;
	public static final int resId2131494281 = 2131494281;
	public static final int resId2131494282 = 2131494282;
	public static final int resId2131494283 = 2131494283;
	public static final int resId2131494284 = 2131494284;
	/**
	 * Ends the 47-value run. The next field takes 2131494288, so 2131494286 and 2131494287 have no
	 * field.
	 */
	public static final int resId2131494285 = 2131494285;
	/**
	 * The six fields from 2131494288 to 2131494293 are consecutive.
	 */
	public static final int resId2131494288 = 2131494288;
	public static final int resId2131494289 = 2131494289;
	public static final int resId2131494290 = 2131494290;
	public static final int resId2131494291 = 2131494291;
	public static final int resId2131494292 = 2131494292;
	public static final int resId2131494293 = 2131494293;
	/**
	 * Resumes at 2131494296 after skipping 2131494294 and 2131494295. The twelve fields up to
	 * 2131494307 are consecutive.
	 */
	public static final int resId2131494296 = 2131494296;
	public static final int resId2131494297 = 2131494297;
	public static final int resId2131494298 = 2131494298;
	public static final int resId2131494299 = 2131494299;
	public static final int resId2131494300 = 2131494300;
	public static final int resId2131494301 = 2131494301;
	public static final int resId2131494302 = 2131494302;
	public static final int resId2131494303 = 2131494303;
	public static final int resId2131494304 = 2131494304;
	public static final int resId2131494305 = 2131494305;
	public static final int resId2131494306 = 2131494306;
	public static final int resId2131494307 = 2131494307;
	/**
	 * Resumes at 2131494309, so 2131494308 has no field. From here all eighteen values up to
	 * 2131494326 are present.
	 */
	public static final int resId2131494309 = 2131494309;
	public static final int resId2131494310 = 2131494310;
	public static final int resId2131494311 = 2131494311;
	public static final int resId2131494312 = 2131494312;
	public static final int resId2131494313 = 2131494313;
	public static final int resId2131494314 = 2131494314;
	public static final int resId2131494315 = 2131494315;
	public static final int resId2131494316 = 2131494316;
	public static final int resId2131494317 = 2131494317;
	public static final int resId2131494318 = 2131494318;
	public static final int resId2131494319 = 2131494319;
	public static final int resId2131494320 = 2131494320;
	public static final int resId2131494321 = 2131494321;
	public static final int resId2131494322 = 2131494322;
	public static final int resId2131494323 = 2131494323;
	public static final int resId2131494324 = 2131494324;
	public static final int resId2131494325 = 2131494325;
	public static final int resId2131494326 = 2131494326;
	/**
	 * Starts the last run, 2131494699 to 2131494704, six consecutive fields that end the literal
	 * group.
	 */
	public static final int resId2131494699 = 2131494699;
	public static final int resId2131494700 = 2131494700;
	public static final int resId2131494701 = 2131494701;
	public static final int resId2131494702 = 2131494702;
	public static final int resId2131494703 = 2131494703;
	public static final int resId2131494704 = 2131494704;
		
    /**
     * Keeps the R.layout name as it is, while most layout fields below switch to camel case.
     */
    public static final int msg_view_item_message_box_entry = com.mltech.cyrerex.R.layout.msg_view_item_message_box_entry;
    /**
     * Renamed from R.layout.check_in_banner_item_layout. normalBannerItemLayout below copies a
     * separate layout, normal_banner_item_layout.
     */
    public static final int checkInBannerItemLayout = com.mltech.cyrerex.R.layout.check_in_banner_item_layout;
    public static final int normalBannerItemLayout = com.mltech.cyrerex.R.layout.normal_banner_item_layout;
    /**
     * Renamed from R.layout.msg_fragment_conversation. Search by the R reference, since the field
     * name drops the underscores.
     */
    public static final int msgFragmentConversation = com.mltech.cyrerex.R.layout.msg_fragment_conversation;
    public static final int messageBoxListLayout = com.mltech.cyrerex.R.layout.message_box_list_layout;
    public static final int conversationListLayout = com.mltech.cyrerex.R.layout.conversation_list_layout;
    public static final int msgViewChatLiveGuideCard = com.mltech.cyrerex.R.layout.msg_view_chat_live_guide_card;
    public static final int msgSendGiftBeforeChat = com.mltech.cyrerex.R.layout.msg_send_gift_before_chat;
    public static final int reportCenterLayout = com.mltech.cyrerex.R.layout.report_center_layout;
    public static final int mediaPreviewItemLayout = com.mltech.cyrerex.R.layout.media_preview_item_layout;
    /**
     * Like the first layout field, this keeps its R.layout name. The other layout fields here are
     * named in camel case.
     */
    public static final int msg_item_layout_random_words = com.mltech.cyrerex.R.layout.msg_item_layout_random_words;
}
