/*
 * Gives the app one entry point for its network calls. Each public method builds a request body,
 * gets an Observable from the Retrofit service and passes it, with the caller's Observer, to one
 * of three private paths. result unwraps the HttpResult envelope; cached first goes through an
 * RxCache provider under a dynamic key and then unwraps; setSubscribe subscribes without
 * unwrapping. All three run the work on an io thread and deliver to the Observer on the main
 * thread, and unwrapping turns any reply whose code is not 1 into an ApiException that arrives in
 * onError.
 */
package com.talsavel.youzy.jg01.RxjavaRetrofit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Entity.AcademicEvaluation.AcademicEvaluationInfoDto;
import com.talsavel.youzy.jg01.Entity.Andfix;
import com.talsavel.youzy.jg01.Entity.Body.CalendarBody;
import com.talsavel.youzy.jg01.Entity.Body.IdBody;
import com.talsavel.youzy.jg01.Entity.Body.LoginDto;
import com.talsavel.youzy.jg01.Entity.Body.PaymentBody;
import com.talsavel.youzy.jg01.Entity.Body.PerfictStudentInfoInput;
import com.talsavel.youzy.jg01.Entity.Body.QueryBody;
import com.talsavel.youzy.jg01.Entity.Body.QueryStudentListReservesInput;
import com.talsavel.youzy.jg01.Entity.Body.RegisterBody;
import com.talsavel.youzy.jg01.Entity.Body.SchoolBody;
import com.talsavel.youzy.jg01.Entity.Body.SendAccountAuthCodeInput;
import com.talsavel.youzy.jg01.Entity.Body.SerivceInfoBody;
import com.talsavel.youzy.jg01.Entity.Body.StoreIdBody;
import com.talsavel.youzy.jg01.Entity.Body.StoreIdListBody;
import com.talsavel.youzy.jg01.Entity.Body.StudentListBody;
import com.talsavel.youzy.jg01.Entity.Body.ZyfsxBody;
import com.talsavel.youzy.jg01.Entity.Calendar.CalendarDto;
import com.talsavel.youzy.jg01.Entity.ConfigDto;
import com.talsavel.youzy.jg01.Entity.Expert.ExpertListDto;
import com.talsavel.youzy.jg01.Entity.Home.HomeInfoDto;
import com.talsavel.youzy.jg01.Entity.HttpResult;
import com.talsavel.youzy.jg01.Entity.HttpResultMessage;
import com.talsavel.youzy.jg01.Entity.Information.InformationListDto;
import com.talsavel.youzy.jg01.Entity.ProvinceXg.Province;
import com.talsavel.youzy.jg01.Entity.Questionnaire.QuestionnaireListDto;
import com.talsavel.youzy.jg01.Entity.School.SKXjson;
import com.talsavel.youzy.jg01.Entity.School.SchoolJJDto;
import com.talsavel.youzy.jg01.Entity.School.SchoolYxfsxDto;
import com.talsavel.youzy.jg01.Entity.School.SchoolZSJZ;
import com.talsavel.youzy.jg01.Entity.School.SchoolZyFsx;
import com.talsavel.youzy.jg01.Entity.Service.SerivceInfoDto;
import com.talsavel.youzy.jg01.Entity.Service.SerivcesDto;
import com.talsavel.youzy.jg01.Entity.University.UniversityListDto;
import com.talsavel.youzy.jg01.Entity.UpDateDto;
import com.talsavel.youzy.jg01.Entity.User.UserInfoDto;
import com.talsavel.youzy.jg01.Entity.User.UserMajorSDto;
import com.talsavel.youzy.jg01.Entity.User.UserSchoolListDto;
import com.talsavel.youzy.jg01.MyApplication.MyApplication;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.UI.User.LoginActivity;

import java.util.List;

