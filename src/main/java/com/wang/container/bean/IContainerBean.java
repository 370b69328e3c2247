/*
 * Lets a bean report which IContainerItemAdapter class it is bound to.
 */
package com.wang.container.bean;

import androidx.annotation.NonNull;

import com.wang.container.adapter.IContainerItemAdapter;

public interface IContainerBean {

    /**
     * 子类实现：返回与自己的bean对象绑定的adapter类
     */
    @NonNull
    Class<? extends IContainerItemAdapter> getBindAdapterClass();

}
