/*
 * Holds the client's server endpoint addresses as public static strings, most of them built by
 * appending a fixed service path to BASE_URL while the class is being initialized. Java runs these
 * initializers top to bottom, so BASE_URL is settled first and each later concatenation copies its
 * value at that moment; nothing in this class recomputes them afterwards. A handful of share and
 * agreement pages use their own fixed host instead of BASE_URL. Fields whose path ends in "?"
 * expect the caller to append a query string; the rest carry no separator. The turnUrl method
 * reads a saved switch and returns one of two fixed service roots, independently of the fields.
 */
package com.quatelio.artfire.network;

import com.quatelio.artfire.global.Globals;
import com.quatelio.artfire.utils.SharedPrefsUtils;

/**
 * API 管理类
 */

public class APIProtocol {
    /**
     * Read once, from the artfire.server system property when it is set and otherwise from the
     * built-in host, with "AppService/" appended directly. The property value must end in "/"
     * because nothing is inserted between it and "AppService/"; without the slash its last segment
     * and "AppService" run together into one segment. Setting the property after this class has
     * loaded, or assigning this field later, leaves every derived field below unchanged, since
     * each copied the string during initialization. This declaration must stay above its users:
     * Java rejects a static initializer that reads a static field by simple name before that field
     * is declared.
     */
    public static String BASE_URL = System.getProperty("artfire.server", "https://www.lessons.example/") + "AppService/";
    /**
     * 获取应用启动画面信息接口
     */
    public static String GET_START_IMG = BASE_URL + "services/system/getstartupinfo";
    /**
     * 获取主页课程信息接口
     */
    public static String HOME_DATA = BASE_URL + "services/groupchat/getcrhomepagedata";
    /**
     * 获取课程列表接口
     */
    public static String GET_COURSE_LIST = BASE_URL + "services/groupchat/listcr2.0";
    /**
     * 根据用户购买的课程获取列表接口
     */
    public static String BUY_COURSE = BASE_URL + "services/groupchat/listpayedcr2.0";
    /**
     * 根据用户学习的课程获取列表接口
     */
    public static String MY_COURSE = BASE_URL + "services/groupchat/listmycr2.0";
    /**
     * 获取用户收藏的课程接口
     */
    public static String CROOLLECT_COURSE = BASE_URL + "services/groupchat/listcrcollect";
    /**
     * 二次绑定的注册或登录接口
     */
    public static String LOGIN_BIND_WX = BASE_URL + "services/user/bindwx";
    /**
     * 用户第一次判断是否是升级用户 是否有推荐人接口
     */
    public static String POST_USER_ENTRY_URL = BASE_URL + "services/user/entry";
    /**
     * 获取活动列表接口
     */
    public static String GET_ATY_LIST = BASE_URL + "services/commodity/listactivity";
    /**
     * 获取分类/搜索获取课程接口
     */
    public static String SEARCHCR = BASE_URL + "services/groupchat/searchcr2.0";
    /**
     * 获取精品课程详情接口
     */
    public static String GET_BOUTIQUE_DETAILS = BASE_URL + "services/groupchat/getcr1.6";
    /**
     * 获取系列课程详情接口
     */
    public static String GET_SERIES_DETAILS = BASE_URL + "services/groupchat/getcrseries";
    /**
     * 获取系列课程目录接口
     */
    public static String SERIES_COURSE_SECTION = BASE_URL + "services/groupchat/listcrseriescourse";
    /**
     * 获取班级详细同学列表信息接口
     */
    public static String GET_ALL_STUDENT = BASE_URL + "services/groupchat/listusersinclassroom";
    /**
     * 获取系列课班级详细同学列表信息接口
     */
    public static String SERIES_ALL_STUDENT = BASE_URL + "services/groupchat/listusercrseries";
    /**
     * 获取课程班级等信息接口
     */
    public static String GET_COURSE_INFO = BASE_URL + "services/groupchat/classroom";
    /**
     * 获取当前课程锁信息
     */
    public static String GET_LOCK_STATUS = BASE_URL + "services/groupchat/lockcr";
    /**
     * 获取课程数据
     */
    public static String GET_COURSE_DATA = BASE_URL + "services/groupchat/getcrrecord";
    /**
     * 修改课程数据
     */
    public static String MODIFY_DATA = BASE_URL + "services/groupchat/makecrrecord";
    /**
     * 获取OSS上传签名
     */
    public static String GET_OSS_AUTOGRAPH = BASE_URL + "services/upload/getosssign?";
    /**
     * 课程记录重新排序
     */
    public static String RECORD_SORT = BASE_URL + "services/groupchat/resortcrrecord";
    /**
     * 发布课程接口
     */
    public static String RELEASE_COURSE = BASE_URL + "services/groupchat/finishcrrecord";
    /**
     * 获取讨论列表信息接口
     */
    public static String GET_DISCUSS_LIST = BASE_URL + "services/groupchat/listdiscu";
    /**
     * 获取热度最高讨论列表信息接口
     */
    public static String GET_DISCUSS_HOT_LIST = BASE_URL + "services/groupchat/listdiscuhot";
    /**
     * 讨论点赞接口
     */
    public static String FAVORDISCU = BASE_URL + "services/groupchat/favordiscu";
    /**
     * 发送讨论作业评论内容的接口
     */
    public static String COMMENT_IMAGE = BASE_URL + "services/groupchat/commentdiscuimg";
    /**
     * 个人讨论作业评论提交接口
     */
    public static String PERSON_COMMENT_IMAGE = BASE_URL + "services/groupchat2/savereviewwork";
    /**
     * 获取讨论内容的详细路径接口
     */
    public static String GET_DISCUSS_DETAILS_DATA = BASE_URL + "services/groupchat/getdiscu";
    /**
     * 讨论操作接口
     */
    public static String OPER_DISCU = BASE_URL + "services/groupchat/operdiscu";
    /**
     * 上传讨论/直接提交/上传商品接口
     */
    public static String SEND_DISCUSS = BASE_URL + "services/groupchat/newdiscussion1.6";
    /**
     * 讨论回复接口
     */
    public static String REPLY_DISCU = BASE_URL + "services/groupchat/replydiscu";
    /**
     * 删除讨论回复接口
     */
    public static String DEL_REPLY = BASE_URL + "services/groupchat/deldiscureply";
    /**
     * 评论列表接口
     */
    public static String GET_COMMENT_LIST = BASE_URL + "services/groupchat/listdiscuimgcomment";
    /**
     * 删除评论接口
     */
    public static String DEL_COMMENT = BASE_URL + "services/groupchat/deldiscuimgcomment";
    /**
     * 获取折扣券信息接口
     */
    public static String GET_DISCOUPON = BASE_URL + "services/commodity/listdiscoupon";
    /**
     * 兑换优惠券接口
     */
    public static String EXCHANGE_DISCP = BASE_URL + "services/commodity/exchangediscp";
    /**
     * 生成订单时获取可用的折扣券列表接口
     */
    public static String GET_USE_DISCOUPON = BASE_URL + "services/commodity/listdiscoupon";
    /**
     * 领取红包接口
     */
    public static String GET_RED_PACK = BASE_URL + "services/user/receivediscp";
    /**
     * 购买课程生成订单接口
     */
    public static String COURSE_BUY_ORDER = BASE_URL + "services/commodity/createorder2.0";
    /**
     * 购买成功确认是否成功获取生成订单信息接口
     */
    public static String AFFIRM_ORDER = BASE_URL + "services/commodity/orderquery";
    /**
     * 收藏接口
     */
    public static String COLLECT_COURSE = BASE_URL + "services/groupchat/classroomcollect";
    /**
     * 取消收藏接口
     */
    public static String CANCEL_COLLECT_COURSE = BASE_URL + "services/groupchat/revokecrcollect";
    /**
     * 创建1v1课程接口
     */
    public static String CREATE_MIN_COURSE = BASE_URL + "services/groupchat/createcrscr";
    /**
     * 1v1课程编辑接口
     */
    public static String MODIFY_MIN_COURSE = BASE_URL + "services/groupchat/editcrscr";
    /**
     * 获取试听课程数据
     */
    public static String GET_AUDITION_DATA = BASE_URL + "services/groupchat/getopenrecord2.1";
    /**
     * 活动弹窗数据
     */
    public static String GET_ACTIVITY_DATA = BASE_URL + "services/commodity/getactivity";
    /**
     * 获取语音课程详情接口
     */
    public static String GET_VOICE_CURSE_DETAIL = BASE_URL + "services/groupchat/getcraudio";
    /**
     * 获取语音课程文稿接口
     */
    public static String GET_MANUSCRIPT = BASE_URL + "services/groupchat/getcrmanuscript";
    /**
     * 意见反馈提交接口
     */
    public static String SEND_FEED_BACK = BASE_URL + "services/user/sendfback2.5.3";
    /**
     * 新版事件列表主页接口
     */
    public static String EVENT_LIST = BASE_URL + "services/system/listevent";
    /**
     * 新版事件列表筛选接口
     */
    public static String FILTER_LIST = BASE_URL + "services/system/filterevent";
    /**
     * 获取有赞授权接口
     */
    public static String GET_YZ_TOKEN = BASE_URL + "services/user/getyouzanaccesstoken";
    /**
     * 获取安装后第一次打开应用初始化参数的接口
     */
    public static String GET_PARSE_INFO = BASE_URL + "services/system/getparseinfo";
    /**
     * 设置安装后第一次打开应用初始化参数的状态
     */
    public static String SET_PARSE_INFO = BASE_URL + "services/system/setparseinfo";
    /**
     * 上课时长统计提交接口
     */
    public static String SUBMIT_CLASS_DRUA = BASE_URL + "services/groupchat/submitclassdura";
    /**
     * 签到/点赞领取学币接口
     */
    public static String RECEIVE_INTEGRAL = BASE_URL + "services/user/receiveintegral";
    /**
     * 为OSS上传授权接口
     */
    public static String GET_STS_AUTHO = BASE_URL + "services/upload/stsauthorization";
    /**
     * 阿里点播上传授权接口
     */
    public static String GET_VOD_UPLOAD_AUTH = BASE_URL + "services/upload/aliyunvodcreateuploadvideo";
    /**
     * 阿里点播刷新授权接口
     */
    public static String REFRESH_VOD_UPLOAD_AUTH = BASE_URL + "services/upload/aliyunvodrefresh";
    /**
     * 阿里点播上传确认接口（客户端传输点播服务信息）
     */
    public static String GET_VOD_UPLOAD_CONFIRM = BASE_URL + "services/upload/aliyunvodconfirm";
    /**
     * 编辑已有媒体库接口
     */
    public static String EDIT_MEDIA = BASE_URL + "services/upload/editmedialib";
    /**
     * 获取媒体库接口
     */
    public static String GET_MEDIA_LIST = BASE_URL + "services/upload/listmedialib";
    /**
     *  标记上传失败
     */
    public static String SET_UPLOAD_FAIL = BASE_URL + "services/upload/filtmedialib";
    /**
     * 获取视频的地址接口
     */
    public static String GET_VIDEO_PATH = BASE_URL + "services/upload/aliyunvodmezzanine";
    /**
     * 删除媒体库
     */
    public static String DEL_MEDIA = BASE_URL + "services/upload/delmedialib";
    /**
     * 获取阿里点播视频信息
     */
    public static String ALIYUN_VOD_STATUS = BASE_URL + "services/upload/aliyunvodstatus";

