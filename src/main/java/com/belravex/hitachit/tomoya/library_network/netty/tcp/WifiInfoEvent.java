/*
 * An event object for wifi list changes; only the hex-string constructor has an effect, decoding a
 * frame and replacing the static boxWifiList that WifiApUtil.wifiListSet later merges into its
 * lists.
 */
package com.belravex.hitachit.tomoya.library_network.netty.tcp;

import com.belravex.hitachit.tomoya.library_base.base_utils.StringUtil;
import com.belravex.hitachit.tomoya.library_base.bean.WifiInfo;
import com.belravex.hitachit.tomoya.library_base.event.BaseEvent;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * wifi列表有变化：无参为手机扫描结果变化；带参为线控器回复的扫描结果
 * （十六进制的整帧：4字节小端长度 + 扫描输出文本），解析后留作线控器最近一次扫描到的wifi
 */
public class WifiInfoEvent implements BaseEvent {

    /**
     * 线控器最近一次扫描到的wifi
     */
    public static final List<WifiInfo> boxWifiList = new CopyOnWriteArrayList<>();

    public WifiInfoEvent() {
    }

    public WifiInfoEvent(String hex) {
        byte[] frame = ParseUtil.hexStringToBytes(hex);
        // A null frame or one under 4 bytes returns early, leaving the previous box list in place.
        if (frame == null || frame.length < 4) {
            return;
        }
        // The declared length is capped at the bytes after the 4-byte header, so a frame claiming
        // 200 bytes but carrying 120 decodes only those 120.
        int length = Math.min(ParseUtil.bytes2Int_LE(frame), frame.length - 4);
        List<WifiInfo> list = StringUtil.parsing(new String(frame, 4, length, StandardCharsets.UTF_8));
        // Clearing before adding replaces the last scan rather than merging with it.
        boxWifiList.clear();
        boxWifiList.addAll(list);
    }
}
