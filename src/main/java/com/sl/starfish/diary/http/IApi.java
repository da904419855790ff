/*
 * Declares the Retrofit service that ApiFactory builds once and hands out. Each method maps to one
 * endpoint and returns an Observable of HttpResult, whose type argument fixes how the Data payload
 * is parsed. Every method sends a static urlname header, manage or mdffx. @FormUrlEncoded methods
 * send their @Field arguments as a form body, while GET methods fill braced path segments from
 * @Path arguments; paths containing appid hard-code 23, the value of Constant.APP_ID. The returned
 * Observables are what HttpUtil.toSubscribe takes.
 */
package com.sl.starfish.diary.http;

import com.sl.starfish.diary.UI.Loan.Bean.AlertBean;
import com.sl.starfish.diary.UI.Loan.Bean.BannerListItemBean;
import com.sl.starfish.diary.UI.Loan.Bean.BottomListTitle;
import com.sl.starfish.diary.UI.Loan.Bean.ListIdBean;
import com.sl.starfish.diary.UI.Loan.Bean.LoanFiveBean;
import com.sl.starfish.diary.UI.Loan.Bean.ProductDetailBean;
import com.sl.starfish.diary.bean.AboutBean;
import com.sl.starfish.diary.bean.AppOpen;
import com.sl.starfish.diary.bean.CountChidListData;
import com.sl.starfish.diary.bean.CountData;
import com.sl.starfish.diary.bean.GoodsBean;
import com.sl.starfish.diary.bean.IndexBean;
import com.sl.starfish.diary.bean.Login;
import com.sl.starfish.diary.bean.LoginBean;
import com.sl.starfish.diary.bean.MyBannerBean;
import com.sl.starfish.diary.bean.NicknameBean;
import com.sl.starfish.diary.bean.PersonSignBean;
import com.sl.starfish.diary.bean.ShopCateBean;
import com.sl.starfish.diary.bean.ShopTitleBean;
import com.sl.starfish.diary.bean.TallyPayBean;
import com.sl.starfish.diary.bean.TokenBean;
import com.sl.starfish.diary.bean.budgetBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface IApi {

    /**
     * 获取token接口
     * @param channel
     */
    @Headers("urlname:manage")
    @FormUrlEncoded
    @POST("api/v1/getToken")
    Observable<HttpResult<TokenBean>> getToken(@Field("channel") int channel);

    /**
     * 获取验证码
     * @param phone
     * @param sign
     * @param num
     * @return
     */
    @Headers("urlname:manage")
    @FormUrlEncoded
    @POST("api/reg/getCode")
    Observable<HttpResult<LoginBean>> getCode(@Field("phone")String phone, @Field("sign")String sign, @Field("num")String num);

    /**
     * Sends phone, channel, code and password as form fields; the password value is masked in the
     * request log of InterceptorUtils.
     */
    @Headers("urlname:manage")
    @FormUrlEncoded
    @POST("api/reg/register")
    Observable<HttpResult<LoginBean>> registe(@Field("phone")String phone,@Field("channel")int channel, @Field("code")String code, @Field("password")String password);


    /**
     * Same fields as registe minus code; Data parses as Login instead of LoginBean.
     */
    @Headers("urlname:manage")
    @FormUrlEncoded
    @POST("api/reg/login")
    Observable<HttpResult<Login>> login(@Field("phone")String phone,@Field("channel")int channel, @Field("password")String password);

    /**
     * checkPhone and checkPhones post identical fields to different paths, each with a String
     * payload.
     */
    @Headers("urlname:manage")
    @FormUrlEncoded
    @POST("api/reg/checkPhone")
    Observable<HttpResult<String>> checkPhone(@Field("phone")String phone, @Field("channel")int channel);

    /**
     * Same four fields as registe but posted to rebuildPwd, with a String payload.
     */
    @Headers("urlname:manage")
    @FormUrlEncoded
    @POST("api/reg/rebuildPwd")
    Observable<HttpResult<String>> rebuildPwd(@Field("phone")String phone, @Field("channel")int channel, @Field("code")String code, @Field("password")String password);

    @Headers("urlname:manage")
    @FormUrlEncoded
    @POST("api/reg/checkPhones")
    Observable<HttpResult<String>> checkPhones(@Field("phone")String phone, @Field("channel")int channel);

    /**
     * editNickname, editSign and editbudget all post to api/reg/editUser with uid plus one field,
     * nickname, signature or budget, and each parses Data as its own bean type.
     */
    @Headers("urlname:manage")
    @FormUrlEncoded
    @POST("api/reg/editUser")
    Observable<HttpResult<NicknameBean>> editNickname(@Field("uid")int uid, @Field("nickname")String nickname);

    @Headers("urlname:manage")
    @FormUrlEncoded
    @POST("api/reg/editUser")
    Observable<HttpResult<PersonSignBean>> editSign(@Field("uid")int uid, @Field("signature")String signature);

    @Headers("urlname:manage")
    @FormUrlEncoded
    @POST("api/reg/editUser")
    Observable<HttpResult<budgetBean>> editbudget(@Field("uid")int uid, @Field("budget")String budget);

    @Headers("urlname:manage")
    @POST("api/v1/getTitle")
    Observable<HttpResult<ShopTitleBean>>getTitle();

    @Headers("urlname:manage")
    @POST("api/v1/getMartketCate")
    Observable<HttpResult<List<ShopCateBean>>>getMartketCate();

    /**
     * cid is a String while page and num are ints, all sent as form fields.
     */
    @Headers("urlname:manage")
    @FormUrlEncoded
    @POST("api/v1/getMarketGoods")
    Observable<HttpResult<List<GoodsBean>>> getMarketGoods(@Field("cid")String cid, @Field("page")int page, @Field("num")int num);

    @POST("api/v1/getBanner")
    @Headers("urlname:manage")
    Observable<HttpResult<MyBannerBean>> getBanner();

    @Headers("urlname:manage")
    @POST("api/v1/getAbout")
    Observable<HttpResult<AboutBean>> getAbout();

    /**
     * Here uid is a String, unlike the int uid of the editUser calls.
     */
    @Headers("urlname:manage")
    @FormUrlEncoded
    @POST("api/v1/index")
    Observable<HttpResult<List<IndexBean>>> getindexdata(@Field("uid")String uid,@Field("page")int page, @Field("num")int num);

    /**
     * GET with aid substituted into the path, e.g. id 5 gives Api/v2/alertCounts1/appid/23/aid/5.
     */
    @Headers("urlname:mdffx")
    @GET("Api/v2/alertCounts1/appid/23/aid/{aid}")
    Observable<HttpResult<String>> indexCount(@Path("aid") int id);

    /**
     * Same path as getPosition; this declaration parses Data as a list of AlertBean, the other as
     * one LoanFiveBean.
     */
    @Headers("urlname:mdffx")
    @GET("Api/v2/getPosition1/appid/23/position/{id}")
    Observable<HttpResult<List<AlertBean>>> getAlert(@Path("id") int id);

    /**
     * Posts channel, token and stat as form fields, all ints except token.
     */
    @Headers("urlname:manage")
    @FormUrlEncoded
    @POST("api/v1/active")
    Observable<HttpResult<String>> active(@Field("channel")int channel, @Field("token")String token, @Field("stat")int stat);

    @Headers("urlname:manage")
    @FormUrlEncoded
    @POST("api/v1/censusDetail")
    Observable<HttpResult<List<CountChidListData>>>getCountChildList(@Field("uid")String uid,@Field("day")String day);

    @Headers("urlname:manage")
    @FormUrlEncoded
    @POST("api/v1/census")
    Observable<HttpResult<List<CountData>>> getCountData(@Field("uid")String uid);

    /**
     * GET with type in the path, e.g. type 1 gives api/v1/getInex/type/1.
     */
    @GET("api/v1/getInex/type/{type}")
    @Headers("urlname:manage")
    Observable<HttpResult<List<TallyPayBean>>> getPayData(@Path("type") int type);


    /**
     * postPay, postIncome and postLoan send the same five fields, money and addtime as Strings, to
     * the expend, income and loan paths.
     */
    @Headers("urlname:manage")
    @FormUrlEncoded
    @POST("api/v1/expend")
    Observable<HttpResult<String>> postPay(@Field("uid")int uid, @Field("tid")int tid, @Field("money")String money, @Field("addtime")String addtime, @Field("remark")String remark);

    @Headers("urlname:manage")
    @FormUrlEncoded
    @POST("api/v1/income")
    Observable<HttpResult<String>> postIncome(@Field("uid")int uid, @Field("tid")int tid, @Field("money")String money, @Field("addtime")String addtime, @Field("remark")String remark);

    /**
     * GET with no arguments; Data parses as AppOpen with its stat and stats strings.
     */
    @Headers("urlname:manage")
    @GET("api/v1/appOpen")
    Observable<HttpResult<AppOpen>> appOpen();

    @Headers("urlname:manage")
    @FormUrlEncoded
    @POST("api/v1/loan")
    Observable<HttpResult<String>> postLoan(@Field("uid")int uid, @Field("tid")int tid, @Field("money")String money, @Field("addtime")String addtime, @Field("remark")String remark);

    /**
     * homePage, homeTopPage and homeCenterPage hit Api/V1/index/appid/23 followed by pid, tbid or
     * mbid and the String value given.
     */
    @Headers("urlname:mdffx")
    @GET("Api/V1/index/appid/23/pid/{pid}")
    Observable<HttpResult<String>> homePage(@Path("pid") String pid);

    @Headers("urlname:mdffx")
    @GET("Api/V1/index/appid/23/tbid/{tbid}")
    Observable<HttpResult<String>> homeTopPage(@Path("tbid") String tbid);

    @Headers("urlname:mdffx")
    @GET("Api/V1/index/appid/23/mbid/{mbid}")
    Observable<HttpResult<String>> homeCenterPage(@Path("mbid") String mbid);
    @Headers("urlname:mdffx")
    @GET("Api/V1/addForP/appid/23/pid/{pid}")
    Observable<HttpResult<String>> addForP(@Path("pid") String pid);

    /**
     * Shares its path with getAlert but expects a single LoanFiveBean.
     */
    @Headers("urlname:mdffx")
    @GET("Api/v2/getPosition1/appid/23/position/{id}")
    Observable<HttpResult<LoanFiveBean>> getPosition(@Path("id") int id);

    /**
     * getBottomList and getProductList1 declare the same path and result type, so both send
     * identical requests.
     */
    @Headers("urlname:mdffx")
    @GET("Api/V1/listProduct/listid/{listid}/offset/{offset}/length/{length}")
    Observable<HttpResult<List<ProductDetailBean>>> getBottomList(@Path("listid") int listid,@Path("offset") int offset,@Path("length") int length);

    @Headers("urlname:mdffx")
    @GET("Api/V1/listProduct/listid/{listid}/offset/{offset}/length/{length}")
    Observable<HttpResult<List<ProductDetailBean>>> getProductList1(@Path("listid") int listid,@Path("offset") int offset,@Path("length") int length);

    /**
     * All six ints fill path segments in order, e.g. 0, 100, 1, 2, 0, 10 gives
     * .../min/0/max/100/typeid/1/sortid/2/offset/0/length/10.
     */
    @Headers("urlname:mdffx")
    @GET("Api/V1/productList/min/{min}/max/{max}/typeid/{typeid}/sortid/{sortid}/offset/{offset}/length/{length}")
    Observable<HttpResult<List<ProductDetailBean>>> getProductList(@Path("min") int min, @Path("max") int max, @Path("typeid") int typeid, @Path("sortid") int sortid,
                                                                   @Path("offset") int offset,  @Path("length") int length);

    /**
     * The id argument fills the pid segment, e.g. 7 gives Api/V1/productDetail/pid/7.
     */
    @Headers("urlname:mdffx")
    @GET("Api/V1/productDetail/pid/{id}")
    Observable<HttpResult<ProductDetailBean>> getProductDetail(@Path("id") int id);

    /**
     * bid, page and num fill the nav path after the fixed appid 23.
     */
    @Headers("urlname:mdffx")
    @GET("Api/V1/nav/appid/23/bid/{bid}/page/{page}/num/{num}")
    Observable<HttpResult<List<BannerListItemBean>>> getBannerList(@Path("bid") int bid,@Path("page") int page,@Path("num") int num);

    /**
     * page and num fill the indexList1 path; Data is one ListIdBean.
     */
    @Headers("urlname:mdffx")
    @GET("Api/V1/indexList1/appid/23/page/{page}/num/{num}")
    Observable<HttpResult<ListIdBean>> getListID(@Path("page") int page,@Path("num") int num);

    @Headers("urlname:mdffx")
    @GET("Api/V1/lists/listid/{listid}")
    Observable<HttpResult<BottomListTitle>> getBottomListTitle(@Path("listid") int listid);


}
