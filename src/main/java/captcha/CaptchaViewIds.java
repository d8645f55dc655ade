/*
 * Holds int constants for view lookups in two groups. view1 to view66 are fixed literals listed in
 * ascending value order, and several of them equal fields of privacy.ViewIds or ui.ItemIds. The
 * named fields below instead copy entries of the Android R.id class in com.mltech.cyrerex. Their
 * values follow whatever that R class holds, and a name repeated in another class reads the same R
 * entry.
 */
package captcha;

public final class CaptchaViewIds {

	/**
	 * Each literal is a constant variable, so the Java compiler copies its value into every class
	 * that reads it. A changed number here reaches those classes only after they are recompiled.
	 */
	public static final int view1 = 2131296351;

	public static final int view2 = 2131296352;

	public static final int view3 = 2131296478;

	public static final int view4 = 2131296504;

	public static final int view5 = 2131296551;

	public static final int view6 = 2131296686;

	public static final int view7 = 2131296687;

	public static final int view8 = 2131296690;

	public static final int view9 = 2131296691;

	public static final int view10 = 2131296692;

	public static final int view11 = 2131297136;

	public static final int view12 = 2131297381;

	public static final int view13 = 2131297461;

	public static final int view14 = 2131298213;

	/**
	 * view15 and view16 hold the same values as privacy.ViewIds view4 and view5. Editing one class
	 * does not change the other, so the pairs stay equal only if both are edited together.
	 */
	public static final int view15 = 2131298227;

	public static final int view16 = 2131298229;

	public static final int view17 = 2131298847;

	public static final int view18 = 2131299186;

	/**
	 * view19, view21, view22 and view24 equal privacy.ViewIds view15, view16, view17 and view19,
	 * in that order.
	 */
	public static final int view19 = 2131299740;

	public static final int view20 = 2131299881;

	public static final int view21 = 2131299988;

	public static final int view22 = 2131300029;

	public static final int view23 = 2131300088;

	public static final int view24 = 2131300173;

	/**
	 * view25 to view35 form a dense run from 2131300196 to 2131300210. Values in that range such
	 * as 2131300197, 2131300199, 2131300201 and 2131300205 have no field here.
	 */
	public static final int view25 = 2131300196;

	public static final int view26 = 2131300198;

	public static final int view27 = 2131300200;

	public static final int view28 = 2131300202;

	public static final int view29 = 2131300203;

	public static final int view30 = 2131300204;

	public static final int view31 = 2131300206;

	public static final int view32 = 2131300207;

	public static final int view33 = 2131300208;

	public static final int view34 = 2131300209;

	public static final int view35 = 2131300210;

	public static final int view36 = 2131300559;

	/**
	 * view37, view38, view41 and view42 equal privacy.ViewIds view23 to view26. view42 also equals
	 * ui.ItemIds item16, so that one number appears under three names in three classes.
	 */
	public static final int view37 = 2131300672;

	public static final int view38 = 2131300673;

	public static final int view39 = 2131300674;

	public static final int view40 = 2131300676;

	public static final int view41 = 2131300677;

	public static final int view42 = 2131300678;

	public static final int view43 = 2131300752;

	/**
	 * view44, view47 and view48 equal privacy.ViewIds view27, view29 and view30, and view49 equals
	 * ui.ItemIds item27.
	 */
	public static final int view44 = 2131300814;

	public static final int view45 = 2131301120;

	public static final int view46 = 2131301234;

	public static final int view47 = 2131301487;

	public static final int view48 = 2131301837;

	public static final int view49 = 2131302102;

	public static final int view50 = 2131302645;

	public static final int view51 = 2131302812;

	public static final int view52 = 2131302840;

	public static final int view53 = 2131302841;

	public static final int view54 = 2131302916;

	public static final int view55 = 2131303006;

	public static final int view56 = 2131303034;

	public static final int view57 = 2131303149;

	public static final int view58 = 2131303189;

	public static final int view59 = 2131303196;

	public static final int view60 = 2131303197;

	public static final int view61 = 2131303237;

	public static final int view62 = 2131303866;

	/**
	 * view63 to view66 are four consecutive values, 2131304006 to 2131304009, and close the
	 * ascending list.
	 */
	public static final int view63 = 2131304006;

	public static final int view64 = 2131304007;

	public static final int view65 = 2131304008;

