/*
 * Wraps backend endpoints as static void methods, each of which gathers request parameters, writes
 * one debug log line, and hands an API service call to an observer supplied by the caller. Every
 * method follows the same order: join a path onto ApiEndpoints.BASE_URL, fill (or receive) a
 * fastjson JSONObject or a HashMap, log through logUrl or logUrlMap, then fetch the service from
 * RetrofitClient, apply RxSchedulers.ioToMainObservable() with compose, and subscribe. The joined
 * path feeds only the log line. The endpoint actually reached is chosen by which service method is
 * called. Nothing is kept between calls, so results and errors reach callers only through the
 * observer they pass in. Three methods (publishTopicWorks, bindMobile, register) take a JSONObject
 * the caller has already built instead of assembling one.
 */
package api;

import com.alibaba.fastjson.JSONArray;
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
import com.melvora.ytky.retrofit.BaseObserver;
import com.melvora.ytky.retrofit.RetrofitClient;
import com.melvora.ytky.retrofit.RxSchedulers;
import com.melvora.ytky.util.logger.AppLogger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static methods and no fields, so the methods can be called in any order without
 * setup; section banners group them by feature. Every path literal lacks a leading slash, so a
 * separator between host and path appears in the logged URL only if BASE_URL ends with one. When
 * adding an endpoint, build the container type that the chosen service method accepts; the log
 * helper (logUrl for JSONObject, logUrlMap for a Map) follows from that choice.
 */
public class ApiRequests {

    // ==================== KitComment (评论管理) ====================

