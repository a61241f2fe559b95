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
 * Retrofit declaration of the backend endpoints. Paths are relative, so they resolve against the
 * client's base URL. Each Observable sends its request only when subscribed and yields the
 * BaseResponse envelope around the typed payload.
 */
public interface ApiService {

    @POST("user/login")
    Observable<BaseResponse<LoginBean>> login(@Body JSONObject jsonBody);

    @POST("user/bind")
    Observable<BaseResponse<BindMobileBean>> bindMobile(@Body JSONObject jsonBody);

    /**
     * Map entries become query parameters; Retrofit rejects a null key or value in a QueryMap.
     */
    @GET("sms/send")
    Observable<BaseResponse<SmsSendBean>> sendSms(@QueryMap Map<String, String> queryMap);

    /**
     * Object values in a QueryMap are converted to strings before they go into the query.
     */
    @GET("desk/mate")
    Observable<BaseResponse<DeskDetailBean>> getDeskDetail(@QueryMap Map<String, Object> queryMap);

    @GET("desk/rule")
    Observable<BaseResponse<DeskRuleBean>> getDeskRule(@QueryMap Map<String, Object> queryMap);

    @GET("desk/ball")
    Observable<BaseResponse<DeskStatusBean>> getDeskStatus(@QueryMap Map<String, Object> queryMap);

    /**
     * Applying for and cancelling a desk are GET requests with all parameters in the query string.
     */
    @GET("desk/apply")
    Observable<BaseResponse<Object>> applyDesk(@QueryMap Map<String, Object> queryMap);

    @GET("desk/cancel")
    Observable<BaseResponse<Object>> cancelDesk(@QueryMap Map<String, Object> queryMap);

    /**
     * The message list is fetched by POST, so its parameters travel in the JSON body, not the
     * query.
     */
    @POST("desk/msg/list")
    Observable<BaseResponse<DeskMsgListBean>> listDeskMessages(@Body JSONObject jsonBody);

    @POST("desk/msg/leave")
    Observable<BaseResponse<DeskSendMsgBean>> leaveDeskMessage(@Body JSONObject jsonBody);

    @GET("desk/completed")
    Observable<BaseResponse<DeskCompleteBean>> getDeskCompleted(@QueryMap Map<String, Object> queryMap);

    @GET("member/price/list")
    Observable<BaseResponse<List<MemberPriceBean>>> listMemberPrices(@QueryMap Map<String, Object> queryMap);

    /**
     * Both payment calls take query parameters but return different payloads: order info here,
     * PayResultBean from the query call.
     */
    @GET("member/payment/sub")
    Observable<BaseResponse<OrderNoInfoCallback>> getPaymentOrder(@QueryMap Map<String, Object> queryMap);

    @GET("member/payment/query")
    Observable<BaseResponse<PayResultBean>> queryPayment(@QueryMap Map<String, Object> queryMap);

    @GET("kit/banner/list")
    Observable<BaseResponse<List<HomeBannerBean>>> listKitBanners(@QueryMap Map<String, String> queryMap);

    /**
     * Marking an article read returns no typed payload, hence Object.
     */
    @GET("kit/article/read")
    Observable<BaseResponse<Object>> markKitArticleRead(@QueryMap Map<String, Object> queryMap);

    @GET("kit/article/list")
    Observable<BaseResponse<List<KitArticcleBean>>> listKitArticles(@QueryMap Map<String, String> queryMap);

    @GET("kit/article/detail")
    Observable<BaseResponse<KitArticleDetailBean>> getKitArticleDetail(@QueryMap Map<String, String> queryMap);

    @GET("kit/question")
    Observable<BaseResponse<Object>> getKitQuestion(@QueryMap Map<String, String> queryMap);

    @POST("kit/comment/list")
    Observable<BaseResponse<KitCommentListBean>> listKitComments(@Body JSONObject jsonBody);

    @POST("kit/comment")
    Observable<BaseResponse<Object>> addKitComment(@Body JSONObject jsonBody);

    /**
     * Takes no parameters and returns the same TopicSiftBean type used by topic/detail and
     * topic/search.
     */
    @GET("topic/sift")
    Observable<BaseResponse<List<TopicSiftBean>>> listTopicSift();

