/*
 * Declares the app's HTTP endpoints as a Retrofit interface, one method per request. A method's
 * annotation gives the verb and relative path: POST methods send their argument as the request
 * body through the configured converter, while GET methods turn each @Query argument into a
 * query-string parameter. Retrofit skips a null @Query value, and it sends an int such as the
 * major type as its decimal text. Every method returns an RxJava 1 Observable, so no request is
 * made until something subscribes. Most results come wrapped in HttpResult<T>, or in
 * HttpResultMessage when only a status message is expected; the patch lookup returns its Andfix
 * type directly. Many GET lookups carry a fixed Cache-Control header built from CACHE_TIME, so a
 * cache set up for the HTTP client can reuse those responses.
 */
package com.talsavel.youzy.jg01.RxjavaRetrofit;

import com.talsavel.youzy.jg01.Entity.AcademicEvaluation.AcademicEvaluationInfoDto;
import com.talsavel.youzy.jg01.Entity.Andfix;
import com.talsavel.youzy.jg01.Entity.Body.CalendarBody;
import com.talsavel.youzy.jg01.Entity.Body.ExpertConcernBody;
import com.talsavel.youzy.jg01.Entity.Body.IdBody;
import com.talsavel.youzy.jg01.Entity.Body.InformationBody;
import com.talsavel.youzy.jg01.Entity.Body.LoginDto;
import com.talsavel.youzy.jg01.Entity.Body.MajorConcerDto;
import com.talsavel.youzy.jg01.Entity.Body.ModifyPasswordBody;
import com.talsavel.youzy.jg01.Entity.Body.OrderInfoBody;
import com.talsavel.youzy.jg01.Entity.Body.PaymentBody;
import com.talsavel.youzy.jg01.Entity.Body.PerfictStudentInfoInput;
import com.talsavel.youzy.jg01.Entity.Body.QueryBody;
import com.talsavel.youzy.jg01.Entity.Body.QueryStudentListReservesInput;
import com.talsavel.youzy.jg01.Entity.Body.RegisterBody;
import com.talsavel.youzy.jg01.Entity.Body.SaveAnswerBody;
import com.talsavel.youzy.jg01.Entity.Body.SaveProfilebody;
import com.talsavel.youzy.jg01.Entity.Body.SchoolBody;
import com.talsavel.youzy.jg01.Entity.Body.SchoolConcernDto;
import com.talsavel.youzy.jg01.Entity.Body.SendAccountAuthCodeInput;
import com.talsavel.youzy.jg01.Entity.Body.SerivceInfoBody;
import com.talsavel.youzy.jg01.Entity.Body.StoreIdBody;
import com.talsavel.youzy.jg01.Entity.Body.StoreIdListBody;
import com.talsavel.youzy.jg01.Entity.Body.StudentListBody;
import com.talsavel.youzy.jg01.Entity.Body.ValidMobileInput;
import com.talsavel.youzy.jg01.Entity.Body.ZyfsxBody;
import com.talsavel.youzy.jg01.Entity.Calendar.CalendarDto;
import com.talsavel.youzy.jg01.Entity.ConfigDto;
import com.talsavel.youzy.jg01.Entity.Expert.ExpertListDto;
import com.talsavel.youzy.jg01.Entity.Global.GlobalDto;
import com.talsavel.youzy.jg01.Entity.Home.HomeInfoDto;
import com.talsavel.youzy.jg01.Entity.HttpResult;
import com.talsavel.youzy.jg01.Entity.HttpResultMessage;
import com.talsavel.youzy.jg01.Entity.Information.InformationDto;
import com.talsavel.youzy.jg01.Entity.Information.InformationListDto;
import com.talsavel.youzy.jg01.Entity.Major.MajorInfoDto;
import com.talsavel.youzy.jg01.Entity.Major.MajorJyqjDto;
import com.talsavel.youzy.jg01.Entity.Major.MajorListDto;
import com.talsavel.youzy.jg01.Entity.ProvinceXg.Province;
import com.talsavel.youzy.jg01.Entity.Questionnaire.QuestionnaireListDto;
import com.talsavel.youzy.jg01.Entity.School.SKXjson;
import com.talsavel.youzy.jg01.Entity.School.SchoolJJDto;
import com.talsavel.youzy.jg01.Entity.School.SchoolJzDto;
import com.talsavel.youzy.jg01.Entity.School.SchoolYxfsxDto;
import com.talsavel.youzy.jg01.Entity.School.SchoolZSJZ;
import com.talsavel.youzy.jg01.Entity.School.SchoolZsjzInfoDto;
import com.talsavel.youzy.jg01.Entity.School.SchoolZyFsx;
import com.talsavel.youzy.jg01.Entity.Service.SerivceInfoDto;
import com.talsavel.youzy.jg01.Entity.Service.SerivcesDto;
import com.talsavel.youzy.jg01.Entity.University.UniversityListDto;
import com.talsavel.youzy.jg01.Entity.UpDateDto;
import com.talsavel.youzy.jg01.Entity.User.MobileOnlyDto;
import com.talsavel.youzy.jg01.Entity.User.UserInfoDto;
import com.talsavel.youzy.jg01.Entity.User.UserMajorSDto;
import com.talsavel.youzy.jg01.Entity.User.UserSchoolListDto;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit builds the implementation at runtime, so the path, the method and query names, and the
 * body types here must match what the server expects. Paging arguments such as pageIndex and
 * pageSize are passed as Strings and sent unchanged. Both getSKXList and getScoreLineSkxInfo
 * request scoreLines/getPrvControlLineByProvinceId with the same provinceId parameter, so they
 * return the same data. The search call's parameter keys (KeyWords, Type, ProvinceId, Couse,
 * Score) are case-sensitive strings and are sent exactly as written.
 */
