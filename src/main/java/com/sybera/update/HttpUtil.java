/*
 * Calls the box server's app endpoints and turns each JSON reply into a response object. Every
 * static method builds a fresh HashMap of identity fields (package name, signature MD5 from
 * SignUtil, version code and name, Android ID, sometimes MAC and channel) plus its own values,
 * passes it to the shared HttpDoRequest instance for the context, and parses the returned string
 * with JSONUtils.fromJson. The methods share no state and can be called in any order; each waits
 * for its own reply before returning. All URLs except requestInfo's are built from
 * UiConstans.HOST.
 */
package com.sybera.update;

import android.content.Context;

import com.google.gson.Gson;
import com.obnerel.commonsurport.http.HttpDoRequest;
import com.obnerel.commonsurport.json.JSONUtils;
import com.obnerel.commonsurport.util.ManifestUtil;
import com.obnerel.commonsurport.util.NullUtil;
import com.obnerel.commonsurport.util.PhoneParams;
import com.obnerel.commonsurport.util.SignUtil;
import com.sybera.UiConstans;
import com.sybera.bean.RspAppList;
import com.sybera.bean.RspGoodsList;
import com.sybera.bean.RspImgList;
import com.sybera.bean.RspOrder;
import com.sybera.bean.RspUser;

import java.util.HashMap;
import java.util.Map;

public class HttpUtil {


    /**
     * 检查账号
     */
    public static RspCheck checkAccount(Context context, String accountName, String accountPwd) {
        // The account name and password join the identity fields in the same GET parameter map; a
        // null for either is stored as a null value, which HashMap accepts.
        HashMap<String, String> paras = new HashMap<>();
        paras.put("packageName", context.getPackageName());
        paras.put("md5", SignUtil.getAppSignatureMD5(context, context.getPackageName()));
        paras.put("versionCode", "" + PhoneParams.getAppSelfVersionCode(context));
        paras.put("versionName", "" + PhoneParams.getAppSelfVersionName(context));
        paras.put("androidId", "" + PhoneParams.getAndroidID(context));
        paras.put("accountName", accountName);
        paras.put("accountPassword", accountPwd);
        // Passes false as the third argument, as getConfig and requestInfo do, whereas the
        // hot-word, list, goods and order calls pass true.
        String res = HttpDoRequest.getInstance(context).
                doGetRequestInOkGo(UiConstans.HOST + "/tvbox/app/checkAccount", paras, false, 300000L);
        // No status check happens here; whatever HttpDoRequest returns, an empty reply included,
        // goes straight to fromJson, so any failure handling is left to JSONUtils and the caller.
        return JSONUtils.fromJson(res, RspCheck.class);
    }

    /**
     * 获取配置
     */
    public static RspReportConfig getConfig(Context context) {

        HashMap<String, String> paras = new HashMap<>();
        paras.put("md5", SignUtil.getAppSignatureMD5(context, context.getPackageName()));
        paras.put("packageName", context.getPackageName());
        paras.put("versionCode", "" + PhoneParams.getAppSelfVersionCode(context));
        paras.put("versionName", "" + PhoneParams.getAppSelfVersionName(context));
        paras.put("androidId", "" + PhoneParams.getAndroidID(context));
        paras.put("mac", PhoneParams.getMacAddress(context));//mac地址
        // The channel is read from the application meta-data key UMENG_CHANNEL, so it is whatever
        // value the packaged manifest carries rather than anything set at runtime.
        paras.put("channel", ManifestUtil.getMetaData(context, "UMENG_CHANNEL"));//渠道
        String res = HttpDoRequest.getInstance(context).
                doGetRequestInOkGo(UiConstans.HOST + "/tvbox/app/getMeConfig", paras, false, 300000L);
        return JSONUtils.fromJson(res, RspReportConfig.class);

    }