import io.rx_cache.DynamicKey;
import io.rx_cache.EvictDynamicKey;
import io.rx_cache.Reply;
import io.rx_cache.RxCache;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class HttpData {

    private static HttpData httpData;
    /**
     * Built once in the constructor with the base URL from resources, the shared OkHttp client,
     * Gson conversion and RxJava call adaptation.
     */
    private final APiService service;
    private final CacheProviders providers;

    private HttpData() {
        // The first getInstance call must come after MyApplication.onCreate has stored the
        // instance, because the base URL is read from its resources.
        Context context = MyApplication.getInstance();
        service = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.api_base_url))
                .client(OkHttp3Utils.getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(APiService.class);
        // RxCache.using creates the provider proxy for the CacheProviders interface; each provider
        // method wraps a network observable.
        providers = RxCache.using(CacheProviders.class);
    }

    /**
     * synchronized so that concurrent first calls build only one instance.
     */
    public static synchronized HttpData getInstance() {
        if (httpData == null) {
            httpData = new HttpData();
        }
        return httpData;
    }

    public static void toLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // Starting an activity from a context that is not an activity needs
        // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static String userId() {
        // A logged-in user's id becomes a string, for example id 42 gives "42"; when logged out
        // the empty string is sent.
        return Constant.isLogin ? Constant.user.getId() + "" : "";
    }

    public void HttpDataUpdata(String storeId, Observer<UpDateDto> observer) {
        // Goes through result, so the observer receives the unwrapped UpDateDto rather than the
        // envelope.
        result(service.getToUpData(new StoreIdBody(storeId)), observer);
    }

    public void HttpDataAnfixPatch(Observer<Andfix> observer) {
        // setSubscribe skips unwrapping, so the observer gets the Andfix object exactly as the
        // service returns it and no code check applies.
        setSubscribe(service.getAndfixPatch(), observer);
    }

    public void HttpDataLogin(String username, String password, Observer<UserInfoDto> observer) {
        result(service.getLogin(new LoginDto(username, password)), observer);
    }

    public void HttpDataRegister(String mobile, String password, Observer<UserInfoDto> observer) {
        result(service.getRegister(new RegisterBody(mobile, password)), observer);
    }

    public void HttpDataNewPassword(String mobile, Observer<HttpResultMessage> observer) {
        // This call and HttpPerfectInfo also bypass unwrapping, so an HttpResultMessage reaches
        // onNext whatever its code.
        setSubscribe(service.getNewPassword(new SendAccountAuthCodeInput(mobile)), observer);
    }

    public void HttpPerfectInfo(PerfictStudentInfoInput input, Observer<HttpResultMessage> observer) {
        setSubscribe(service.getPerfectInfo(input), observer);
    }

    public void HttpDataToProvinceList(Observer<List<Province>> observer) {
        result(service.getProviconList(), observer);
    }

    public void HttpDataConfig(String storeId, Observer<ConfigDto> observer) {
        // EvictDynamicKey(false) lets RxCache answer from an entry stored under this store id; the
        // network observable supplies data when nothing usable is stored.
        cached(providers.getConfig(service.getConfig(new StoreIdBody(storeId)), new DynamicKey(storeId), new EvictDynamicKey(false)), observer);
    }

    public void HttpDataHomeInfo(String storeId, Observer<HomeInfoDto> observer) {
        cached(providers.getHomeinfo(service.getHomeinfo(new StoreIdBody(storeId)), new DynamicKey(storeId), new EvictDynamicKey(false)), observer);
    }

    public void HttpDataInformationList(String storeId, String pageIndex, String pageSize, Observer<List<InformationListDto>> observer) {
        // The key joins store, page and size with underscores, so store "5", page "1" and size
        // "20" give "5_1_20" and each page is cached separately.
        cached(providers.getCacheInformationList(service.getInformationList(new StoreIdListBody(storeId, pageIndex, pageSize)),
                new DynamicKey(storeId + "_" + pageIndex + "_" + pageSize), new EvictDynamicKey(false)), observer);
    }

    public void HttpDataExpertList(String storeId, String pageIndex, String pageSize, Observer<List<ExpertListDto>> observer) {
        cached(providers.getExpertList(service.getExpertList(new StoreIdListBody(storeId, pageIndex, pageSize)),
                new DynamicKey(storeId + "_" + pageIndex + "_" + pageSize), new EvictDynamicKey(false)), observer);
    }

    public void HttpDataCalendarList(String storeId, String year, String month, Observer<List<CalendarDto>> observer) {
        // Calendar entries are cached per store, year and month, all three joined with underscores
        // into one key.
        cached(providers.getCalendarList(service.getCalendarList(new CalendarBody(storeId, year, month)),
                new DynamicKey(storeId + "_" + year + "_" + month), new EvictDynamicKey(false)), observer);
    }

    public void HttpDataSerivces(String storeId, Observer<List<SerivcesDto>> observer) {
        result(service.getServices(new StoreIdBody(storeId)), observer);
    }

    public void HttpDataSerivceInfo(String serviceId, boolean isEvict, Observer<SerivceInfoDto> observer) {
        // isEvict true drops the entry stored for this service id so that a fresh network reply is
        // used; false may reuse the stored one.
        cached(providers.getSerivceInfo(service.getSerivceInfo(new SerivceInfoBody(serviceId)), new DynamicKey(serviceId), new EvictDynamicKey(isEvict)), observer);
    }

    public void HttpDataPayment(String storeId, String userId, String price, String partType, String payKeys, String userServicePack,
                                String payType, Observer<String> observer) {
        // The body takes partType first and places fixed values "1", "" and "Android" among the
        // caller's values, so its argument order differs from this method's parameters.
        result(service.getPayments(new PaymentBody(partType, storeId, userId, price, "1", "", payKeys, userServicePack, payType, "Android")), observer);
    }

    public void HttpDataQuestionnaireList(String userId, Observer<List<QuestionnaireListDto>> observer) {
        result(service.getQuestionnaireList(new IdBody(userId)), observer);
    }

    public void HttpDataQueryInfo(String studentId, String questionnaireId, Observer<AcademicEvaluationInfoDto> observer) {
        result(service.getQueryInfo(new QueryBody(studentId, questionnaireId)), observer);
    }

    public void HttpDataUserSchoolList(String userId, String pageIndex, String pageSize, Observer<List<UserSchoolListDto>> observer) {
        result(service.getUserSchoolList(new StudentListBody(userId, pageIndex, pageSize)), observer);
    }

    public void HttpDataUsermajorList(String userId, String pageIndex, String pageSize, Observer<List<UserMajorSDto>> observer) {
        result(service.getUserMajorList(new StudentListBody(userId, pageIndex, pageSize)), observer);
    }

    public void HttpDataUserExpertList(String userId, String pageIndex, String pageSize, Observer<List<ExpertListDto>> observer) {
        result(service.getUserExpertList(new QueryStudentListReservesInput(userId, pageIndex, pageSize)), observer);
    }

    public void HttpDataSchoolList(String keyWords, String provinceId, String pageIndex, String pageSize, Observer<List<UniversityListDto>> observer) {
        result(service.getSchoolList(new SchoolBody(keyWords, provinceId, pageIndex, pageSize)), observer);
    }

    public void HttpDataToSchoolJJ(String collegeId, Observer<List<SchoolJJDto>> observer) {
        result(service.getMajorSchoolJJ(collegeId), observer);
    }

    public void HttpDateToZsjhInfo(String provinceId, String collegeId, String course, Observer<List<SchoolZSJZ>> observer) {
        // Sends the current user id from userId(), so a logged-out call sends an empty id.
        // HttpDataToZyfsxInfo does the same.
        result(service.getZsjhInfo(userId(), provinceId, collegeId, course), observer);
    }

    public void HttpDataToZyfsxInfo(String provinceId, String collegeId, String course, Observer<List<SchoolZyFsx>> observer) {
        result(service.getZyfsxInfo(userId(), provinceId, collegeId, course), observer);
    }

    public void HttpDataZyfsxInformation(String collegeId, String provinceId, String professionName, String course, Observer<List<SchoolYxfsxDto>> observer) {
        result(service.getZyfsxInformation(new ZyfsxBody(collegeId, provinceId, professionName, course)), observer);
    }

    public void HttpDataToYxfsxInfo(String provinceId, String collegeId, String course, Observer<List<SchoolYxfsxDto>> observer) {
        result(service.getYXFSXInfo(provinceId, collegeId, course), observer);
    }

    public void HttpDataToSKXList(String provinceId, Observer<List<SKXjson>> observer) {
        result(service.getSKXList(provinceId), observer);
    }

    public void HttpDdataToScoreLineSkxInfo(String provinceId, Observer<List<SKXjson>> observer) {
        result(service.getScoreLineSkxInfo(provinceId), observer);
    }

    /**
     * map applies HttpResultFunc, so a code other than 1 throws inside the chain and reaches
     * onError instead of onNext.
     */
    private <T> void result(Observable<HttpResult<T>> observable, Observer<T> observer) {
        setSubscribe(observable.map(new HttpResultFunc<T>()), observer);
    }

    /**
     * The Reply wrapper carries RxCache metadata. Only its data, the stored envelope, is passed on
     * for the same code check.
     */
    private <T> void cached(Observable<Reply<HttpResult<T>>> observable, Observer<T> observer) {
        setSubscribe(observable.map(new Func1<Reply<HttpResult<T>>, HttpResult<T>>() {
            @Override
            public HttpResult<T> call(Reply<HttpResult<T>> reply) {
                return reply.getData();
            }
        }).map(new HttpResultFunc<T>()), observer);
    }

    private <T> void setSubscribe(Observable<T> observable, Observer<T> observer) {
        // Network and cache work run on io, while onNext, onError and onCompleted run on the main
        // thread, so observers can update views directly.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private static class HttpResultFunc<T> implements Func1<HttpResult<T>, T> {
        @Override
        public T call(HttpResult<T> httpResult) {
            // For example, code 1 with data [a, b] passes [a, b] to onNext, while code 0 or any
            // other value throws an ApiException built from the whole result.
            if (httpResult.getCode() != 1) {
                throw new ApiException(httpResult);
            }
            return httpResult.getData();
        }
    }
}
