/*
 * Declares the Retrofit client interface for the backend. Each method maps one relative path to
 * one of three request styles: a GET whose parameters come from a query map, a POST whose body is
 * a fastjson object, or a single multipart upload. Every call returns an RxJava Observable of a
 * BaseResponse that wraps a typed data bean, so callers subscribe to it and then unwrap the bean.
 * The interface holds no state. A Retrofit instance built with a base URL, a body converter and an
 * RxJava call adapter turns it into a working client.
 */
package api;

import com.alibaba.fastjson.JSONObject;
import com.melvora.ytky.bean.BindMobileBean;
import com.melvora.ytky.bean.CategoryBean;
import com.melvora.ytky.bean.CategoryTopicListBean;
import com.melvora.ytky.bean.DeskCompleteBean;
import com.melvora.ytky.bean.DeskDetailBean;
import com.melvora.ytky.bean.DeskMsgListBean;
import com.melvora.ytky.bean.DeskRuleBean;
import com.melvora.ytky.bean.DeskSendMsgBean;
import com.melvora.ytky.bean.DeskStatusBean;
import com.melvora.ytky.bean.DictBean;
import com.melvora.ytky.bean.FollowBean;
import com.melvora.ytky.bean.FollowingBean;
import com.melvora.ytky.bean.GrowthTrajectoryBean;
import com.melvora.ytky.bean.HomeBannerBean;
import com.melvora.ytky.bean.HotTopicListBean;
import com.melvora.ytky.bean.KitArticcleBean;
import com.melvora.ytky.bean.KitArticleDetailBean;
import com.melvora.ytky.bean.KitCommentListBean;
import com.melvora.ytky.bean.LanguageLevelBean;
import com.melvora.ytky.bean.LoginBean;
import com.melvora.ytky.bean.MemberPriceBean;
import com.melvora.ytky.bean.MsgCommentListBean;
import com.melvora.ytky.bean.MsgFounderListBean;
import com.melvora.ytky.bean.MsgLikeListBean;
import com.melvora.ytky.bean.MsgTypeBean;
import com.melvora.ytky.bean.MyCollectlistBean;
import com.melvora.ytky.bean.MyWorkslistBean;
import com.melvora.ytky.bean.OrderNoInfoCallback;
import com.melvora.ytky.bean.OthersTopicWorksListBean;
import com.melvora.ytky.bean.PayResultBean;
import com.melvora.ytky.bean.PublishTopicWorksBean;
import com.melvora.ytky.bean.QiniuTokenBean;
import com.melvora.ytky.bean.SmsSendBean;
import com.melvora.ytky.bean.StudyGodNoteBean;
import com.melvora.ytky.bean.TakeNoteBean;
import com.melvora.ytky.bean.TopicArticleBean;
import com.melvora.ytky.bean.TopicArticleDetailBean;
import com.melvora.ytky.bean.TopicCollectBean;
import com.melvora.ytky.bean.TopicSiftBean;
import com.melvora.ytky.bean.UserInfoBean;
import com.melvora.ytky.bean.UserLikeBean;
import com.melvora.ytky.bean.VersionInfo_Bean;
import com.melvora.ytky.bean.WelcomeBean;
import com.melvora.ytky.bean.WordTranslateBean;
import com.melvora.ytky.bean.WorksApplyUpBean;
import com.melvora.ytky.bean.WorksCommentListBean;
import com.melvora.ytky.bean.WorksDeleteBean;
import com.melvora.ytky.bean.WorksDetailBean;
import com.melvora.ytky.bean.WorksRankBean;
import com.melvora.ytky.bean.WorksVoteBean;
import com.melvora.ytky.bean.WorksVoteDetailBean;
import com.melvora.ytky.retrofit.BaseResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The paths have no leading slash, so Retrofit resolves each one against the base URL's path
 * rather than the host root. The returned Observables are cold: no request goes out until someone
 * subscribes, and each new subscription sends the request again.
 */
public interface ApiService {

    /**
     * Login and register share the LoginBean response type, so one handler can read the result of
     * either call.
     */
    @POST("user/login")
    Observable<BaseResponse<LoginBean>> userLogin(@Body JSONObject jsonBody);

    @POST("user/bind")
    Observable<BaseResponse<BindMobileBean>> userBind(@Body JSONObject jsonBody);

