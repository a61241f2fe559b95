/*
 * Holds the server base address and the relative request paths the app pairs with it. The base
 * address is resolved once, when this class is first initialized. It comes from the locally saved
 * "baseUrl" preference, or from a built-in default host followed by "/api/" when nothing usable is
 * saved. The remaining constants are fixed relative paths such as "user/login" or
 * "topic/works/vote", written without a leading slash. The default base ends in a slash, so
 * joining it with a path gives exactly one separator. Not every constant is a route.
 * IMAGE_STYLE_HTML is an HTML style fragment that stretches images to full width, and the four
 * PLACEHOLDER_PATH constants are empty strings.
 */
package api;

import com.melvora.ytky.application.MyApplication;
import com.app.util.PrefsUtil;
import com.app.util.StringUtil;

/**
 * Api端点配置
 */
public class ApiEndpoints {

	/**
	 * This field is public, static and not final, so any code can reassign it while the app runs.
	 * Its empty initial value is replaced by the static block below before the class finishes
	 * initializing. That block runs once per class loading. Changing the "baseUrl" preference
	 * later therefore has no effect on this field unless something assigns it again.
	 */
	public static String BASE_URL = "";


	static {
		// 优先使用本地保存的 baseUrl，未保存时使用默认地址
		String baseUrl = PrefsUtil.getString(MyApplication.getInstance(), "baseUrl");
		// The saved preference wins only when StringUtil.isBlank does not flag it. A value it
		// reports as blank leads to the built-in default instead. This check is the only place
		// where the choice between the saved and default addresses is made.
		if(StringUtil.isBlank(baseUrl)) {
			BASE_URL = "https://www.service.example" + "/api/";
		} else {
			// The saved value is used exactly as stored. Nothing is trimmed and no trailing slash
			// is added, unlike the default, which always ends in "/". A saved address therefore
			// needs its own trailing slash to join cleanly with the relative paths above. For
			// example, a value ending in "/api" followed by "user/login" would produce
			// "apiuser/login".
			BASE_URL = baseUrl;
		}
	}

	
	/**
	 * 登录
	 */
	public static final String LOGIN = "user/login";

	/**
	 * 注册
	 */
	public static final String REGISTER = "user/register";
	/**
	 * 欢迎用户
	 */
	public static final String WELCOME = "user/welcome";
	/**
	 * 修改用户信息
	 */
	public static final String USER_UPDATE = "user/update";

	/**
	 * 用户绑定
	 */
	public static final String BIND = "user/bind";
	
	/**
	 * 退出登录
	 */
	public static final String LOGOUT = "user/logout";


	/**
	 * 成长轨迹
	 */
	public static final String GROWTH_TRACK = "user/growth/track";
	/**
	 * 收藏列表
	 */
	public static final String COLLECT_LIST = "user/collect/list";
	/**
	 * 我的作品列表
	 */
	public static final String USER_WORKS_LIST = "user/works/list";

	/**
	 * 用户明细
	 */
	public static final String USER_DETAIL = "user/detail";

	/**
	 * 找搭子规则
	 */
	public static final String DESK_RULE = "desk/rule";
	/**
	 * 申请找搭子
	 */
	public static final String DESK_APPLY = "desk/apply";
	/**
	 * 找搭子
	 */
	public static final String DESK_BALL = "desk/ball";
	/**
	 * 搭子列表
	 */
	public static final String DESK_MATE = "desk/mate";

	/**
	 * 取消找搭子
	 */
	public static final String DESK_CANCEL = "desk/cancel";

	/**
	 * 留言
	 */
	public static final String DESK_MSG_LEAVE = "desk/msg/leave";
	/**
	 * 留言列表
	 */
	public static final String DESK_MSG_LIST = "desk/msg/list";
	/**
	 * 状态更新
	 */
	public static final String DESK_COMPLETED = "desk/completed";
	/**
	 * 消息类型
	 */
	public static final String NOTIFY_TYPE = "msg/notify/type";

	/**
	 * 收到的评论列表
	 */
	public static final String MSG_COMMENT_LIST = "msg/comment/list";
	/**
	 * 创始人消息列表
	 */
	public static final String MSG_FOUNDER_LIST = "msg/founder/list";
	/**
	 * 收到的点赞列表
	 */
	public static final String MSG_LIKE_LIST = "msg/like/list";

	/**
	 * 词典翻译
	 */
	public static final String DICT_TRANSLATE = "basic/dict/translate";
	/**
	 * 发送验证码
	 */
	public static final String SMS_SEND = "sms/send";

	/**
	 * 获取七牛云上传Token
	 */
	public static final String QINIU_TOKEN = "file/qi/niu/token";

	/**
	 * 辅助表父表
	 */
	public static final String ASSIST = "topic/assist";

	/**
	 * 辅助表删除
	 */
	public static final String ASSIST_DELETE = "topic/assist/delete";
	/**
	 * 笔记列表
	 */
	public static final String ASSIST_NOTE_LIST = "topic/assist/note/list";
	/**
	 * 抽取列表
	 */
	public static final String ASSIST_EXTRACT_LIST = "topic/assist/extract/list";

	/**
	 * 获取最新版本信息
	 */
	public static final String APP_VERSION = "basic/app/version";

	/**
	 * 意见反馈
	 */
	public static final String FEEDBACK = "basic/feedback";

