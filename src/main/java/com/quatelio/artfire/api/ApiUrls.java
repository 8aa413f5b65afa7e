/*
 * Holds the HTTP endpoint addresses the app's API code uses, as public static strings built once
 * when the class initializes. Most are serviceBaseUrl followed by "services/", a module segment
 * and an endpoint segment, and each keeps the text it had at that moment. A handful of web page
 * addresses are absolute strings that do not use serviceBaseUrl at all. The fields are not final,
 * so any code can overwrite one at runtime, and that changes that one field only. getBaseUrl works
 * apart from all the fields: on every call it reads a stored switch and returns the test or
 * production service root, or an empty string.
 */
package com.quatelio.artfire.api;

import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.utils.SharedPrefsUtils;

/**
 * 共享的Api接口地址类
 *
 */
public class ApiUrls {

    /**
     * All other fields concatenate this value once, during class initialization, in textual order.
     * Reassigning serviceBaseUrl at runtime changes none of the URLs below, and getBaseUrl() does
     * not feed into it. To point the app at another host, set the system property artfire.server
     * (a base URL ending in "/") before this class loads. A field that uses serviceBaseUrl by simple name must stay below this line, or Java
     * rejects it as an illegal forward reference.
     */
    public static String serviceBaseUrl = System.getProperty("artfire.server", "https://www.coursehub.example/") + "CourseService/";

    //    用户名注册
    public static String registerV6Url = serviceBaseUrl + "services/user/registerv6";
    public static String checkRealNameUrl = serviceBaseUrl + "services/user/checkrealname";
    public static String getSharePosterUrlV5Url = serviceBaseUrl + "services/appv5/getshareposterurlv5";

    /**
     * The segment after "services/" (here "head") names the server module. Fields for one module
     * are scattered through the class rather than grouped, so search by the path string, not by
     * position, when looking for an endpoint.
     */
    public static String getTopicDynamicListByUserUrl = serviceBaseUrl + "services/head/gettopicdynamiclistbyuser";
    public static String getRecommendDynamicListUrl = serviceBaseUrl + "services/head/getrecommenddynamiclist";

    public static String getTopicClockInRankingListUrl = serviceBaseUrl + "services/head/gettopicclockinrankinglist";
    /**
     * Copies the text serviceBaseUrl holds at this point of initialization. Strings are immutable
     * and each field holds its own reference, so a later assignment to either field leaves the
     * other unchanged. Code that reads this field sees the root fixed at class load.
     */
    public static String serviceBaseUrlString = "" + serviceBaseUrl;

    public static String receiveCardUrl = serviceBaseUrl + "services/appv5/receviewcard";
    public static String giveCardForShareUrl = serviceBaseUrl + "services/appv5/givecardforshare";

    public static String getV6MyCardBagDetailUrl = serviceBaseUrl + "services/appv5/getv6mycardbagdetail";
    /**
     * This field sits under the "commodity" module while its neighbours use "appv5". The module
     * segment in the string decides where the request goes, not the field's position or group.
     */
    public static String createGiftCardOrderUrl = serviceBaseUrl + "services/commodity/creategiftcardorder";
    public static String getV6MyCardBagListUrl = serviceBaseUrl + "services/appv5/getv6mycardbaglist";
    public static String getV6GiftCardListUrl = serviceBaseUrl + "services/appv5/getv6giftcardlist";

    /**
     * The mall fields here and further down each spell out "services/mall/" in their own string.
     * Moving them to another module means editing every one of those strings, because no shared
     * prefix field feeds them.
     */
    public static String findPointProductListUrl = serviceBaseUrl + "services/mall/findpointproductlist";
    public static String findMyIntegralDetailListUrl = serviceBaseUrl + "services/mall/findmyintegraldetaillist";
    public static String findMyInviteDetailListUrl = serviceBaseUrl + "services/mall/findmyinvitedetaillist";
    public static String findInvitationPostersListUrl = serviceBaseUrl + "services/mall/findinvitationposterslist";
    public static String dealIntegralTaskUrl = serviceBaseUrl + "services/mall/dealintegraltask";
    public static String receiveIntegralByManualUrl = serviceBaseUrl + "services/mall/receiveintegralbymanual";
    public static String getMyIntegralCenterUrl = serviceBaseUrl + "services/mall/myintegralcenter";
    public static String getDaySignInBackImageV5600Url = serviceBaseUrl + "services/appv5/getdaysigninbackimgv5600";