    /**
     * GET endpoints that take a QueryMap send every entry as a URL-encoded query parameter.
     * Retrofit rejects a null key or value with an IllegalArgumentException when it builds the
     * request, so leave an absent parameter out of the map instead of mapping it to null.
     */
    @GET("sms/send")
    Observable<BaseResponse<SmsSendBean>> smsSend(@QueryMap Map<String, String> queryMap);

    /**
     * Maps typed with Object values are written using each value's string form, so numbers and
     * booleans can go in directly without first converting them to strings.
     */
    @GET("desk/mate")
    Observable<BaseResponse<DeskDetailBean>> deskMate(@QueryMap Map<String, Object> queryMap);

    @GET("desk/rule")
    Observable<BaseResponse<DeskRuleBean>> deskRule(@QueryMap Map<String, Object> queryMap);

    @GET("desk/ball")
    Observable<BaseResponse<DeskStatusBean>> deskBall(@QueryMap Map<String, Object> queryMap);

    /**
     * The apply and cancel calls declare untyped data, so callers can only inspect the wrapper and
     * never get a typed bean back.
     */
    @GET("desk/apply")
    Observable<BaseResponse<Object>> deskApply(@QueryMap Map<String, Object> queryMap);

    @GET("desk/cancel")
    Observable<BaseResponse<Object>> deskCancel(@QueryMap Map<String, Object> queryMap);

    /**
     * POST endpoints send the fastjson object as the request body, and the converter registered on
     * the Retrofit instance decides how that object is serialized.
     */
    @POST("desk/msg/list")
    Observable<BaseResponse<DeskMsgListBean>> deskMsgList(@Body JSONObject jsonBody);

    @POST("desk/msg/leave")
    Observable<BaseResponse<DeskSendMsgBean>> deskMsgLeave(@Body JSONObject jsonBody);

    @GET("desk/completed")
    Observable<BaseResponse<DeskCompleteBean>> deskCompleted(@QueryMap Map<String, Object> queryMap);

    /**
     * For list results, Retrofit reads the full generic type from the declared return type, so the
     * converter builds a List of MemberPriceBean inside the wrapper.
     */
    @GET("member/price/list")
    Observable<BaseResponse<List<MemberPriceBean>>> memberPriceList(@QueryMap Map<String, Object> queryMap);

    @GET("member/payment/sub")
    Observable<BaseResponse<OrderNoInfoCallback>> memberPaymentSub(@QueryMap Map<String, Object> queryMap);

    @GET("member/payment/query")
    Observable<BaseResponse<PayResultBean>> memberPaymentQuery(@QueryMap Map<String, Object> queryMap);

    @GET("kit/banner/list")
    Observable<BaseResponse<List<HomeBannerBean>>> kitBannerList(@QueryMap Map<String, String> queryMap);

    @GET("kit/article/read")
    Observable<BaseResponse<Object>> kitArticleRead(@QueryMap Map<String, Object> queryMap);

    @GET("kit/article/list")
    Observable<BaseResponse<List<KitArticcleBean>>> kitArticleList(@QueryMap Map<String, String> queryMap);

    @GET("kit/article/detail")
    Observable<BaseResponse<KitArticleDetailBean>> kitArticleDetail(@QueryMap Map<String, String> queryMap);

    @GET("kit/question")
    Observable<BaseResponse<Object>> kitQuestion(@QueryMap Map<String, String> queryMap);

    @POST("kit/comment/list")
    Observable<BaseResponse<KitCommentListBean>> kitCommentList(@Body JSONObject jsonBody);

    @POST("kit/comment")
    Observable<BaseResponse<Object>> kitComment(@Body JSONObject jsonBody);

    /**
     * No parameter is declared, so every subscription requests exactly the same URL.
     */
    @GET("topic/sift")
    Observable<BaseResponse<List<TopicSiftBean>>> topicSift();

    @POST("topic/list")
    Observable<BaseResponse<CategoryTopicListBean>> topicList(@Body JSONObject jsonBody);

    @POST("topic")
    Observable<BaseResponse<Object>> topic(@Body JSONObject jsonBody);

