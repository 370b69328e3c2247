// Stand-in for BaseContainerAdapter's IContainerItemAdapter (com.wang.container is not served
// here): the adapter a container bean names for itself (IContainerBean); nothing in the app has one.
package com.wang.container.adapter;

public interface IContainerItemAdapter {
}