    /**
     * 获取热点搜索：
     * 用于获取热点搜索词
     */
    public static HotWords getHotWords(Context context, String searchWord) {
        HashMap<String, String> paras = new HashMap<>();
        paras.put("md5", SignUtil.getAppSignatureMD5(context, context.getPackageName()));
        paras.put("packageName", context.getPackageName());
        paras.put("versionCode", "" + PhoneParams.getAppSelfVersionCode(context));
        paras.put("versionName", "" + PhoneParams.getAppSelfVersionName(context));
        paras.put("androidId", "" + PhoneParams.getAndroidID(context));
        paras.put("mac", PhoneParams.getMacAddress(context));//mac地址
        // searchWord is the only request-specific field; the rest is the same identity set
        // getConfig sends, minus the channel.
        paras.put("searchWord", searchWord);//要搜索的词
        String res = HttpDoRequest.getInstance(context).
                doGetRequestInOkGo(UiConstans.HOST + "/tvbox/app/getMeHotWords", paras, true, 300000L);
        return JSONUtils.fromJson(res, HotWords.class);
    }

    /**
     * 上报播放结果的网络请求
     */
    public static HotWords postPlayResult(Context context, Map<String, Long> successMap, Map<String, String> playErrorMap) {
        HashMap<String, String> paras = new HashMap<>();
        paras.put("md5", SignUtil.getAppSignatureMD5(context, context.getPackageName()));
        paras.put("packageName", "" + context.getPackageName());
        paras.put("versionCode", "" + PhoneParams.getAppSelfVersionCode(context));
        paras.put("versionName", "" + PhoneParams.getAppSelfVersionName(context));
        paras.put("androidId", "" + PhoneParams.getAndroidID(context));
        // Gson serializes each map to a JSON string so the request map stays String-to-String; for
        // example, successMap {"a"=3} becomes the value {"a":3}, and a null map becomes the text
        // null.
        paras.put("successMap", new Gson().toJson(successMap));
        paras.put("errorMap", new Gson().toJson(playErrorMap));
        // Unlike most methods here, this one goes through doPostMapInJson, and its reply is parsed
        // as HotWords, the same type getHotWords returns.
        String res = HttpDoRequest.getInstance(context).
                doPostMapInJson(UiConstans.HOST + "/tvbox/app/upPlayResult", paras);
        return JSONUtils.fromJson(res, HotWords.class);
    }

    /**
     * 获取推荐的下载列表
     */
    public static RspAppList getRecAppList(Context context) {
        HashMap<String, String> paras = new HashMap<>();
        paras.put("packageName", context.getPackageName());
        paras.put("md5", SignUtil.getAppSignatureMD5(context, context.getPackageName()));
        paras.put("versionCode", "" + PhoneParams.getAppSelfVersionCode(context));
        paras.put("versionName", "" + PhoneParams.getAppSelfVersionName(context));
        paras.put("androidId", "" + PhoneParams.getAndroidID(context));
        paras.put("mac", PhoneParams.getMacAddress(context));
        String result = HttpDoRequest.getInstance(context).
                doGetRequestInOkGo(UiConstans.HOST + "/tvbox/app/getMeRecommends", paras, true, 300000L);
        return JSONUtils.fromJson(result, RspAppList.class);
    }

    /**
     * 获取图片列表
     */
    public static RspImgList getImgList(Context context) {
        HashMap<String, String> paras = new HashMap<>();
        paras.put("packageName", context.getPackageName());
        paras.put("md5", SignUtil.getAppSignatureMD5(context, context.getPackageName()));
        paras.put("versionCode", "" + PhoneParams.getAppSelfVersionCode(context));
        paras.put("versionName", "" + PhoneParams.getAppSelfVersionName(context));
        paras.put("androidId", "" + PhoneParams.getAndroidID(context));
        paras.put("mac", PhoneParams.getMacAddress(context));
        String result = HttpDoRequest.getInstance(context).
                doGetRequestInOkGo(UiConstans.HOST + "/tvbox/app/getMeImages", paras, true, 300000L);
        return JSONUtils.fromJson(result, RspImgList.class);
    }

