/*
 * Holds app-wide constants and mutable static state that any class reads and writes directly. This
 * includes client and API identifiers, storage paths, page sizes, deep link addresses, the
 * signed-in user's profile fields, upload and playback status, and caches such as downloaded file
 * info. Nothing here is synchronized or persisted. Every mutable field returns to the default
 * shown here when the process starts again, and fields declared without a value stay null until
 * other code assigns them. CommonRequest reads login values from AppConfig, not from the USER_
 * fields here.
 */
package com.quatelio.artfire.global;

import android.content.Context;
import android.os.Environment;

import com.quatelio.artfire.global.bean.EventBean;
import com.quatelio.artfire.home.bean.UrlBaseBean;
import com.quatelio.artfire.login.bean.UserDataBean;
import com.quatelio.artfire.login.bean.UserDetailedInformationBean;
import com.quatelio.artfire.note.bean.BrowseRecordsBean;
import com.quatelio.artfire.recordCourse.bean.PickVideoBean;
import com.quatelio.artfire.voiceCourse.bean.FileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 全局信息
 */

public class Globals {


    /**
     * 刷新推流
     * true时需转过来重登录，然后就会去查询推流，然后支付或者审核，改回false
     */
    public static boolean IS_RESETLOGIN=false;
    /**
     * 是否抓取异常
     */
    public static final Boolean IS_0PEN_BUGLY_CRASH = true;
    //腾讯云
    public static final int SDK_APPID = 0;



    /**
     * 加log
     */
    public static boolean HAVE_LOG = false;
    /**
     * log tag
     */
    public static String TAG = "QUATELIO_TAG";

    /**
     * APP端标识
     */
    public static String CLIENT = "101";
    /**
     * 接口地址头标识
     */
    public static String SERVICE = "100";
    /**
     * 接口版本号
     */
    public static String VERSION = "5.3";

    /**
     * oss防盗链
     */
    public static String OSS_HEAD_KEY = "Referer";
    /**
     * Value half of the header pair whose name is OSS_HEAD_KEY.
     */
    public static String OSS_HEAD_VALUE = "http://www.app-referer.example";

    /**
     * 7 × 24 × 60 × 60 × 1000 = 604,800,000 milliseconds. The L suffix makes the product a long,
     * which is what lets it box into a Long field.
     */
    public static Long SEVEN_DAY = 7 * 24 * 60 * 60 * 1000L;

    /**
     * 签到时间
     */
    public static String SEVEN_DAY_SIGN_IN = "";
    /**
     * 首页签到弹窗显示
     */
    public static boolean isShowPop = true;

    //全部系列课的栏目（得到用这个方法）
    public static String columnsId="";

    /**
     * 最新界面存储路径
     */
    public static String CHAT_IMAGE_PATH;

    /**
     * 初始化，获取文件路径（起到日志的作用）
     */
    public static String VIDEO_THUM_PATH;

    /**
     * 录课存储路径
     */
    public static String VOICE_COURSE_PATH;

    public static boolean isDownListen = false;                //是否点击了下载

    /**
     * 线上后台的栏目
     */
    public static HashMap<String, String> ALL_COLUMNS = new HashMap<>();
    /**
     * 线上后台的栏目类型
     */
    public static HashMap<String, String> ALL_COLUMNS_TYPE = new HashMap<>();

    /**
     * Like the other path fields without an initializer, this is null until assigned, so reading
     * it before setup yields null.
     */
    public static String NOT_UPLOAD_VIDEO_PATH;                //没有上传的视频

    public static String VOICE_RESOURCE_PATH;            //可用资源
    public static String STU_DOWNLOAD_VIDEO_PATH;            //下载好的视频
    public static int IM_SERVER = 1;                   //默认腾讯1，七牛2
    public static boolean isShowImgPopupwindow = false;                   //是否显示图片预览的按钮
    public static EventBean eventBean;

    /**
     * 上下fragment切换
     * true时直接切换至发现fragment；
     */
    public static final String SWITCH_UP_DOWN = "SWITCH_UP_DOWN";

    public static String ALL_COURSE_TAG = "";              //精选集合tag

    /**
     * 分享渠道id
     */
    public static String WEIXIN_APPID = "YOUR_WEIXIN_APPID";


    /**
     * 每页条数
     */

    public static String BOUTIQUE_LIST_PAGE_SIZE = "20";
    /**
     * Page sizes are kept as Strings so they can go straight into the String-valued parameter maps
     * used for requests.
     */
    public static String ATY_LIST_PAGE_SIZE = "20";
    public static String ALL_STUDENT_PAGE_SIZE = "50";
    public static String TEACHER_PAGE_SIZE = "300";
    public static String COURSE_DATA_PAGE_SIZE = "20";
    public static String DISCUSS_LIST_PAGE_SIZE = "10";
    public static String DISCUSS_DETAIL_PAGE_SIZE = "10";

