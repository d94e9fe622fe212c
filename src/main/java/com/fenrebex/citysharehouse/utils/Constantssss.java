/*
 * Holds every server address the app calls, as static strings. Each one is built by joining a
 * single base address to a path prefix and then a controller/action path. The base comes from the
 * system property "citysharehouse.server", or from the built-in default when that property is
 * unset. Static fields initialize in textual order, so the base is set first, then the three
 * prefixes, then the endpoints. Each string is joined once, when the class is loaded, so later
 * changes to the base or a prefix do not reach strings that were already built.
 */
package com.fenrebex.citysharehouse.utils;

public class Constantssss {

     /**
      * Read once, when the class initializes. The value must end in "/": the prefixes below add
      * "gxf..." straight onto it, so a base without the trailing slash would run its last segment
      * into "gxf".
      */
     public static String imageUrl=System.getProperty("citysharehouse.server","http://203.0.113.10/");
     /**
      * Image root: the base plus "gxf", with no trailing slash. A relative image path appended to
      * it must bring its own leading "/".
      */
     public static String image=imageUrl+"gxf";
     /**
      * Prefix for the live-broadcast endpoints (BORADLOGIN through UPDATE). It ends in "/" so that
      * "Controller/action" can be appended directly.
      */
     public static String livehttp=imageUrl+"gxf/broadcast.php/";
     /**
      * Prefix for all other endpoints. It must stay below imageUrl: if it moved above it, imageUrl
      * would still be null during concatenation, and the value would become "nullgxf/api.php/".
      */
     public static String httpHost=imageUrl+"gxf/api.php/";


