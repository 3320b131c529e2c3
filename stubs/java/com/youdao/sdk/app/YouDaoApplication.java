// Stand-in for the YouDao translation SDK's YouDaoApplication (com.youdao.sdk.app). There is no
// online service here: lookups answer from a local word list, so there is nothing to set up.
package com.youdao.sdk.app;

import android.content.Context;

public class YouDaoApplication {

    public static void init(Context context, String appKey) {
    }
}