    /**
     * Returns a single TopicSiftBean, which is the same element type that topicSift and
     * topicSearch return in lists.
     */
    @GET("topic/detail")
    Observable<BaseResponse<TopicSiftBean>> topicDetail(@QueryMap Map<String, String> queryMap);

    @GET("topic/study/assist")
    Observable<BaseResponse<Object>> topicStudyAssist(@QueryMap Map<String, String> queryMap);

    @GET("topic/study/article")
    Observable<BaseResponse<Object>> topicStudyArticle(@QueryMap Map<String, String> queryMap);

    @GET("topic/assist/extract/list")
    Observable<BaseResponse<List<TakeNoteBean>>> topicAssistExtractList(@QueryMap Map<String, String> queryMap);

    @GET("topic/assist/note/list")
    Observable<BaseResponse<List<StudyGodNoteBean>>> topicAssistNoteList(@QueryMap Map<String, String> queryMap);

    @GET("topic/assist/delete")
    Observable<BaseResponse<Object>> topicAssistDelete(@QueryMap Map<String, String> queryMap);

    @POST("topic/assist")
    Observable<BaseResponse<Object>> topicAssist(@Body JSONObject jsonBody);

    @GET("topic/article")
    Observable<BaseResponse<List<TopicArticleBean>>> topicArticle(@QueryMap Map<String, String> queryMap);

    @GET("topic/article/detail")
    Observable<BaseResponse<TopicArticleDetailBean>> topicArticleDetail(@QueryMap Map<String, String> queryMap);

    @POST("topic/works/list")
    Observable<BaseResponse<OthersTopicWorksListBean>> topicWorksList(@Body JSONObject jsonBody);

    @POST("topic/works/comment/list")
    Observable<BaseResponse<WorksCommentListBean>> topicWorksCommentList(@Body JSONObject jsonBody);

    /**
     * Posting a comment returns one RecordsBean, the element type nested inside the
     * WorksCommentListBean that the list endpoints return, so the new entry has the same shape as
     * one already listed.
     */
    @POST("topic/works/comment")
    Observable<BaseResponse<WorksCommentListBean.RecordsBean>> topicWorksComment(@Body JSONObject jsonBody);

    @POST("topic/works/review/list")
    Observable<BaseResponse<WorksCommentListBean>> topicWorksReviewList(@Body JSONObject jsonBody);

    /**
     * The review pair mirrors the comment pair: the same list bean comes back for listing, and the
     * same RecordsBean comes back for a single post.
     */
    @POST("topic/works/review")
    Observable<BaseResponse<WorksCommentListBean.RecordsBean>> topicWorksReview(@Body JSONObject jsonBody);

    @GET("topic/works/detail")
    Observable<BaseResponse<WorksDetailBean>> topicWorksDetail(@QueryMap Map<String, Object> queryMap);

    @GET("topic/works/vote/detail")
    Observable<BaseResponse<List<WorksVoteDetailBean>>> topicWorksVoteDetail(@QueryMap Map<String, String> queryMap);

    @POST("topic/works")
    Observable<BaseResponse<PublishTopicWorksBean>> topicWorks(@Body JSONObject jsonBody);

    @GET("topic/search")
    Observable<BaseResponse<List<TopicSiftBean>>> topicSearch(@QueryMap Map<String, String> queryMap);

    @POST("topic/heat")
    Observable<BaseResponse<HotTopicListBean>> topicHeat(@Body JSONObject jsonBody);

    /**
     * The rank call returns a WorksApplyUpBean, while the rank list call returns WorksRankBean
     * elements, so the two differ in both path and result type.
     */
    @GET("topic/works/rank")
    Observable<BaseResponse<WorksApplyUpBean>> topicWorksRank(@QueryMap Map<String, Object> queryMap);

    @GET("topic/works/rank/list")
    Observable<BaseResponse<List<WorksRankBean>>> topicWorksRankList(@QueryMap Map<String, Object> queryMap);

    @GET("topic/works/vote")
    Observable<BaseResponse<WorksVoteBean>> topicWorksVote(@QueryMap Map<String, Object> queryMap);

    @GET("user/detail")
    Observable<BaseResponse<UserInfoBean>> userDetail(@QueryMap Map<String, String> queryMap);

    @POST("user/update")
    Observable<BaseResponse<UserInfoBean>> userUpdate(@Body JSONObject jsonBody);