    /**
     * 获取用户的信息
     */
    public static RspUser login(Context context) {
        // This endpoint reads different keys than the others (pkg and version instead of
        // packageName and versionCode), and wx_id carries PhoneParams.getPhoneFirmVersion while
        // phone carries getCommpany; renaming any key changes what the server receives.
        HashMap<String, String> paras = new HashMap<>();
        // androidId is put without the "" + prefix, so a null from getAndroidID stays null rather
        // than becoming the text null; requestInfo does the same.
        paras.put("androidId", PhoneParams.getAndroidID(context));
        paras.put("md5", SignUtil.getAppSignatureMD5(context, context.getPackageName()));
        paras.put("pkg", context.getPackageName());
        paras.put("version", "" + PhoneParams.getAppSelfVersionCode(context));
        paras.put("device", PhoneParams.getDeviceModel());
        paras.put("phone", PhoneParams.getCommpany());
        paras.put("wx_id", PhoneParams.getPhoneFirmVersion());
        String postResult = HttpDoRequest.getInstance(context).doPostMapInJson(UiConstans.HOST + "/tvbox/app/meLogin", paras);
        String result = "";
        // If NullUtil.isNull reports the POST reply as null, the same map is sent again by plain
        // doGetRequest to meLoginGet; otherwise the POST reply is used unchanged, so at most two
        // requests go out.
        if (NullUtil.isNull(postResult)) {//提交到服务器失败
            result = HttpDoRequest.getInstance(context).doGetRequest(UiConstans.HOST + "/tvbox/app/meLoginGet", paras);
        } else {
            result = postResult;
        }
        // A failed GET fallback still reaches fromJson with whatever doGetRequest returned.
        return JSONUtils.fromJson(result, RspUser.class);
    }

    /**
     * 获取产品列表
     */
    public static RspGoodsList selectGoods(Context context, String goodName) {
        // Sends only package name, signature MD5, version code and Android ID, without
        // versionName, mac or channel.
        HashMap<String, String> paras = new HashMap<>();
        paras.put("packageName", context.getPackageName());
        paras.put("md5", SignUtil.getAppSignatureMD5(context, context.getPackageName()));
        paras.put("versionCode", "" + PhoneParams.getAppSelfVersionCode(context));
        paras.put("androidId", "" + PhoneParams.getAndroidID(context));
        String result = HttpDoRequest.getInstance(context).
                doGetRequestInOkGo(UiConstans.HOST + "/tvbox/app/getMeGoods", paras, true, 300000L);
        return JSONUtils.fromJson(result, RspGoodsList.class);
    }

    /**
     * 提交订单
     */
    public static RspOrder order(Context context, String goodsName) {
        HashMap<String, String> paras = new HashMap<>();
        paras.put("packageName", context.getPackageName());
        paras.put("md5", SignUtil.getAppSignatureMD5(context, context.getPackageName()));
        paras.put("versionCode", "" + PhoneParams.getAppSelfVersionCode(context));
        // goodsName is the only order-specific field; userIp comes from PhoneParams.getIpAddress,
        // which needs no context.
        paras.put("goodsName", goodsName);
        paras.put("androidId", "" + PhoneParams.getAndroidID(context));
        paras.put("userIp", "" + PhoneParams.getIpAddress());
        String result = HttpDoRequest.getInstance(context).
                doGetRequestInOkGo(UiConstans.HOST + "/tvbox/app/meOrder", paras, true, 300000L);
        return JSONUtils.fromJson(result, RspOrder.class);
    }

    /**
     * 获取更新信息
     */
    public static BiQuUpdate requestInfo(String url, Context context) {
        HashMap<String, String> paras = new HashMap<>();
        paras.put("packageName", context.getPackageName());
        paras.put("md5", SignUtil.getAppSignatureMD5(context, context.getPackageName()));
        paras.put("versionCode", "" + PhoneParams.getAppSelfVersionCode(context));
        paras.put("versionName", "" + PhoneParams.getAppSelfVersionName(context));
        paras.put("channel", ManifestUtil.getMetaData(context, "UMENG_CHANNEL"));
        paras.put("androidId", PhoneParams.getAndroidID(context));
        // The endpoint is the caller's url, not one built on UiConstans.HOST, so the caller
        // decides which server answers; the flag is false, as in getConfig.
        String result = HttpDoRequest.getInstance(context).doGetRequestInOkGo(url, paras, false, 300000L);
        return JSONUtils.fromJson(result, BiQuUpdate.class);
    }
}
