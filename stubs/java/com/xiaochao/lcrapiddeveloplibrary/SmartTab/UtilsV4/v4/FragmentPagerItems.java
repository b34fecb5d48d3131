// Stand-in for the lcrapiddeveloplibrary SmartTab FragmentPagerItems: the page list of smarttablayout utils-v4.
package com.xiaochao.lcrapiddeveloplibrary.SmartTab.UtilsV4.v4;

import android.content.Context;

public class FragmentPagerItems extends com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems {
    public FragmentPagerItems(Context context) {
        super(context);
    }
}
