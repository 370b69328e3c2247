/*
 * parsing turns newline-separated, tab-separated records into WifiInfo objects. searchStrIndex
 * lists every start position of a one- to three-character pattern in a text.
 */
package com.belravex.hitachit.tomoya.library_base.base_utils;

import com.belravex.hitachit.tomoya.library_base.bean.WifiInfo;

import java.util.ArrayList;
import java.util.List;

public class StringUtil {


    //解析数据
    public static List<WifiInfo>  parsing(String str) {
        // The first two lines are always skipped. Only lines with exactly five tab-separated
        // fields are kept, taken in order as BSSID, frequency, signal level, flags and SSID, all
        // stored as strings.
        String[] split = str.split("\n");
        List<WifiInfo> mlist=new ArrayList<>();
        // Counts every line read, skipped ones included, so the test r > 1 first passes on the
        // third line.
        int r = 0;
        for (String tr : split) {
            if (r > 1) {
                String[] td = tr.split("\t");
                //判断哪些行适合被解析 ，哪些行需要被放弃掉。
                if (td.length == 5) {
                    WifiInfo wifiInfo = new WifiInfo();
                    //Bssid/频率/强度/Flags/Ssid
                    wifiInfo.setBssid(td[0]);
                    wifiInfo.setFrequency(td[1]);
                    wifiInfo.setSignalLevel(td[2]);
                    wifiInfo.setFlags(td[3]);
                    wifiInfo.setSsid(td[4]);
                    mlist.add(wifiInfo);
                }
            }
            r++;
        }
        return mlist;
    }

    //查询指定字符串（1到3个字符）在文本中出现的所有起始位置
    public static List<Integer> searchStrIndex(String fileStr, String strIndex) {
        // Overlapping matches are all reported: "aaa" searched for "aa" gives [0, 1]. An empty
        // pattern, or one longer than three characters, matches nothing and yields an empty list.
        List<Integer> mlist = new ArrayList<>();
        for (int r = 0; r < fileStr.length(); r++) {
            //单个字符：逐字比较
            if (strIndex.length() == 1) {
                String current = String.valueOf(fileStr.charAt(r));
                if (current.equals(strIndex)) {
                    mlist.add(r);
                }
                //两个字符：比较当前字符与下一个字符
            } else if (strIndex.length() == 2) {
                String first = String.valueOf(fileStr.charAt(r));
                // Keeps r+1 inside the text, so the last character never starts a two-character
                // match.
                if (r < fileStr.length() - 1) {
                    String second = String.valueOf(fileStr.charAt(r + 1));
                    String candidate = first + second;
                    if (candidate.equals(strIndex)) {
                        mlist.add(r);
                    }
                }
                //三个字符：比较当前字符与后两个字符
            } else if (strIndex.length() == 3) {
                String first = String.valueOf(fileStr.charAt(r));
                if (r < fileStr.length() - 1) {
                    String second = String.valueOf(fileStr.charAt(r + 1));
                    // Together with the check above, this keeps r+2 inside the text.
                    if (r < fileStr.length() - 2) {
                        String third = String.valueOf(fileStr.charAt(r + 2));
                        String candidate = first + second + third;
                        if (candidate.equals(strIndex)) {
                            mlist.add(r);
                        }
                    }
                }
            }
        }
        return mlist;
    }
}