    /**
     * Fields up to ADDORDERSHE are not final, so code may reassign them at runtime. Reassigning
     * httpHost does not rebuild them, because each value was joined once when the class loaded.
     */
    public static String REGISTER = httpHost+"Index/register";//注册
    public static String REGISTER_CODE = httpHost+"Index/registeryzm";//获取注册验证码
    public static String LOGIN = httpHost+"Index/login";//登录
    public static String FORGET_PSW_CODE = httpHost+"Password/foryzm";//忘记密码-获取验证码
    public static String FORGET_PSW = httpHost+"Password/forpassword";//忘记密码
    public static String INDEX = httpHost+"Index/index_x";//首页
    public static String index_banner = httpHost+"Index/index_banner";  //获取广告图
    public static String CHANGE_NAME = httpHost+"Personal/upnickname";//修改昵称
    public static String GET_SELF_INFO = httpHost+"Personal/personal";//获取个人信息
    public static String CHANGE_HEAD = httpHost+"Personal/upimg";//修改头像
    public static String CHANGE_PSW_CODE = httpHost+"Password/upyzm";//修改密码-获取验证码
    public static String CHANGE_PSW = httpHost+"Password/uppassword";//修改密码
    public static String NORMAL_PROBLEM = httpHost+"Setup/problem";//常见问题
    public static String FEED_BACK = httpHost+"Setup/opinion";//反馈建议
    public static String INVOICE_LIST = httpHost+"Personal/invoice";//发票管理
    public static String INVOICE_ADD = httpHost+"Personal/add_invoice";//添加发票
    public static String INVOICE_GET = httpHost+"Personal/get_invoice";//获取发票内容
    public static String INVOICE_CHANGE = httpHost+"Personal/up_invoice";//修改发票
    public static String CHANGE_PHONE_CODE = httpHost+"Setup/upphoneyzm";//修改手机号-获取验证码
    public static String CHANGE_PHONE = httpHost+"Setup/upphone";//修改手机号
    public static String COUPON_MANAGE = httpHost+"Coupon/coupon";//优惠卷管理
    public static String MY_COLLECTION = httpHost+"Collection/collection";//我的收藏
    /**
     * Same path as DEL_COLLECTION below. Both names send requests to one server action.
     */
    public static String MY_COLLECTION_DELETE = httpHost+"Collection/del_collection";//删除我的收藏
    public static String SYSTEM_NEWS = httpHost+"Personal/system";//系统消息
    /**
     * Several order endpoints share the "Order/" controller and differ only in the action after
     * the slash. For example, httpHost plus "Order/order_wei" gives the full unpaid-orders
     * address.
     */
    public static String WEIFUKUAN = httpHost+"Order/order_wei";//未付款订单
    public static String GERENTUIFANG = httpHost+"Retreat/out_housing";//个人申请退房
    public static String TARENTUIFANG = httpHost+"Retreat/out_order";//房东申请清扫
    public static String TUIKUAN = httpHost+"Order/order_out";//退款回调
    public static String MY_ORDER = httpHost+"Order/order";//我的订单
    public static String XUFEIORDER = httpHost+"Order/add_order_cont";//续住我的订单
    public static String MY_ORDER_DETAIL = httpHost+"Order/order_det";//我的订单-详情
    public static String ADD_ESTIMATE = httpHost+"Order/add_comment";//添加评论
    public static String GET_ESTIMATE_SIGNAL = httpHost+"Order/revie";//获取单条评论
    public static String GET_ESTIMATE_LIST = httpHost+"Order/comment_list";//获取评论列表
    public static String MY_ACCOUNT = httpHost+"Myaccount/myaccount";//我的账户
    public static String CHONGZHI = httpHost+"Myaccount/recharge_order";
    public static String TIXIANMONEY = httpHost+"Myaccount/withdrawals";
    public static String TIXIAN=httpHost+"Myaccount/withdrawals_sub";
    public static String JIAOYAJIN=httpHost+"Myaccount/sub_deposit";
    public static String TUIYAJIN=httpHost+"Myaccount/deta_dep_out";
    /**
     * Bank-card endpoints in this group share the "Myaccount/" controller with the account,
     * recharge and withdrawal endpoints above.
     */
    public static String IDENTIFYING_BANK_CARD = httpHost+"Myaccount/add_bank_card_info";//识别银行卡
    public static String IDENTIFYING_BANK_INFO = httpHost+"Myaccount/add_bank_card_id_info";//获取银行卡信息
    public static String BANK_CARD_SEND_CODE = httpHost+"Myaccount/smobile";//发送校验码
    public static String BANK_CARD_IDENTIFY_CODE = httpHost+"Myaccount/mobile";//短信校验
    /**
     * PAY_IDENTIFY_PSW and SET_ZHIFU use the same action name "clean_pay", but under different
     * controllers ("Base/" and "Accountpay/"), so they are different addresses.
     */
    public static String PAY_IDENTIFY_PSW = httpHost+"Base/clean_pay";//支付修改校验密码
    public static String SET_PAY_PSW = httpHost+"Base/paypassword";//支付修改密码
    public static String SET_ZHIFU = httpHost+"Accountpay/clean_pay";//支付密码重置
    public static  String ZHIFU =httpHost+"Order/pay";//支付调取接口
    public  static  String SuccessfulBack=httpHost+"Order/callback";
    public static String ADD_BANK_CARD = httpHost+"Myaccount/add_bank_list";//添加银行卡
    public static String MY_BANK_CARD = httpHost+"Myaccount/bank_card";//我的银行卡
    public static String MY_ACCOUNT_DETAIL = httpHost+"Myaccount/deta";//收支明细
    public static String OUT_DEPOSIT = httpHost+"Myaccount/out_deposit";//押金扣除
    public static String DEPOSIT_ODER = httpHost+"Myaccount/deposit";//申请充值押金
    public static String GET_CLEAN = httpHost+"Cleaning/cleaning";//获取清扫服务
    public static String GET_CLEAN_DET = httpHost+"Cleaning/cleaning_det";//获取清扫服务详情
    public static String CALL_CLEANING = httpHost+"Cleaning/cleaning_ac";//获取清扫套餐信息
    public static String CALL_CLEANING_ORDER = httpHost+"Cleaning/order_cleaning";//清扫预约
    public static String CLEANING_DETAIL = httpHost+"Cleaning/details";//清扫上门步骤详情
    public static String CALL_REPAIR = httpHost+"Guar/repair";//保修服务-呼叫保修
    public static String CALL_REPAIR_UP = httpHost+"Guar/repair_up";//提交保修
    public static String CALL_REPAIR_DETAIL = httpHost+"Guar/repair_det";//呼叫详情
    public static String CLOSE_LOOKING_HOUSE = httpHost+"Index/nearby";//附近有房
    public static String HOUSE_DETAIL = httpHost+"Hotel/housing_det";//房屋详情
    public static String ADD_COLLECTION = httpHost+"Collection/add_collection";//添加收藏
    public static String DEL_COLLECTION = httpHost+"Collection/del_collection";//取消收藏
    public static String PREVIEW_ORDER = httpHost+"Order/pre_order";//订单预览
    public static String ADD_ORDER = httpHost+"Order/add_order";//创建订单
    public static String ADDORDERSHE = httpHost+"Order/add_order_notmi";