    //图片存储路径
    public static String SAVE_IMAGE_PATH = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM;

    //视频存储路径
    public static String TEACHER_DOWNLOAD_VIDEO_PATH = Environment.getExternalStorageDirectory() + File.separator
            + Environment.DIRECTORY_DCIM + File.separator + "quatelioVideo";

    /**
     * CommonRequest.downloadMp3 reads this to show its retry toast, so it must be set before any
     * download can fail.
     */
    public static Context context;
    /**
     * H5分享的Key
     */
    public static String HOME_SHARED = "homeShared";

    /**
     * 是否是老师
     */
    public static boolean IS_TEACHER = false;

    /**
     * 数据条数
     */
    public static String DATA_SIZE = "10";

    /**
     * oss Bucket
     */
    public static String BUCKETNAME = "artfire-file";

    /**
     * Computed once when Globals is first loaded, like SAVE_IMAGE_PATH, so a later change in
     * external storage location is not picked up.
     */
    public static String LOCAL_PATH = Environment.getExternalStorageDirectory().getPath() + "/artfirepic";

    /**
     * 文件下载缓存
     */
    public static Map<String, FileInfo> infoMap = new HashMap<>();
    /**
     * Kept alongside infoMap; nothing here keeps the two collections in step.
     */
    public static List<FileInfo> DownloadList = new ArrayList<>();


    /**
     * Starts at 0, since an int field with no initializer defaults to zero.
     */
    public static int unreadCount;



    /**
     * 自动播放视频：0为不自动播放
     */
    public static Map<String, String> mapPlayMp3 = new HashMap<>();

    public static String ART_VERSION = "artVersion";


    /**
     * 暂停，新手引导rv
     */
    public static boolean isLoop = false;

    /**
     * Oss工具类存储最新code
     */
    public static Map<Integer, Integer> mapEvent = new HashMap<>();

    /**
     * 有赞
     */
    public static String YOUZAN_CLIENT_ID = "YOUR_YOUZAN_CLIENT_ID";

    public static String YOUZAN_URL = "https://j.youzan.com/WX2slY";

    /**
     * These constants hold their own lowercase names as text, so they act as fixed identifiers
     * rather than as the cookie or token data itself.
     */
    public static String COOKIE_VALUE = "cookie_value";

    public static String COOKIE_KEY = "cookie_key";

    public static String ACCESS_TOKEN = "access_token";

    public static String YOUZAN_TIME = "youzan_time";

    /**
     * h5首页版本号
     */
    public static String paseVersion = "";


    /**
     * 微信支付完成后跳转地址
     */
    public static String DOMAIN_NAME = "http://www.app-host.example";


    public static String IS_DOWNLOADED = "isDownloaded";
    /**
     * URL_PLACEHOLDER
     */
    public static String URL_PLACEHOLDER = "course";
    public static String URL_PLACEHOLDER_NEW = "artnewvue";
    public static String vodList = "vodList";
    /**
     * Starts empty and is one map shared by every class that touches it.
     */
    public static Map<String,String> VOD_MAP = new HashMap<>();
    /**
     * 上传成功视频列表
     */
    public static String UPLOADED_VIDEO_LIST = "uploadedVideoList";

    /**
     * 上传成功列表
     */
    public static String UPLOADED_END_VIDEO_LIST = "uploadedEndVideoList";

    /**
     * Keyed by String and shared across the app, so an entry stays until some code removes it.
     */
    public static Map<String,PickVideoBean> uploadingVideoMap = new HashMap<>();
    /**
     * 是否在上传或下载
     */
    public static Boolean isUploadOrDownload = false;
    /**
     * 视频上传失败
     */
    public static Boolean haveMediaFail = false;

    /**
     * 课程原画质下载成功
     */
    public static Boolean haveCacheSucced = false;
    /**
     * 课程原画质下载失败
     */
    public static Boolean haveCacheFail = false;