    /**
     * Built on a fixed host with plain http rather than on BASE_URL, so the server property has no
     * effect on it. Like the other "?" fields, callers finish it by appending query parameters.
     */
    public static String SHARE_URL_PER = "http://www.lessons.example/course/imgnote?";
    /**
     * A complete page address on the same fixed host with no "?", so it carries no parameters
     * unless a caller adds the separator itself.
     */
    public static String EXTENSION_ARGEEMENT_URL = "http://www.lessons.example/artnewvue/generalize";
    /**
     * Shares its host with the two fields above. That host is also written out in VOICE_SHARE,
     * PERSON_SHARE, USER_USER_REMARK and VIP_SERVICE_URL further down, so moving these pages means
     * editing each literal one by one.
     */
    public static String EXTENSION_URL = "http://www.lessons.example/artnewvue/promotionrules";

    /**
     * 微信授权登录获取登录信息接口（地址参数）
     */
    public static String GET_LOGIN_BY_CODE = BASE_URL + "services/user/loginbyauthcode1.5?";
    /**
     * 获取用户信息（地址参数）
     */
    public static String GET_OTHER_DATA = BASE_URL + "services/user/getuser1.6?";
    /**
     * 意见反馈（POST）
     */
    public static String POST_FEEDBACK = BASE_URL + "services/user/sendfback";
    /**
     * 获取用户作品列表接口
     */
    public static String GET_USER_DATA_WORKS = BASE_URL + "services/user/listuserproduct?";
    /**
     * 获取他人课程信息接口
     */
    public static String GET_OTHER_CURRICULUM = BASE_URL + "services/groupchat/listusercr2.0?";
    /**
     * 获取IM登录签名(地址参数)
     */
    public static String GET_IM_SIG = BASE_URL + "services/user/gettimusersig?";
    /**
     * 验证码发送接口
     */
    public static String GET_VERIFICATION_UTOKEN = BASE_URL + "services/user/token?";
    /**
     * 获取人才库数据接口
     */
    public static String GET_TALENT_POOL_DATA = BASE_URL + "services/user/listuserintatu?";
    /**
     * 获取申请进度接口
     */
    public static String GET_PROGRESS = BASE_URL + "services/user/listtatuapplystep?";
    /**
     * 获取详细信息接口
     */
    public static String GET_DETAILED_INFORMATION = BASE_URL + "services/user/gettatu?";
    /**
     * 头像设置接口
     */
    public static String POST_ICON = BASE_URL + "services/user/setheadimg2.2";
    /**
     * 点赞接口
     */
    public static String POST_APPRECIATE = BASE_URL + "services/user/sendfavor";
    /**
     * 认证申请提交接口
     */
    public static String POST_JOIN_TALEN_TPOOL = BASE_URL + "services/user/maketuta";
    /**
     * 认证协议获取接口
     */
    public static String GET_TAPROTOCOL = BASE_URL + "services/groupchat/gettaprotocol";
    /**
     * 获取课程历史聊天视频路径接口
     */
    public static String GET_HISTORY_CHAT_URL_PER = BASE_URL + "services/groupchat/groupchatrecord2.0?";
    /**
     * 获取视频剪辑列表接口
     */
    public static String GET_VIDEO_LIST = BASE_URL + "services/groupchat/groupchatrecordlink2.1?";
    /**
     * 获取通知列表接口
     */
    public static String NOTICE_LIST = BASE_URL + "services/user/getusernotifies2.2?";
    /**
     * 获取我的课程班级等信息接口
     */
    public static String GET_CLASSROOM_MORE_INFO = BASE_URL + "services/groupchat/classroom?";
    /**
     * 用户基本信息设置接口
     */
    public static String POST_SET_USER_INFO = BASE_URL + "services/user/setuserinfo";
    /**
     * 密码找回接口
     */
    public static String RESET_PASSWORD_URL_PER = BASE_URL + "services/user/resetpwd?";
    /**
     * 获取钱包接口
     */
    public static String GET_WALLET = BASE_URL + "services/user/getwalletinfo";
    /**
     * 获取收益列表
     */
    public static String GET_INCOME_LIST = BASE_URL + "services/user/listuserinandexp";
    /**
     * 获取支出列表
     */
    public static String GET_EXPENDITURE_LIST = BASE_URL + "services/user/listwithdepapply";
    /**
     * 真实姓名验证接口
     */
    public static String GET_VERIFY = BASE_URL + "services/user/realnameauth";
    /**
     * 查询提现进度接口
     */
    public static String DEPOSIT_PROGRESS = BASE_URL + "services/user/getwithdepapply";
    /**
     * 撤销申请接口
     */
    public static String CANCLE_DEPOSIT = BASE_URL + "services/user/cancelwithdepapply";
    /**
     * 提现接口
     */
    public static String POST_DEPOSIT = BASE_URL + "services/user/applywithdep";
    /**
     * 统计报表接口
     */
    public static String COUNT_LIST = BASE_URL + "services/user/listuserindaysta";
    /**
     * 注册获取验证码接口
     */
    public static String GET_REGISTER_URL_PER = BASE_URL + "services/user/register?";
    /**
     * 二次绑定的注册或登录接口
     */
    public static String POST_BINDWX = BASE_URL + "services/user/bindwx";
    /**
     * 上传作品接口
     */
    public static String POST_UPLOAD_OPUS = BASE_URL + "services/user/makeuserproduct";
    /**
     * 我的作品列表
     */
    public static String GET_LIST_USER_PRODUCT = BASE_URL + "services/user/listuserproduct?";
    /**
     * 删除我的作品接口
     */
    public static String GET_REMO_PRODUCT = BASE_URL + "services/user/deluserproduct?";
    /**
     * 设置单个消息已读的接口
     */
    public static String GET_READ_NOTIFYID = BASE_URL + "services/user/setsingleusernotifyreaded?";
    /**
     * 获取系统配置接口
     */
    public static String GET_CONFI = BASE_URL + "services/system/getconfig?";
    /**
     * 获取艺途历史发展详情接口
     */
    public static String GET_HISTORY_DETAILS = BASE_URL + "services/yt/getytperiod?";
    /**
     * 获取专栏详情接口
     */
    public static String GET_SPECIAL_COLUMN_DETAILS = BASE_URL + "services/groupchat/getspeccol?";
    /**
     * 获取专栏课程列表接口
     */
    public static String GET_SPECIAL_COLUMN_DETAILS_COURSE_LIST = BASE_URL + "services/groupchat/listspeccolcr?";
    /**
     * 获取艺途时期列表接口
     */
    public static String GET_ART_HISTORY_TIME_LIST = BASE_URL + "services/groupchat/listytperiod?";
    /**
     * 获取免费试听课程数据接口
     */
    public static String GET_FREE_AUDITION_DATA = BASE_URL + "services/groupchat/getspeccol?";
    /**
     * 精品课程相关轮播图地址接口
     */
    public static String GET_BOUTIQUE_BANNER = BASE_URL + "services/system/getsysbanner?";
    /**
     * 获取版本更新信息接口
     */
    public static String GET_VERSION = BASE_URL + "services/user/version?client=" + Globals.CLIENT;
    /**
     * 根据时间获取艺术家列表接口
     */
    public static String GET_ARTIST_LIST = BASE_URL + "services/yt/listartist?";
    /**
     * 根据艺术家获取相关数据接口
     */
    public static String GET_ARTIST_DATA = BASE_URL + "services/yt/getartist?";
    /**
     * 根据作品获取相关数据接口
     */
    public static String GET_CHARACTER_WORKS_DATA = BASE_URL + "services/yt/getprod?";
    /**
     * 获取作品的列表接口
     */
    public static String GET_CHARACTER_ALL_WORKS = BASE_URL + "services/yt/listprod?";
    /**
     * 根据时间段获取所有的艺术家
     */
    public static String GET_ALL_ARTIST_LIST = BASE_URL + "services/yt/listartistofperiod?";
    /**
     * 根据时间段获取所有的画流
     */
    public static String GET_ALL_MOTION_LIST = BASE_URL + "services/yt/listgenreofperiod?";
    /**
     * 根据时间段获取所有的作品
     */
    public static String GET_ART_WORKS_LIST = BASE_URL + "services/yt/listprodofperiod?";
    /**
     * 获取搜索的推荐接口
     */
    public static String GET_SEARCH_DATA = BASE_URL + "services/user/getsearchinfo";
    /**
     * 获取评分的评语等接口
     */
    public static String GET_RATING_DATA = BASE_URL + "services/groupchat/getcoursegrade?";
    /**
     * 课程评分接口
     */
    public static String GET_RATING = BASE_URL + "services/groupchat/gradecourse?";
    /**
     * 获取打赏记录列表接口
     */
    public static String GET_REWARD_RECORED = BASE_URL + "services/groupchat/getrewardlist?";
    /**
     * 获取艺术学圈数据接口
     */
    public static String GET_ART_GROUP_DATA = BASE_URL + "services/groupchat/getintg?";
    /**
     * 获取群成员数据接口
     */
    public static String GET_ART_GROUP_MEMBER_DATA = BASE_URL + "services/groupchat/listuserinintgroup?";
    /**
     * 加入圈子接口
     */
    public static String GET_JOIN_ART_GROUP = BASE_URL + "services/groupchat/joinig?";
    /**
     * 获得会话列表
     */
    public static String GET_CONVERSATION_LIST = BASE_URL + "services/groupchat/listintgtopic";
    /**
     * 获得会话详情
     */
    public static String GET_CONVERSATION_DERAILS = BASE_URL + "services/groupchat/getintgtopic?";
    /**
     * 删除提交的作品
     */
    public static String DELETE_COMMIT_DATA = BASE_URL + "services/groupchat2/deletereviewwork";
    /**
     * 获取圈子动态中点赞或取消点赞接口
     */
    public static String GET_ART_GROUP_APPRECIATE = BASE_URL + "services/groupchat/favorintgtopic?";
    /**
     * 获取圈子动态中回复数据列表
     */
    public static String GET_ART_GROUP_REPLY_LIST = BASE_URL + "services/groupchat/listigtreply?";
    /**
     *  获取欣赏次数和欣赏的用户头像接口
     */
    public static String GET_ART_GROUP_APPRECIATE_NUM = BASE_URL + "services/groupchat/listuserinfavor?";
    /**
     * 删除圈子回复的评论
     */
    public static String GET_DEL_REPLY = BASE_URL + "services/groupchat/delintgtopicreply?";
    /**
     * 评论发送信息接口
     */
    public static String GET_SEND_REPLY_MESSAGE = BASE_URL + "services/groupchat/replyigtopic";
    /**
     * 圈子发送会话接口
     */
    public static String POST_SEND_CONVERSATION = BASE_URL + "services/groupchat/newigtopic";
    /**
     * 获取签到日历接口
     */
    public static String GET_SIGN_CALENDAR = BASE_URL + "services/user/listusersignin?";
    /**
     * 获取笔记列表接口
     */
    public static String GET_LIST_NOTE = BASE_URL + "services/groupchat2/listnote?";
    /**
     * 获取笔记分类列表接口
     */
    public static String GET_NOTE_CLASSIFICATION_LIST = BASE_URL + "services/system/listtag?";
    /**
     * 创建分类接口
     */
    public static String GET_CREATE_CLASSIFICATION = BASE_URL + "services/system/maketag?";
    /**
     * 获取笔记统计接口
     */
    public static String GET_NOTE_STATISTICS_LIST = BASE_URL + "services/user2/listnotestatistics?";
    /**
     * 获取历史记录接口
     */
    public static String GET_HISTORICAL_RECORDS_TIME = BASE_URL + "services/user2/statisclassdura?";
    /**
     * 根据日期获取学习时间接口
     */
    public static String GET_STUDY_TIME = BASE_URL + "services/user2/showclassdurabyzerotime?";
    /**
     * 请求转化视频为文字接口
     */
    public static String GET_TURN_TEXT = BASE_URL + "services/groupchat2/asrgcr?";
    /**
     * 为课程设置分类接口
     */
    public static String GET_SET_CLASSIFICATION = BASE_URL + "services/system/maketagassoc?";
    /**
     * 删除分类接口
     */
    public static String GET_DEL_CLASSIFICATION = BASE_URL + "services/system/deltag?";
    /**
     * 获取用户7日内上课时长接口
     */
    public static String GET_STUDY_TIME_ON_SEVEN_DAY = BASE_URL + "services/user2/statisclassduraweek?";
    /**
     * 获取用户所有听课笔记整理文件（按课程汇总）接口
     */
    public static String GET_CLASS_NOTE = BASE_URL + "services/groupchat2/listgcrwithnote?";
    /**
     * 删除笔记接口
     */
    public static String GET_DEL_NOTE = BASE_URL + "services/groupchat/operdiscu?";
    /**
     * 用户关注接口
     */
    public static String FOCUS_USER = BASE_URL + "services/user2/focususer3.1";
    /**
     * 根据发烧领域等筛选条件获取用户列表
     */
    public static String GET_JOB_LIST = BASE_URL + "services/user2/getprofessionallist3.1";
    /**
     * 根据类型获取粉丝或关注列表
     */
    public static String GET_FANS_LIST = BASE_URL + "services/user2/listfansorfocus3.1";
    /**
     * 点赞/取消点赞作品接口
     */
    public static String PRAISE_WORK = BASE_URL + "services/user2/givelikeworks3.1";
    /**
     * 根据考评标识查询考评结果及与平均考评比较接口
     */
    public static String APPRAISAL_QUERY_RESULT = BASE_URL + "services/system/getevaluation3.1";
    /**
     * 获取老师配置接口
     */
    public static String GET_TEACHER_CONFIG = BASE_URL + "services/user2/getteacherconfiguration";