    /**
     * /kit/comment/list - 获取文章评论列表
     */
    public static void getKitCommentList(String articleId, int pageNum, int pageSize, String parentId, 
                                        BaseObserver<KitCommentListBean> observer) {
        // This string is used only by logUrl below; the request goes wherever kitCommentList is
        // mapped, so editing this path changes the log text and not the call.
        String url = ApiEndpoints.BASE_URL + "kit/comment/list";
        JSONObject params = new JSONObject();
        params.put("articleId", articleId);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // parentId may be null. The key is still stored in the object, but fastjson leaves null
        // values out when rendering text, so for articleId "a1", pageNum 1, pageSize 20 and a null
        // parentId the log line shows only three keys.
        params.put("parentId", parentId);
        logUrl(url, params);
        // getApiService() is fetched on every call instead of being cached in this class. compose
        // applies the shared RxSchedulers transformer, and subscribe hands the stream to the
        // caller's observer. Nothing that subscribe returns is kept, so the observer is the
        // caller's only handle on results, errors or cancellation. The same chain ends every
        // method below.
        RetrofitClient.getApiService()
            .kitCommentList(params)
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    // ==================== KitQuestion (问题管理) ====================

    /**
     * /kit/question - 提交文章问题
     */
    public static void submitKitQuestion(String question, BaseObserver<Object> observer) {
        String url = ApiEndpoints.BASE_URL + "kit/question";
        // A HashMap<String, String> can hold only string values; methods that send int paging
        // values use HashMap<String, Object> instead.
        HashMap<String, String> params = new HashMap<>();
        params.put("question", question);
        logUrlMap(url, params);
        RetrofitClient.getApiService()
            .kitQuestion(params)
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    // ==================== LanguageLevel (语言等级管理) ====================

    /**
     * /lang/level - 获取等级列表
     */
    public static void getLanguageLevels(BaseObserver<List<LanguageLevelBean>> observer) {
        String url = ApiEndpoints.BASE_URL + "lang/level";
        // This empty object exists only to feed logUrl, which writes a line ending in
        // "lang/level?{}". langLevel() takes no arguments, so nothing in it is sent.
        JSONObject params = new JSONObject();
        logUrl(url, params);
        RetrofitClient.getApiService()
            .langLevel()
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    // ==================== Login (登录管理) ====================

    /**
     * /user/login - 用户登录
     */
    public static void login(String token, int type, BaseObserver<LoginBean> observer) {
        String url = ApiEndpoints.BASE_URL + "user/login";
        JSONObject params = new JSONObject();
        // token is stored as given, including null, which would then be missing from the rendered
        // log text.
        params.put("token", token);
        // type is autoboxed to Integer, so it renders unquoted in the log; type 1 shows as
        // "type":1 while token shows as a quoted string.
        params.put("type", type);
        logUrl(url, params);
        RetrofitClient.getApiService()
            .userLogin(params)
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    // ==================== MemberPrice (VIP价格) ====================

    /**
     * /member/price/list - VIP价格列表
     */
    public static void getMemberPriceList(BaseObserver<List<MemberPriceBean>> observer) {
        String url = ApiEndpoints.BASE_URL + "member/price/list";
        // Unlike the no-argument calls, this empty map is both logged and passed to
        // memberPriceList, so the service method receives a map with no entries; it logs as "{}".
        HashMap<String, Object> params = new HashMap<>();
        logUrlMap(url, params);
        RetrofitClient.getApiService()
            .memberPriceList(params)
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    // ==================== MsgComment (消息评论) ====================

    /**
     * /msg/comment/list - 获取评论消息列表
     */
    public static void getMsgCommentList(int pageSize, int lastId, BaseObserver<MsgCommentListBean> observer) {
        // Pages are selected by pageSize plus lastId rather than a page number. Both are ints, so
        // they can never be null here. The caller picks the lastId for the first page and for each
        // later page.
        String url = ApiEndpoints.BASE_URL + "msg/comment/list";
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageSize", pageSize);
        params.put("lastId", lastId);
        logUrlMap(url, params);
        RetrofitClient.getApiService()
            .msgCommentList(params)
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    // ==================== MsgFounder (founder消息) ====================

    /**
     * /msg/founder/list - 获取founder消息列表
     */
    public static void getMsgFounderList(int pageSize, int lastId, BaseObserver<MsgFounderListBean> observer) {
        // Same parameter shape and paging as getMsgCommentList; only the service method called
        // differs.
        String url = ApiEndpoints.BASE_URL + "msg/founder/list";
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageSize", pageSize);
        params.put("lastId", lastId);
        logUrlMap(url, params);
        RetrofitClient.getApiService()
            .msgFounderList(params)
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    // ==================== MsgLike (消息点赞) ====================

    /**
     * /msg/like/list - 获取点赞消息列表
     */
    public static void getMsgLikeList(int pageSize, int lastId, BaseObserver<MsgLikeListBean> observer) {
        // Again pageSize plus lastId, identical in form to the two message lists above; only the
        // service method changes.
        String url = ApiEndpoints.BASE_URL + "msg/like/list";
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageSize", pageSize);
        params.put("lastId", lastId);
        logUrlMap(url, params);
        RetrofitClient.getApiService()
            .msgLikeList(params)
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    // ==================== MsgType (消息分类) ====================

    /**
     * /msg/notify/type - 获取消息分类列表
     */
    public static void getMsgTypeList(BaseObserver<List<MsgTypeBean>> observer) {
        String url = ApiEndpoints.BASE_URL + "msg/notify/type";
        // An empty Object map is logged and sent, the same pattern as getMemberPriceList.
        HashMap<String, Object> params = new HashMap<>();
        logUrlMap(url, params);
        RetrofitClient.getApiService()
            .msgNotifyType(params)
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    // ==================== MyCollect (我的收藏) ====================

    /**
     * /user/collect/list - 获取用户收藏列表
     */
    public static void getUserCollectList(String targetId, int pageSize, int lastId, String collectType, 
                                         BaseObserver<MyCollectlistBean> observer) {
        String url = ApiEndpoints.BASE_URL + "user/collect/list";
        HashMap<String, Object> params = new HashMap<>();
        // targetId and collectType are Strings and may be null. HashMap.toString prints null
        // values, so a null targetId shows as "targetId=null" in the log, unlike the JSONObject
        // methods, which drop nulls from the text.
        params.put("targetId", targetId);
        params.put("pageSize", pageSize);
        params.put("lastId", lastId);
        params.put("collectType", collectType);
        logUrlMap(url, params);
        RetrofitClient.getApiService()
            .userCollectList(params)
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    // ==================== MyWorks (我的作品) ====================

    /**
     * /user/works/list - 获取用户作品列表
     */
    public static void getUserWorksList(String targetId, int pageSize, int lastId, BaseObserver<MyWorkslistBean> observer) {
        // Same targetId, pageSize and lastId keys as getUserCollectList, without collectType.
        String url = ApiEndpoints.BASE_URL + "user/works/list";
        HashMap<String, Object> params = new HashMap<>();
        params.put("targetId", targetId);
        params.put("pageSize", pageSize);
        params.put("lastId", lastId);
        logUrlMap(url, params);
        RetrofitClient.getApiService()
            .userWorksList(params)
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    // ==================== OthersTopicWorks (他人的话题作品) ====================

    /**
     * /topic/works/list - 获取他人话题作品列表
     */
    public static void getTopicWorksList(String topicId, int pageNum, int pageSize, 
                                        BaseObserver<OthersTopicWorksListBean> observer) {
        String url = ApiEndpoints.BASE_URL + "topic/works/list";
        // This list pages by pageNum and pageSize in a JSONObject, unlike the lastId-style lists
        // that use a HashMap.
        JSONObject params = new JSONObject();
        params.put("topicId", topicId);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        logUrl(url, params);
        RetrofitClient.getApiService()
            .topicWorksList(params)
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    // ==================== Payment (支付相关) ====================

    /**
     * /member/payment/sub - 提交支付订单
     */
    public static void submitMemberPayment(String payChannel, String strategyNo, BaseObserver<OrderNoInfoCallback> observer) {
        // The result is typed OrderNoInfoCallback. queryPaymentResult below takes an orderNo
        // String, and the two methods share no state, so any order number has to be carried from
        // one call to the other by the caller.
        String url = ApiEndpoints.BASE_URL + "member/payment/sub";
        HashMap<String, Object> params = new HashMap<>();
        params.put("payChannel", payChannel);
        params.put("strategyNo", strategyNo);
        logUrlMap(url, params);
        RetrofitClient.getApiService()
            .memberPaymentSub(params)
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    /**
     * /member/payment/query - 查询支付结果
     */
    public static void queryPaymentResult(String orderNo, BaseObserver<PayResultBean> observer) {
        String url = ApiEndpoints.BASE_URL + "member/payment/query";
        HashMap<String, Object> params = new HashMap<>();
        // orderNo is the only key; a null orderNo is still put and logs as "orderNo=null".
        params.put("orderNo", orderNo);
        logUrlMap(url, params);
        RetrofitClient.getApiService()
            .memberPaymentQuery(params)
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    // ==================== PublishTopicWorks (发布话题作品) ====================

    /**
     * /topic/works - 发布话题作品
     */
    public static void publishTopicWorks(JSONObject params, BaseObserver<PublishTopicWorksBean> observer) {
        // The caller owns params and decides every key; the same instance is both logged and
        // passed to topicWorks, so the log shows its contents at the moment of this call.
        String url = ApiEndpoints.BASE_URL + "topic/works";
        logUrl(url, params);
        RetrofitClient.getApiService()
            .topicWorks(params)
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    // ==================== QiniuToken (七牛云Token管理) ====================

    /**
     * /file/qi/niu/token - 获取七牛云上传凭证
     */
    public static void getQiniuToken(BaseObserver<QiniuTokenBean> observer) {
        String url = ApiEndpoints.BASE_URL + "file/qi/niu/token";
        // qiniuToken() takes no arguments; this empty object only gives the log line its "?{}"
        // suffix.
        JSONObject params = new JSONObject();
        logUrl(url, params);
        RetrofitClient.getApiService()
            .qiniuToken()
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    // ==================== CreateTopic (话题管理) ====================

    /**
     * /topic - 创建话题
     */
    public static void createTopic(String titleZh, BaseObserver<Object> observer) {
        String url = ApiEndpoints.BASE_URL + "topic";
        JSONObject params = new JSONObject();
        // titleZh is the only key. The observer is typed Object, so callers get no specific bean
        // back.
        params.put("titleZh", titleZh);
        logUrl(url, params);
        RetrofitClient.getApiService()
            .topic(params)
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    // ==================== SmsSend (短信发送) ====================

    /**
     * /sms/send - 发送短信验证码
     */
    public static void sendSms(String phone, String bizType, BaseObserver<SmsSendBean> observer) {
        String url = ApiEndpoints.BASE_URL + "sms/send";
        // Both phone and bizType are Strings, matching the map's String value type; their values
        // go into the log line as given.
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("bizType", bizType);
        logUrlMap(url, params);
        RetrofitClient.getApiService()
            .smsSend(params)
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    // ==================== StudyGodNote (学霸笔记) ====================

    /**
     * /topic/assist/note/list - 获取话题学霸笔记
     */
    public static void getStudyAssistNotes(String topicId, BaseObserver<List<StudyGodNoteBean>> observer) {
        String url = ApiEndpoints.BASE_URL + "topic/assist/note/list";
        // topicId is the only key; the result is a list of StudyGodNoteBean.
        HashMap<String, String> params = new HashMap<>();
        params.put("topicId", topicId);
        logUrlMap(url, params);
        RetrofitClient.getApiService()
            .topicAssistNoteList(params)
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    /**
     * /topic/study/assist - 提交话题学习
     */
    public static void submitStudyAssist(String topicId, String studyDuration, BaseObserver<Object> observer) {
        String url = ApiEndpoints.BASE_URL + "topic/study/assist";
        HashMap<String, String> params = new HashMap<>();
        params.put("topicId", topicId);
        // studyDuration is a String, so the caller has to format the number itself; a duration
        // held as the int 120 must be passed as "120".
        params.put("studyDuration", studyDuration);
        logUrlMap(url, params);
        RetrofitClient.getApiService()
            .topicStudyAssist(params)
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    // ==================== TakeNote (笔记管理) ====================

    /**
     * /topic/assist/delete - 删除话题笔记
     */
    public static void deleteTopicAssist(String assistId, BaseObserver<Object> observer) {
        String url = ApiEndpoints.BASE_URL + "topic/assist/delete";
        HashMap<String, String> params = new HashMap<>();
        // assistId is the only key; the observer is typed Object.
        params.put("assistId", assistId);
        logUrlMap(url, params);
        RetrofitClient.getApiService()
            .topicAssistDelete(params)
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    /**
     * /topic/assist/extract/list - 获取话题笔记
     */
    public static void getTakeNoteList(String topicId, BaseObserver<List<TakeNoteBean>> observer) {
        String url = ApiEndpoints.BASE_URL + "topic/assist/extract/list";
        HashMap<String, String> params = new HashMap<>();
        // Keyed by topicId alone, the same key as getStudyAssistNotes, but a different service
        // method and a list of TakeNoteBean as the result.
        params.put("topicId", topicId);
        logUrlMap(url, params);
        RetrofitClient.getApiService()
            .topicAssistExtractList(params)
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    /**
     * /topic/assist - 保存话题笔记
     */
    public static void saveTopicAssist(String id, String topicId, String title, String content, 
                                      BaseObserver<Object> observer) {
        String url = ApiEndpoints.BASE_URL + "topic/assist";
        JSONObject params = new JSONObject();
        // id may be null; it is still stored, but the JSON log text leaves it out. This code does
        // not decide how the service treats a missing id.
        params.put("id", id);
        params.put("topicId", topicId);
        params.put("title", title);
        params.put("content", content);
        logUrl(url, params);
        RetrofitClient.getApiService()
            .topicAssist(params)
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    // ==================== TopicArticleDetail (文章管理) ====================

    /**
     * /kit/article/read - 标记文章已读
     */
    public static void markKitArticleRead(String articleId, BaseObserver<Object> observer) {
        String url = ApiEndpoints.BASE_URL + "kit/article/read";
        // An Object-valued map holding only a String works the same way as a String map here,
        // because logUrlMap accepts any raw Map.
        HashMap<String, Object> params = new HashMap<>();
        params.put("articleId", articleId);
        logUrlMap(url, params);
        RetrofitClient.getApiService()
            .kitArticleRead(params)
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    /**
     * /topic/article/detail - 获取文章详情
     */
    public static void getTopicArticleDetail(String articleId, BaseObserver<TopicArticleDetailBean> observer) {
        String url = ApiEndpoints.BASE_URL + "topic/article/detail";
        HashMap<String, String> params = new HashMap<>();
        // articleId is the only key; the result is a single TopicArticleDetailBean.
        params.put("articleId", articleId);
        logUrlMap(url, params);
        RetrofitClient.getApiService()
            .topicArticleDetail(params)
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    /**
     * /topic/study/article - 提交文章学习
     */
    public static void submitStudyArticle(String articleId, String studyDuration, BaseObserver<Object> observer) {
        String url = ApiEndpoints.BASE_URL + "topic/study/article";
        HashMap<String, String> params = new HashMap<>();
        params.put("articleId", articleId);
        // Same String studyDuration convention as submitStudyAssist, keyed by articleId instead of
        // topicId.
        params.put("studyDuration", studyDuration);
        logUrlMap(url, params);
        RetrofitClient.getApiService()
            .topicStudyArticle(params)
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    // ==================== TopicArticleList (文章列表) ====================

    /**
     * /topic/article - 获取话题下的文章列表
     */
    public static void getTopicArticleList(String topicId, BaseObserver<List<TopicArticleBean>> observer) {
        String url = ApiEndpoints.BASE_URL + "topic/article";
        HashMap<String, String> params = new HashMap<>();
        // topicId is the only key; the result is a list of TopicArticleBean.
        params.put("topicId", topicId);
        logUrlMap(url, params);
        RetrofitClient.getApiService()
                .topicArticle(params)
                .compose(RxSchedulers.ioToMainObservable())
                .subscribe(observer);
    }

    // ==================== BindMobile (绑定手机号) ====================

    /**
     * /user/bind - 绑定手机号
     */
    public static void bindMobile(JSONObject params, BaseObserver<BindMobileBean> observer) {
        // Like publishTopicWorks, the caller supplies the whole JSONObject; this method only logs
        // it and forwards the same instance to userBind.
        String url = ApiEndpoints.BASE_URL + "user/bind";
        logUrl(url, params);
        RetrofitClient.getApiService()
            .userBind(params)
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    // ==================== TopicCollect (收藏话题) ====================

    /**
     * /user/collect/topic - 收藏话题
     */
    public static void collectTopic(String topicId, BaseObserver<TopicCollectBean> observer) {
        String url = ApiEndpoints.BASE_URL + "user/collect/topic";
        HashMap<String, String> params = new HashMap<>();
        // topicId is the only key; the result is a TopicCollectBean.
        params.put("topicId", topicId);
        logUrlMap(url, params);
        RetrofitClient.getApiService()
            .userCollectTopic(params)
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    // ==================== CategoryTopic (分类话题) ====================

    /**
     * /category - 获取话题分类列表
     */
    public static void getCategoryList(BaseObserver<List<CategoryBean>> observer) {
        String url = ApiEndpoints.BASE_URL + "category";
        // category() is a no-argument service call, so this empty object only serves logging.
        JSONObject params = new JSONObject();
        logUrl(url, params);
        RetrofitClient.getApiService()
            .category()
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    // ==================== StudyTopicDetail (话题详情) ====================

    /**
     * /topic/detail - 获取话题详情
     */
    public static void getTopicDetail(String topicId, BaseObserver<TopicSiftBean> observer) {
        String url = ApiEndpoints.BASE_URL + "topic/detail";
        HashMap<String, String> params = new HashMap<>();
        // The result is a TopicSiftBean, the same type as the elements returned by searchTopics
        // and getTopicSiftList.
        params.put("topicId", topicId);
        logUrlMap(url, params);
        RetrofitClient.getApiService()
            .topicDetail(params)
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    // ==================== TopicListByCategory (分类话题列表) ====================

    /**
     * /topic/list - 获取分类话题列表
     */
    public static void getCategoryTopicList(String categoryId, int pageNum, int pageSize, 
                                           BaseObserver<CategoryTopicListBean> observer) {
        String url = ApiEndpoints.BASE_URL + "topic/list";
        JSONObject params = new JSONObject();
        // categoryId plus pageNum and pageSize, the page-number paging style.
        params.put("categoryId", categoryId);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        logUrl(url, params);
        RetrofitClient.getApiService()
            .topicList(params)
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    // ==================== HotTopicList (热门话题) ====================

    /**
     * /topic/heat - 获取热门话题列表
     */
    public static void getHotTopicList(int pageNum, int pageSize, BaseObserver<HotTopicListBean> observer) {
        String url = ApiEndpoints.BASE_URL + "topic/heat";
        JSONObject params = new JSONObject();
        // For pageNum 1 and pageSize 10 the log line reads "url:" + BASE_URL + "topic/heat?"
        // followed by a JSON object holding "pageNum":1 and "pageSize":10.
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        logUrl(url, params);
        RetrofitClient.getApiService()
            .topicHeat(params)
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    // ==================== VersionUpdate (版本更新) ====================

    /**
     * /basic/app/version - 获取最新版本信息
     */
    public static void getAppVersion(BaseObserver<VersionInfo_Bean> observer) {
        String url = ApiEndpoints.BASE_URL + "basic/app/version";
        // An empty Object map is both logged and sent, unlike the no-argument service calls.
        HashMap<String, Object> params = new HashMap<>();
        logUrlMap(url, params);
        RetrofitClient.getApiService()
            .appVersion(params)
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    // ==================== SearchTopic (搜索话题) ====================

    /**
     * /topic/search - 搜索话题
     */
    public static void searchTopics(String keyword, BaseObserver<List<TopicSiftBean>> observer) {
        String url = ApiEndpoints.BASE_URL + "topic/search";
        HashMap<String, String> params = new HashMap<>();
        // An empty keyword is still put and sent; it logs as "keyword=" with nothing after the
        // equals sign.
        params.put("keyword", keyword);
        logUrlMap(url, params);
        RetrofitClient.getApiService()
            .topicSearch(params)
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    // ==================== Desk (伙伴管理) ====================

    /**
     * /desk/apply - 申请伙伴
     */
    public static void applyDesk(BaseObserver<Object> observer) {
        String url = ApiEndpoints.BASE_URL + "desk/apply";
        // An empty map is logged and sent. cancelDesk below has the same shape, and the two calls
        // share no state in this class.
        HashMap<String, Object> params = new HashMap<>();
        logUrlMap(url, params);
        RetrofitClient.getApiService()
            .deskApply(params)
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    // ==================== TopicSift (话题筛选) ====================

    /**
     * /topic/sift - 获取话题筛选列表
     */
    public static void getTopicSiftList(BaseObserver<List<TopicSiftBean>> observer) {
        String url = ApiEndpoints.BASE_URL + "topic/sift";
        // topicSift() takes no arguments; the empty object is for the log line only.
        JSONObject params = new JSONObject();
        logUrl(url, params);
        RetrofitClient.getApiService()
            .topicSift()
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    /**
     * /desk/cancel - 取消伙伴申请
     */
    public static void cancelDesk(BaseObserver<Object> observer) {
        String url = ApiEndpoints.BASE_URL + "desk/cancel";
        // Same empty-map shape as applyDesk, sent to deskCancel.
        HashMap<String, Object> params = new HashMap<>();
        logUrlMap(url, params);
        RetrofitClient.getApiService()
            .deskCancel(params)
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    /**
     * /user/update - 更新用户信息
     */
    public static void updateUserInfo(String avatar, String nickname, String birthDay, String gender, 
                                    String langLevelId, String selfDesc, BaseObserver<UserInfoBean> observer) {
        String url = ApiEndpoints.BASE_URL + "user/update";
        // All six keys are put on every call, each as a String. A null one is stored, but fastjson
        // drops it from the log text, so a call with only nickname set logs a single key.
        JSONObject params = new JSONObject();
        params.put("avatar", avatar);
        params.put("nickname", nickname);
        params.put("birthDay", birthDay);
        params.put("gender", gender);
        params.put("langLevelId", langLevelId);
        params.put("selfDesc", selfDesc);
        logUrl(url, params);
        RetrofitClient.getApiService()
            .userUpdate(params)
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    /**
     * /desk/completed - 获取已完成信息
     */
    public static void getDeskCompleted(BaseObserver<DeskCompleteBean> observer) {
        String url = ApiEndpoints.BASE_URL + "desk/completed";
        // An empty map is logged and sent; the result is a DeskCompleteBean.
        HashMap<String, Object> params = new HashMap<>();
        logUrlMap(url, params);
        RetrofitClient.getApiService()
            .deskCompleted(params)
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    /**
     * /user/like - 点赞
     */
    public static void likeUser(String bizId, String bizType, BaseObserver<UserLikeBean> observer) {
        String url = ApiEndpoints.BASE_URL + "user/like";
        HashMap<String, Object> params = new HashMap<>();
        // bizId and bizType are passed through unchanged; this method does not check or restrict
        // their values.
        params.put("bizId", bizId);
        params.put("bizType", bizType);
        logUrlMap(url, params);
        RetrofitClient.getApiService()
            .userLike(params)
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    /**
     * /desk/mate - 获取伙伴信息
     */
    public static void getDeskMate(BaseObserver<DeskDetailBean> observer) {
        String url = ApiEndpoints.BASE_URL + "desk/mate";
        // An empty map is logged and sent; the result is a DeskDetailBean.
        HashMap<String, Object> params = new HashMap<>();
        logUrlMap(url, params);
        RetrofitClient.getApiService()
            .deskMate(params)
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    // ==================== Logout (注销) ====================

    /**
     * /user/logout - 注销
     */
    public static void logout(BaseObserver<Object> observer) {
        String url = ApiEndpoints.BASE_URL + "user/logout";
        // userLogout() takes no arguments, so the empty object only shapes the log line; the
        // observer is typed Object.
        JSONObject params = new JSONObject();
        logUrl(url, params);
        RetrofitClient.getApiService()
            .userLogout()
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    // ==================== DeskMsg (伙伴消息) ====================

    /**
     * /desk/msg/list - 获取伙伴消息列表
     */
    public static void getDeskMsgList(String deskNo, int pageNum, int pageSize, 
                                     BaseObserver<DeskMsgListBean> observer) {
        String url = ApiEndpoints.BASE_URL + "desk/msg/list";
        // deskNo plus page-number paging, stored in a JSONObject.
        JSONObject params = new JSONObject();
        params.put("deskNo", deskNo);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        logUrl(url, params);
        RetrofitClient.getApiService()
            .deskMsgList(params)
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    // ==================== Register (注册) ====================

    /**
     * /user/register - 用户注册
     */
    public static void register(JSONObject params, BaseObserver<LoginBean> observer) {
        // Like login, the result is a LoginBean, but the whole body comes from the caller-built
        // JSONObject.
        String url = ApiEndpoints.BASE_URL + "user/register";
        logUrl(url, params);
        RetrofitClient.getApiService()
            .userRegister(params)
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    // ==================== DeskRule (伙伴规则) ====================

    /**
     * /desk/rule - 获取伙伴规则
     */
    public static void getDeskRule(BaseObserver<DeskRuleBean> observer) {
        String url = ApiEndpoints.BASE_URL + "desk/rule";
        // An empty map is logged and sent; the result is a DeskRuleBean.
        HashMap<String, Object> params = new HashMap<>();
        logUrlMap(url, params);
        RetrofitClient.getApiService()
            .deskRule(params)
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    // ==================== Welcome (欢迎页) ====================

    /**
     * /user/welcome - 获取欢迎页信息
     */
    public static void getWelcome(BaseObserver<WelcomeBean> observer) {
        String url = ApiEndpoints.BASE_URL + "user/welcome";
        // userWelcome() takes no arguments; the empty object exists for the log only.
        JSONObject params = new JSONObject();
        logUrl(url, params);
        RetrofitClient.getApiService()
            .userWelcome()
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    // ==================== LeaveMsg (留言) ====================

    /**
     * /desk/msg/leave - 留言
     */
    public static void leaveDeskMessage(String deskNo, String content, String replyId, 
                                       BaseObserver<DeskSendMsgBean> observer) {
        String url = ApiEndpoints.BASE_URL + "desk/msg/leave";
        JSONObject params = new JSONObject();
        params.put("deskNo", deskNo);
        params.put("content", content);
        // replyId may be null; it is stored but left out of the JSON log text.
        params.put("replyId", replyId);
        logUrl(url, params);
        RetrofitClient.getApiService()
            .deskMsgLeave(params)
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    // ==================== WordTranslate (单词翻译) ====================

    /**
     * /basic/dict/translate - 单词翻译
     */
    public static void translateWord(String enText, BaseObserver<WordTranslateBean> observer) {
        String url = ApiEndpoints.BASE_URL + "basic/dict/translate";
        HashMap<String, Object> params = new HashMap<>();
        // enText is the only key and is passed through as given.
        params.put("enText", enText);
        logUrlMap(url, params);
        RetrofitClient.getApiService()
            .dictTranslate(params)
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    // ==================== DeskStatus (伙伴状态) ====================

    /**
     * /desk/ball - 获取伙伴状态
     */
    public static void getDeskStatus(BaseObserver<DeskStatusBean> observer) {
        String url = ApiEndpoints.BASE_URL + "desk/ball";
        // An empty map is logged and sent to deskBall; the result is a DeskStatusBean.
        HashMap<String, Object> params = new HashMap<>();
        logUrlMap(url, params);
        RetrofitClient.getApiService()
            .deskBall(params)
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    // ==================== WorksApplyUp (作品申请上榜) ====================

    /**
     * /topic/works/rank - 申请上榜
     */
    public static void getWorksRank(String worksId, BaseObserver<WorksApplyUpBean> observer) {
        // Despite the "get" prefix, this sends worksId to topic/works/rank and expects a
        // WorksApplyUpBean. getWorksRankList further down is the call that sends optType and
        // returns a list of WorksRankBean.
        String url = ApiEndpoints.BASE_URL + "topic/works/rank";
        HashMap<String, Object> params = new HashMap<>();
        params.put("worksId", worksId);
        logUrlMap(url, params);
        RetrofitClient.getApiService()
            .topicWorksRank(params)
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    // ==================== Dict (字典) ====================

    /**
     * /dict - 根据字典编码获取字典信息
     */
    public static void getDict(String dictCode, BaseObserver<DictBean> observer) {
        String url = ApiEndpoints.BASE_URL + "dict";
        HashMap<String, Object> params = new HashMap<>();
        // getDict and getDictList both send a single dictCode key; they differ in the service
        // method and in returning one DictBean versus a list.
        params.put("dictCode", dictCode);
        logUrlMap(url, params);
        RetrofitClient.getApiService()
            .dict(params)
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    /**
     * /topic/works/comment - 发布作品评论
     */
    public static void postWorksComment(String bizId, String bizType, String content, 
                                       BaseObserver<WorksCommentListBean.RecordsBean> observer) {
        // The observer takes WorksCommentListBean.RecordsBean, the same element type that
        // getWorksCommentList pages hold and that reviewWorks returns.
        String url = ApiEndpoints.BASE_URL + "topic/works/comment";
        JSONObject params = new JSONObject();
        params.put("bizId", bizId);
        params.put("bizType", bizType);
        params.put("content", content);
        logUrl(url, params);
        RetrofitClient.getApiService()
            .topicWorksComment(params)
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    /**
     * /dict/list - 获取字典列表
     */
    public static void getDictList(String dictCode, BaseObserver<List<DictBean>> observer) {
        String url = ApiEndpoints.BASE_URL + "dict/list";
        HashMap<String, Object> params = new HashMap<>();
        // Same dictCode key as getDict, sent to dictList, with a list of DictBean as the result.
        params.put("dictCode", dictCode);
        logUrlMap(url, params);
        RetrofitClient.getApiService()
            .dictList(params)
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    /**
     * /topic/works/comment/list - 获取作品评论列表
     */
    public static void getWorksCommentList(String bizId, String bizType, int pageNum, int pageSize, 
                                         BaseObserver<WorksCommentListBean> observer) {
        String url = ApiEndpoints.BASE_URL + "topic/works/comment/list";
        JSONObject params = new JSONObject();
        // bizId and bizType pick what the comments belong to, and pageNum and pageSize page
        // through them.
        params.put("bizId", bizId);
        params.put("bizType", bizType);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        logUrl(url, params);
        RetrofitClient.getApiService()
            .topicWorksCommentList(params)
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    // ==================== Feedback (反馈) ====================

    /**
     * /basic/feedback - 提交反馈
     */
    public static void submitFeedback(String problem, List<String> problemPicList, String problemDesc, 
                                     BaseObserver<Object> observer) {
        String url = ApiEndpoints.BASE_URL + "basic/feedback";
        JSONObject params = new JSONObject();
        params.put("problem", problem);
        // The List is stored as given, and fastjson renders it as a JSON array, so two picture
        // names log as ["a.png","b.png"] and an empty list as []. A null list is dropped from the
        // log text.
        params.put("problemPicList", problemPicList);
        params.put("problemDesc", problemDesc);
        logUrl(url, params);
        RetrofitClient.getApiService()
            .feedback(params)
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    // ==================== DeleteUserWorks (删除用户作品) ====================

    /**
     * /user/works/delete - 删除用户作品
     */
    public static void deleteUserWorks(String worksId, BaseObserver<WorksDeleteBean> observer) {
        String url = ApiEndpoints.BASE_URL + "user/works/delete";
        HashMap<String, Object> params = new HashMap<>();
        // worksId is the only key; the result is a WorksDeleteBean.
        params.put("worksId", worksId);
        logUrlMap(url, params);
        RetrofitClient.getApiService()
            .userWorksDelete(params)
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    // ==================== FollowList (关注列表) ====================

    /**
     * /user/follow/list - 获取关注列表
     */
    public static void getFollowList(String targetId, int pageSize, int lastId, String followType, 
                                    BaseObserver<FollowBean> observer) {
        String url = ApiEndpoints.BASE_URL + "user/follow/list";
        HashMap<String, Object> params = new HashMap<>();
        // Same targetId, pageSize and lastId shape as the collect and works lists, with followType
        // as the fourth key.
        params.put("targetId", targetId);
        params.put("pageSize", pageSize);
        params.put("lastId", lastId);
        params.put("followType", followType);
        logUrlMap(url, params);
        RetrofitClient.getApiService()
            .userFollowList(params)
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    // ==================== GetWorksDetail (获取作品详情) ====================

    /**
     * /topic/works/detail - 获取作品详情
     */
    public static void getWorksDetail(String worksId, BaseObserver<WorksDetailBean> observer) {
        String url = ApiEndpoints.BASE_URL + "topic/works/detail";
        HashMap<String, Object> params = new HashMap<>();
        // worksId is the only key; the result is a WorksDetailBean.
        params.put("worksId", worksId);
        logUrlMap(url, params);
        RetrofitClient.getApiService()
            .topicWorksDetail(params)
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    // ==================== Following (获取关注信息) ====================

    /**
     * /user/follow/following - 获取关注信息
     */
    public static void getFollowing(String targetId, BaseObserver<FollowingBean> observer) {
        String url = ApiEndpoints.BASE_URL + "user/follow/following";
        HashMap<String, Object> params = new HashMap<>();
        // targetId is the only key; the result is a FollowingBean.
        params.put("targetId", targetId);
        logUrlMap(url, params);
        RetrofitClient.getApiService()
            .userFollowFollowing(params)
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    // ==================== GetWorksRank (获取作品排名) ====================

    /**
     * /topic/works/rank/list - 获取作品排名列表
     */
    public static void getWorksRankList(String optType, BaseObserver<List<WorksRankBean>> observer) {
        String url = ApiEndpoints.BASE_URL + "topic/works/rank/list";
        HashMap<String, Object> params = new HashMap<>();
        // optType is the only key; the result is a list of WorksRankBean.
        params.put("optType", optType);
        logUrlMap(url, params);
        RetrofitClient.getApiService()
            .topicWorksRankList(params)
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    // ==================== MyDetail (我的详情) ====================

    /**
     * /user/detail - 获取用户详情
     */
    public static void getMyUserDetail(BaseObserver<UserInfoBean> observer) {
        String url = ApiEndpoints.BASE_URL + "user/detail";
        // This reaches the same userDetail service method as getUserDetail further down; the only
        // difference is that this map stays empty while getUserDetail puts targetId.
        HashMap<String, String> params = new HashMap<>();
        // 不传targetId
        logUrlMap(url, params);
        // The empty String map is passed as is, so userDetail receives no targetId entry at all
        // rather than a null one.
        RetrofitClient.getApiService()
            .userDetail(params)
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    // ==================== WorksReview (作品评价) ====================

    /**
     * /topic/works/review - 评价作品
     */
    public static void reviewWorks(String worksId, String pronunciation, String vocabulary, 
                                 BaseObserver<WorksCommentListBean.RecordsBean> observer) {
        String url = ApiEndpoints.BASE_URL + "topic/works/review";
        JSONObject params = new JSONObject();
        params.put("worksId", worksId);
        // pronunciation and vocabulary are Strings, so any numeric rating must be formatted by the
        // caller before this call.
        params.put("pronunciation", pronunciation);
        params.put("vocabulary", vocabulary);
        logUrl(url, params);
        RetrofitClient.getApiService()
            .topicWorksReview(params)
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    // ==================== UserDetail (用户详情) ====================

    /**
     * /user/detail - 获取用户详情
     */
    public static void getUserDetail(String targetId, BaseObserver<UserInfoBean> observer) {
        String url = ApiEndpoints.BASE_URL + "user/detail";
        HashMap<String, String> params = new HashMap<>();
        // Puts targetId into the map that getMyUserDetail leaves empty; a null targetId is still
        // stored and logs as "targetId=null".
        params.put("targetId", targetId);
        logUrlMap(url, params);
        RetrofitClient.getApiService()
            .userDetail(params)
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    // ==================== GetWorksReview (获取作品评价) ====================

    /**
     * /topic/works/review/list - 获取作品评价列表
     */
    public static void getWorksReviewList(String worksId, int pageNum, int pageSize, 
                                        BaseObserver<WorksCommentListBean> observer) {
        String url = ApiEndpoints.BASE_URL + "topic/works/review/list";
        JSONObject params = new JSONObject();
        // worksId plus page-number paging; the result uses the same WorksCommentListBean type as
        // the comment list.
        params.put("worksId", worksId);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        logUrl(url, params);
        RetrofitClient.getApiService()
            .topicWorksReviewList(params)
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    // ==================== GetGrowthTrack (获取成长轨迹) ====================

    /**
     * /user/growth/track - 获取成长轨迹
     */
    public static void getGrowthTrack(String targetId, BaseObserver<GrowthTrajectoryBean> observer) {
        String url = ApiEndpoints.BASE_URL + "user/growth/track";
        HashMap<String, String> params = new HashMap<>();
        // targetId is the only key; the result is a GrowthTrajectoryBean.
        params.put("targetId", targetId);
        logUrlMap(url, params);
        RetrofitClient.getApiService()
            .userGrowthTrack(params)
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    // ==================== VoteWorks (投票作品) ====================

    /**
     * /topic/works/vote - 投票作品
     */
    public static void voteWorks(String worksId, String voteType, BaseObserver<WorksVoteBean> observer) {
        String url = ApiEndpoints.BASE_URL + "topic/works/vote";
        HashMap<String, Object> params = new HashMap<>();
        params.put("worksId", worksId);
        // voteType is passed as a String without any check on its value.
        params.put("voteType", voteType);
        logUrlMap(url, params);
        RetrofitClient.getApiService()
            .topicWorksVote(params)
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    // ==================== Home/Banner (主页-banner) ====================

    /**
     * /kit/banner/list - 获取banner图列表
     */
    public static void getHomeBanners(BaseObserver<List<HomeBannerBean>> observer) {
        String url = ApiEndpoints.BASE_URL + "kit/banner/list";
        // An empty String map is logged and sent to kitBannerList.
        HashMap<String, String> params = new HashMap<>();
        logUrlMap(url, params);
        RetrofitClient.getApiService()
            .kitBannerList(params)
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    // ==================== GetWorksVoteDetail (获取作品投票详情) ====================

    /**
     * /topic/works/vote/detail - 获取作品投票详情
     */
    public static void getWorksVoteDetail(String worksId, BaseObserver<List<WorksVoteDetailBean>> observer) {
        String url = ApiEndpoints.BASE_URL + "topic/works/vote/detail";
        HashMap<String, String> params = new HashMap<>();
        // worksId is the only key; the result is a list of WorksVoteDetailBean.
        params.put("worksId", worksId);
        logUrlMap(url, params);
        RetrofitClient.getApiService()
            .topicWorksVoteDetail(params)
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    // ==================== GetArticleContent (获取文章内容) ====================

    /**
     * /kit/article/detail - 获取article详情
     */
    public static void getKitArticleDetail(String articleId, BaseObserver<KitArticleDetailBean> observer) {
        String url = ApiEndpoints.BASE_URL + "kit/article/detail";
        HashMap<String, String> params = new HashMap<>();
        // articleId is the only key; the result is a KitArticleDetailBean.
        params.put("articleId", articleId);
        logUrlMap(url, params);
        RetrofitClient.getApiService()
            .kitArticleDetail(params)
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    // ==================== GetArticleList (根据分类请求文章列表) ====================

    /**
     * /kit/article/list - 获取article列表
     */
    public static void getKitArticleList(String classify, BaseObserver<List<KitArticcleBean>> observer) {
        String url = ApiEndpoints.BASE_URL + "kit/article/list";
        HashMap<String, String> params = new HashMap<>();
        // classify is the only key; the result is a list of KitArticcleBean.
        params.put("classify", classify);
        logUrlMap(url, params);
        RetrofitClient.getApiService()
            .kitArticleList(params)
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    // ==================== PostComment (发评论) ====================

    /**
     * /kit/comment - 评论文章
     */
    public static void postKitComment(String articleId, String parentId, String content, 
                                    BaseObserver<Object> observer) {
        String url = ApiEndpoints.BASE_URL + "kit/comment";
        JSONObject params = new JSONObject();
        params.put("articleId", articleId);
        // parentId may be null; it is stored but left out of the JSON log text, the same handling
        // as in getKitCommentList.
        params.put("parentId", parentId);
        params.put("content", content);
        logUrl(url, params);
        RetrofitClient.getApiService()
            .kitComment(params)
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(observer);
    }

    // ==================== 日志输出方法 ====================

    private static void logUrlArray(String url, JSONArray params) {
        String message = "url:" + url + "?" + params.toString();
        AppLogger.log("devtag", message);
    }

    /**
     * Renders the object with fastjson's toString, which produces JSON text and skips null values.
     * For example, {"pageNum":1} logs as "url:" + BASE_URL + path + "?{\"pageNum\":1}". Key order
     * in the text need not match the order of the put calls.
     */
    private static void logUrl(String url, JSONObject params) {
        String message = "url:" + url + "?" + params.toString();
        // Every request line uses the same "devtag" tag, so filtering on that tag shows all calls
        // from this class together.
        AppLogger.log("devtag", message);
    }

    /**
     * Takes a raw Map, so both HashMap<String, String> and HashMap<String, Object> arguments are
     * accepted. HashMap.toString renders entries as {key=value, ...}, prints null values as
     * "null", and does not keep insertion order, so the key order in the log may differ from the
     * order of the put calls.
     */
    private static void logUrlMap(String url, Map params) {
        String message = "url:" + url + "?" + params.toString();
        AppLogger.log("devtag", message);
    }
}
