// Stand-in for RxGalleryFinal (cn.finalteam.rxgalleryfinal, not served here): the caller's handler
// for the picker's result event, under the name its caller overrides.
package cn.finalteam.rxgalleryfinal.rxbus;

public abstract class RxBusResultDisposable<T> {
    protected abstract void b(T t) throws Exception;

    public void deliver(T t) {
        try {
            b(t);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