    /**
     * Several names above hold equal strings: GET_DISCOUPON and GET_USE_DISCOUPON, LOGIN_BIND_WX
     * and POST_BINDWX, GET_USER_DATA_WORKS and GET_LIST_USER_PRODUCT, GET_SPECIAL_COLUMN_DETAILS
     * and GET_FREE_AUDITION_DATA. Changing the path of one does not change its twin. From here to
     * the end, no field built on BASE_URL ends in "?", so a caller adding URL parameters to any of
     * them must supply the separator itself.
     */
    public static String MY_GROUP_LIST_URL = BASE_URL + "services/groupchat2/getspellcourselistbytag";
    /**
     * Its last segment matches QUREY_LABEL_URL further down, but this one sits under groupchat2
     * and that one under head, so they are different addresses. Above, GET_COURSE_INFO and
     * GET_CLASSROOM_MORE_INFO, like OPER_DISCU and GET_DEL_NOTE, also share a path and differ only
     * by the trailing "?".
     */
    public static String TAB_LIST_URL = BASE_URL + "services/groupchat2/gettaglist";
    /**
     * This is a different address from MY_COURSE near the top despite the similar name: that one
     * ends in listmycr2.0 under groupchat, and this one is under groupchat2.
     */
    public static String MY_COURSE_URL = BASE_URL + "services/groupchat2/getusercourselistbytag";
    /**
     * The three bytag paths in this block differ only in the word between "get" and
     * "courselistbytag": "spell" for MY_GROUP_LIST_URL, "user" for MY_COURSE_URL and "all" here.
     */
    public static String ALL_COURSE_URL = BASE_URL + "services/groupchat2/getallcourselistbytag";
    /**
     * The "4.1" version is part of the literal path, like the "2.0", "1.6" and "3.1" suffixes
     * elsewhere, so moving to another server version means editing the string; there is no shared
     * version setting.
     */
    public static String SIMPLE_SEARCH = BASE_URL + "services/groupchat2/getnewsearchcourselist4.1";
    //艺术听周刊
    public static String ART_LISTEN_LIST_URL = BASE_URL + "services/groupchat2/getcolumnlist";
    /**
     * All three column fields sit under groupchat2. The list, detail and course-list paths differ
     * only in their last segment.
     */
    public static String ART_LISTEN_DETAIL_URL = BASE_URL + "services/groupchat2/getcolumndetail";
    /**
     * This path continues the "getcolumn" prefix of the two fields above with "courselist".
     */
    public static String ART_LISTEN_DETAIL_COURSE_URL = BASE_URL + "services/groupchat2/getcolumncourselist";
    //vip
    public static String VIP_MESSAGE_URL = BASE_URL + "services/user2/myvipinfo";
    /**
     * Sits under the commodity folder like the order-creation endpoints near the top, while
     * VIP_MESSAGE_URL above uses user2, so the VIP fields span two service folders.
     */
    public static String VIP_TO_PAY_URL = BASE_URL + "services/commodity/createvipuserorder";
    /**
     * Grouped with the VIP fields, but it points at the head folder that the community fields
     * further down use.
     */
    public static String COMMUNITY_DETAIL_REPORT = BASE_URL + "services/head/toinform";
    /**
     * This one is under commodity, like VIP_TO_PAY_URL, not under user2.
     */
    public static String VIP_FREE_URL = BASE_URL + "services/commodity/receiveexperiencevip";
    // 新版首页数据接口
    public static String HOME_DATA_URL = BASE_URL + "services/appv5/gethomepagev5";
    /**
     * Part of the appv5 group, where most last segments end in "v5". Each path is spelled out in
     * full, so no shared folder string ties the group together.
     */
    public static String MEET_DATA_URL = BASE_URL + "services/appv5/getmeetlistv5";
    public static String DRAW_OR_COLLECTION_URL = BASE_URL + "services/appv5/getcollectionlistv5";
    public static String COLLECTION_TEACHER_LIST = BASE_URL + "services/appv5/getheadrecommendteacherlistv5";
    public static String EXTENSION_MESSAGE_URL = BASE_URL + "services/appv5/getcommissioninfov5";
    public static String EXTENSION_COURSE_URL = BASE_URL + "services/appv5/getdistributioncourselistv5";
    public static String EXTENSION_ORDER_LIST_URL = BASE_URL + "services/appv5/getpromoterecordlistv5";
    /**
     * Listed among the appv5 fields but built on the head folder, like COMMUNITY_DETAIL_REPORT
     * above.
     */
    public static String STRING_COMMUNITY_SCORE = BASE_URL + "services/head/getdynamicdetail";
    /**
     * This one is under appv5 like its neighbours, but its last segment has no "v5" suffix.
     */
    public static String AGREE_EXTENSION_URL = BASE_URL + "services/appv5/dealagreeprotocol";

