/*
 * Holds int constants for view lookups in two groups. view1 to view37 are fixed literals in
 * ascending value order, and many repeat values found in CaptchaViewIds or ui.ItemIds under other
 * names. The named fields copy entries of the Android R.id class in com.mltech.cyrerex. Several
 * names differ from a sibling only by case, underscores or a suffix, and each such spelling reads
 * its own R.id entry.
 */
package privacy;

public final class ViewIds {

	/**
	 * view1 equals ui.ItemIds item9 and view6 equals item12. These literals are constant variables
	 * that the compiler copies into each class reading them, so a changed value reaches readers
	 * only after they are recompiled, and the matching ItemIds field does not change with it.
	 */
	public static final int view1 = 2131297039;

	public static final int view2 = 2131297791;

	public static final int view3 = 2131297795;

	/**
	 * view4 and view5 equal CaptchaViewIds view15 and view16.
	 */
	public static final int view4 = 2131298227;

	public static final int view5 = 2131298229;

	public static final int view6 = 2131298309;

	public static final int view7 = 2131298718;

	public static final int view8 = 2131298848;

	public static final int view9 = 2131299093;

	public static final int view10 = 2131299187;

	/**
	 * view11 to view14 are four consecutive values, 2131299267 to 2131299270, and view21 and
	 * view22 further down are a consecutive pair too.
	 */
	public static final int view11 = 2131299267;

	public static final int view12 = 2131299268;

	public static final int view13 = 2131299269;

	public static final int view14 = 2131299270;

	/**
	 * view15, view16, view17 and view19 equal CaptchaViewIds view19, view21, view22 and view24;
	 * view18 has no counterpart in that class.
	 */
	public static final int view15 = 2131299740;

	public static final int view16 = 2131299988;

	public static final int view17 = 2131300029;

	public static final int view18 = 2131300156;

	public static final int view19 = 2131300173;

	public static final int view20 = 2131300560;

	public static final int view21 = 2131300617;

	public static final int view22 = 2131300618;

	/**
	 * view23 to view26 equal CaptchaViewIds view37, view38, view41 and view42. view26 also equals
	 * ui.ItemIds item16.
	 */
	public static final int view23 = 2131300672;

	public static final int view24 = 2131300673;

	public static final int view25 = 2131300677;

	public static final int view26 = 2131300678;

	/**
	 * view27, view29 and view30 equal CaptchaViewIds view44, view47 and view48; view28 between
	 * them has no counterpart there.
	 */
	public static final int view27 = 2131300814;

	public static final int view28 = 2131301240;

	public static final int view29 = 2131301487;

	public static final int view30 = 2131301837;

	public static final int view31 = 2131302087;

	public static final int view32 = 2131302644;

	/**
	 * view33 and view35 equal ui.ItemIds item29 and item30.
	 */
	public static final int view33 = 2131303553;

	public static final int view34 = 2131303618;

	public static final int view35 = 2131303702;

	/**
	 * view36 and view37 are consecutive values and close the ascending list of literals.
	 */
	public static final int view36 = 2131303995;

