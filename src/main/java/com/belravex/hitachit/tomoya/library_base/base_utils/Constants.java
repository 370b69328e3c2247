/*
 * Groups empty inner classes used as named namespaces for constant categories such as view types,
 * request headers, network types, name length ranges, Wi-Fi state and request codes. None of them
 * declares any member.
 */
package com.belravex.hitachit.tomoya.library_base.base_utils;

public class Constants {

    public class VIEW_TYPES {
    }

    public class VIEW_SHOW_HIDE {
    }

    public class REQUEST_HEADER {
    }


    public class DEVICE_TYPE {
    }

    public class NET_RESPONSE_CODE {
    }

    public class NET_TYPE {
    }



    //名字，昵称长度
    public class NAME_MIN_MAX {
    }

    public class NAME_SHORT_MIN_MAX {
    }

    public class NAME_MIN_MAX_2_18 {
    }



    //wifi state
    public class WIFI_STATE {
    }



    public class SCENE_TYPE {
    }



    public class NETWORK_STATUS {
    }

    //验证码获取的类型
    public class VERIFICATIONCODE_TYPE {
    }


    public class VISIBLE_TYPE {
    }

    public class REQUEST_CODE {
    }

    public class ITEM_TYPE {
    }
}