    /**
     * This block mixes folders: appv5 for the lists, groupchat for deleting and passing work, and
     * head for praise. A folder rename on the server touches lines scattered through it.
     */
    public static String GET_GRADE_LIST = BASE_URL + "services/appv5/getclasslistv5";
    public static String GET_WORK_LIST = BASE_URL + "services/appv5/gethomeworklist";
    /**
     * This path uses the plain groupchat folder, not groupchat2, and its last segment is
     * "deletediscussion".
     */
    public static String DELETE_CLASS_WORK = BASE_URL + "services/groupchat/deletediscussion";
    public static String CLASS_WORK_PRAISE_URL = BASE_URL + "services/head/givezanforhomework";
    /**
     * Also under groupchat; among this block's fields, only this one and DELETE_CLASS_WORK use
     * that folder.
     */
    public static String TEACHER_PASS_STUDENT_WORK_URL = BASE_URL + "services/groupchat/ispassdiscussion";
    public static String MY_HOMEWORK_URL = BASE_URL + "services/appv5/getmyhomeworklist";
    /**
     * The two graduation paths are both under appv5, but only this one ends in "v5".
     */
    public static String GET_GRADUATION_URL = BASE_URL + "services/appv5/getdiplomaimgv5";
    public static String GET_GRADUATION_LIST_URL = BASE_URL + "services/appv5/getmydiplomalist";