	public static final int view37 = 2131303996;
    /**
     * recyclerview, recyclerView and recycler_view read three separate R.id entries. R may give
     * them different values, so each must match the exact id spelling used in the layout being
     * searched.
     */
    public static final int recyclerview = com.mltech.cyrerex.R.id.recyclerview;
    /**
     * talnoroBgCommon reads its own R.id entry, separate from bgCommon further down.
     */
    public static final int talnoroBgCommon = com.mltech.cyrerex.R.id.talnoroBgCommon;
    public static final int phoneNumberText = com.mltech.cyrerex.R.id.phoneNumberText;
    public static final int loginButton = com.mltech.cyrerex.R.id.loginButton;
    public static final int otherLoginButton = com.mltech.cyrerex.R.id.otherLoginButton;
    public static final int switchButton = com.mltech.cyrerex.R.id.switchButton;
    public static final int loginGroup = com.mltech.cyrerex.R.id.loginGroup;
    public static final int stateButtonLayout = com.mltech.cyrerex.R.id.stateButtonLayout;
    /**
     * tipText, agreementCheckBox, agreementText, loadingView, bgCommon and bottomLayout read the
     * same R.id entries as the fields of those names in CaptchaViewIds. Both classes therefore
     * hold identical values for them.
     */
    public static final int tipText = com.mltech.cyrerex.R.id.tipText;
    public static final int agreementGroup = com.mltech.cyrerex.R.id.agreementGroup;
    public static final int agreementCheckBox = com.mltech.cyrerex.R.id.agreementCheckBox;
    public static final int agreementText = com.mltech.cyrerex.R.id.agreementText;
    public static final int loadingView = com.mltech.cyrerex.R.id.loadingView;
    public static final int bgCommon = com.mltech.cyrerex.R.id.bgCommon;
    public static final int stateLayout = com.mltech.cyrerex.R.id.stateLayout;
    public static final int endGuideline = com.mltech.cyrerex.R.id.endGuideline;
    public static final int startGuideline = com.mltech.cyrerex.R.id.startGuideline;
    public static final int bottomLayout = com.mltech.cyrerex.R.id.bottomLayout;
    /**
     * The snake_case fields from close_image to subtitle_text read their own R.id entries.
     * logo_image, title_text, subtitle_text and message_text are distinct from logoImage,
     * titleText, subtitleText and messageText, which are declared elsewhere in this class.
     */
    public static final int close_image = com.mltech.cyrerex.R.id.close_image;
    public static final int wx_logo_image = com.mltech.cyrerex.R.id.wx_logo_image;
    public static final int bind_button = com.mltech.cyrerex.R.id.bind_button;
    public static final int message_text = com.mltech.cyrerex.R.id.message_text;
    public static final int title_text = com.mltech.cyrerex.R.id.title_text;
    public static final int mask_view = com.mltech.cyrerex.R.id.mask_view;
    public static final int logo_image = com.mltech.cyrerex.R.id.logo_image;
    public static final int subtitle_text = com.mltech.cyrerex.R.id.subtitle_text;
    public static final int logoImage = com.mltech.cyrerex.R.id.logoImage;
    public static final int titleText = com.mltech.cyrerex.R.id.titleText;
    public static final int topLayout = com.mltech.cyrerex.R.id.topLayout;
    public static final int secondLogoImage = com.mltech.cyrerex.R.id.secondLogoImage;
    public static final int divider = com.mltech.cyrerex.R.id.divider;
    public static final int cardLayout = com.mltech.cyrerex.R.id.cardLayout;
    public static final int profileLayout = com.mltech.cyrerex.R.id.profileLayout;
    public static final int statsLayout = com.mltech.cyrerex.R.id.statsLayout;
    public static final int avatarImage = com.mltech.cyrerex.R.id.avatarImage;
    public static final int badgeImage = com.mltech.cyrerex.R.id.badgeImage;
    public static final int tagLayout = com.mltech.cyrerex.R.id.tagLayout;
    public static final int itemList = com.mltech.cyrerex.R.id.itemList;
    public static final int nickText = com.mltech.cyrerex.R.id.nickText;
    public static final int idText = com.mltech.cyrerex.R.id.idText;
    public static final int followText = com.mltech.cyrerex.R.id.followText;
    public static final int fansCountText = com.mltech.cyrerex.R.id.fansCountText;
    public static final int followCountText = com.mltech.cyrerex.R.id.followCountText;
    public static final int likeCountText = com.mltech.cyrerex.R.id.likeCountText;
    public static final int signText = com.mltech.cyrerex.R.id.signText;
    public static final int ageText = com.mltech.cyrerex.R.id.ageText;
    public static final int cityText = com.mltech.cyrerex.R.id.cityText;
    public static final int heightText = com.mltech.cyrerex.R.id.heightText;
    public static final int jobText = com.mltech.cyrerex.R.id.jobText;
    public static final int incomeText = com.mltech.cyrerex.R.id.incomeText;
    public static final int houseText = com.mltech.cyrerex.R.id.houseText;
    public static final int carText = com.mltech.cyrerex.R.id.carText;
    public static final int tagText = com.mltech.cyrerex.R.id.tagText;
    public static final int visitText = com.mltech.cyrerex.R.id.visitText;
    public static final int hobbyText = com.mltech.cyrerex.R.id.hobbyText;
    public static final int gardenCard = com.mltech.cyrerex.R.id.gardenCard;
    public static final int titleBar = com.mltech.cyrerex.R.id.titleBar;
    public static final int subtitleText = com.mltech.cyrerex.R.id.subtitleText;
    public static final int honorList = com.mltech.cyrerex.R.id.honorList;
    public static final int honorContainer = com.mltech.cyrerex.R.id.honorContainer;
    public static final int layoutContainer = com.mltech.cyrerex.R.id.layoutContainer;
    public static final int contentFrame = com.mltech.cyrerex.R.id.contentFrame;
    public static final int imageIcon = com.mltech.cyrerex.R.id.imageIcon;
    public static final int imageClose = com.mltech.cyrerex.R.id.imageClose;
    public static final int infoLayout = com.mltech.cyrerex.R.id.infoLayout;
    public static final int popupTitleText = com.mltech.cyrerex.R.id.popupTitleText;
    public static final int messageText = com.mltech.cyrerex.R.id.messageText;
    public static final int actionText = com.mltech.cyrerex.R.id.actionText;
    /**
     * image_view and image_view_1 to image_view_10 are eleven separate R.id entries. Nothing in
     * this code links their numbers to the literal fields view1 to view37 above.
     */
    public static final int image_view = com.mltech.cyrerex.R.id.image_view;
    public static final int applyRecyclerView = com.mltech.cyrerex.R.id.applyRecyclerView;
    /**
     * textView, textView1 to textView17, stateTextView and stateTextView1 to stateTextView4 each
     * read their own R.id entry. textView15 to textView17 are declared further down, after
     * horizontalScrollView; declaration order does not affect any value.
     */
    public static final int textView = com.mltech.cyrerex.R.id.textView;
    public static final int viewPager = com.mltech.cyrerex.R.id.viewPager;
    public static final int frameLayout = com.mltech.cyrerex.R.id.frameLayout;
    public static final int rightImage = com.mltech.cyrerex.R.id.rightImage;
    public static final int contentLayout = com.mltech.cyrerex.R.id.contentLayout;
    public static final int footerLayout = com.mltech.cyrerex.R.id.footerLayout;
    public static final int nameText = com.mltech.cyrerex.R.id.nameText;
    public static final int operationText = com.mltech.cyrerex.R.id.operationText;
    public static final int timeLabel = com.mltech.cyrerex.R.id.timeLabel;
    public static final int countText = com.mltech.cyrerex.R.id.countText;
    public static final int statusLabel = com.mltech.cyrerex.R.id.statusLabel;
    public static final int descriptionText = com.mltech.cyrerex.R.id.descriptionText;
    /**
     * stateLayout1 to stateLayout4 are declared interleaved with other fields. They read entries
     * separate from stateLayout and state_layout.
     */
    public static final int stateLayout1 = com.mltech.cyrerex.R.id.stateLayout1;
    /**
     * constraint_layout_1 and constraint_layout_2 are separate from constraintLayout and
     * stateConstraintLayout declared later.
     */
    public static final int constraint_layout_1 = com.mltech.cyrerex.R.id.constraint_layout_1;
    public static final int stateLayout2 = com.mltech.cyrerex.R.id.stateLayout2;
    public static final int constraint_layout_2 = com.mltech.cyrerex.R.id.constraint_layout_2;
    public static final int stateLayout3 = com.mltech.cyrerex.R.id.stateLayout3;
    public static final int image_view_1 = com.mltech.cyrerex.R.id.image_view_1;
    public static final int image_view_2 = com.mltech.cyrerex.R.id.image_view_2;
    public static final int image_view_3 = com.mltech.cyrerex.R.id.image_view_3;
    public static final int image_view_4 = com.mltech.cyrerex.R.id.image_view_4;
    public static final int image_view_5 = com.mltech.cyrerex.R.id.image_view_5;
    public static final int image_view_6 = com.mltech.cyrerex.R.id.image_view_6;
    public static final int image_view_7 = com.mltech.cyrerex.R.id.image_view_7;
    public static final int image_view_8 = com.mltech.cyrerex.R.id.image_view_8;
    public static final int image_view_9 = com.mltech.cyrerex.R.id.image_view_9;
    public static final int image_view_10 = com.mltech.cyrerex.R.id.image_view_10;
    public static final int stateLayout4 = com.mltech.cyrerex.R.id.stateLayout4;
    /**
     * linear_layout_1 to linear_layout_7 read their own entries, separate from linearLayout
     * declared later.
     */
    public static final int linear_layout_1 = com.mltech.cyrerex.R.id.linear_layout_1;
    public static final int linear_layout_2 = com.mltech.cyrerex.R.id.linear_layout_2;
    public static final int linear_layout_3 = com.mltech.cyrerex.R.id.linear_layout_3;
    public static final int linear_layout_4 = com.mltech.cyrerex.R.id.linear_layout_4;
    public static final int linear_layout_5 = com.mltech.cyrerex.R.id.linear_layout_5;
    public static final int linear_layout_6 = com.mltech.cyrerex.R.id.linear_layout_6;
    public static final int linear_layout_7 = com.mltech.cyrerex.R.id.linear_layout_7;
    public static final int recyclerView = com.mltech.cyrerex.R.id.recyclerView;
    public static final int stateTextView1 = com.mltech.cyrerex.R.id.stateTextView1;
    public static final int textView1 = com.mltech.cyrerex.R.id.textView1;
    public static final int textView2 = com.mltech.cyrerex.R.id.textView2;
    public static final int textView3 = com.mltech.cyrerex.R.id.textView3;
    public static final int textView4 = com.mltech.cyrerex.R.id.textView4;
    public static final int textView5 = com.mltech.cyrerex.R.id.textView5;
    public static final int textView6 = com.mltech.cyrerex.R.id.textView6;
    public static final int textView7 = com.mltech.cyrerex.R.id.textView7;
    public static final int textView8 = com.mltech.cyrerex.R.id.textView8;
    public static final int textView9 = com.mltech.cyrerex.R.id.textView9;
    public static final int textView10 = com.mltech.cyrerex.R.id.textView10;
    public static final int textView11 = com.mltech.cyrerex.R.id.textView11;
    public static final int textView12 = com.mltech.cyrerex.R.id.textView12;
    public static final int stateTextView2 = com.mltech.cyrerex.R.id.stateTextView2;
    public static final int stateTextView3 = com.mltech.cyrerex.R.id.stateTextView3;
    public static final int stateTextView4 = com.mltech.cyrerex.R.id.stateTextView4;
    public static final int textView13 = com.mltech.cyrerex.R.id.textView13;
    public static final int textView14 = com.mltech.cyrerex.R.id.textView14;
    /**
     * statusText and timeText read entries separate from statusLabel and timeLabel above.
     * stateText is separate from both.
     */
    public static final int statusText = com.mltech.cyrerex.R.id.statusText;
    public static final int timeText = com.mltech.cyrerex.R.id.timeText;
    public static final int stateText = com.mltech.cyrerex.R.id.stateText;
    public static final int extraActionText = com.mltech.cyrerex.R.id.extraActionText;
    public static final int overlayView = com.mltech.cyrerex.R.id.overlayView;
    public static final int recycler_view = com.mltech.cyrerex.R.id.recycler_view;
    public static final int tv_title = com.mltech.cyrerex.R.id.tv_title;
    public static final int guideline = com.mltech.cyrerex.R.id.guideline;
    public static final int pig_image = com.mltech.cyrerex.R.id.pig_image;
    public static final int second_guideline = com.mltech.cyrerex.R.id.second_guideline;
    public static final int result_text = com.mltech.cyrerex.R.id.result_text;
    public static final int description_text = com.mltech.cyrerex.R.id.description_text;
    public static final int confirm_text = com.mltech.cyrerex.R.id.confirm_text;
    public static final int extra_text = com.mltech.cyrerex.R.id.extra_text;
    public static final int cover_image = com.mltech.cyrerex.R.id.cover_image;
    public static final int picker_list = com.mltech.cyrerex.R.id.picker_list;
    public static final int cover_list = com.mltech.cyrerex.R.id.cover_list;
    public static final int empty_view = com.mltech.cyrerex.R.id.empty_view;
    public static final int result_image = com.mltech.cyrerex.R.id.result_image;
    public static final int result_title = com.mltech.cyrerex.R.id.result_title;
    public static final int result_amount = com.mltech.cyrerex.R.id.result_amount;
    public static final int result_desc = com.mltech.cyrerex.R.id.result_desc;
    public static final int result_time = com.mltech.cyrerex.R.id.result_time;
    public static final int result_action = com.mltech.cyrerex.R.id.result_action;
    public static final int confirm_button = com.mltech.cyrerex.R.id.confirm_button;
    public static final int cancel_button = com.mltech.cyrerex.R.id.cancel_button;
    public static final int password_input = com.mltech.cyrerex.R.id.password_input;
    public static final int input_container = com.mltech.cyrerex.R.id.input_container;
    public static final int eye_icon = com.mltech.cyrerex.R.id.eye_icon;
    public static final int forgot_text = com.mltech.cyrerex.R.id.forgot_text;
    public static final int music_list = com.mltech.cyrerex.R.id.music_list;
    /**
     * input_text is a different R.id entry from inputText declared later. The same split holds for
     * count_text and countText, description_text and descriptionText, and forgot_text and the
     * captcha forgotText.
     */
    public static final int input_text = com.mltech.cyrerex.R.id.input_text;
    public static final int emoji_icon = com.mltech.cyrerex.R.id.emoji_icon;
    public static final int send_icon = com.mltech.cyrerex.R.id.send_icon;
    public static final int close_icon = com.mltech.cyrerex.R.id.close_icon;
    public static final int input_row = com.mltech.cyrerex.R.id.input_row;
    public static final int toolbar_row = com.mltech.cyrerex.R.id.toolbar_row;
    /**
     * state_layout and footer_layout are separate from stateLayout and footerLayout above.
     */
    public static final int state_layout = com.mltech.cyrerex.R.id.state_layout;
    public static final int footer_layout = com.mltech.cyrerex.R.id.footer_layout;
    public static final int message_list = com.mltech.cyrerex.R.id.message_list;
    public static final int count_text = com.mltech.cyrerex.R.id.count_text;
    public static final int hint_text = com.mltech.cyrerex.R.id.hint_text;
    public static final int send_button = com.mltech.cyrerex.R.id.send_button;
    public static final int barrier = com.mltech.cyrerex.R.id.barrier;
    public static final int banner = com.mltech.cyrerex.R.id.banner;
    /**
     * plainView1 and plainView2 read separate entries and are declared far apart; plainView2
     * follows textView17.
     */
    public static final int plainView1 = com.mltech.cyrerex.R.id.plainView1;
    /**
     * redDotView1 to redDotView9 are nine consecutive declarations, each copying the R.id entry of
     * the same name.
     */
    public static final int redDotView1 = com.mltech.cyrerex.R.id.redDotView1;
    public static final int redDotView2 = com.mltech.cyrerex.R.id.redDotView2;
    public static final int redDotView3 = com.mltech.cyrerex.R.id.redDotView3;
    public static final int redDotView4 = com.mltech.cyrerex.R.id.redDotView4;
    public static final int redDotView5 = com.mltech.cyrerex.R.id.redDotView5;
    public static final int redDotView6 = com.mltech.cyrerex.R.id.redDotView6;
    public static final int redDotView7 = com.mltech.cyrerex.R.id.redDotView7;
    public static final int redDotView8 = com.mltech.cyrerex.R.id.redDotView8;
    public static final int redDotView9 = com.mltech.cyrerex.R.id.redDotView9;
    public static final int blindBoxBannerView = com.mltech.cyrerex.R.id.blindBoxBannerView;
    public static final int boxCommonBannerView = com.mltech.cyrerex.R.id.boxCommonBannerView;
    public static final int cpBoxBannerView1 = com.mltech.cyrerex.R.id.cpBoxBannerView1;
    public static final int cpBoxBannerView2 = com.mltech.cyrerex.R.id.cpBoxBannerView2;
    public static final int boxImageBannerView = com.mltech.cyrerex.R.id.boxImageBannerView;
    public static final int keepSakeBannerView = com.mltech.cyrerex.R.id.keepSakeBannerView;
    /**
     * frameLayout1 to frameLayout3 are separate from frameLayout declared earlier and are
     * interleaved with the views they precede in the listing.
     */
    public static final int frameLayout1 = com.mltech.cyrerex.R.id.frameLayout1;
    public static final int stateRelativeLayout = com.mltech.cyrerex.R.id.stateRelativeLayout;
    public static final int guardLevelView = com.mltech.cyrerex.R.id.guardLevelView;
    public static final int frameLayout2 = com.mltech.cyrerex.R.id.frameLayout2;
    /**
     * memberPViewNew and memberPView read two different R.id entries despite the shared stem.
     */
    public static final int memberPViewNew = com.mltech.cyrerex.R.id.memberPViewNew;
    public static final int memberPView = com.mltech.cyrerex.R.id.memberPView;
    public static final int frameLayout3 = com.mltech.cyrerex.R.id.frameLayout3;
    public static final int wealthLevelView = com.mltech.cyrerex.R.id.wealthLevelView;
    /**
     * The classicView fields are split by cpBlindView and piecePackageView only in the listing.
     * Each still reads the R.id entry named by its own field.
     */
    public static final int classicView1 = com.mltech.cyrerex.R.id.classicView1;
    public static final int classicView2 = com.mltech.cyrerex.R.id.classicView2;
    public static final int classicView3 = com.mltech.cyrerex.R.id.classicView3;
    public static final int cpBlindView = com.mltech.cyrerex.R.id.cpBlindView;
    public static final int classicView4 = com.mltech.cyrerex.R.id.classicView4;
    public static final int classicView5 = com.mltech.cyrerex.R.id.classicView5;
    public static final int classicView6 = com.mltech.cyrerex.R.id.classicView6;
    public static final int piecePackageView = com.mltech.cyrerex.R.id.piecePackageView;
    public static final int classicView7 = com.mltech.cyrerex.R.id.classicView7;
    public static final int classicView8 = com.mltech.cyrerex.R.id.classicView8;
    public static final int linearLayout = com.mltech.cyrerex.R.id.linearLayout;
    public static final int constraintLayout = com.mltech.cyrerex.R.id.constraintLayout;
    public static final int stateConstraintLayout = com.mltech.cyrerex.R.id.stateConstraintLayout;
    public static final int horizontalScrollView = com.mltech.cyrerex.R.id.horizontalScrollView;
    public static final int textView15 = com.mltech.cyrerex.R.id.textView15;
    public static final int textView16 = com.mltech.cyrerex.R.id.textView16;
    public static final int stateTextView = com.mltech.cyrerex.R.id.stateTextView;
    public static final int textView17 = com.mltech.cyrerex.R.id.textView17;
    public static final int plainView2 = com.mltech.cyrerex.R.id.plainView2;
    /**
     * phoneText reads its own entry, separate from phoneNumberText near the top of this group.
     */
    public static final int phoneText = com.mltech.cyrerex.R.id.phoneText;
    public static final int group1 = com.mltech.cyrerex.R.id.group1;
    public static final int primaryButton = com.mltech.cyrerex.R.id.primaryButton;
    public static final int wechatIcon = com.mltech.cyrerex.R.id.wechatIcon;
    public static final int group2 = com.mltech.cyrerex.R.id.group2;
    public static final int agreementLinkText = com.mltech.cyrerex.R.id.agreementLinkText;
    public static final int codeGroup = com.mltech.cyrerex.R.id.codeGroup;
    /**
     * sendCodeText, backImage, otherLoginText, bottomGuideline and topGuideline are also declared
     * in CaptchaViewIds from the same R.id entries, so both classes agree on their values.
     */
    public static final int sendCodeText = com.mltech.cyrerex.R.id.sendCodeText;
    public static final int inputText = com.mltech.cyrerex.R.id.inputText;
    public static final int switchText = com.mltech.cyrerex.R.id.switchText;
    public static final int backImage = com.mltech.cyrerex.R.id.backImage;
    public static final int otherLoginText = com.mltech.cyrerex.R.id.otherLoginText;
    public static final int thirdPartyLayout = com.mltech.cyrerex.R.id.thirdPartyLayout;
    public static final int policyText = com.mltech.cyrerex.R.id.policyText;
    public static final int bottomDivider = com.mltech.cyrerex.R.id.bottomDivider;
    public static final int bottomGuideline = com.mltech.cyrerex.R.id.bottomGuideline;
    public static final int topGuideline = com.mltech.cyrerex.R.id.topGuideline;
}
