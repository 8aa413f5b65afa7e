/*
 * Holds process-wide settings and session state as public static fields that any class can read or
 * overwrite. These include the application Context, the signed-in user's profile strings and
 * counters, server addresses, request page sizes, shared-preference and extra key names, deep-link
 * URIs, and maps that track uploads, downloads and picked media. Apart from the initializers,
 * nothing here assigns these fields, so each value comes from whichever code writes it last;
 * fields without an initializer stay null, 0 or false until then. Storage paths are computed once,
 * when the class is loaded. The nested MediaPaths class creates the camera folder when it is
 * initialized.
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
 * 类说明：配置文件
 * 属性定义和常量
 */
public class AppConfig {

    /**
     * Stays null until some caller assigns it, so any use before that assignment throws
     * NullPointerException.
     */
    public static Context appContext;
    public static String userPhone;
    public static boolean isLoggedIn = false;
    public static UserDataBean currentUser;
    public static String voiceCoursePath;
    public static String userAvatar;
    public static String recordVideoPath;
    public static int unreadCount = 0;
    public static String parseVersion;
    public static EventBean currentEvent;
    public static String filesDirPath;
    public static String videoThumbPath;
    public static String wechatAuthorizationData = "";
    /**
     * Declared as a boxed final Boolean, so each if (debugFlag) unboxes it; it cannot be
     * reassigned.
     */
    public static final Boolean debugFlag = false;
    public static boolean flagB = false;
    public static String logTag = "QUATELIO_TAG";
    public static String appType = "101";
    public static String appCode = "100";
    public static String appVersionName = "6.5";
    public static String refererHeader = "Referer";
    public static String baseUrl = "http://www.paintstudio.example";
    /**
     * The int part 1*24*60*60*1000 gives 86,400,000, which fits in an int; multiplying by 7L then
     * widens it to long, giving 604,800,000 ms, which is seven days.
     */
    public static Long cacheExpireMillis = 1 * 24 * 60 * 60 * 1000 * 7L;
    public static String newPeopleUrl = "";
    public static boolean isShowPop = true;
    public static String columnsId = "";
    public static boolean isRefreshing = false;
    /**
     * Both maps start empty and are shared by every caller, so an entry put by one screen is
     * visible to all others.
     */
    public static HashMap<String, String> cacheMap = new HashMap<String, String>();
    public static HashMap<String, String> headerMap = new HashMap<String, String>();
    public static int imServer = 1;
    public static boolean isUploading = false;
    public static String allCourseTag = "";
    public static String wechatAppId = "YOUR_WECHAT_APP_ID";
    /**
     * The page sizes are Strings, so code that needs the number must parse it, for example
     * Integer.parseInt("20") gives 20.
     */
    public static String defaultPageSize = "20";
    public static String pageLength = "20";
    public static String shortVideoPageSize = "30";
    public static String listPageSize = "20";
    public static String allStudentPageSize = "50";
    public static String teacherPageSize = "300";
    public static String courseDataPageSize = "20";
    public static String discussListPageSize = "10";
    /**
     * Unlike most fields here, this one starts null and must be null-checked until it is assigned.
     */
    public static UrlBaseBean.AppendDataBean.AndroidInfoBean androidInfo = null;
    public static String discussDetailPageSize = "10";
    /**
     * Resolved once, when AppConfig is first loaded. With a storage root of /sdcard this gives
     * /sdcard/DCIM, and the next line gives /sdcard/DCIM/quatelioVideo.
     */
    public static String dcimPath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM;
    public static String videoStoragePath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "quatelioVideo";
    /** 课程视频离线缓存（阿里云下载器）的保存目录 */
    public static String videoCacheDir = Environment.getExternalStorageDirectory() + File.separator + "quatelioCache";
    public static String homeSharedPrefName = "homeShared";
    public static boolean isTeacher = false;
    public static String dataSize = "10";
    public static String fileBucketName = "artfire-file";
    /**
     * Built with getPath() and a literal "/" instead of File.separator; with a root of /sdcard it
     * gives /sdcard/artfirepic.
     */
    public static String picStoragePath = Environment.getExternalStorageDirectory().getPath() + "/artfirepic";
    /**
     * As a static final int with a constant initializer, this is a compile-time constant, so its
     * value is copied into the code of each reader, and those readers must be recompiled if it
     * changes.
     */
    public static final int sdkAppId = 0; // placeholder: service SDK app id
    /**
     * The map and the list both start empty and are separate collections; nothing here keeps them
     * in step.
     */
    public static Map<String, FileInfo> fileInfoMap = new HashMap<>();
    public static List<FileInfo> fileInfoList = new ArrayList<>();
    public static Map<String, String> uploadStateMap = new HashMap<>();
    public static String artVersionKey = "artVersion";
    public static boolean isLoop = false;
    /**
     * Keys and values are boxed Integers, so reading a missing key returns null, and unboxing that
     * null throws NullPointerException.
     */
    public static Map<Integer, Integer> progressMap = new HashMap<>();
    public static String apiKey = "YOUR_API_KEY";
    public static String youzanShopUrl = "https://shop.example/store";
    public static String signatureHash = "YOUR_SIGNATURE_SHA1";
    public static String cookieValueKey = "cookie_value";
    public static String cookieNameKey = "cookie_key";
    public static String accessTokenKey = "access_token";
    public static String youzanTimeKey = "youzan_time";
    public static String openNotificationKey = "openNotification";
    public static String parseSharedName = "parseShared";
    public static String parseVersionSharedName = "parseVersionShared";
    public static String siteUrl = "http://www.paintstudio-cn.example";
    public static String isDownloadedKey = "isDownloaded";
    public static String courseKey = "course";
    public static String webAppName = "artnewvue";
    public static String vodListKey = "vodList";
    public static Map<String, String> sharedParamMap = new HashMap<>();
    public static String uploadedVideoListKey = "uploadedVideoList";
    public static String uploadedEndVideoListKey = "uploadedEndVideoList";
    public static Map<String, PickVideoBean> pickedVideoMap = new HashMap<>();
    /**
     * These are boxed Booleans. Setting one to null makes any unboxing read, such as if
     * (haveCacheSucceeded), throw NullPointerException.
     */
    public static Boolean isUploadOrDownload = false;
    public static Boolean haveMediaFail = false;
    public static Boolean haveCacheSucceeded = false;
    public static Boolean haveCacheFail = false;
    /**
     * Unlike the other collections here, this one has no initializer and stays null until
     * assigned.
     */
    public static ArrayList<ArrayList<int[]>> intArrayGroups;
    public static String homeDeepLink = "artfire://home";
    public static String seriesListDeepLink = "artfire://course/serise/list";
    public static String openCourseListDeepLink = "artfire://course/open/list";
    public static String courseDetailType2DeepLink = "artfire://course/coursedetail?type=2";
    public static String courseDetailType1DeepLink = "artfire://course/coursedetail?type=1";
    public static String courseChatDeepLink = "artfire://course/chat";
    public static String courseDiscussDeepLink = "artfire://course/discuss";
    public static String communityTopicDeepLink = "artfire://community/topic";
    public static String completeUserInfoDeepLink = "artfire://mine/setting/completeuserinfo";
    public static String myCouponDeepLink = "artfire://mine/mycoupon";
    public static String notifyType1DeepLink = "artfire://mine/notify?type=1";
    public static String notifyType2DeepLink = "artfire://mine/notify?type=2";
    public static String mineDeepLink = "artfire://mine";
    public static String recommendListDeepLink = "artfire://course/recommendlist";
    public static String courseDetailDeepLink = "artfire://course/coursedetail";
    public static String notifyDeepLink = "artfire://mine/notify";
    public static String mapEventKey = "map_event";
    public static String eventIdKey = "eventId";
    /**
     * The user fields default to an empty string, except userHasAuthority and userSex, which start
     * as "0" and "2".
     */
    public static String userUmiid = "";
    public static String userUtoken = "";
    public static String userUmid = "";
    public static String userUmalias = "";
    public static String userUmphone = "";
    public static String userUmsmallpic = "";
    public static String userTimUserSig = "";
    public static String draftExtra = "";
    public static String userHasAuthority = "0";
    public static String userWxIcon = "";
    public static String userUmfavornum = "";
    public static String userUmlargepic = "";
    public static String userUmcity = "";
    public static String userUmbirth = "";
    public static String isOpenWallet = "";
    public static String userSex = "2";
    public static String userJob = "";
    public static int selectedIndex = 0;
    public static String payNumCr1 = "";
    public static String payNumCrs = "";
    public static String payNumSc = "";
    // community title (shown with " >") and level of the signed-in user, set from the user reply
    public static String communityTitle = "";
    /**
     * Unlike communityTitle, this has no initializer and defaults to 0.
     */
    public static int communityLevel;
    public static String fansCount = "";
    public static String focusCount = "";
    public static String praiseCount = "";
    /**
     * VIP flags are stored as ints that start at 0, not as booleans.
     */
    public static int isVip = 0;
    public static int isSvip = 0;
    /**
     * Of these key names, only this one is final; the others can be reassigned at run time.
     */
    public static final String switchUpDownKey = "SWITCH_UP_DOWN";
    public static String vipToOpen = "";
    public static String vipToRenew = "";
    public static String vipUserUmiIdKey = "VIP_USER_UMIID";
    public static String androidDomainUrl = "http://android.paintstudio.example";
    public static String seriesIsReadKey = "series_isread";
    public static int cachedIntValue;
    /**
     * Starts non-null, as does currentPlayItem, so neither needs a null check before first use.
     */
    public static List<ShareBean2> playList = new ArrayList<ShareBean2>();
    public static String pendingNote = "";
    public static ShareBean2 currentPlayItem = new ShareBean2();
    public static boolean isCurrentPicked = false;
    /**
     * Starts at -1, which is not a valid index, so playList.get(currentIndex) before an assignment
     * throws IndexOutOfBoundsException.
     */
    public static int currentIndex = -1;
    public static String userO1 = "";
    /**
     * Starts empty and is keyed by String, so a lookup of an absent key returns null.
     */
    public static Map<String, UserDetailedInformationBean> userDetailCache = new HashMap<>();
    public static BrowseRecordsBean browseRecordsCache = new BrowseRecordsBean();
    /**
     * Begins with "?", so it can only be appended to a URL that has no query string yet.
     */
    public static String ossImageSuffix = "?x-oss-process=image";
    public static String artfireWatermark = "";
    public static boolean isNetworkAvailable = true;
    public static String httpsSiteUrl = "https://paintstudio-cn.example";
    public static String siteHost = "www.paintstudio-cn.example";
    public static String promoterTitleText = "你还不是推广大使";
    public static String promoterBodyText = "加入推广大使，推广赚奖学金";
    public static int unpaidOrderCount = 0;
    public static int likeCount = 0;
    public static int commentCount = 0;
    public static int followCount = 0;
    public static String mallSpellRule = "";
    public static boolean hasUnreadChat = false;
    public static String customerUmiid = "";
    public static boolean isCustomerOpen = false;
    public static String dayShareKey = "DAY_SHARE";
    public static String dayShareAnimKey = "DAY_SHARE_ANIM";
    public static String vipUserRoleKey = "vipUser";
    public static String commonUserRoleKey = "commonUser";
    public static boolean isEditingWork = false;
    public static List<Object> cachedUserList = new ArrayList<>();
    public static boolean noticeFlag = false;
    public static boolean reminderFlag = false;
    public static boolean promptFlag = false;
    public static int indicatorCount = 0;
    public static int pendingCount = 0;
    public static int processedCount = 0;
    public static List<Object> pendingItems = new ArrayList<>();
    /**
     * These key names share the EDIT_UPDATA_WORK prefix and differ only in their suffix, so each
     * one must stay unique.
     */
    public static String editUpdateWorkKey = "EDIT_UPDATA_WORK";
    public static String editUpdateWorkTitleKey = "EDIT_UPDATA_WORK_TITLE";
    public static String editUpdateWorkContentKey = "EDIT_UPDATA_WORK_CONTENT";
    public static String editUpdateWorkTagKey = "EDIT_UPDATA_WORK_TAG";
    public static String editUpdateWorkFilePathKey = "EDIT_UPDATA_WORK_FILE_PATH";
    public static String editUpdateWorkVideoOrPhotoKey = "EDIT_UPDATA_WORK_VIDEOORPHOTO";
    public static String editUpdateWorkMediaInfoKey = "EDIT_UPDATA_WORK_MMEDIAINFO";
    public static String openArtfireNotificationKey = "OPEN_ARTFIRE_NOTIFITION";
    public static String guide6vSelect1Key = "GUIDE_6V_SELECT_1";
    public static String guide6vSelect2Key = "GUIDE_6V_SELECT_2";
    public static String isFirstOpenKey = "is_first_open";

    /**
     * cameraDirPath is computed by a method call, so it is not a compile-time constant, and
     * reading it initializes this class and runs the static block. The three suffix constants are
     * inlined into their readers, so reading them does not run the block.
     */
    public static class MediaPaths {
        /**
         * Ends with a separator, so a file name can be appended directly; with a root of /sdcard,
         * adding "a.mp4" gives /sdcard/DCIM/Camera/a.mp4.
         */
        public static final String cameraDirPath = Environment.getExternalStorageDirectory() + File.separator + "DCIM" + File.separator + "Camera" + File.separator;
        public static final String transcodeSuffix = ".mp4_transcode";
        public static final String cropSuffix = "-crop.mp4";
        public static final String composeSuffix = "-compose.mp4";

        // make sure the camera directory exists
        static {
            File cameraDir = new File(cameraDirPath);
            if(!cameraDir.exists()) {
                // mkdirs also creates any missing parents, and the exists() check skips it when
                // the folder is already there.
                cameraDir.mkdirs();
            }

        }
    }


}
