// Stand-in for RxCache: using(providers) makes an in-memory cache for a providers interface. Each method takes
// (Observable<X> source, DynamicKey, EvictDynamicKey) and returns Observable<Reply<X>>: the answer kept for that
// method and key until its @LifeCache time ends, else (or when evicting) the source's answer, which is then kept.
package io.rx_cache;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func1;

public final class RxCache {
    private static final class Kept {
        final Object data;
        final long expiresAt;

        Kept(Object data, long expiresAt) {
            this.data = data;
            this.expiresAt = expiresAt;
        }
    }

    private RxCache() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T using(Class<T> providers) {
        // Answers live only in this map, one map per using() call, so they are gone when the
        // process ends; the real RxCache, made through its Builder with a cache folder, also keeps
        // them on disk in that folder.
        final Map<String, Kept> store = new ConcurrentHashMap<>();
        InvocationHandler handler = new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
                Observable<Object> source = (Observable<Object>) args[0];
                DynamicKey key = args.length > 1 ? (DynamicKey) args[1] : null;
                EvictDynamicKey evict = args.length > 2 ? (EvictDynamicKey) args[2] : null;
                LifeCache life = method.getAnnotation(LifeCache.class);
                return fetch(store, method.getName() + "/" + (key == null ? "" : key.getDynamicKey()),
                        life == null ? Long.MAX_VALUE : life.timeUnit().toMillis(life.duration()),
                        evict != null && evict.evict(), source);
            }
        };
        return (T) Proxy.newProxyInstance(providers.getClassLoader(), new Class<?>[]{providers}, handler);
    }

    private static Observable<Reply<Object>> fetch(final Map<String, Kept> store, final String cacheKey,
                                                   final long lifeMillis, final boolean evict,
                                                   final Observable<Object> source) {
        return Observable.defer(new Func0<Observable<Reply<Object>>>() {
            @Override
            public Observable<Reply<Object>> call() {
                Kept kept = store.get(cacheKey);
                if (evict) store.remove(cacheKey);
                else if (kept != null && System.currentTimeMillis() < kept.expiresAt)
                    return Observable.just(new Reply<>(kept.data, true));
                return source.map(new Func1<Object, Reply<Object>>() {
                    @Override
                    public Reply<Object> call(Object data) {
                        long now = System.currentTimeMillis();
                        long expiresAt = now + lifeMillis < now ? Long.MAX_VALUE : now + lifeMillis;
                        store.put(cacheKey, new Kept(data, expiresAt));
                        return new Reply<>(data, false);
                    }
                });
            }
        });
    }
}