	/**
	 * 提交文章评论
	 */
	public static final String KIT_COMMENT = "kit/comment";

	/**
	 * 语言等级
	 */
	public static final String LANG_LEVEL = "lang/level";



	/**
	 * 预留的空路径
	 */
	public static final String PLACEHOLDER_PATH_1 = "";

	/**
	 * 作品删除
	 */
	public static final String USER_WORKS_DELETE = "user/works/delete";


	/**
	 * 预留的空路径
	 */
	public static final String PLACEHOLDER_PATH_2 = "";

	/**
	 * 轮播列表
	 */
	public static final String BANNER_LIST = "kit/banner/list";


	/**
	 * 预留的空路径
	 */
	public static final String PLACEHOLDER_PATH_3 = "";
	/**
	 * 文章列表
	 */
	public static final String KIT_ARTICLE_LIST = "kit/article/list";

	/**
	 * 预留的空路径
	 */
	public static final String PLACEHOLDER_PATH_4 = "";

	/**
	 * 问题提交
	 */
	public static final String KIT_QUESTION = "kit/question";
	/**
	 * 单词表
	 */
	public static final String DICT_LIST = "dict/list";
	/**
	 * 文章详情
	 */
	public static final String KIT_ARTICLE_DETAIL = "kit/article/detail";
	/**
	 * 单词本
	 */
	public static final String DICT = "dict";
	/**
	 * 文章评论列表
	 */
	public static final String KIT_COMMENT_LIST = "kit/comment/list";
	/**
	 * 标记文章被阅读
	 */
	public static final String KIT_ARTICLE_READ = "kit/article/read";




	/**
	 * 会员价格列表
	 */
	public static final String PRICE_LIST = "member/price/list";

	/**
	 * 关注关系
	 */
	public static final String FOLLOW_LIST = "user/follow/list";
	/**
	 * 赞赏
	 */
	public static final String USER_LIKE = "user/like";
	/**
	 * 关注的用户
	 */
	public static final String FOLLOWING_LIST = "user/follow/following";
	/**
	 * 支付查询
	 */
	public static final String PAYMENT_QUERY = "member/payment/query";
	/**
	 * 订阅会员
	 */
	public static final String PAYMENT_SUB = "member/payment/sub";



	/**
	 * 话题搜索
	 */
	public static final String TOPIC_SEARCH = "topic/search";
	/**
	 * 筛选话题
	 */
	public static final String TOPIC_SIFT = "topic/sift";
	/**
	 * 热榜话题
	 */
	public static final String TOPIC_HEAT = "topic/heat";
	/**
	 * 一级类别
	 */
	public static final String CATEGORY = "category";
	/**
	 * 话题列表
	 */
	public static final String TOPIC_LIST = "topic/list";
	/**
	 * 话题收藏列表
	 */
	public static final String COLLECT_TOPIC = "user/collect/topic";
	/**
	 * 话题
	 */
	public static final String TOPIC = "topic";
	/**
	 * 话题详情
	 */
	public static final String TOPIC_DETAIL = "topic/detail";
	/**
	 * 话题段落列表
	 */
	public static final String TOPIC_ARTICLE = "topic/article";
	/**
	 * 段落信息
	 */
	public static final String TOPIC_ARTICLE_DETAIL = "topic/article/detail";
	/**
	 * 学习文章
	 */
	public static final String STUDY_ARTICLE = "topic/study/article";


	/**
	 * 学习辅助表
	 */
	public static final String STUDY_ASSIST = "topic/study/assist";
	/**
	 * 新作品
	 */
	public static final String WORKS = "topic/works";
	/**
	 * 作品列表
	 */
	public static final String WORKS_LIST = "topic/works/list";

	/**
	 * 作品投票状态信息
	 */
	public static final String WORKS_VOTE_DETAIL = "topic/works/vote/detail";

	/**
	 * 作品详情
	 */
	public static final String WORKS_DETAIL = "topic/works/detail";
	/**
	 * 作品评语
	 */
	public static final String WORKS_COMMENT = "topic/works/comment";
	/**
	 * 作品评语列表
	 */
	public static final String WORKS_COMMENT_LIST = "topic/works/comment/list";
	/**
	 * 评语点评
	 */
	public static final String WORKS_REVIEW = "topic/works/review";


	/**
	 * 协议页面 1
	 */
	public static final String AGREEMENT_1 = "web/agreement/1";

	/**
	 * 点评列表
	 */
	public static final String WORKS_REVIEW_LIST = "topic/works/review/list";


	/**
	 * 协议页面 2
	 */
	public static final String AGREEMENT_2 = "web/agreement/2";

	/**
	 * 作品排行
	 */
	public static final String WORKS_RANK = "topic/works/rank";


	/**
	 * 协议页面 3
	 */
	public static final String AGREEMENT_3 = "web/agreement/3";

	/**
	 * 投票
	 */
	public static final String WORKS_VOTE = "topic/works/vote";

	/**
	 * 使网页中的图片按宽度自适应显示的样式
	 */
	public static final String IMAGE_STYLE_HTML = "<style type=\"text/css\"> img{ width: 100%; height: auto; display: block; } </style>";

	/**
	 * 排行榜列表
	 */
	public static final String WORKS_RANK_LIST = "topic/works/rank/list";


}