    /**
     * 跳转
     */
    public static String HOME="artfire://home";
    /**
     * Deep links on the artfire scheme. SERIES_DETAIL and BOUTIQUE_DETAIL are COURSE_DETAIL with
     * type=2 and type=1 appended, and NOTIFY_REPLY and NOTIFY_SYSTEM are NOTIFY with type=1 and
     * type=2. Code comparing whole strings must therefore include the query part.
     */
    public static String SERIES_LIST="artfire://course/serise/list";
    public static String BOUTIQUE_LIST="artfire://course/open/list";
    public static String SERIES_DETAIL="artfire://course/coursedetail?type=2";
    public static String BOUTIQUE_DETAIL="artfire://course/coursedetail?type=1";
    public static String COURSE_CHAT="artfire://course/chat";
    public static String DISCUSS="artfire://course/discuss";
    public static String COMPLETE_INFO="artfire://mine/setting/completeuserinfo";
    public static String MY_COUPON="artfire://mine/mycoupon";
    public static String NOTIFY_REPLY="artfire://mine/notify?type=1";
    public static String NOTIFY_SYSTEM="artfire://mine/notify?type=2";
    public static String MINE="artfire://mine";
    public static String ALL_COURSE="artfire://course/recommendlist";
    public static String COURSE_DETAIL="artfire://course/coursedetail";
    public static String NOTIFY="artfire://mine/notify";


    /**
     * 友盟
     */
    public static String MAP_EVENT = "map_event";
    public static String EVENT_ID = "eventId";

    /**
     * -------------------------我的O1-----------------------
     *
     */

    /**
     * 1.表情包下载
     * 2.签名
     * 3.质问
     */
    public static int type = -1;

    //  用户是否有资格
    public static String USER_O1 = "";

    /**
     * -------------------------我的信息-----------------------
     */
    public static String USER_UMIID = "";
    /**
     * Profile fields default to empty strings, except USER_HASAUTHORITY, which starts at "0", and
     * USER_SEX, which starts at "2".
     */
    public static String USER_UTOKEN = "";
    public static String USER_UMID = "";
    public static String USER_UMALIAS = "";
    public static String USER_UMSMALLPIC = "";
    public static String USER_TIMUSERSIG = "";
    public static String USER_ISTEACHER = "";
    public static String USER_HASAUTHORITY = "0";
    public static String USER_WX_ICON = "";
    public static String USER_UMFAVORNUM = "";
    public static String USER_UMLARGEPIC = "";
    public static String IS_OPEN_WALLET = "";
    public static String USER_SEX = "2";  //保密
    public static String USER_JOB="";
    /**
     * Null until assigned, as is userDataBean below.
     */
    public static UrlBaseBean.AppendDataBean.AndroidInfoBean parseShared;
    public static String FANS_COUNT = "";
    public static String FOCUS_COUNT = "";
    public static String PRAISE_COUNT = "";
    /**
     * IS_VIP is an int flag starting at 0, unlike the string-valued profile fields around it.
     */
    public static int IS_VIP = 0;
    public static String VIP_TO_OPEN = "";
    public static String VIP_TO_RENEW = "";
    /**
     * Unlike the profile fields above it, this holds its own name as text rather than a user
     * value.
     */
    public static String VIP_USER_UMIID = "VIP_USER_UMIID";

    /**
     * 判断直播转码
     */
    public static String LIVE_SECURITY_CHAIN="http://live.app-client.example";
    public static UserDataBean userDataBean;




    /**
     * -------------------------支付方式-----------------------
     */
    public static String PAYNUMCR1 = "";        //系列课支付方式
    /**
     * Empty until filled; each string holds the payment method for one kind of purchase.
     */
    public static String PAYNUMCRS = "";        //精品课支付方式
    public static String PAYNUMSC = "";         //打赏支付方式

    /**
     * -------------------------首页-----------------------
     */
    public static String PARSE_SHARED = "parseShared";      //首页分享bean
    public static String PARSE_VERSION_SHARED = "parseVersionShared";      //首页分享bean


    /**
     * SERIES_ISREAD
     * 系列课阅读标示
     * 互斥，读过就不在去读了
     */
    public static String SERIES_ISREAD = "series_isread";

    /**
     * Starts as an empty list, and mp3Bean below starts as a fresh Mp3Bean, so neither is null on
     * first read.
     */
    public static List<Mp3Bean> mp3List = new ArrayList<>();

    /**
     * true为暂停状态，需重新play进入；
     * false为第一次进入该页面，可以进入播放
     */
    public static boolean isPause = false;
    /**
     * 正在播放的进度条位置
     */
    public static String playingPosition = "";
    /**
     * 正在播放的mp3Bean
     */
    public static Mp3Bean mp3Bean = new Mp3Bean() ;

    /**
     * 存放用户的信息
     */
    public static Map<String, UserDetailedInformationBean> userDataBeanMap = new HashMap<>();

    /**
     * 浏览记录
     */
    public static BrowseRecordsBean browseRecordsBean = new BrowseRecordsBean();

    public static boolean ISPING = true;          //是否对域名国内外进行了判断，业务逻辑只会进行一次

    //国外判断
    public static String TURN_BASE_URL = "https://app-host.example";

    /**
     * A host name only, with no scheme, unlike TURN_BASE_URL, which includes https.
     */
    public static String DEFAULT_BASE_URL = "www.app-host.example";

}
