// Stand-in for BaseContainerAdapter's R (com.wang.container is not served here): its one layout,
// res/layout/a.xml, in the app's resources.
package com.wang.container;

public final class R {
    public static final class layout {
        public static final int a = com.belravex.hitachit.smarthome.R.layout.a;
    }
}
