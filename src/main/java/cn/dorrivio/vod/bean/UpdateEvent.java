/*
 * isScroll is true while the home list is dragged or settling, and false once it is idle.
 */
package cn.dorrivio.vod.bean;

/**
 * Posted sticky whenever the home list starts or stops scrolling.
 */
public class UpdateEvent {
    public boolean isScroll;

    public UpdateEvent(boolean isScroll) {
        this.isScroll = isScroll;
    }
}