    /**
     * From here on, fields are final and cannot be reassigned after class initialization. Their
     * values still depend on whatever httpHost held at that moment.
     */
    public static final String RECRUIT_LANDLORD = httpHost+"Housing/add_housing"; //添加自己的房源房源发布
    public static final String HOUSE_MANAGE = httpHost+"Housing/ad_housing"; //房源发布-发布
    public static final String GET_AREA = httpHost+"Index/community";//商圈
    public static final String GET_LAND = httpHost+"Index/landmark";//地标
    /**
     * Hotel and residential-community searches run in parallel: the same action name ("sou_crux",
     * "sou") is sent to the "Hotel/" or the "Resi/" controller.
     */
    public static final String SEARCH_COUNTRY =httpHost+"Hotel/sou_crux";//关键词查询
    public static final String SEARCH_XIAOU =httpHost+"Resi/sou_crux";//小区关键词查询
    public static final String CONDITION_QUERY =httpHost+"Hotel/sou";//条件查询
    public static final String CONDITION_XIAOQU =httpHost+"Resi/sou";//小区条件查询

    public static final String GET_HOUSE_TYPE =httpHost+"Index/house_type";//查询房屋类型
    public static final String GET_NEARBY_HOUSE =httpHost+"Hotel/Hotelnearby";//获取当前地址信息
    public static final String GET_XIAOQU_HOUSE =httpHost+"Resi/Resinearby";//获取当前地址信息
    /**
     * Credit-check and identity-verification endpoints. Each step has its own address, so the
     * server side receives separate requests for start, result and callback.
     */
    public static final String ZHIMA =httpHost+"Hotel/testZhimaAuthInfoAuthorize";//芝麻信用
    public static final String ZHIMA_HUIDIOA =httpHost+"Zhima/getResulttest";//芝麻信用回调
    public static final String BINZ_NO =httpHost+"Index/biz_no";//身份认证第一步
    public static final String REALNAMESUCCESS =httpHost+"Index/auth";//身份验证第二步
    /**
     * Door-opening flow: the open request, its callback, and the face-recognition variant with its
     * own success callback are separate addresses under "Openthedoor/".
     */
    public static final String RUZHUDAOHANG =httpHost+"Openthedoor/check_in";//入住导航
    public static final String OPENTHEDOOR =httpHost+"Openthedoor/open_the_door";//开门
    public static final String OPENCALLBACK =httpHost+"Openthedoor/open_callback";//开门回调
    public static final String FACESHIBIE =httpHost+"Openthedoor/face_recognition";//人脸识别开门
    public static final String FACESHIBIESUCCESS =httpHost+"Openthedoor/face_recognition_callback";//人脸识别开门成功后接口
    /**
     * Same path as INVOICE_LIST, so both names reach the same invoice action.
     */
    public static final String FAPIAOMANAGER =httpHost+"Personal/invoice";//发票管理

