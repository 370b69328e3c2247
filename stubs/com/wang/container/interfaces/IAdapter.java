// Stand-in for BaseContainerAdapter's IAdapter (com.wang.container is not served here): an adapter
// that reports item clicks to one listener.
package com.wang.container.interfaces;

public interface IAdapter<L> {

    void setOnItemClickListener(L listener);
}