    /**
     * Neither this call nor the welcome call declares a parameter, so nothing supplied by the
     * caller goes into the request.
     */
    @GET("user/logout")
    Observable<BaseResponse<Object>> userLogout();

    @GET("user/welcome")
    Observable<BaseResponse<WelcomeBean>> userWelcome();

    @GET("user/growth/track")
    Observable<BaseResponse<GrowthTrajectoryBean>> userGrowthTrack(@QueryMap Map<String, String> queryMap);

    @POST("user/register")
    Observable<BaseResponse<LoginBean>> userRegister(@Body JSONObject jsonBody);

    @GET("category")
    Observable<BaseResponse<List<CategoryBean>>> category();

    @GET("lang/level")
    Observable<BaseResponse<List<LanguageLevelBean>>> langLevel();

    @GET("user/works/list")
    Observable<BaseResponse<MyWorkslistBean>> userWorksList(@QueryMap Map<String, Object> queryMap);

    @GET("user/works/delete")
    Observable<BaseResponse<WorksDeleteBean>> userWorksDelete(@QueryMap Map<String, Object> queryMap);

    @GET("user/collect/list")
    Observable<BaseResponse<MyCollectlistBean>> userCollectList(@QueryMap Map<String, Object> queryMap);

    @GET("user/collect/topic")
    Observable<BaseResponse<TopicCollectBean>> userCollectTopic(@QueryMap Map<String, String> queryMap);

    /**
     * Like the desk calls, this is a GET with an Object-valued map; the response bean's name is
     * used as it stands.
     */
    @GET("basic/app/version")
    Observable<BaseResponse<VersionInfo_Bean>> appVersion(@QueryMap Map<String, Object> queryMap);

    @POST("basic/feedback")
    Observable<BaseResponse<Object>> feedback(@Body JSONObject jsonBody);

    @GET("basic/dict/translate")
    Observable<BaseResponse<WordTranslateBean>> dictTranslate(@QueryMap Map<String, Object> queryMap);

    /**
     * Takes no arguments and returns a QiniuTokenBean, which callers unwrap from the response.
     */
    @GET("file/qi/niu/token")
    Observable<BaseResponse<QiniuTokenBean>> qiniuToken();

    @Multipart
    @POST("moment/upload")
    Observable<BaseResponse<List<String>>> uploadMoment(
            @Query("manager_id") String managerId,
            @Query("token") String token,
            @Part List<MultipartBody.Part> files);

    /**
     * The message list calls share one parameter style, and each returns its own bean type.
     */
    @GET("msg/like/list")
    Observable<BaseResponse<MsgLikeListBean>> msgLikeList(@QueryMap Map<String, Object> queryMap);

    @GET("msg/comment/list")
    Observable<BaseResponse<MsgCommentListBean>> msgCommentList(@QueryMap Map<String, Object> queryMap);

    @GET("msg/founder/list")
    Observable<BaseResponse<MsgFounderListBean>> msgFounderList(@QueryMap Map<String, Object> queryMap);

    /**
     * Unlike the message list calls above it, this one returns a plain list of MsgTypeBean rather
     * than a single wrapper bean.
     */
    @GET("msg/notify/type")
    Observable<BaseResponse<List<MsgTypeBean>>> msgNotifyType(@QueryMap Map<String, Object> queryMap);

    /**
     * dictList returns DictBean elements and dict returns a single DictBean, so the same bean code
     * can handle both results.
     */
    @GET("dict/list")
    Observable<BaseResponse<List<DictBean>>> dictList(@QueryMap Map<String, Object> queryMap);

    @GET("dict")
    Observable<BaseResponse<DictBean>> dict(@QueryMap Map<String, Object> queryMap);

    @GET("user/like")
    Observable<BaseResponse<UserLikeBean>> userLike(@QueryMap Map<String, Object> queryMap);

    /**
     * The follow list and the following call both take an Object-valued map but return different
     * beans, FollowBean and FollowingBean.
     */
    @GET("user/follow/list")
    Observable<BaseResponse<FollowBean>> userFollowList(@QueryMap Map<String, Object> queryMap);

    @GET("user/follow/following")
    Observable<BaseResponse<FollowingBean>> userFollowFollowing(@QueryMap Map<String, Object> queryMap);
}
