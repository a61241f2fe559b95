/*
 * String keys for values kept in the app's preference storage: search history, location, city,
 * login session, user profile, membership, payment, upload settings, device identifiers and
 * first-run flags. Each constant's value is the literal stored key, so changing a value here
 * leaves data saved under the old key unreachable.
 */
package app.keys;

public class PreferenceKeys {


    /**
     * 	首页顶部搜索
     */
    public static final String searchTexts = "search_texts";

    /**
     * A key separate from searchTexts, so task search history and home search history are stored
     * under different entries.
     */
    public static final String taskSearchTexts = "task_search_texts";

    /**
     * 经纬度
     */
    public static final String longitude = "longitude";
    /**
     * Paired with longitude; the two are separate keys, so each coordinate is read and written on
     * its own.
     */
    public static final String latitude = "latitude";
    /**
     * 城市
     */

    public static final String cityName = "cityName";
    public static final String cityInfoJson = "cityInfoJson";
    public static final String homeData="homeData";

    public static final String isFront="isFront";

    public static final String baseUrl ="baseUrl";

    /**
     * login token.
     */
    public static final String loginToken = "login_token";

    /**
     * user id.
     */
    public static final String userId = "userId";

    /**
     * mobile
     */
    public static final String mobile = "mobile";

    /**
     * 用户昵称
     */
    public static final String nickname = "nickname";

    /**
     * 用户头像
     */
    public static final String avatar = "avatar";

    /**
     * 用户性别
     */
    public static final String gender = "gender";

    /**
     * 会员试用剩余
     */
    public static final String memberTrialRemaining = "memberTrialRemaining";

    /**
     * 会员等级
     */

    public static final String memberLevel = "memberLevel";

    /**
     * 微信回调
     */
    public static final String wxCallback="wx_callback";

    /**
     * 支付订单号
     */
    public static final String payOrderNo = "pay_orderNO";

    /**
     * 注册id
     */
    public static final String registrationId ="registrationId ";


    public static final String qiniuDomain="qiniuDomain";

    public static final String qiniuToken="qiniuToken";

    public static final String ruleContent="ruleContent";

    public static final String isDeskFirst="isDeskfirst";

    public static final String isPublishWorks="isPublishWorks";

    /**
     * Has the same string value "isfirst" as CallbackKeys.isFirst, so both constants name the same
     * entry.
     */
    public static final String isFirstLaunch ="isfirst";

    public static final String isNewUser="isNewUser";

    public static final String isFirstPermissionStatement ="isfirst_PermissionStatement";

    /**
     * AuthHeaderInterceptor.buildCommonParams reads this entry when the view model has no device
     * id, and writes a timestamp-based id here when the entry is blank.
     */
    public static final String oaid ="oaid";

    public static final String deviceToken ="deviceToken";

    public static final String shareId ="shareId";

    public static final String channelId ="channelId";

    public static final String shareIdIsSubmit ="shareIdIsSubmit";

}