	public static final int view66 = 2131304009;
    /**
     * Each field from here down copies the R.id entry of the same name. Android generates R.id
     * entries from the ids declared in resources, so renaming an id there means renaming the
     * matching reference here, or this class stops compiling.
     */
    public static final int shared = com.mltech.cyrerex.R.id.shared;
    /**
     * guideline, bgCommon, logoImage, titleText, agreementCheckBox, bottomLayout, subtitleText,
     * loadingView, tipText, divider and agreementText are also declared in privacy.ViewIds from
     * the same R.id entries. Either class therefore yields identical values for them.
     */
    public static final int guideline = com.mltech.cyrerex.R.id.guideline;
    public static final int bgCommon = com.mltech.cyrerex.R.id.bgCommon;
    public static final int captchaPanel = com.mltech.cyrerex.R.id.captchaPanel;
    public static final int sendCodeText = com.mltech.cyrerex.R.id.sendCodeText;
    public static final int phoneInputLayout = com.mltech.cyrerex.R.id.phoneInputLayout;
    public static final int logoImage = com.mltech.cyrerex.R.id.logoImage;
    public static final int closeImage = com.mltech.cyrerex.R.id.closeImage;
    public static final int dividerOne = com.mltech.cyrerex.R.id.dividerOne;
    public static final int buttonLayout = com.mltech.cyrerex.R.id.buttonLayout;
    public static final int captchaContainer = com.mltech.cyrerex.R.id.captchaContainer;
    public static final int captchaInput = com.mltech.cyrerex.R.id.captchaInput;
    public static final int titleText = com.mltech.cyrerex.R.id.titleText;
    public static final int captchaImage = com.mltech.cyrerex.R.id.captchaImage;
    public static final int agreementLayout = com.mltech.cyrerex.R.id.agreementLayout;
    public static final int agreementCheckBox = com.mltech.cyrerex.R.id.agreementCheckBox;
    public static final int captchaGroup = com.mltech.cyrerex.R.id.captchaGroup;
    public static final int bottomLayout = com.mltech.cyrerex.R.id.bottomLayout;
    public static final int hrefAgreementText = com.mltech.cyrerex.R.id.hrefAgreementText;
    public static final int dividerTwo = com.mltech.cyrerex.R.id.dividerTwo;
    /**
     * backImage, backButton and backIcon read three different R.id entries, as do clearImage and
     * clearIcon and closeImage and closeButton. Pick the one whose name matches the id in the
     * layout being searched.
     */
    public static final int backImage = com.mltech.cyrerex.R.id.backImage;
    public static final int subtitleText = com.mltech.cyrerex.R.id.subtitleText;
    public static final int hintText = com.mltech.cyrerex.R.id.hintText;
    public static final int loadingView = com.mltech.cyrerex.R.id.loadingView;
    public static final int phoneLayout = com.mltech.cyrerex.R.id.phoneLayout;
    public static final int clearImage = com.mltech.cyrerex.R.id.clearImage;
    public static final int dividerThree = com.mltech.cyrerex.R.id.dividerThree;
    public static final int phoneInput = com.mltech.cyrerex.R.id.phoneInput;
    /**
     * Reads R.id.captchaLayout, not the R.layout.captcha_layout entry held by
     * CaptchaLayoutIds.captchaLayout.
     */
    public static final int captchaLayout = com.mltech.cyrerex.R.id.captchaLayout;
    public static final int backButton = com.mltech.cyrerex.R.id.backButton;
    public static final int tipText = com.mltech.cyrerex.R.id.tipText;
    public static final int timerText = com.mltech.cyrerex.R.id.timerText;
    public static final int sendText = com.mltech.cyrerex.R.id.sendText;
    public static final int arrowIcon = com.mltech.cyrerex.R.id.arrowIcon;
    public static final int divider = com.mltech.cyrerex.R.id.divider;
    public static final int containerLayout = com.mltech.cyrerex.R.id.containerLayout;
    public static final int codeInput = com.mltech.cyrerex.R.id.codeInput;
    public static final int clearIcon = com.mltech.cyrerex.R.id.clearIcon;
    public static final int bgImageOne = com.mltech.cyrerex.R.id.bgImageOne;
    public static final int bgImageTwo = com.mltech.cyrerex.R.id.bgImageTwo;
    public static final int bgImageThree = com.mltech.cyrerex.R.id.bgImageThree;
    public static final int oneKeyRoot = com.mltech.cyrerex.R.id.oneKeyRoot;
    public static final int oneKeySubtitle = com.mltech.cyrerex.R.id.oneKeySubtitle;
    public static final int oneKeySubmit = com.mltech.cyrerex.R.id.oneKeySubmit;
    public static final int oneKeyTitle = com.mltech.cyrerex.R.id.oneKeyTitle;
    public static final int oneKeyHint = com.mltech.cyrerex.R.id.oneKeyHint;
    public static final int submitButton = com.mltech.cyrerex.R.id.submitButton;
    public static final int closeButton = com.mltech.cyrerex.R.id.closeButton;
    public static final int protocolIcon = com.mltech.cyrerex.R.id.protocolIcon;
    public static final int codeLayout = com.mltech.cyrerex.R.id.codeLayout;
    public static final int touristText = com.mltech.cyrerex.R.id.touristText;
    public static final int checkIcon = com.mltech.cyrerex.R.id.checkIcon;
    /**
     * agreeCheckBox reads its own R.id.agreeCheckBox entry, separate from agreementCheckBox above,
     * even though the names are close.
     */
    public static final int agreeCheckBox = com.mltech.cyrerex.R.id.agreeCheckBox;
    public static final int topGuideline = com.mltech.cyrerex.R.id.topGuideline;
    public static final int contentGroup = com.mltech.cyrerex.R.id.contentGroup;
    public static final int bottomGuideline = com.mltech.cyrerex.R.id.bottomGuideline;
    public static final int protocolText = com.mltech.cyrerex.R.id.protocolText;
    public static final int bottomBar = com.mltech.cyrerex.R.id.bottomBar;
    public static final int backIcon = com.mltech.cyrerex.R.id.backIcon;
    public static final int headerLayout = com.mltech.cyrerex.R.id.headerLayout;
    public static final int descText = com.mltech.cyrerex.R.id.descText;
    public static final int agreementText = com.mltech.cyrerex.R.id.agreementText;
    public static final int sendButton = com.mltech.cyrerex.R.id.sendButton;
    public static final int loginText = com.mltech.cyrerex.R.id.loginText;
    public static final int otherLoginText = com.mltech.cyrerex.R.id.otherLoginText;
    public static final int forgotText = com.mltech.cyrerex.R.id.forgotText;
    public static final int registerText = com.mltech.cyrerex.R.id.registerText;
}