    public static String getOrderStatusViewUrl = serviceBaseUrl + "services/mall/getorderstatusview";
    public static String takeGoodsForOrderUrl = serviceBaseUrl + "services/mall/takegoodsfororder";
    public static String getCustomerChatInfoUrl = serviceBaseUrl + "services/mall/getcustomerchatinfo";
    public static String getProductSpellGroupDetailUrl = serviceBaseUrl + "services/mall/getproductspellgroupdetail";
    public static String getValidCouponsListUrl = serviceBaseUrl + "services/mall/getvalidcouponslist";
    public static String getProductListByCouponsUrl = serviceBaseUrl + "services/mall/getproductlistbycoupons";
    public static String getCouponsListUrl = serviceBaseUrl + "services/mall/getcouponslist";
    public static String getCommentOrderProductListUrl = serviceBaseUrl + "services/mall/getcommentorderprocductlist";
    public static String getOrderProductListUrl = serviceBaseUrl + "services/mall/getorderprocductlist";
    public static String dealUserCommentOrderUrl = serviceBaseUrl + "services/mall/dealusercommentorder";
    public static String getCancelScheduleRecordUrl = serviceBaseUrl + "services/mall/getcancelschedulerecord";
    public static String cancelOrderUrl = serviceBaseUrl + "services/mall/cancelorder";
    public static String createOrderPayInfoUrl = serviceBaseUrl + "services/mall/createorderpayinfo";
    public static String getOrderDetailUrl = serviceBaseUrl + "services/mall/getorderdetail";
    public static String getProductCommentListUrl = serviceBaseUrl + "services/mall/getprocductcommentlist";
    public static String getLogisticsInformationUrl = serviceBaseUrl + "services/mall/getlogisticsinformation";
    public static String getOrderListUrl = serviceBaseUrl + "services/mall/getorderlist";
    public static String createProductOrderUrl = serviceBaseUrl + "services/mall/createproductorder";
    public static String getSearchForHomeUrl = serviceBaseUrl + "services/mall/getsearchforhome";
    public static String getCollectionProductListUrl = serviceBaseUrl + "services/mall/getcollectionproductlist";
    public static String dealCollectionProductUrl = serviceBaseUrl + "services/mall/dealcollectionproduct";
    public static String dealUserAddressUrl = serviceBaseUrl + "services/mall/dealuseraddress";
    public static String getUserAddressListUrl = serviceBaseUrl + "services/mall/getuseraddresslist";
    public static String createOrderPreviewUrl = serviceBaseUrl + "services/mall/createorderpreview";
    public static String dealShopCartUrl = serviceBaseUrl + "services/mall/dealshopcart";
    public static String getShopCartListUrl = serviceBaseUrl + "services/mall/getshopcartlist";
    public static String getProductDetailUrl = serviceBaseUrl + "services/mall/getproductdetail";
    public static String getMallHomepageUrl = serviceBaseUrl + "services/mall/getmallhomepage";
    public static String getProductCategoryListUrl = serviceBaseUrl + "services/mall/getproductcategorylist";
    public static String getRelatedShortVideoListUrl = serviceBaseUrl + "services/head/getrelatedshortvideolist";
    /**
     * Several paths, such as this one, end in a suffix like "v5400" that is part of the endpoint
     * segment itself. The string must keep it exactly; changing or dropping it sends the request
     * to a different path.
     */
    public static String getCustomerDetailV5400Url = serviceBaseUrl + "services/appv5/getcustomerdetailv5400";
    public static String getPromoteLevelListV5400Url = serviceBaseUrl + "services/appv5/getpromotelevellistv5400";
    public static String getInviteCustomerListV5400Url = serviceBaseUrl + "services/appv5/getinvitecustomerlistv5400";
    public static String getCustomerTabListV5400Url = serviceBaseUrl + "services/appv5/getcustomertablistv5400";
    public static String getInvitePromoterListV5400Url = serviceBaseUrl + "services/appv5/getinvitepromoterlistv5400";
    public static String getPromoteOrderListV5400Url = serviceBaseUrl + "services/appv5/getpromoteorderlistv5400";
    public static String applyWithdrawalForTeacherUrl = serviceBaseUrl + "services/user/applywithdrawalforteacher";
    public static String getRemunerationTaxUrl = serviceBaseUrl + "services/appv5/getremunerationtax";
    public static String getWithdrawalInfoV5Url = serviceBaseUrl + "services/appv5/getwithdrawalinfov5";
    public static String getHomeworkListForTeacherUrl = serviceBaseUrl + "services/appv5/gethomeworklistforteacher";
    public static String getMyDiplomaListUrl = serviceBaseUrl + "services/appv5/getmydiplomalist";
    public static String getDiplomaImageV5Url = serviceBaseUrl + "services/appv5/getdiplomaimgv5";
    public static String getMyHomeworkListUrl = serviceBaseUrl + "services/appv5/getmyhomeworklist";
    public static String isPassDiscussionUrl = serviceBaseUrl + "services/groupchat/ispassdiscussion";
    public static String giveZanForHomeworkUrl = serviceBaseUrl + "services/head/givezanforhomework";
    public static String deleteDiscussionUrl = serviceBaseUrl + "services/groupchat/deletediscussion";
    public static String getHomeworkListUrl = serviceBaseUrl + "services/appv5/gethomeworklist";
    public static String getClassListV5Url = serviceBaseUrl + "services/appv5/getclasslistv5";
    public static String dealAgreeProtocolUrl = serviceBaseUrl + "services/appv5/dealagreeprotocol";
    public static String getDynamicDetailUrl = serviceBaseUrl + "services/head/getdynamicdetail";
    public static String getPromoteRecordListV5Url = serviceBaseUrl + "services/appv5/getpromoterecordlistv5";
    public static String getDistributionCourseListV5400Url = serviceBaseUrl + "services/appv5/getdistributioncourselistv5400";
    public static String getCommissionInfoV5Url = serviceBaseUrl + "services/appv5/getcommissioninfov5";
    public static String getHeadRecommendTeacherListV5Url = serviceBaseUrl + "services/appv5/getheadrecommendteacherlistv5";
    public static String getCollectionListV5Url = serviceBaseUrl + "services/appv5/getcollectionlistv5";
    public static String getMeetListV5Url = serviceBaseUrl + "services/appv5/getmeetlistv5";
    public static String getHomepageV5Url = serviceBaseUrl + "services/appv5/gethomepagev5";
    public static String receiveExperienceVipUrl = serviceBaseUrl + "services/commodity/receiveexperiencevip";
    public static String toInformUrl = serviceBaseUrl + "services/head/toinform";
    public static String createVipUserOrderUrl = serviceBaseUrl + "services/commodity/createvipuserorder";
    /**
     * "user2" and "user" are different module segments, so the same endpoint name under each is a
     * different path. The segment here is "myvipinfo" without the "get" the field name carries;
     * the request follows the string, not the field name.
     */
    public static String getMyVipInfoUrl = serviceBaseUrl + "services/user2/myvipinfo";
    public static String getColumnCourseListUrl = serviceBaseUrl + "services/groupchat2/getcolumncourselist";
    public static String getColumnDetailUrl = serviceBaseUrl + "services/groupchat2/getcolumndetail";
    public static String getColumnListUrl = serviceBaseUrl + "services/groupchat2/getcolumnlist";
    /**
     * The "4.1" belongs to the endpoint segment. URL encoding leaves a dot unchanged, so it is
     * sent as written and must be kept when editing.
     */
    public static String getNewSearchCourseListUrl = serviceBaseUrl + "services/groupchat2/getnewsearchcourselist4.1";
    public static String getAllCourseListByTagUrl = serviceBaseUrl + "services/groupchat2/getallcourselistbytag";
    public static String getUserCourseListByTagUrl = serviceBaseUrl + "services/groupchat2/getusercourselistbytag";
    public static String getCourseTagListUrl = serviceBaseUrl + "services/groupchat2/gettaglist";
    public static String getSpellCourseListByTagUrl = serviceBaseUrl + "services/groupchat2/getspellcourselistbytag";
    public static String removeOrChangeReadUrl = serviceBaseUrl + "services/user2/removeorchangeread";
    public static String sendMessageUrl = serviceBaseUrl + "services/user2/sendmessage";
    public static String getChatInfoListUrl = serviceBaseUrl + "services/user2/getchatinfolist";
    public static String blockUserUrl = serviceBaseUrl + "services/user2/blockuser";
    public static String getLastContactListUrl = serviceBaseUrl + "services/user2/getlastcontactlist";
    public static String getSearchUserListUrl = serviceBaseUrl + "services/user2/getsearchuserlist";
    public static String getLinkmanListUrl = serviceBaseUrl + "services/user2/getlinkmanlist";
    public static String getDynamicDetailForTzUrl = serviceBaseUrl + "services/head/getdynamicdetailfortz";
    public static String getRelatedDynamicListUrl = serviceBaseUrl + "services/head/getrelateddynamiclist";
    public static String getChineseCultureUrl = serviceBaseUrl + "services/groupchat/getchineseculture";
    public static String getUserDynamicListUrl = serviceBaseUrl + "services/head/getuserdynamiclist";
    public static String getDynamicListByConditionUrl = serviceBaseUrl + "services/head/getdynamiclistbycondition";
    public static String givePinglunForSqUrl = serviceBaseUrl + "services/head/givepinglunforsq";
    public static String getReplyDetailForDynamicUrl = serviceBaseUrl + "services/head/getreplydetailfordynamic";
    public static String cancelZanForSqUrl = serviceBaseUrl + "services/head/cancelzanforsq";
    public static String giveZanForSqUrl = serviceBaseUrl + "services/head/givezanforsq";
    public static String getFocusDynamicListUrl = serviceBaseUrl + "services/head/getfocusdynamiclist";
    public static String makeDynamicUrl = serviceBaseUrl + "services/head/makedynamic";
    public static String getTopicDynamicListUrl = serviceBaseUrl + "services/head/gettopicdynamiclist";
    public static String getTopicListPageUrl = serviceBaseUrl + "services/head/gettopiclistpage";
    public static String getTagAndTopicListUrl = serviceBaseUrl + "services/head/gettagandtopiclist";
    public static String getTopicDetailUrl = serviceBaseUrl + "services/head/gettopicdetail";
    public static String saveHeadTagUrl = serviceBaseUrl + "services/head/savetag";
    public static String getHeadTagListUrl = serviceBaseUrl + "services/head/gettaglist";
    public static String deleteHeadReplyUrl = serviceBaseUrl + "services/head/deletereply";
    public static String getRecommendedOpenCourseUrl = serviceBaseUrl + "services/groupchat/getrecomendopencourse";
    public static String giveZanOrHffForTscommentsUrl = serviceBaseUrl + "services/head/givezanorhffortscomments";
    public static String getHeadReplyDetailUrl = serviceBaseUrl + "services/head/getreplydetail";
    public static String giveZanOrPlForHeadUrl = serviceBaseUrl + "services/head/givezanorplforhead";
    public static String getHeadlineDetailUrl = serviceBaseUrl + "services/head/getheadlinedetail";
    public static String getHeadlineListUrl = serviceBaseUrl + "services/head/getheadlinelist";
    /**
     * "groupchat" and "groupchat2" are separate module segments. An endpoint is reached only under
     * the one its string names.
     */
    public static String getRecommendedCourseListUrl = serviceBaseUrl + "services/groupchat2/getrecommendedcourselist";
    public static String getSpellGroupOrderDetailUrl = serviceBaseUrl + "services/groupchat2/getspellgrouporderdetail";
    public static String getSpellGroupOrderListUrl = serviceBaseUrl + "services/groupchat2/getspellgrouporderlist";
    public static String getNewPeopleRedPackageUrl = serviceBaseUrl + "services/user2/getnewpeopleredpackage";
    public static String saveBuyShareUrl = serviceBaseUrl + "services/user2/savebuyshare";
    public static String newPeopleTaskUrl = serviceBaseUrl + "services/user2/newpeopletask";
    public static String saveUserTestUrl = serviceBaseUrl + "services/user2/saveusertest";
    public static String energyCompletionUrl = serviceBaseUrl + "services/user2/energycompletion";
    public static String findCompulsoryCourseListByModuleUrl = serviceBaseUrl + "services/user2/findcompulsorycourselistbymodule";
    public static String findCompulsoryModuleListUrl = serviceBaseUrl + "services/user2/findcompulsorymodulelist";
    public static String beginLiveUrl = serviceBaseUrl + "services/live/beginlive";
    public static String giveLikeOrSendMessageUrl = serviceBaseUrl + "services/live/givelikeorsendmessage";
    public static String getLiveHomepageUrl = serviceBaseUrl + "services/live/getlivehomepage";
    public static String getHistoryChatInfoListUrl = serviceBaseUrl + "services/live/gethistorychatinfolist";
    public static String saveYcApplyInfoUrl = serviceBaseUrl + "services/user2/saveycapplyinfo";
    public static String getTeacherConfigurationUrl = serviceBaseUrl + "services/user2/getteacherconfiguration";
    /**
     * The "3.1" ends the final path segment here and in each field down to focusUserUrl, and it is
     * sent exactly as written.
     */
    public static String getNewPeopleWelfareUrl = serviceBaseUrl + "services/user2/getnewpeoplewelfare3.1";
    public static String getEvaluationUrl = serviceBaseUrl + "services/system/getevaluation3.1";
    public static String giveLikeWorksUrl = serviceBaseUrl + "services/user2/givelikeworks3.1";
    public static String listFansOrFocusUrl = serviceBaseUrl + "services/user2/listfansorfocus3.1";
    public static String getProfessionalListUrl = serviceBaseUrl + "services/user2/getprofessionallist3.1";
    public static String focusUserUrl = serviceBaseUrl + "services/user2/focususer3.1";
    /**
     * Many strings from here on end in "?", so a caller appends only name=value pairs joined by
     * "&". Example: this field + "a=1" gives ".../services/groupchat/operdiscu?a=1", whereas
     * appending "?a=1" would give "operdiscu??a=1". operateDiscussionUrl further down holds the
     * same path without the "?".
     */
    public static String operateDiscussionQueryUrl = serviceBaseUrl + "services/groupchat/operdiscu?";
    public static String listGroupClassroomWithNoteUrl = serviceBaseUrl + "services/groupchat2/listgcrwithnote?";
    public static String statisClassDurationWeekUrl = serviceBaseUrl + "services/user2/statisclassduraweek?";
    public static String deleteTagUrl = serviceBaseUrl + "services/system/deltag?";
    public static String makeTagAssocUrl = serviceBaseUrl + "services/system/maketagassoc?";
    public static String asrGroupClassroomUrl = serviceBaseUrl + "services/groupchat2/asrgcr?";
    public static String showClassDurationByZeroTimeUrl = serviceBaseUrl + "services/user2/showclassdurabyzerotime?";
    public static String statisClassDurationUrl = serviceBaseUrl + "services/user2/statisclassdura?";
    public static String listNoteStatisticsUrl = serviceBaseUrl + "services/user2/listnotestatistics?";
    public static String makeTagUrl = serviceBaseUrl + "services/system/maketag?";
    public static String listTagUrl = serviceBaseUrl + "services/system/listtag?";
    public static String listNoteUrl = serviceBaseUrl + "services/groupchat2/listnote?";
    public static String listUserSignInUrl = serviceBaseUrl + "services/user/listusersignin?";
    public static String replyIntegralTopicUrl = serviceBaseUrl + "services/groupchat/replyigtopic";
    /**
     * Whether a string ends in "?" varies field by field even within one module: this one has
     * none, while the deletion entry just below has one. Check each field before appending
     * parameters.
     */
    public static String newIntegralTopicUrl = serviceBaseUrl + "services/groupchat/newigtopic";
    public static String deleteIntegralTopicReplyUrl = serviceBaseUrl + "services/groupchat/delintgtopicreply?";
    public static String listUserInFavorUrl = serviceBaseUrl + "services/groupchat/listuserinfavor?";
    public static String listIntegralTopicReplyUrl = serviceBaseUrl + "services/groupchat/listigtreply?";
    public static String favorIntegralTopicUrl = serviceBaseUrl + "services/groupchat/favorintgtopic?";
    public static String deleteReviewWorkUrl = serviceBaseUrl + "services/groupchat2/deletereviewwork";
    public static String getIntegralTopicUrl = serviceBaseUrl + "services/groupchat/getintgtopic?";
    public static String listIntegralTopicUrl = serviceBaseUrl + "services/groupchat/listintgtopic";
    public static String joinIntegralGroupUrl = serviceBaseUrl + "services/groupchat/joinig?";
    public static String listUserInIntegralGroupUrl = serviceBaseUrl + "services/groupchat/listuserinintgroup?";
    public static String getIntegralUrl = serviceBaseUrl + "services/groupchat/getintg?";
    public static String getRewardListUrl = serviceBaseUrl + "services/groupchat/getrewardlist?";
    public static String gradeCourseUrl = serviceBaseUrl + "services/groupchat/gradecourse?";
    public static String getCourseGradeUrl = serviceBaseUrl + "services/groupchat/getcoursegrade?";
    public static String getSearchInfoUrl = serviceBaseUrl + "services/user/getsearchinfo";
    /**
     * Each "yt" module field here, and the period entry further down, ends in "?" and is ready for
     * query pairs.
     */
    public static String getProductOfPeriodUrl = serviceBaseUrl + "services/yt/listprodofperiod?";
    public static String getGenreOfPeriodUrl = serviceBaseUrl + "services/yt/listgenreofperiod?";
    public static String getArtistOfPeriodUrl = serviceBaseUrl + "services/yt/listartistofperiod?";
    public static String getProductUrl = serviceBaseUrl + "services/yt/listprod?";
    public static String getProductInfoUrl = serviceBaseUrl + "services/yt/getprod?";
    public static String getArtistUrl = serviceBaseUrl + "services/yt/getartist?";
    public static String artistUrl = serviceBaseUrl + "services/yt/listartist?";
    /**
     * The only service URL here that already carries a parameter: it ends with "client=" followed
     * by the text of AppConfig.appType as it stands when this line runs. Further parameters
     * therefore need a leading "&", for example getVersionUrl + "&a=1". A later change to
     * AppConfig.appType is not reflected here, because this string is built once.
     */
    public static String getVersionUrl = serviceBaseUrl + "services/user/version?client=" + AppConfig.appType;
    public static String getSysBannerUrl = serviceBaseUrl + "services/system/getsysbanner?";
    public static String getSpecialColumnDetailUrl = serviceBaseUrl + "services/groupchat/getspeccol?";
    public static String listYtPeriodUrl = serviceBaseUrl + "services/groupchat/listytperiod?";
    public static String listSpecialColumnClassroomUrl = serviceBaseUrl + "services/groupchat/listspeccolcr?";
    /**
     * Holds the same text as getSpecialColumnDetailUrl. They are separate fields, so editing one
     * string leaves the other as it was.
     */
    public static String getSpecialColumnUrl = serviceBaseUrl + "services/groupchat/getspeccol?";
    public static String getYtPeriodUrl = serviceBaseUrl + "services/yt/getytperiod?";
    public static String getConfigUrl = serviceBaseUrl + "services/system/getconfig?";
    public static String setSingleUserNotifyReadUrl = serviceBaseUrl + "services/user/setsingleusernotifyreaded?";
    public static String deleteUserProductUrl = serviceBaseUrl + "services/user/deluserproduct?";
    /**
     * Resolves to the same address as listUserProductUrl further down. It is still a separate
     * field, so a reassignment of one does not carry over to the other.
     */
    public static String listUserProductForChooseUrl = serviceBaseUrl + "services/user/listuserproduct?";
    public static String makeUserProductUrl = serviceBaseUrl + "services/user/makeuserproduct";
    /**
     * From here, several fields are absolute addresses written out in full rather than built from
     * serviceBaseUrl. The artfire.server property does not affect them, and they keep the "http"
     * scheme and host written in each string. They also lack the "CourseService/" root that all
     * the service URLs share.
     */
    public static String registerUrl = "http://www.coursehub.example/artnewvue/reg";
    public static String agreementUrl = "http://www.coursehub.example/artnewvue/agreement";
    public static String privacyUrl = "http://www.coursehub.example/privacy.html";
    public static String blankUrl = "";
    /**
     * This field and imgNoteUrl below are absolute addresses that end in "?". Callers append query
     * pairs to them the same way as to the query-style service URLs.
     */
    public static String auditionActivityUrl = "http://www.coursehub.example/course/auditionactivity?";
    public static String promotionRuleQuestionUrl = "http://www.coursehub.example/artnewvue/promotionruleQue";
    public static String promotionRuleAnswerUrl = "http://www.coursehub.example/artnewvue/promotionruleAns";
    public static String generalizeUrl = "http://www.coursehub.example/artnewvue/generalize";
    public static String integralQuestionUrl = "http://www.coursehub.example/artnewvue/integralQues";
    /**
     * This and the following service fields go back to serviceBaseUrl, so they again follow the
     * artfire.server property.
     */
    public static String registerAccountUrl = serviceBaseUrl + "services/user/register?";
    public static String bindWechatUrl = serviceBaseUrl + "services/user/bindwx";
    public static String imgNoteUrl = "http://www.coursehub.example/course/imgnote?";
    public static String setUserInfoUrl = serviceBaseUrl + "services/user/setuserinfo";
    public static String resetPasswordUrl = serviceBaseUrl + "services/user/resetpwd?";
    public static String getWalletInfoUrl = serviceBaseUrl + "services/user/getwalletinfo";
    public static String listUserIncomeAndExpenseUrl = serviceBaseUrl + "services/user/listuserinandexp";
    public static String listWithdrawApplyUrl = serviceBaseUrl + "services/user/listwithdepapply";
    public static String realNameAuthUrl = serviceBaseUrl + "services/user/realnameauth";
    public static String getWithdrawApplyUrl = serviceBaseUrl + "services/user/getwithdepapply";
    public static String cancelWithdrawApplyUrl = serviceBaseUrl + "services/user/cancelwithdepapply";
    public static String applyWithdrawUrl = serviceBaseUrl + "services/user/applywithdep";
    public static String listUserDayStatisticsUrl = serviceBaseUrl + "services/user/listuserindaysta";
    /**
     * The "2.2" comes before the "?", so query pairs go straight after "getusernotifies2.2?". Keep
     * the suffix and the "?" together when editing.
     */
    public static String getUserNotifiesUrl = serviceBaseUrl + "services/user/getusernotifies2.2?";
    public static String getUserNotificationByTypeUrl = serviceBaseUrl + "services/user/getusernotificationbytype";
    /**
     * This field and classroomUrl further down share the path "services/groupchat/classroom". Only
     * this one ends in "?", which decides whether a caller appends pairs directly or must add the
     * "?" first.
     */
    public static String classroomPageUrl = serviceBaseUrl + "services/groupchat/classroom?";
    public static String groupChatRecordLinkUrl = serviceBaseUrl + "services/groupchat/groupchatrecordlink2.1?";
    public static String groupChatRecordUrl = serviceBaseUrl + "services/groupchat/groupchatrecord2.0?";
    public static String getTaProtocolUrl = serviceBaseUrl + "services/groupchat/gettaprotocol";
    public static String makeTutaUrl = serviceBaseUrl + "services/user/maketuta";
    public static String sendFavorUrl = serviceBaseUrl + "services/user/sendfavor";
    public static String startupInfoUrl = serviceBaseUrl + "services/system/getstartupinfo";
    public static String setHeadImageUrl = serviceBaseUrl + "services/user/setheadimg2.2";
    public static String getTatuUrl = serviceBaseUrl + "services/user/gettatu?";
    public static String listTatuApplyStepUrl = serviceBaseUrl + "services/user/listtatuapplystep?";
    public static String listUserInTatuUrl = serviceBaseUrl + "services/user/listuserintatu?";
    public static String tokenUrl = serviceBaseUrl + "services/user/token?";
    public static String getTimUserSigUrl = serviceBaseUrl + "services/user/gettimusersig?";
    public static String classroomHomepageDataUrl = serviceBaseUrl + "services/groupchat/getcrhomepagedata";
    public static String listUserClassroomUrl = serviceBaseUrl + "services/groupchat/listusercr2.0?";
    public static String listUserProductUrl = serviceBaseUrl + "services/user/listuserproduct?";
    /**
     * There are two feedback fields. This one ends at "sendfback", while sendFeedbackUrl below
     * ends at "sendfback2.5.3". They are different paths, so a caller chooses the endpoint by
     * choosing the field.
     */
    public static String sendFeedbackLegacyUrl = serviceBaseUrl + "services/user/sendfback";
    public static String refreshAliyunVodUrl = serviceBaseUrl + "services/upload/aliyunvodrefresh";
    public static String listMediaLibUrl = serviceBaseUrl + "services/upload/listmedialib";
    public static String editMediaLibUrl = serviceBaseUrl + "services/upload/editmedialib";
    public static String aliyunVodStatusUrl = serviceBaseUrl + "services/upload/aliyunvodstatus";
    public static String getUserUrl = serviceBaseUrl + "services/user/getuser1.6?";
    /**
     * This field and the next point to different paths, "loginbyauthcode1.5?" and
     * "loginbyauthcodev6". Only the first is ready for appended query pairs.
     */
    public static String loginByAuthCodeUrl = serviceBaseUrl + "services/user/loginbyauthcode1.5?";
    public static String loginByAuthCodeV6Url = serviceBaseUrl + "services/user/loginbyauthcodev6";
    public static String filterMediaLibUrl = serviceBaseUrl + "services/upload/filtmedialib";
    public static String deleteMediaLibUrl = serviceBaseUrl + "services/upload/delmedialib";
    public static String aliyunVodMezzanineUrl = serviceBaseUrl + "services/upload/aliyunvodmezzanine";
    public static String confirmAliyunVodUrl = serviceBaseUrl + "services/upload/aliyunvodconfirm";
    public static String listMyClassroomUrl = serviceBaseUrl + "services/groupchat/listmycr2.0";
    public static String listClassroomCollectUrl = serviceBaseUrl + "services/groupchat/listcrcollect";
    public static String createAliyunVodUploadVideoUrl = serviceBaseUrl + "services/upload/aliyunvodcreateuploadvideo";
    public static String stsAuthorizationUrl = serviceBaseUrl + "services/upload/stsauthorization";
    public static String receiveIntegralUrl = serviceBaseUrl + "services/user/receiveintegral";
    public static String submitClassDurationUrl = serviceBaseUrl + "services/groupchat/submitclassdura";
    public static String getParseInfoUrl = serviceBaseUrl + "services/system/getparseinfo";
    public static String setParseInfoUrl = serviceBaseUrl + "services/system/setparseinfo";
    public static String listClassroomUrl = serviceBaseUrl + "services/groupchat/listcr2.0";
    public static String listPaidClassroomUrl = serviceBaseUrl + "services/groupchat/listpayedcr2.0";
    public static String filterEventUrl = serviceBaseUrl + "services/system/filterevent";
    public static String getYouzanAccessTokenUrl = serviceBaseUrl + "services/user/getyouzanaccesstoken";
    public static String sendFeedbackUrl = serviceBaseUrl + "services/user/sendfback2.5.3";
    public static String listEventUrl = serviceBaseUrl + "services/system/listevent";
    public static String getClassroomManuscriptUrl = serviceBaseUrl + "services/groupchat/getcrmanuscript";
    public static String getClassroomAudioUrl = serviceBaseUrl + "services/groupchat/getcraudio";
    public static String getActivityUrl = serviceBaseUrl + "services/commodity/getactivity";
    public static String getOpenRecordUrl = serviceBaseUrl + "services/groupchat/getopenrecord2.1";
    public static String editClassroomScriptUrl = serviceBaseUrl + "services/groupchat/editcrscr";
    public static String createClassroomScriptUrl = serviceBaseUrl + "services/groupchat/createcrscr";
    public static String revokeClassroomCollectUrl = serviceBaseUrl + "services/groupchat/revokecrcollect";
    public static String classroomCollectUrl = serviceBaseUrl + "services/groupchat/classroomcollect";
    public static String queryOrderUrl = serviceBaseUrl + "services/commodity/orderquery";
    public static String createOrderUrl = serviceBaseUrl + "services/commodity/createorder2.0";
    public static String receiveDiscountPointUrl = serviceBaseUrl + "services/user/receivediscp";
    /**
     * This field and listDiscountCouponUrl two lines below resolve to the same string,
     * "services/commodity/listdiscoupon" under serviceBaseUrl.
     */
    public static String listDiscountCouponListUrl = serviceBaseUrl + "services/commodity/listdiscoupon";
    public static String exchangeDiscountPointUrl = serviceBaseUrl + "services/commodity/exchangediscp";
    public static String listDiscountCouponUrl = serviceBaseUrl + "services/commodity/listdiscoupon";
    public static String deleteDiscussionImageCommentUrl = serviceBaseUrl + "services/groupchat/deldiscuimgcomment";
    public static String listDiscussionImageCommentUrl = serviceBaseUrl + "services/groupchat/listdiscuimgcomment";
    public static String deleteDiscussionReplyUrl = serviceBaseUrl + "services/groupchat/deldiscureply";
    public static String replyDiscussionUrl = serviceBaseUrl + "services/groupchat/replydiscu";
    public static String newDiscussionUrl = serviceBaseUrl + "services/groupchat/newdiscussion1.6";
    /**
     * Same path as operateDiscussionQueryUrl but without the trailing "?". A caller adding a query
     * string here must supply the "?" itself.
     */
    public static String operateDiscussionUrl = serviceBaseUrl + "services/groupchat/operdiscu";
    public static String getDiscussionUrl = serviceBaseUrl + "services/groupchat/getdiscu";
    public static String saveReviewWorkUrl = serviceBaseUrl + "services/groupchat2/savereviewwork";
    public static String commentDiscussionImageUrl = serviceBaseUrl + "services/groupchat/commentdiscuimg";
    public static String favorDiscussionUrl = serviceBaseUrl + "services/groupchat/favordiscu";
    public static String listHotDiscussionUrl = serviceBaseUrl + "services/groupchat/listdiscuhot";
    public static String listDiscussionUrl = serviceBaseUrl + "services/groupchat/listdiscu";
    public static String classroomUrl = serviceBaseUrl + "services/groupchat/classroom";
    public static String lockClassroomUrl = serviceBaseUrl + "services/groupchat/lockcr";
    public static String getClassroomRecordUrl = serviceBaseUrl + "services/groupchat/getcrrecord";
    public static String makeClassroomRecordUrl = serviceBaseUrl + "services/groupchat/makecrrecord";
    /**
     * Ends in "?" like the query-style fields. It is the only "services/upload/" field in the
     * class that does; the other upload fields end at their endpoint segment.
     */
    public static String getOssSignUrl = serviceBaseUrl + "services/upload/getosssign?";
    public static String resortClassroomRecordUrl = serviceBaseUrl + "services/groupchat/resortcrrecord";
    public static String finishClassroomRecordUrl = serviceBaseUrl + "services/groupchat/finishcrrecord";
    public static String getClassroomSeriesUrl = serviceBaseUrl + "services/groupchat/getcrseries";
    public static String listClassroomSeriesCourseUrl = serviceBaseUrl + "services/groupchat/listcrseriescourse";
    public static String listClassroomUsersUrl = serviceBaseUrl + "services/groupchat/listusersinclassroom";
    public static String listUserClassroomSeriesUrl = serviceBaseUrl + "services/groupchat/listusercrseries";
    /**
     * The "1.6" here and the "2.0" in searchClassroomUrl below are part of each path. Changing
     * them targets a different endpoint.
     */
    public static String getClassroomUrl = serviceBaseUrl + "services/groupchat/getcr1.6";
    public static String searchClassroomUrl = serviceBaseUrl + "services/groupchat/searchcr2.0";
    public static String userEntryUrl = serviceBaseUrl + "services/user/entry";
    public static String listActivityUrl = serviceBaseUrl + "services/commodity/listactivity";
    /**
     * Holds the same string as bindWechatUrl, "services/user/bindwx" under serviceBaseUrl. Both
     * fields exist independently, so a runtime reassignment of one does not carry over to the
     * other.
     */
    public static String bindWeixinUrl = serviceBaseUrl + "services/user/bindwx";


    //上下线切换获取baseurl
    public static String getBaseUrl() {
        // Reads the stored switch on every call and caches nothing, so a change to the stored
        // value affects the very next call. None of the static fields above are rebuilt by this
        // method.
        String serverSwitch = SharedPrefsUtils.getString2("SWITCH_UP_DOWN", "DOWN");
        // The comparison is exact and case-sensitive: "DOWN" selects the test root, while "down"
        // or " DOWN" fall through. The null check runs first, so a null from the helper reaches
        // the final return instead of throwing a NullPointerException on equals.
        if (serverSwitch != null && serverSwitch.equals("DOWN")) {
            return "https://test.coursehub.example/CourseService/";
        } else if (serverSwitch != null && serverSwitch.equals("UP")) {
            return "https://www.coursehub.example/CourseService/";
        }
        // Any other stored value, including null, an empty string or lowercase "up", yields this
        // result. Concatenating it gives a relative path with no scheme or host: "" +
        // "services/user/entry" is just "services/user/entry". An empty result therefore means the
        // switch held neither recognised value.
        return "";
    }

}
