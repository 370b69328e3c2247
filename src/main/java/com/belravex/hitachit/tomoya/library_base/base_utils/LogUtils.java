/*
 * Logging wrapper that prefixes each message with the calling method, file name and line number,
 * taken from a fresh stack trace. recordCallerInfo writes the shared static fields that
 * formatMessage then reads, so each public method records before it formats. Because isDebuggable
 * returns false, d, i, v, w and f return at once; e logs through Log.e, and file appends to a
 * dated file on external storage. removeOldLogFile prunes a log folder on a background thread once
 * it exceeds 100 MB.
 */
package com.belravex.hitachit.tomoya.library_base.base_utils;

import android.os.Environment;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class LogUtils {

    /**
     * Caller file name, method and line, written by recordCallerInfo and read by formatMessage.
     */
    static String tag;
    static String methodName;
    static int lineNumber;

    private static String formatMessage(String msg) {

        // Produces "==method(File.java:line)==  msg" from the last recorded caller info.
        return new StringBuffer()
                .append("==")
                .append(methodName)
                .append("(")
                .append(tag)
                .append(":")
                .append(lineNumber)
                .append(")==  ")
                .append(msg)
                .toString();
    }

    private static void recordCallerInfo(StackTraceElement[] arrayStacks) {
        // Index 0 is the logging method that created the Throwable, so index 1 is its caller.
        tag = arrayStacks[1].getFileName();
        methodName = arrayStacks[1].getMethodName();
        lineNumber = arrayStacks[1].getLineNumber();
    }

    private static String currentDate() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        return simpleDateFormat.format(date);
    }

    public static void d(String msg) {

        if (!isDebuggable()) {
            return;
        }
        recordCallerInfo(new Throwable().getStackTrace());
        Log.d(tag, formatMessage(msg));
    }

    public static void e(String msg) {
        recordCallerInfo(new Throwable().getStackTrace());
        Log.e(tag, formatMessage(msg));

    }

    public static void f(String msg) {

        if (!isDebuggable()) {
            return;
        }
        recordCallerInfo(new Throwable().getStackTrace());
        if (msg != null && msg.length() != 0) {
            // Logcat truncates long entries, so the message is sent in 3072-character chunks. A
            // 7000-character message logs two full chunks and then the last 856 characters.
            int maxLength = 3072;

            if (msg.length() > maxLength) {

                while (msg.length() > maxLength) {
                    String logContent = msg.substring(0, maxLength);
                    msg = msg.replace(logContent, "");
                    Log.e(tag, formatMessage(logContent));
                }
            }
            Log.e(tag, formatMessage(msg));
        }
    }


    public static void file(String msg) {
        // The file write happens before the debuggable check, so it runs in every build.
        writeToFile(formatMessage(msg));
        if (!isDebuggable()) {
            return;
        }
        recordCallerInfo(new Throwable().getStackTrace());
        Log.e(tag, formatMessage(msg));
    }

    private static String currentTimestamp() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        String res = simpleDateFormat.format(date);
        // Colons are removed, so the time part reads HHmmss.
        res = res.replace(":", "");
        return res;
    }

    private static void writeToFile(String msg) {
        String logPath = String.valueOf(android.os.Environment.getExternalStorageDirectory()) + File.separator + "belravex/log" + File.separator;
        String content = currentTimestamp() + ":" + msg + "\n";
        // 判断文件夹是否存在,如果不存在则创建文件夹
        File filePath = new File(logPath);
        // If the folder cannot be created, the message is dropped silently.
        if (!filePath.exists()) {
            if (!filePath.mkdirs()) {
                return;
            }
        }
        FileWriter fw = null;
        try {
            // Opened in append mode, giving one file per day named Log_ followed by yyyy-MM-dd.
            fw = new FileWriter(logPath + File.separator + "Log_" + currentDate() + ".txt", true);
            fw.write(content);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the file even when the write throws.
            if (fw != null) {
                try {
                    fw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void i(String msg) {
        if (!isDebuggable()) {
            return;
        }
        recordCallerInfo(new Throwable().getStackTrace());
        Log.i(tag, formatMessage(msg));
    }

    public static boolean isDebuggable() {
        // Fixed to false, which disables every logcat path except e.
        return false;
    }

    public static void removeOldLogFile() {
        // Runs on a new thread so that the disk scan and deletes stay off the caller's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String sdCardDir = String.valueOf(android.os.Environment.getExternalStorageDirectory());
                    String sdCardPath = sdCardDir + File.separator + "zhtcom/log" + File.separator;
                    File file = new File(sdCardPath);
                    // The size comes back in whole megabytes, matching the 100 threshold below.
                    long size = AppUtil.getFolderSize(file);

                    // 判断文件夹大小,如果大于100M删除多余文件
                    if (size > 100) {
                        List<String> nameList = Arrays.asList(file.list());
                        // Names sort ascending and at most the first ten are deleted. For names of
                        // the form Log_yyyy-MM-dd, that is the ten oldest days.
                        Collections.sort(nameList);
                        for (int i = 0; i < nameList.size() && i < 10; i++) {
                            new File(sdCardPath, nameList.get(i)).delete();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public static String toPrettyFormat(String json) {
        JsonParser parser = new JsonParser();
        // Gson throws here when the text is not valid JSON or not a JSON object.
        JsonObject jsonObject = parser.parse(json).getAsJsonObject();

        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        json = gson.toJson(jsonObject);
        return json;
    }

    public static void v(String msg) {


        if (!isDebuggable()) {
            return;
        }
        recordCallerInfo(new Throwable().getStackTrace());
        Log.v(tag, formatMessage(msg));
    }

    public static void w(String msg) {

        if (!isDebuggable()) {
            return;
        }
        recordCallerInfo(new Throwable().getStackTrace());
        Log.w(tag, formatMessage(msg));
    }
}