    /**
     * Differs from GET_WORK_LIST only by the "forteacher" suffix on the last segment.
     */
    public static String GET_WORK_CENTER_URL = BASE_URL + "services/appv5/gethomeworklistforteacher";
    /**
     * The withdrawal-info path ends in "v5"; GET_EXTRACT_TAX below is in the same folder without
     * that suffix.
     */
    public static String GET_EXTRACT_MESSAGE = BASE_URL + "services/appv5/getwithdrawalinfov5";

    /**
     * This path is under appv5 like GET_EXTRACT_MESSAGE, and its last segment is
     * "getremunerationtax".
     */
    public static String GET_EXTRACT_TAX = BASE_URL + "services/appv5/getremunerationtax";

    /**
     * Like SHARE_URL_PER, this uses the fixed http host and ends in "?", so callers append query
     * parameters. BASE_URL and the server property do not affect it.
     */
    public static String VOICE_SHARE = "http://www.lessons.example/course/auditionactivity?";
    /**
     * Same host and trailing "?" as the field above; only the page segment differs.
     */
    public static String PERSON_SHARE = "http://www.lessons.example/course/productimgnote?";
    /**
     * Under the user folder with a path distinct from POST_DEPOSIT's "applywithdep", so the two
     * withdrawal requests go to separate addresses.
     */
    public static String NEW_TEACHER_EXTRACT = BASE_URL + "services/user/applywithdrawalforteacher";