    @POST("topic/list")
    Observable<BaseResponse<CategoryTopicListBean>> listTopics(@Body JSONObject jsonBody);

    @POST("topic")
    Observable<BaseResponse<Object>> createTopic(@Body JSONObject jsonBody);

    @GET("topic/detail")
    Observable<BaseResponse<TopicSiftBean>> getTopicDetail(@QueryMap Map<String, String> queryMap);

    @GET("topic/study/assist")
    Observable<BaseResponse<Object>> getStudyAssist(@QueryMap Map<String, String> queryMap);

    @GET("topic/study/article")
    Observable<BaseResponse<Object>> getStudyArticle(@QueryMap Map<String, String> queryMap);

    @GET("topic/assist/extract/list")
    Observable<BaseResponse<List<TakeNoteBean>>> listTakeNotes(@QueryMap Map<String, String> queryMap);

    @GET("topic/assist/note/list")
    Observable<BaseResponse<List<StudyGodNoteBean>>> listStudyGodNotes(@QueryMap Map<String, String> queryMap);

    /**
     * This delete, like user/works/delete, is a GET carrying its parameters in the query.
     */
    @GET("topic/assist/delete")
    Observable<BaseResponse<Object>> deleteTopicAssist(@QueryMap Map<String, String> queryMap);

    @POST("topic/assist")
    Observable<BaseResponse<Object>> createTopicAssist(@Body JSONObject jsonBody);

    @GET("topic/article")
    Observable<BaseResponse<List<TopicArticleBean>>> listTopicArticles(@QueryMap Map<String, String> queryMap);

    @GET("topic/article/detail")
    Observable<BaseResponse<TopicArticleDetailBean>> getTopicArticleDetail(@QueryMap Map<String, String> queryMap);

    @POST("topic/works/list")
    Observable<BaseResponse<OthersTopicWorksListBean>> listOthersWorks(@Body JSONObject jsonBody);

    @POST("topic/works/comment/list")
    Observable<BaseResponse<WorksCommentListBean>> listWorksComments(@Body JSONObject jsonBody);

    /**
     * Adding a comment returns a single record of the type listed by comment/list; the review
     * endpoints pair the same way.
     */
    @POST("topic/works/comment")
    Observable<BaseResponse<WorksCommentListBean.RecordsBean>> addWorksComment(@Body JSONObject jsonBody);

    @POST("topic/works/review/list")
    Observable<BaseResponse<WorksCommentListBean>> listWorksReviews(@Body JSONObject jsonBody);

    @POST("topic/works/review")
    Observable<BaseResponse<WorksCommentListBean.RecordsBean>> addWorksReview(@Body JSONObject jsonBody);

    @GET("topic/works/detail")
    Observable<BaseResponse<WorksDetailBean>> getWorksDetail(@QueryMap Map<String, Object> queryMap);

    @GET("topic/works/vote/detail")
    Observable<BaseResponse<List<WorksVoteDetailBean>>> listWorksVoteDetails(@QueryMap Map<String, String> queryMap);

    @POST("topic/works")
    Observable<BaseResponse<PublishTopicWorksBean>> publishWorks(@Body JSONObject jsonBody);

    @GET("topic/search")
    Observable<BaseResponse<List<TopicSiftBean>>> searchTopics(@QueryMap Map<String, String> queryMap);

    @POST("topic/heat")
    Observable<BaseResponse<HotTopicListBean>> listHotTopics(@Body JSONObject jsonBody);

    /**
     * The rank call returns WorksApplyUpBean, while rank/list returns a list of WorksRankBean.
     */
    @GET("topic/works/rank")
    Observable<BaseResponse<WorksApplyUpBean>> getWorksRank(@QueryMap Map<String, Object> queryMap);

    @GET("topic/works/rank/list")
    Observable<BaseResponse<List<WorksRankBean>>> listWorksRank(@QueryMap Map<String, Object> queryMap);

    @GET("topic/works/vote")
    Observable<BaseResponse<WorksVoteBean>> getWorksVote(@QueryMap Map<String, Object> queryMap);