public interface APiService {

    String CACHE_TIME = "31536000";

    /*********************************************************
     * 主页
     **********************************************************/

    /**
     * 高考倒计时
     */
    @POST("Common/CountDown")
    Observable<HttpResult<String>> getGaoKao();

    /**
     * 热启动更新补丁
     */
    @GET("andfix/andfix.json")
    Observable<Andfix> getAndfixPatch();

    /**
     * 主页展示
     *
     * @param input 查询条件
     */
    @POST("Stores/StoreInfo")
    Observable<HttpResult<HomeInfoDto>> getHomeinfo(@Body StoreIdBody input);

    /**
     * 加载配置
     *
     * @param input 查询条件
     */
    @POST("Stores/AppConfig")
    Observable<HttpResult<ConfigDto>> getConfig(@Body StoreIdBody input);

    /*********************************************************
     * 专家
     **********************************************************/

    /**
     * 专家列表
     *
     * @param input 查询条件
     */
    @POST("Stores/Experts/Query")
    Observable<HttpResult<List<ExpertListDto>>> getExpertList(@Body StoreIdListBody input);

    /**
     * 关注专家/取消关注
     *
     * @param input 查询条件
     */
    @POST("Stores/ExpertReserves/Reserve")
    Observable<HttpResultMessage> getExpertConcern(@Body ExpertConcernBody input);

    /**********************************************************
     *新闻公告
     **************************************************/

    /**新闻公告列表
     */
    @POST("Stores/Inforamtions/GetByStoreId")
    Observable<HttpResult<List<InformationListDto>>> getInformationList(@Body StoreIdListBody input);

    /**
     * 新闻公告详情
     */
    @POST("Stores/Inforamtions/GetById")
    Observable<HttpResult<InformationDto>> getInformation(@Body InformationBody input);

    /**********************************************************
     *专业
     **************************************************/

    /*
     * 专业分类列表
     */
    @GET("majors/getMajorList")
    @Headers("Cache-Control: public," + "max-age=" + CACHE_TIME)
    Observable<HttpResult<List<MajorListDto>>> getMajorList(@Query("type")int input);

    /**
     * 专业就业前景
     */
    @GET("majors/getCareerProspects")
    @Headers("Cache-Control: public," + "max-age=" + CACHE_TIME)
    Observable<HttpResult<List<MajorJyqjDto>>> getMajorCareerProspects(@Query("majorId") String input);

    /**
     *专业详情
     */
    @GET("majors/getMajorDetail")
    @Headers("Cache-Control: public," + "max-age=" + CACHE_TIME)
    Observable<HttpResult<List<MajorInfoDto>>> getMajorInfo(@Query("majorId") String input);

    /**
     * 专业相关院校
     */
    @GET("majors/getMajorCollege")
    @Headers("Cache-Control: public," + "max-age=" + CACHE_TIME)
    Observable<HttpResult<List<UniversityListDto>>> getMajorSchoolInfo(@Query("majorId") String majorId, @Query("pageIndex") String pageIndex, @Query("pageSize") String pageSize);

    /**
     *院校简介
     */
    @GET("Colleges/getCollegeIntro")
    @Headers("Cache-Control: public," + "max-age=" + CACHE_TIME)
    Observable<HttpResult<List<SchoolJJDto>>> getMajorSchoolJJ(@Query("collegeId") String input);