    /**
     * A fixed-host page with no "?", so it is used without parameters unless the caller adds them.
     */
    public static String USER_USER_REMARK = "http://www.lessons.example/artnewvue/reg";


    //新人活动接口
    public static String GET_NEW_PEOPLE_ACT_URL = BASE_URL + "services/user2/getnewpeoplewelfare3.1";
    //新人活动验证码提交
    public static String SIGN_UP_URL = BASE_URL + "services/user2/saveycapplyinfo";

    /**
     * Another fixed-host page outside BASE_URL; the server property has no effect on it.
     */
    public static String VIP_SERVICE_URL = "http://www.lessons.example/artnewvue/agreement";
    //直播
    //历史直播接口
    public static String LIVE_HOSTORY_URL = BASE_URL + "services/live/gethistorychatinfolist";
    //发起直播接口
    public static String BEGIN_LIVE_URL = BASE_URL + "services/live/getlivehomepage";
    //直播点赞或发送消息接口
    public static String GOOD_OR_SEND_MESSAGE = BASE_URL + "services/live/givelikeorsendmessage";

    //开始/结束推流
    public static String START_END_PUSH = BASE_URL + "services/live/beginlive";

    //应试葵花宝典
    //获取必修课模块
    public static String NEW_PERSON_REQUIRED_COURSE = BASE_URL + "services/user2/findcompulsorymodulelist";

