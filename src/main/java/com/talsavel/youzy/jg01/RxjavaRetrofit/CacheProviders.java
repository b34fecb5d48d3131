/*
 * Declares RxCache providers that put a cache in front of network Observables. A caller passes the
 * live request, such as an APiService call, with a DynamicKey and an EvictDynamicKey; every method
 * takes these three arguments. The DynamicKey keeps separate entries under one provider, for
 * example per page or per store. The returned Reply carries the data and tells whether it came
 * from memory, disk or the network. Entries expire after the @LifeCache duration: one day for the
 * news list, 365 days for configuration, and seven days for the rest.
 */
package com.talsavel.youzy.jg01.RxjavaRetrofit;

import com.talsavel.youzy.jg01.Entity.Calendar.CalendarDto;
import com.talsavel.youzy.jg01.Entity.ConfigDto;
import com.talsavel.youzy.jg01.Entity.Expert.ExpertListDto;
import com.talsavel.youzy.jg01.Entity.Home.HomeInfoDto;
import com.talsavel.youzy.jg01.Entity.HttpResult;
import com.talsavel.youzy.jg01.Entity.Information.InformationListDto;
import com.talsavel.youzy.jg01.Entity.Service.SerivceInfoDto;
import com.talsavel.youzy.jg01.Entity.Service.SerivcesDto;

import io.rx_cache.DynamicKey;
import io.rx_cache.EvictDynamicKey;
import io.rx_cache.LifeCache;
import io.rx_cache.Reply;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * RxCache implements this interface, so method names and return types serve as the cache identity.
 * When an entry is fresh, the cached value is emitted instead of the passed Observable's result.
 * When an entry is evicted or expired, that Observable is subscribed and its result is stored.
 * Changing a signature changes what the cache expects to find for that provider.
 */
public interface CacheProviders {

    /*********************************************************
     * 对象缓存
     **********************************************************/

    /**
     * 缓存新闻公告列表
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<Reply<HttpResult<List<InformationListDto>>>> getCacheInformationList(Observable<HttpResult<List<InformationListDto>>> informationDtoObservable,
                                                                                      DynamicKey dynamicKey, EvictDynamicKey evictDynamicKey);

    /*********************************************************
     * 列表缓存
     **********************************************************/


    /**
     * 缓存专家列表信息
     */
    @LifeCache(duration = 7, timeUnit = TimeUnit.DAYS)
    Observable<Reply<HttpResult<List<ExpertListDto>>>> getExpertList(Observable<HttpResult<List<ExpertListDto>>> expertListObservable,
                                                                     DynamicKey dynamicKey, EvictDynamicKey evictDynamicKey);

    /**
     * 缓存服务列表信息
     */
    @LifeCache(duration = 7, timeUnit = TimeUnit.DAYS)
    Observable<Reply<HttpResult<SerivcesDto>>> getServices(Observable<HttpResult<SerivcesDto>> serivcesObservable,
                                                           DynamicKey dynamicKey, EvictDynamicKey evictDynamicKey);


    /**
     * 缓存主页信息
     */
    @LifeCache(duration = 7, timeUnit = TimeUnit.DAYS)
    Observable<Reply<HttpResult<HomeInfoDto>>> getHomeinfo(Observable<HttpResult<HomeInfoDto>> homeinfoDto,
                                                         DynamicKey dynamicKey, EvictDynamicKey evictDynamicKey);

    /**
     * 缓存服务信息
     */
    @LifeCache(duration = 7, timeUnit = TimeUnit.DAYS)
    Observable<Reply<HttpResult<SerivceInfoDto>>> getSerivceInfo(Observable<HttpResult<SerivceInfoDto>> serivceInfoObservable,
                                                                DynamicKey dynamicKey, EvictDynamicKey evictDynamicKey);

    /**
     * 缓存日历信息
     */
    @LifeCache(duration = 7, timeUnit = TimeUnit.DAYS)
    Observable<Reply<HttpResult<List<CalendarDto>>>> getCalendarList(Observable<HttpResult<List<CalendarDto>>> calendarListObservable,
                                                                     DynamicKey dynamicKey, EvictDynamicKey evictDynamicKey);
    /**
     * 缓存配置信息
     */
    @LifeCache(duration = 365, timeUnit = TimeUnit.DAYS)
    Observable<Reply<HttpResult<ConfigDto>>> getConfig(Observable<HttpResult<ConfigDto>> configDtoObservable,
                                                       DynamicKey dynamicKey, EvictDynamicKey evictDynamicKey);
}