    /**
     * 关注专业
     */
    @POST("Students/ConcernedMajor/Concern")
    Observable<HttpResultMessage> getMajorConcern(@Body MajorConcerDto input);

    /**
     * 关注院校
     */
    @POST("Students/ConcernedCollege/Concern")
    Observable<HttpResultMessage> getSchoolConcern(@Body SchoolConcernDto input);

    /**********************************************************
     *用户中心
     **************************************************/

    /**
     *设置获取验证码
     */
    @POST("Students/Notification/AuthCode")
    Observable<HttpResultMessage> getAuthCode(@Body SendAccountAuthCodeInput input);

    /**
     * 注册
     */
    @POST("Students/Registration")
    Observable<HttpResult<UserInfoDto>> getRegister(@Body RegisterBody input);

    /**
     * 登录
     */
    @POST("Students/Login")
    Observable<HttpResult<UserInfoDto>> getLogin(@Body LoginDto input);

    /**
     *验证手机号是否被使用
     */
    @POST("Students/Account/IsExistMobile")
    Observable<HttpResult<MobileOnlyDto>> getToMobileToOnly(@Body ValidMobileInput input);

    /**
     *设置忘记密码
     */
    @POST("Students/Notification/NewPassword")
    Observable<HttpResultMessage> getNewPassword(@Body SendAccountAuthCodeInput input);

    /**
     *修改密码
     */
    @POST("Students/ChangePassword")
    Observable<HttpResultMessage> getModifyPassword(@Body ModifyPasswordBody input);

    /**
     *完善学生信息
     */
    @POST("Students/PerfectInfo")
    Observable<HttpResultMessage> getPerfectInfo(@Body PerfictStudentInfoInput input);

    /**
     *保存信息修改
     */
    @POST("Students/SaveProfile")
    Observable<HttpResultMessage> getSaveProfile(@Body SaveProfilebody input);

    /**
     *判断版本更新
     */
    @POST("Stores/AppUpdate")
    Observable<HttpResult<UpDateDto>> getToUpData(@Body StoreIdBody input);

    /*********************************************************
     * 关注
     **********************************************************/

    /**
     * 我的专家
     *
     * @param input 查询条件
     */
    @POST("Stores/ExpertReserves/QueryStudentList")
    Observable<HttpResult<List<ExpertListDto>>> getUserExpertList(@Body QueryStudentListReservesInput input);

    /**
     * 我的院校
     *
     * @param input 查询条件
     */
    @POST("Students/ConcernedCollege/Query")
    Observable<HttpResult<List<UserSchoolListDto>>> getUserSchoolList(@Body StudentListBody input);

    /**
     * 我的专业
     *
     * @param input 查询条件
     */
    @POST("Students/ConcernedMajor/Query")
    Observable<HttpResult<List<UserMajorSDto>>> getUserMajorList(@Body StudentListBody input);

    /*********************************************************
     * 服务
     **********************************************************/

    /**
     * 服务列表
     *
     * @param input 查询条件
     */
    @POST("Stores/Services/QueryByStoreId")
    Observable<HttpResult<List<SerivcesDto>>> getServices(@Body StoreIdBody input);

    /**
     * 服务详情
     *
     * @param input 查询条件
     */
    @POST("Stores/Services/Detail")
    Observable<HttpResult<SerivceInfoDto>> getSerivceInfo(@Body SerivceInfoBody input);

    /*********************************************************
     * 学考评测
     **********************************************************/

    /**
     * 查询问卷调查列表
     *
     * @param input 查询条件
     */
    @POST("Evaluation/GetQuestionnaireList")
    Observable<HttpResult<List<QuestionnaireListDto>>> getQuestionnaireList(@Body IdBody input);

    /**
     * 查询结果
     *
     * @param input 查询条件
     */
    @POST("Evaluation/Query")
    Observable<HttpResult<AcademicEvaluationInfoDto>> getQueryInfo(@Body QueryBody input);

    /**
     * 保存测评题目
     *
     * @param input 查询条件
     */
    @POST("Evaluation/Save")
    Observable<HttpResultMessage> getSave(@Body SaveAnswerBody input);

    /*********************************************************
     * 志愿
     **********************************************************/


    /**
     * 院校列表
     *
     * @param input 查询条件
     */
    @POST("Colleges/getCollegeList")
    Observable<HttpResult<List<UniversityListDto>>> getSchoolList(@Body SchoolBody input);

    /*********************************************************
     * 院校信息
     **********************************************************/