    @GET("user/detail")
    Observable<BaseResponse<UserInfoBean>> getUserInfo(@QueryMap Map<String, String> queryMap);

    @POST("user/update")
    Observable<BaseResponse<UserInfoBean>> updateUser(@Body JSONObject jsonBody);

    /**
     * Logout is a GET with no parameters and no typed payload.
     */
    @GET("user/logout")
    Observable<BaseResponse<Object>> logout();

    @GET("user/welcome")
    Observable<BaseResponse<WelcomeBean>> getWelcome();

    @GET("user/growth/track")
    Observable<BaseResponse<GrowthTrajectoryBean>> getGrowthTrack(@QueryMap Map<String, String> queryMap);

    /**
     * Registration answers with the same LoginBean as login.
     */
    @POST("user/register")
    Observable<BaseResponse<LoginBean>> register(@Body JSONObject jsonBody);

    @GET("category")
    Observable<BaseResponse<List<CategoryBean>>> listCategories();

    @GET("lang/level")
    Observable<BaseResponse<List<LanguageLevelBean>>> listLanguageLevels();

    @GET("user/works/list")
    Observable<BaseResponse<MyWorkslistBean>> listMyWorks(@QueryMap Map<String, String> queryMap);

    @GET("user/works/delete")
    Observable<BaseResponse<WorksDeleteBean>> deleteUserWorks(@QueryMap Map<String, Object> queryMap);

    @GET("user/collect/list")
    Observable<BaseResponse<MyCollectlistBean>> listMyCollects(@QueryMap Map<String, Object> queryMap);

    @GET("user/collect/topic")
    Observable<BaseResponse<TopicCollectBean>> listTopicCollects(@QueryMap Map<String, String> queryMap);

    /**
     * Version check parameters go in the query; the payload is VersionInfo_Bean.
     */
    @GET("basic/app/version")
    Observable<BaseResponse<VersionInfo_Bean>> getAppVersion(@QueryMap Map<String, Object> queryMap);

    @POST("basic/feedback")
    Observable<BaseResponse<Object>> sendFeedback(@Body JSONObject jsonBody);

    @GET("basic/dict/translate")
    Observable<BaseResponse<WordTranslateBean>> translateWord(@QueryMap Map<String, Object> queryMap);

    /**
     * The upload token call takes no parameters.
     */
    @GET("file/qi/niu/token")
    Observable<BaseResponse<QiniuTokenBean>> getQiniuToken();

    @Multipart
    @POST("moment/upload")
    Observable<BaseResponse<List<String>>> uploadMoment(
            @Query("manager_id") String managerId,
            @Query("token") String token,
            @Part List<MultipartBody.Part> files);

    @GET("msg/like/list")
    Observable<BaseResponse<MsgLikeListBean>> listMsgLikes(@QueryMap Map<String, Object> queryMap);

    @GET("msg/comment/list")
    Observable<BaseResponse<MsgCommentListBean>> listMsgComments(@QueryMap Map<String, Object> queryMap);

    @GET("msg/founder/list")
    Observable<BaseResponse<MsgFounderListBean>> listMsgFounders(@QueryMap Map<String, Object> queryMap);

    @GET("msg/notify/type")
    Observable<BaseResponse<List<MsgTypeBean>>> listMsgTypes(@QueryMap Map<String, Object> queryMap);

    @GET("dict/list")
    Observable<BaseResponse<List<DictBean>>> listDicts(@QueryMap Map<String, Object> queryMap);

    @GET("dict")
    Observable<BaseResponse<DictBean>> getDict(@QueryMap Map<String, Object> queryMap);

    @GET("user/like")
    Observable<BaseResponse<UserLikeBean>> getUserLikes(@QueryMap Map<String, Object> queryMap);

    @GET("user/follow/list")
    Observable<BaseResponse<FollowBean>> listFollows(@QueryMap Map<String, Object> queryMap);

    @GET("user/follow/following")
    Observable<BaseResponse<FollowingBean>> listFollowings(@QueryMap Map<String, Object> queryMap);
}