    public static final String MYQRCODE =httpHost+"Myaccount/dimensional_code";//二维码展示
    public static final String MYHOUSELIST =httpHost+"Housing/housing_list_mi";//我的房源列表
    public static final String TODAYMINGXI =httpHost+"Housing/housing_info_decc";//当日明细
    public static final String HISTORYMINGXI =httpHost+"Housing/housing_order";//历史明细
    public static final String TUIFANGSHUJU =httpHost+"Retreat/ohousing_info";//退房数据
    /**
     * Built on httpHost, not livehttp, so this broadcast list goes through the main api.php
     * script.
     */
    public static final String ZHIBOLIST =httpHost+"Broadcast/broadcast_list";//直播列表
    public static final String COMMENTHOU=httpHost+"Resi/comment_hou";//小区评论




    public static final String HOTELRENEW=httpHost+"Order/hotelRenew";//续住订单操作

    public static final String ORDERSHARE=httpHost+"Order/share";//微信分享回调



     public static final String CANCELLATION=httpHost+"order/cancellation_order";//订单取消


    public static final String GETUSERPHONE=httpHost+"Setup/index";//服务热线电话


/*----------------------------------------全新的直播接口-----------------------------------------------------------------*/
 public static final String BORADLOGIN=livehttp+"Login/boradlogin";//直播登录
/**
 * This endpoint and the three after it use livehttp, so their requests go to the broadcast.php
 * script instead of api.php.
 */
public static final String BROADCASTINDEX=livehttp+"Broadcast/broadcast_index";//直播首页
public static final String STARTLIVE=livehttp+"Broadcast/start_live";//开启直播
public static final String ENDLIVE=livehttp+"Broadcast/end_live";//直播结束
public static final String UPDATE=livehttp+"Broadcast/broadcast_update";//直播特效
/**
 * Although they sit between the live-interface markers, these fields go back to httpHost.
 * BROADCASTLISTINFO, for example, resolves under api.php.
 */
public static final String HOTELMoney=httpHost+"Order/hotelMoney";
public static final String DELORDER=httpHost+"Order/delOrder";//删除订单
public static final String ARTICLE=httpHost+"Index/article";//文章详情
public static final String BROADCASTLISTINFO=httpHost+"Broadcast/broadcastListInfo";//收到的打赏课程
/**
 * Some controller segments here and below are lowercase ("index/", "housing/", "cleaning/",
 * "hotelRoom/"). Each string is sent exactly as written.
 */
public static final String STARTPAPE=httpHost+"index/start_page";//启动页
public static final String GETVIDEO=httpHost+"index/get_video";//获取视频列表
public static final String LIKEVIDEO=httpHost+"index/set_top_video";//点赞和取消赞接口



/*----------------------------------------全新的直播接口-----------------------------------------------------------------*/

public static final String CALLCLEAR=httpHost+"cleaning/call_clear";//立即清洁





/**
 * Both checkout-related endpoints use the lowercase "housing/" controller, unlike the "Housing/"
 * endpoints near the top.
 */
public static final String ORDEROUT=httpHost+"housing/order_out_back";
public static final String    BACKORDEROUT = httpHost+"housing/back_clear_order"; //退房呼叫清扫



/**
 * The three hotelRoom endpoints share one controller segment and differ only in the action name.
 */
public static final String HOTELROOM=httpHost+"hotelRoom/hotel_order";
public static final String HOTELROOMINCOME=httpHost+"hotelRoom/hotel_income";
public static final String HOTELROOMLOGIN=httpHost+"hotelRoom/hotel_login";
/**
 * Goods endpoints, also built on httpHost.
 */
public static final String GOODSNEWGOODS=httpHost+"Goods/getNewGoods";//获取最新商品
public static final String GETMOREGOODS=httpHost+"Goods/getMoreGoods";//首页更多
}