    /**
     * 招生简章
     *
     * @param collegeId 查询条件
     */
    @GET("Colleges/getAdmissIntro")
    @Headers("Cache-Control: public," + "max-age=" + CACHE_TIME)
    Observable<HttpResult<List<SchoolJzDto>>> getZsjzInfo(@Query("collegeId") String collegeId, @Query("pageIndex") String pageIndex, @Query("pageSize") String pageSize);

    /**
     * 招生简章详情
     *
     * @param input 查询条件
     */
    @GET("Colleges/getAdmissIntroContent")
    @Headers("Cache-Control: public," + "max-age=" + CACHE_TIME)
    Observable<HttpResult<List<SchoolZsjzInfoDto>>> getZsjzInformation(@Query("articleId") String input);

    /**
     * 招生计划
     *
     * @param provinceId 查询条件
     */
    @GET("Colleges/getPorfessionAdmissPlan")
    @Headers("Cache-Control: public," + "max-age=" + CACHE_TIME)
    Observable<HttpResult<List<SchoolZSJZ>>> getZsjhInfo(@Query("userId") String userId,@Query("provinceId") String provinceId, @Query("collegeId") String collegeId, @Query("course") String course);

    /**
     * 院校省控信息
     *
     * @param input 查询条件
     */
    @GET("scoreLines/getPrvControlLineByProvinceId")
    @Headers("Cache-Control: public," + "max-age=" + CACHE_TIME)
    Observable<HttpResult<List<SKXjson>>> getSKXList(@Query("provinceId") String input);

    /**
     * 专业分数线
     *
     * @param provinceId 查询条件
     */
    @GET("Colleges/getProfessionFraction")
    @Headers("Cache-Control: public," + "max-age=" + CACHE_TIME)
    Observable<HttpResult<List<SchoolZyFsx>>> getZyfsxInfo(@Query("userId") String UserId,@Query("provinceId") String provinceId, @Query("collegeId") String collegeId, @Query("course") String course);

    /**
     * 院校分数线
     *
     * @param provinceId 查询条件
     */
    @GET("Colleges/getCollegeFraction")
    @Headers("Cache-Control: public," + "max-age=" + CACHE_TIME)
    Observable<HttpResult<List<SchoolYxfsxDto>>> getYXFSXInfo(@Query("provinceId") String provinceId, @Query("collegeId") String collegeId, @Query("course") String course);

    /**
     * 专业分数线详情
     *
     * @param input 查询条件
     */
    @POST("Colleges/getProfessionFractionDetail")
    Observable<HttpResult<List<SchoolYxfsxDto>>> getZyfsxInformation(@Body ZyfsxBody input);

    /**
     * 省控线
     *
     * @param input 查询条件
     */
    @GET("scoreLines/getPrvControlLineByProvinceId")
    @Headers("Cache-Control: public," + "max-age=" + CACHE_TIME)
    Observable<HttpResult<List<SKXjson>>> getScoreLineSkxInfo(@Query("provinceId") String input);

    /*********************************************************
     * 全局
     **********************************************************/

    /**
     * 查询
     *
     * @param keyWords 查询条件
     */
    @GET("search/GetSearchResults")
    @Headers("Cache-Control: public," + "max-age=" + CACHE_TIME)
    Observable<HttpResult<List<GlobalDto>>> getSearchInfo(@Query("KeyWords") String keyWords, @Query("Type") String type, @Query("ProvinceId") String provinceId, @Query("Couse") String course, @Query("Score") String score);

    /*********************************************************
     * 订单
     **********************************************************/


    /**
     * 获取预约信息
     *
     * @param input 查询条件
     */
    @POST("Payments/GetOrderInfo")
    Observable<HttpResult<String>> getOrderInfo(@Body OrderInfoBody input);

    /**
     * 去支付
     *
     * @param input 查询条件
     */
    @POST("Payments/SendSubmit")
    Observable<HttpResult<String>> getPayments(@Body PaymentBody input);

    /*********************************************************
     * 省
     **********************************************************/

    /**
     * 获取省列表
     *
     */
    @Headers("Cache-Control: public," + "max-age=" + CACHE_TIME)
    @GET("common/areas/getProvinces")
    Observable<HttpResult<List<Province>>> getProviconList();


    /*********************************************************
     * 日历
     **********************************************************/

    /*
     * 查询事件列表
     *
     */
    @POST("Events/QueryByMonth")
    Observable<HttpResult<List<CalendarDto>>> getCalendarList(@Body CalendarBody input);
}
