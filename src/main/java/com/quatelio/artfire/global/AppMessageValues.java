/*
 * Integer codes that parts of the app pass around to tell one message or result from another,
 * covering chat panels, payment order statistics, QR code scanning, profile field edits and
 * instant message sending. Every value in the class is distinct, so a receiver can switch on them
 * without ambiguity.
 */
package com.quatelio.artfire.global;

/**
 * 描述： app 内传递消息的标志
 */
public class AppMessageValues {

    public static final int CHAT_SHOW_DOWN_PANEL_AND_HIDE_KEYBOARD = 0x8002;   // 显示下面的view（输入法/多功能）并隐藏键盘
    public static final int CHAT_SHOW_DOWN_PANEL_AND_HIDE_KEYBOARD_EMOJI = 0x11016;   // 显示下面的view（输入法/多功能）并隐藏键盘EMOJI

    public static final int COURSE_PURCHASE_WEIXIN_CREATE_ORDER_SUCC = 0x10003;   // 购买课程，微信支付，form表单获取成功,统计

    public static final int REWARD_PURCHASE_WEIXIN_CREATE_ORDER_SUCC= 0x10004;   // 打赏，微信支付，form表单获取成功,统计

    public static final int ZXING_IMAGE_RESULT = 0x1009;   // 二维码,来自相册

    public static final int ZXING_CODE = 0x1011;   // 二维码

    public static final int ZXING_IMAGE = 0x1010;   // 二维码

    public static final int LOGIN_BY_PHONE = 0x1012;   // 首次使用静默登录失败，跳转到登录

    public static final int EDIT_NAME = 0x1014;   // 编辑姓名

    /**
     * The edit codes are not declared in numeric order: EDIT_TITLE is 0x1013 yet follows EDIT_NAME
     * at 0x1014, so a new code must be checked against all existing values, not just its
     * neighbours.
     */
    public static final int EDIT_TITLE = 0x1013;   // 编辑title

    public static final int EDIT_CITY = 0x1015;   // 编辑城市

    public static final int EDIT_JOB = 0x1016;   // 编辑岗位

    public static final int EDIT_TRUENAME = 0x1017;   // 编辑真实姓名

    public static final int EDIT_MIAL = 0x1018;   // 编辑邮箱

    public static final int EDIT_VX = 0x1019;   // 编辑V信

    public static final int EDIT_LINGYU = 0x1022;   // 编辑擅长领域

    public static final int EDIT_JINGLI = 0x1023;   // 编辑工作经历


    public static final int EDIT_ZHUANYE = 0x1021;   // 编辑学校专业

    public static final int EDIT_SCHOOL = 0x1020;   // 编辑学校

    public static final int EDIT_INDUSTRY = 0x1025;   // 编辑所属行业

    public static final int EDIT_BIR = 0x1026;   // 编辑生日

    public static final int EDIT_YIXIANG = 0x1024;   // 编辑意向垂询科目

    public static final int SEND_IM = 0x11010;   // 发送消息
    public static final int SEND_FAILURE = 0x11017;   // 发送失败
}