    //根据模块获取必修课
    public static String NEW_PERSON_COURSE_MODULE = BASE_URL + "services/user2/findcompulsorycourselistbymodule";

    //完成答题
    public static String NEW_PERSON_ANSWER = BASE_URL + "services/user2/energycompletion";
    //答题界面完成
    public static String NEW_PERSON_ANSWER_FINISH = BASE_URL + "services/user2/saveusertest";
    //新人任务
    public static String NEW_PERSON_TASK = BASE_URL + "services/user2/newpeopletask";
    //分享完成
    public static String NEW_PERSON_SHARE_FINISH = BASE_URL + "services/user2/savebuyshare";

    //领取优惠券
    public static String NEW_PERSON_GET_COUPON = BASE_URL + "services/user2/getnewpeopleredpackage";

    //获取当前拼团接口
    public static String GROUP_MY_URL = BASE_URL + "services/groupchat2/getspellgrouporderlist";
    /**
     * Paired with GROUP_MY_URL above: both are groupchat2 paths beginning "getspellgrouporder",
     * one ending in "list" and this one in "detail".
     */
    public static String GROUP_JION_OR_ORDER_URL = BASE_URL + "services/groupchat2/getspellgrouporderdetail";

    //获取拼团推荐列表接口
    public static String GROUP_ORDER_RECOMMEND_URL = BASE_URL + "services/groupchat2/getrecommendedcourselist";

    //获取火线头条主页面
    public static String FIRE_HEAD_LINE_LIST = BASE_URL + "services/head/getheadlinelist";

    //获取火线头条主页详情
    public static String FIRE_HEAD_CONTENT = BASE_URL + "services/head/getheadlinedetail";

