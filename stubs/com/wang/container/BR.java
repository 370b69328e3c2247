// Stand-in for BaseContainerAdapter's BR (com.wang.container is not served here): the ids of its
// layout's variables, the same as every module's BR.
package com.wang.container;

public class BR {
    public static final int _all = 0;
    public static final int adapter = 1;
    public static final int bean = 2;
}
