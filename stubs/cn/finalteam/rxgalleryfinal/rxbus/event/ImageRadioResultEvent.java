// Stand-in for RxGalleryFinal (cn.finalteam.rxgalleryfinal, not served here): the event of a
// picture picked in the single-picture picker; the app's listeners read nothing from it.
package cn.finalteam.rxgalleryfinal.rxbus.event;

public class ImageRadioResultEvent {
}