    //评论点赞功能
    public static String COMMENT_PRAISE_URL = BASE_URL + "services/head/givezanorplforhead";
    //获取回复评论详情页接口
    public static String REPLY_COMMENT_URL = BASE_URL + "services/head/getreplydetail";
    //给回复/评论的评论点赞
    public static String REPLY_COMMENT_TO_URL = BASE_URL + "services/head/givezanorhffortscomments";

    //首页推荐公开课列表
    public static String HOME_APPEND_COURSE_LIST = BASE_URL + "services/groupchat/getrecomendopencourse";

    //删除回复的评论
    public static String DELETE_REPLY_COMMENT = BASE_URL + "services/head/deletereply";

    //查询标签接口
    public static String QUREY_LABEL_URL = BASE_URL + "services/head/gettaglist";

    //添加标签接口
    public static String ADD_LABEL_URL = BASE_URL + "services/head/savetag";

    //获取艺动圈主题详情
    public static String COMMUNITY_THEME_URL = BASE_URL + "services/head/gettopicdetail";

    //获取标签和主题列表接口
    public static String COMMUNITY_LABEL_LIST_URL = BASE_URL + "services/head/gettagandtopiclist";

    //获取所有主题下动态列表
    public static String COMMUNITY_THEME_LIST_URL = BASE_URL + "services/head/gettopicdynamiclist";

    //发表艺动圈动态
    public static String COMMUNITY_UPDATE_URL = BASE_URL + "services/head/makedynamic";

    //获取关注列表
    public static String COMMUNITY_ABSORBED_URL = BASE_URL + "services/head/getfocusdynamiclist";

    //艺动圈点赞
    public static String COMMUNITY_ZAN_URL = BASE_URL + "services/head/givezanforsq";

    //获取艺动圈动态评论列表
    public static String COMMUNITY_COMMENT_URL = BASE_URL + "services/head/getreplydetailfordynamic";

    //艺动圈评论回复
    public static String COMMUNITY_REPLY_URL = BASE_URL + "services/head/givepinglunforsq";

    //通过条件获取动态
    public static String COMMUNITY_FIND_LIST_URL = BASE_URL + "services/head/getdynamiclistbycondition";

    //获取用户艺动圈动态列表
    public static String COMMUNITY_DETAILS_URL = BASE_URL + "services/head/getuserdynamiclist";

    //获取中华文化
    public static String CHINESE_CULTURE_URL = BASE_URL + "services/groupchat/getchineseculture";

    //获取艺动圈相关动态列表
    public static String COMMUNITY_DETAIL_URL = BASE_URL + "services/head/getrelateddynamiclist";
    //消息通知艺动圈详情页
    public static String NOTICE_COMMUNITY_DETAIL_URL = BASE_URL + "services/head/getdynamicdetailfortz";

    //通讯录联系人接口
    public static String IM_CONTACTS_LIST = BASE_URL + "services/user2/getlinkmanlist";

    //IM通讯录添加好友搜索接口
    public static String IM_ADD_CONTACTS_SEARCH = BASE_URL + "services/user2/getsearchuserlist";
    //通讯录新朋友列表
    public static String IM_NEW_CONTACTS_LIST = BASE_URL + "services/user2/getlastcontactlist";
    //IM拉黑接口
    public static String IM_PULL_BLACK_URL = BASE_URL + "services/user2/blockuser";

    //IM聊天页面
    public static String IM_CHAT_SURFACE_URL = BASE_URL + "services/user2/getchatinfolist";
    //IM发送信息
    public static String IM_CHAT_SEND_MESSAGE = BASE_URL + "services/user2/sendmessage";
    //未读消息删除或标已读
    public static String UNREAD_REMOVE_CONTACT_URL = BASE_URL + "services/user2/removeorchangeread";

    //根据保存的开关返回测试或生产服务地址
    public static String turnUrl() {
        // The key "SWITCH_UP_DOWN" picks the server. "DOWN" is passed as the fallback to SharedPrefsUtils,
        // so if SharedPrefsUtils returns that fallback for an unset key, the test host is chosen.
        String serverSwitch = SharedPrefsUtils.getString2("SWITCH_UP_DOWN", "DOWN");
        // This checks for null before equals, so a null read from SharedPrefsUtils falls through to the
        // empty result instead of throwing. The comparison is case-sensitive, so "down" or "Down"
        // matches neither branch.
        if (serverSwitch != null && serverSwitch.equals("DOWN")) {
            // Both roots are literals, not derived from BASE_URL or the artfire.server property,
            // so this method's result can differ from every field above. Each ends in
            // "AppService/" like BASE_URL, so the same "services/..." paths can be appended to
            // either.
            return "https://test.lessons.example/AppService/";
        } else if (serverSwitch != null && serverSwitch.equals("UP")) {
            // Chosen only for the exact stored value "UP". Its host equals the built-in default of
            // BASE_URL, so when no property is set the two roots match.
            return "https://www.lessons.example/AppService/";
        }
        // Any stored value other than the two exact matches ends here. A caller that appends a
        // service path to this result gets a bare relative path such as "services/user/entry",
        // with no scheme or host.
        return "";
    }

}
