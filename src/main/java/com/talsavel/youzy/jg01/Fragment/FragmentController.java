/*
 * Keeps the four main tab fragments in one container and switches between them by hiding all of
 * them and showing one. The first getInstance call creates one shared instance, which adds all
 * four fragments to the container in a single transaction, so each keeps its views and loaded data
 * while hidden. Later getInstance calls ignore their arguments until onDestroy clears the shared
 * instance, so that must be called when the host activity goes away.
 */
package com.talsavel.youzy.jg01.Fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.talsavel.youzy.jg01.Fragment.HomePage.ExpertFragment;
import com.talsavel.youzy.jg01.Fragment.HomePage.HomeFragment;
import com.talsavel.youzy.jg01.Fragment.HomePage.InformationFragment;
import com.talsavel.youzy.jg01.Fragment.HomePage.UserFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面四个标签页的Fragment管理
 */
public class FragmentController {

    private static FragmentController controller;

    private int containerId;
    private FragmentManager fm;
    /**
     * The order here sets the tab positions: 0 home, 1 information, 2 expert, 3 user.
     */
    private List<Fragment> fragments = new ArrayList<>();

    public static FragmentController getInstance(FragmentActivity activity, int containerId) {
        if (controller == null) {
            controller = new FragmentController(activity, containerId);
        }
        return controller;
    }

    private FragmentController(FragmentActivity activity, int containerId) {
        this.containerId = containerId;
        fm = activity.getSupportFragmentManager();
        initFragment();
    }

    private void initFragment() {
        fragments.add(new HomeFragment());
        fragments.add(new InformationFragment());
        fragments.add(new ExpertFragment());
        fragments.add(new UserFragment());

        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment fragment : fragments) {
            ft.add(containerId, fragment);
        }
        ft.commit();
    }

    /**
     * For example, showFragment(2) hides all four and then shows the expert tab; a position
     * outside 0..3 makes fragments.get throw IndexOutOfBoundsException.
     */
    public void showFragment(int position) {
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment fragment : fragments) {
            ft.hide(fragment);
        }
        ft.show(fragments.get(position));
        ft.commit();
    }

    public static void onDestroy() {
        controller = null;
    }
}
