package com.talsavel.youzy.jg01;

import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Constant.Lists;
import com.talsavel.youzy.jg01.Fragment.FragmentController;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

import stubserver.ApiServer;

/**
 * Base of the app's tests: the API stand-in server on 127.0.0.1:18080 and the app's static state,
 * fresh for each test. Every test shares this one configuration, so all run in one sandbox that
 * holds the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi", shadows = PaidPayTask.class)
public abstract class AppTest {

    protected static ApiServer server;

    @Before
    public void resetApp() throws Exception {
        String state = System.getProperty("stub.state");
        if (server != null) server.reset();
        // Another test run on this machine may hold the port: wait for it.
        for (int tries = 0; server == null; tries++) {
            try {
                server = ApiServer.start(18080, new File(System.getProperty("stub.data", "stubs/data")),
                        state == null || state.isEmpty() ? null : new File(state));
            } catch (java.net.BindException e) {
                if (tries > 600) throw e;
                Thread.sleep(1000);
            }
        }
        PaidPayTask.paid = false;
        Constant.isLogin = false;
        Constant.user = null;
        Constant.provinceId = "1";
        Constant.provinceName = "";
        Constant.storeInfo = null;
        Constant.SHARE_URL = "";
        Lists.AppConfig = null;
        Lists.provinceList = new ArrayList<>();
        Lists.userSchoolListDtos = new ArrayList<>();
        Lists.userMajorSDtos = new ArrayList<>();
        Lists.userExpertListDtos = new ArrayList<>();
        Lists.serivcesDtos = new ArrayList<>();
        dropInstance(HttpData.class);
        dropInstance(FragmentController.class);
    }

    private static void dropInstance(Class<?> c) throws IllegalAccessException {
        for (Field f : c.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) && f.getType() == c) {
                f.setAccessible(true);
                f.set(null, null);
            }
        }
    }
}
