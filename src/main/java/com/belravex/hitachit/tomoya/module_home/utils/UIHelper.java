/*
 * Builds and shows bottom sheets for single devices and for groups of curtains, either driving the
 * devices live over MQTT or editing a scene's stored curtain state. At most one sheet is tracked
 * at a time, in a shared static field. Each show method returns early while that field holds a
 * showing dialog. Otherwise it sets the DialogX cancel text and creates a BottomDialog whose
 * custom view the caller's DialogCallBack fills, and the field is cleared again on dismiss or back
 * press. The curtain methods add a name label and a row of three buttons for each curtain,
 * coloured from that curtain's stored "runstate" attribute. In the live sheet a tap publishes a
 * curtain command; in the scene sheet a tap passes the chosen runstate to updateSceneDeviceState,
 * which edits the entity on a worker thread and hands the whole device map to a ClickMapCallBack.
 */
package com.belravex.hitachit.tomoya.module_home.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.widget.TextViewCompat;

import com.belravex.hitachit.tomoya.library_base.base_utils.BaseNetWorkUtils;
import com.belravex.hitachit.tomoya.library_base.base_utils.DensityUtil;
import com.belravex.hitachit.tomoya.library_base.database.MMkvHelper;
import com.belravex.hitachit.tomoya.library_base.event.DialogLifecycleEvent;
import com.belravex.hitachit.tomoya.library_base.interf.ClickMapCallBack;
import com.belravex.hitachit.tomoya.library_base.interf.DialogCallBack;
import com.belravex.hitachit.tomoya.library_base.interf.MultiClickUtil;
import com.belravex.hitachit.tomoya.library_base.toast.SimpleToast;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceAttr;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceEntity;
import com.belravex.hitachit.tomoya.library_db.entity.UserDevice;
import com.belravex.hitachit.tomoya.library_db.manager.DbHelper;
import com.belravex.hitachit.tomoya.library_network.service.MqttManager;
import com.belravex.hitachit.tomoya.module_home.R;
import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnBackPressedListener;
import com.kongzue.dialogx.interfaces.OnBindView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Every member is static, and the four show methods are static synchronized, so they lock on
 * UIHelper.class and never build two sheets at the same moment.
 */
public class UIHelper {

    /**
     * Holds the sheet currently shown, or null. The show methods use it as a one-sheet-at-a-time
     * guard. The onDismiss callbacks, the back-press listeners and dismissBottomDialog all reset
     * it to null, so a new sheet can open afterwards.
     */
    private static BottomDialog bottomDialog;

    /**
     * Writes the chosen runstate into one curtain child of a scene and then reports the updated
     * map. The caller passes the row's snapshot map (extAttrMap) and the sheet-wide deviceMap.
     * Both are mutated in place, so the next tap on the same row sees the new state.
     */
    static synchronized void updateSceneDeviceState(String sceneId, int state, int position, DeviceEntity parentDeviceEntity, DeviceEntity childDeviceEntity, ArrayMap<String, String> extAttrMap, HashMap<String, HashMap<String, DeviceEntity>> deviceMap, ClickMapCallBack clickMapCallBack) {
        // The lock taken by synchronized covers only starting this thread. The edits below, and
        // the callback, run on the new thread after this method has returned.
        new Thread(new Runnable() {
            @Override
            public void run() {
                MMkvHelper.getInstance().getUserInfo();
                DbHelper.getInstance().getAppDataBase().customSceneDeviceDao();

                if (childDeviceEntity != null) {
                    // A null or empty list is replaced by a new
                    // one-element list holding only "runstate" with the chosen state, for example
                    // state 2 gives value "2".
                    if (childDeviceEntity.extattr == null || childDeviceEntity.extattr.size() == 0) {
                        List<DeviceAttr> extattrList = new ArrayList<>();
                        DeviceAttr deviceAttr = new DeviceAttr();
                        deviceAttr.setName("runstate");
                        deviceAttr.setValue(state + "");
                        extattrList.add(deviceAttr);
                        childDeviceEntity.setExtattr(extattrList);
                    } else {
                        // Whether a "runstate" entry already exists is decided from extAttrMap,
                        // the snapshot taken when the dialog rows were built and updated after each
                        // recorded tap. A matching entry has its value overwritten, and the loop stops at
                        // the first match.
                        if (extAttrMap.get("runstate") != null) {
                            // If the snapshot says an entry exists but the list holds no item
                            // named "runstate", the loop ends without changing the list, and only
                            // the snapshot is updated below.
                            for (int i = 0; i < childDeviceEntity.extattr.size(); i++) {
                                DeviceAttr deviceAttr = childDeviceEntity.extattr.get(i);
                                if (deviceAttr.getName() != null && deviceAttr.getName().equals("runstate")) {
                                    deviceAttr.setValue(state + "");
                                    break;
                                }
                            }
                        } else {
                            // Other attributes stay where they are, and the new "runstate" entry
                            // is added at the end of the list.
                            DeviceAttr deviceAttr = new DeviceAttr();
                            deviceAttr.setName("runstate");
                            deviceAttr.setValue(state + "");
                            childDeviceEntity.extattr.add(deviceAttr);
                        }
                    }
                    // Recording the value makes the next call take the overwrite branch. For
                    // example, a first tap with state 2 appends runstate "2" and stores "2" here;
                    // a second tap with state 0 then finds "2" in the snapshot and overwrites the
                    // list entry with "0".
                    extAttrMap.put("runstate", state + "");
                }

                // Keys are "boxId,devId". A parent with box "B1" and device "3" is looked up as
                // "B1,3", the same key the scene curtain sheet used to build the map.
                HashMap<String, DeviceEntity> childDeviceEntityMap = deviceMap.get(parentDeviceEntity.getBoxId() + "," + parentDeviceEntity.getDevId());
                if (childDeviceEntityMap != null) {
                    // Stores the edited child under its own "boxId,devId" key, replacing any
                    // earlier entry with that key.
                    childDeviceEntityMap.put(childDeviceEntity.getBoxId() + "," + childDeviceEntity.getDevId(), childDeviceEntity);

                    // The callback is skipped when no inner map exists for the parent key. It runs
                    // on the worker thread, not the Android main thread, so any view work it does
                    // has to be posted to the main thread.
                    clickMapCallBack.callBackSceneAddMap(position, parentDeviceEntity, deviceMap);
                }
            }
        }).start();
    }

    /**
     * Closes the tracked sheet from outside the show methods.
     */
    public static void dismissBottomDialog() {
        if (bottomDialog != null && bottomDialog.isShow()) {
            bottomDialog.dismiss();
        }
        // The field is cleared even when the sheet was not showing, so a stale reference never
        // blocks the next show call.
        bottomDialog = null;
    }

    /**
     * Shows a single-device sheet for a live UserDevice, using layout n, whose contents the caller
     * builds in dialogCallBack.
     */
    public synchronized static void showAirConditionerBottomDialog(int position, WeakReference<Activity> activityWeakReference, UserDevice userDevice, DialogCallBack dialogCallBack) {
        // A null reference object ends the call with no sheet. The same return happens when a
        // tracked sheet is still showing.
        if (activityWeakReference == null) return;
        if (bottomDialog != null) {
            if (bottomDialog.isShow()) return;
        }
        // cancelButtonText is a static DialogX field, so the value set here stays in effect after
        // this sheet closes.
        DialogX.cancelButtonText = activityWeakReference.get().getString(R.string.n);
        // onBind forwards the sheet and its inflated view, together with the caller's position, so
        // the caller decides what the view shows.
        OnBindView<BottomDialog> onBindView = new OnBindView<BottomDialog>(R.layout.n) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                dialogCallBack.callBack(position, dialog, v);
            }
        };
        // The subtitle is string M when the device reports netStatus 0 or status 2, and string O
        // otherwise. For example, netStatus 1 with status 1 gives O, and netStatus 1 with status 2
        // gives M.
        bottomDialog = new BottomDialog(userDevice.getName()
                , userDevice.getNetStatus() == 0
                ? activityWeakReference.get().getString(R.string.M)
                : userDevice.getStatus() == 2
                ? activityWeakReference.get().getString(R.string.M)
                : activityWeakReference.get().getString(R.string.O)
                , onBindView);
        if (bottomDialog.isShow()) return;
        bottomDialog.show();
        // Drops any entry kept in pendingCommands under this device's command topic. For box "B1"
        // and device "7" the key is "hc/B1/7/commands".
        MqttManager.getInstance().pendingCommands.remove("hc/" + userDevice.getBoxId() + "/" + userDevice.getDevId() + "/commands");
        onBindView.getCustomView();
        // Showing the sheet posts DialogLifecycleEvent(true) on the default EventBus, and
        // dismissing it posts false. Dismissing also frees the guard field.
        bottomDialog.setDialogLifecycleCallback(new DialogLifecycleCallback<BottomDialog>() {
            @Override
            public void onDismiss(BottomDialog dialog) {
                EventBus.getDefault().post(new DialogLifecycleEvent(false));
                bottomDialog = null;
            }

            @Override
            public void onShow(BottomDialog dialog) {
                EventBus.getDefault().post(new DialogLifecycleEvent(true));
            }
        });
        // Back press dismisses the sheet if it is showing and clears the field, the same cleanup
        // dismissBottomDialog does.
        bottomDialog.setOnBackPressedListener(new OnBackPressedListener() {
            @Override
            public boolean onBackPressed(BaseDialog dialog) {
                if (bottomDialog != null && bottomDialog.isShow()) {
                    bottomDialog.dismiss();
                }
                bottomDialog = null;
                return false;
            }
        });
    }


    /**
     * Shows a live curtain sheet with layout o. Below the caller-bound content, each DeviceEntity
     * in the list gets a label and three buttons that publish runstate 1, 0 and 2 for that
     * curtain. An empty list gives a sheet with no rows.
     */
    public synchronized static void showCurtainBottomDialog(int position, WeakReference<Activity> activityWeakReference, UserDevice userDevice, List<DeviceEntity> deviceEntityList, DialogCallBack dialogCallBack) {
        if (activityWeakReference == null) return;
        if (bottomDialog != null) {
            if (bottomDialog.isShow()) return;
        }
        DialogX.cancelButtonText = activityWeakReference.get().getString(R.string.n);
        OnBindView<BottomDialog> onBindView = new OnBindView<BottomDialog>(R.layout.o) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                dialogCallBack.callBack(position, dialog, v);
            }
        };
        bottomDialog = new BottomDialog(userDevice.getName()
                , userDevice.getNetStatus() == 0
                ? activityWeakReference.get().getString(R.string.M)
                : userDevice.getStatus() == 2
                ? activityWeakReference.get().getString(R.string.M)
                : activityWeakReference.get().getString(R.string.O)
                , onBindView);
        if (bottomDialog.isShow()) return;
        bottomDialog.show();
        bottomDialog.setDialogLifecycleCallback(new DialogLifecycleCallback<BottomDialog>() {
            @Override
            public void onDismiss(BottomDialog dialog) {
                EventBus.getDefault().post(new DialogLifecycleEvent(false));
                bottomDialog = null;
            }

            @Override
            public void onShow(BottomDialog dialog) {
                EventBus.getDefault().post(new DialogLifecycleEvent(true));
            }
        });
        bottomDialog.setOnBackPressedListener(new OnBackPressedListener() {
            @Override
            public boolean onBackPressed(BaseDialog dialog) {
                if (bottomDialog != null && bottomDialog.isShow()) {
                    bottomDialog.dismiss();
                }
                bottomDialog = null;
                return false;
            }
        });
        // The rows are added after show(), into the LinearLayout with id L found in the bound
        // custom view.
        LinearLayout curtainListLayout = (LinearLayout) onBindView.getCustomView().findViewById(R.id.L);
        for (DeviceEntity deviceEntity : deviceEntityList) {
            // As in the single-device sheet, each listed curtain's pending entry under
            // "hc/<boxId>/<devId>/commands" is removed.
            MqttManager.getInstance().pendingCommands.remove("hc/" + deviceEntity.getBoxId() + "/" + deviceEntity.getDevId() + "/commands");
            // The base margin is 4 dp converted to pixels. If dip2px returns 8, the label margins
            // become 16, 16, 0 and 8, and the button margins 16, 8, 8 and 16.
            int adapterMargin = DensityUtil.dip2px(activityWeakReference.get(), 4);
            TextView textView = new TextView(activityWeakReference.get());
            // getDid() is cast to int before the offset is added. For did 5, the label gets id
            // 2005 and the buttons 2015, 2025 and 2035. The ids come from the parent UserDevice,
            // so every row in the list carries the same four ids.
            textView.setId((int) userDevice.getDid() + 2000);
            float textSize = DensityUtil.dip2px(activityWeakReference.get(), 16);
            textView.setTextSize(textSize);
            textView.setText(deviceEntity.getName());
            textView.setTextAppearance(activityWeakReference.get(), R.style.a);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(adapterMargin * 2, adapterMargin * 2, 0, adapterMargin);
            textView.setLayoutParams(layoutParams);
            curtainListLayout.addView(textView);

            LinearLayout buttonLayout = new LinearLayout(activityWeakReference.get());
            LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
            buttonLayout.setLayoutParams(buttonLayoutParams);


            int buttonHeight = DensityUtil.dip2px(activityWeakReference.get(), 48);
            // A single LayoutParams instance with weight 1 is shared by all three buttons, so they
            // split the row's width equally at a fixed height of 48 dp.
            LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    buttonHeight
                    , 1
            );
            buttonParams.setMargins(adapterMargin * 2, adapterMargin, adapterMargin, adapterMargin * 2);

            TextView b1 = new TextView(activityWeakReference.get());
            b1.setId((int) userDevice.getDid() + 2010);
            b1.setText(R.string.P);
            b1.setGravity(Gravity.CENTER);
            // setPadding takes raw pixels, so this padding does not scale with screen density,
            // unlike the margins and height.
            b1.setPadding(24, 48, 24, 48);
            b1.setTextAppearance(activityWeakReference.get(), R.style.a);
            b1.setLayoutParams(buttonParams);
            buttonLayout.addView(b1);

            TextView b2 = new TextView(activityWeakReference.get());
            b2.setId((int) userDevice.getDid() + 2020);
            b2.setText(R.string.Y);
            b2.setGravity(Gravity.CENTER);
            b2.setPadding(24, 48, 24, 48);
            TextViewCompat.setTextAppearance(b2, R.style.a);
            b2.setLayoutParams(buttonParams);
            buttonLayout.addView(b2);

            TextView b3 = new TextView(activityWeakReference.get());
            b3.setId((int) userDevice.getDid() + 2030);
            b3.setText(R.string.k);
            b3.setGravity(Gravity.CENTER);
            b3.setPadding(24, 48, 24, 48);
            TextViewCompat.setTextAppearance(b3, R.style.a);
            b3.setLayoutParams(buttonParams);
            buttonLayout.addView(b3);
            curtainListLayout.addView(buttonLayout);


            // Only the first attribute named "runstate" is read; later duplicates are ignored. A
            // null attribute list leaves the map empty.
            List<DeviceAttr> deviceAttrList = deviceEntity.getExtattr();
            ArrayMap<String, String> runstateMap = new ArrayMap<>();
            if (deviceEntity.getExtattr() != null) {
                for (DeviceAttr deviceAttr : deviceAttrList) {
                    if (deviceAttr.getName().equals("runstate")) {
                        runstateMap.put(deviceAttr.getName(), deviceAttr.getValue());
                        break;
                    }
                }
            }

            // Value "1" gives b1 color h with drawable a, and the other two buttons color a with
            // drawable b. "0" does the same for b2, and "2" for b3. Any other value matches no
            // branch and leaves the buttons without a background.
            if (runstateMap.get("runstate") != null) {
                if (runstateMap.get("runstate").equals("1")) {
                    b1.setTextColor(activityWeakReference.get().getResources().getColor(R.color.h));
                    b2.setTextColor(activityWeakReference.get().getResources().getColor(R.color.a));
                    b3.setTextColor(activityWeakReference.get().getResources().getColor(R.color.a));

                    b1.setBackgroundResource(R.drawable.a);
                    b2.setBackgroundResource(R.drawable.b);
                    b3.setBackgroundResource(R.drawable.b);
                } else if (runstateMap.get("runstate").equals("0")) {
                    b1.setTextColor(activityWeakReference.get().getResources().getColor(R.color.a));
                    b2.setTextColor(activityWeakReference.get().getResources().getColor(R.color.h));
                    b3.setTextColor(activityWeakReference.get().getResources().getColor(R.color.a));

                    b1.setBackgroundResource(R.drawable.b);
                    b2.setBackgroundResource(R.drawable.a);
                    b3.setBackgroundResource(R.drawable.b);
                } else if (runstateMap.get("runstate").equals("2")) {
                    b1.setTextColor(activityWeakReference.get().getResources().getColor(R.color.a));
                    b2.setTextColor(activityWeakReference.get().getResources().getColor(R.color.a));
                    b3.setTextColor(activityWeakReference.get().getResources().getColor(R.color.h));

                    b1.setBackgroundResource(R.drawable.b);
                    b2.setBackgroundResource(R.drawable.b);
                    b3.setBackgroundResource(R.drawable.a);
                }
            } else {
                // With no stored runstate, all three buttons get drawable b, and their text colors
                // come only from style a.
                b1.setBackgroundResource(R.drawable.b);
                b2.setBackgroundResource(R.drawable.b);
                b3.setBackgroundResource(R.drawable.b);
            }
            // Taps that MultiClickUtil reports as a fast double click are ignored.
            b1.setOnClickListener(view -> {
                if (!MultiClickUtil.isFastDoubleClick()) {
                    // The offline test reads the parent UserDevice, not this curtain. A netStatus
                    // of 0 or a status of 2 blocks every curtain row in the sheet, and no command
                    // is sent.
                    if (userDevice.getNetStatus() == 0 || userDevice.getStatus() == 2) {
                        // The device name is wrapped in double quotes before being put into string
                        // h. A device named Hall is shown as "Hall" inside the toast text.
                        String commandFormat = "\"" + userDevice.getName() + "\"";
                        String s = String.format(activityWeakReference.get().getString(R.string.h), commandFormat);
                        SimpleToast.show(activityWeakReference.get(), s);
                        if (BaseNetWorkUtils.isNetworkConnected(activityWeakReference.get())) {
                            // The status query is published only when BaseNetWorkUtils reports a
                            // network connection, and it asks about the parent device. For box
                            // "B1", auth code "A" and device "3", it publishes
                            // {"authCode":"A","devIds":[{"devId":"3"}]} to "hc/B1/queryDevStatus".
                            MqttManager.getInstance().publish("hc/" + userDevice.getBoxId() + "/queryDevStatus", "{\"authCode\":\"" + userDevice.getAuthCode() + "\",\"devIds\":[{\"devId\":\"" + userDevice.getDevId() + "\"}]}");
                        }
                    } else {
                        // The highlight moves to b1 right away, before any reply to the command
                        // arrives, so the colors show the last tap and not a confirmed state.
                        b1.setTextColor(activityWeakReference.get().getResources().getColor(R.color.h));
                        b2.setTextColor(activityWeakReference.get().getResources().getColor(R.color.a));
                        b3.setTextColor(activityWeakReference.get().getResources().getColor(R.color.a));

                        b1.setBackgroundResource(R.drawable.a);
                        b2.setBackgroundResource(R.drawable.b);
                        b3.setBackgroundResource(R.drawable.b);
                        // The command goes to this curtain's own topic, not the parent's, for
                        // example "hc/B1/7/commands".
                        String topic = "hc/" + deviceEntity.getBoxId() + "/" + deviceEntity.getDevId() + "/commands";
                        // Values are joined into the JSON text as they are. With box "B1", auth
                        // code "A", device "7" and netType 2, the payload is
                        // {"boxId":"B1","authCode":"A","commands":[{"command":"com.wit.ctrl.curtain","devId":"7","netType":2,"channel":1,"runstate":1}]}.
                        String commandJson = "{\"boxId\":\""
                                + deviceEntity.getBoxId() + "\",\"authCode\":\""
                                + deviceEntity.getAuthCode() + "\",\"commands\":[{\"command\":\"com.wit.ctrl.curtain\",\"devId\":\""
                                + deviceEntity.getDevId() + "\",\"netType\":"
                                + deviceEntity.getNetType() + ",\"channel\":1,\"runstate\":1"
                                + "}]}";
                        MqttManager.getInstance().publish(topic, commandJson);
                    }
                }
            });
            // Works the same way as b1's listener, but highlights b2 and sends runstate 0.
            b2.setOnClickListener(view -> {
                if (!MultiClickUtil.isFastDoubleClick()) {
                    if (userDevice.getNetStatus() == 0 || userDevice.getStatus() == 2) {
                        String commandFormat = "\"" + userDevice.getName() + "\"";
                        String s = String.format(activityWeakReference.get().getString(R.string.h), commandFormat);
                        SimpleToast.show(activityWeakReference.get(), s);
                        if (BaseNetWorkUtils.isNetworkConnected(activityWeakReference.get())) {
                            MqttManager.getInstance().publish("hc/" + userDevice.getBoxId() + "/queryDevStatus", "{\"authCode\":\"" + userDevice.getAuthCode() + "\",\"devIds\":[{\"devId\":\"" + userDevice.getDevId() + "\"}]}");
                        }
                    } else {
                        b1.setTextColor(activityWeakReference.get().getResources().getColor(R.color.a));
                        b2.setTextColor(activityWeakReference.get().getResources().getColor(R.color.h));
                        b3.setTextColor(activityWeakReference.get().getResources().getColor(R.color.a));

                        b1.setBackgroundResource(R.drawable.b);
                        b2.setBackgroundResource(R.drawable.a);
                        b3.setBackgroundResource(R.drawable.b);
                        String topic = "hc/" + deviceEntity.getBoxId() + "/" + deviceEntity.getDevId() + "/commands";
                        String commandJson = "{\"boxId\":\""
                                + deviceEntity.getBoxId() + "\",\"authCode\":\""
                                + deviceEntity.getAuthCode() + "\",\"commands\":[{\"command\":\"com.wit.ctrl.curtain\",\"devId\":\""
                                + deviceEntity.getDevId() + "\",\"netType\":"
                                + deviceEntity.getNetType() + ",\"channel\":1,\"runstate\":0"
                                + "}]}";
                        MqttManager.getInstance().publish(topic, commandJson);
                    }
                }
            });
            // Works the same way as b1's listener, but highlights b3 and sends runstate 2.
            b3.setOnClickListener(view -> {
                if (!MultiClickUtil.isFastDoubleClick()) {
                    if (userDevice.getNetStatus() == 0 || userDevice.getStatus() == 2) {
                        String commandFormat = "\"" + userDevice.getName() + "\"";
                        String s = String.format(activityWeakReference.get().getString(R.string.h), commandFormat);
                        SimpleToast.show(activityWeakReference.get(), s);
                        if (BaseNetWorkUtils.isNetworkConnected(activityWeakReference.get())) {
                            MqttManager.getInstance().publish("hc/" + userDevice.getBoxId() + "/queryDevStatus", "{\"authCode\":\"" + userDevice.getAuthCode() + "\",\"devIds\":[{\"devId\":\"" + userDevice.getDevId() + "\"}]}");
                        }
                    } else {
                        b1.setTextColor(activityWeakReference.get().getResources().getColor(R.color.a));
                        b2.setTextColor(activityWeakReference.get().getResources().getColor(R.color.a));
                        b3.setTextColor(activityWeakReference.get().getResources().getColor(R.color.h));

                        b1.setBackgroundResource(R.drawable.b);
                        b2.setBackgroundResource(R.drawable.b);
                        b3.setBackgroundResource(R.drawable.a);
                        String topic = "hc/" + deviceEntity.getBoxId() + "/" + deviceEntity.getDevId() + "/commands";
                        String commandJson = "{\"boxId\":\""
                                + deviceEntity.getBoxId() + "\",\"authCode\":\""
                                + deviceEntity.getAuthCode() + "\",\"commands\":[{\"command\":\"com.wit.ctrl.curtain\",\"devId\":\""
                                + deviceEntity.getDevId() + "\",\"netType\":"
                                + deviceEntity.getNetType() + ",\"channel\":1,\"runstate\":2"
                                + "}]}";
                        MqttManager.getInstance().publish(topic, commandJson);
                    }
                }
            });
        }
    }

    /**
     * Shows the single-device sheet, with layout n, for a DeviceEntity taken from a scene rather
     * than a live UserDevice. Status, name and the query all come from that entity.
     */
    public synchronized static void showSceneAirConditionerBottomDialog(int position, WeakReference<Activity> activityWeakReference, DeviceEntity deviceEntity, DialogCallBack dialogCallBack) {
        if (activityWeakReference == null) return;
        if (bottomDialog != null) {
            if (bottomDialog.isShow()) return;
        }
        //发送一个指令 远程查询空调状态 获取指令后更新空调状态
        MqttManager.getInstance().publish("hc/" + deviceEntity.getBoxId() + "/queryDevStatus", "{\"authCode\":\"" + deviceEntity.getAuthCode() + "\",\"devIds\":[{\"devId\":\"" + deviceEntity.getDevId() + "\"}]}");
        DialogX.cancelButtonText = activityWeakReference.get().getString(R.string.n);
        OnBindView<BottomDialog> onBindView = new OnBindView<BottomDialog>(R.layout.n) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                dialogCallBack.callBack(position, dialog, v);
            }
        };
        // The subtitle follows the same rule as the live sheets, netStatus 0 or status 2 giving M
        // and otherwise O, but it reads the scene entity's fields.
        bottomDialog = new BottomDialog(deviceEntity.getName()
                , deviceEntity.getNetStatus() == 0
                ? activityWeakReference.get().getString(R.string.M)
                : deviceEntity.getStatus() == 2
                ? activityWeakReference.get().getString(R.string.M)
                : activityWeakReference.get().getString(R.string.O)
                , onBindView);
        if (bottomDialog.isShow()) return;
        bottomDialog.show();
        onBindView.getCustomView();
        bottomDialog.setDialogLifecycleCallback(new DialogLifecycleCallback<BottomDialog>() {
            @Override
            public void onDismiss(BottomDialog dialog) {
                EventBus.getDefault().post(new DialogLifecycleEvent(false));
                bottomDialog = null;
            }

            @Override
            public void onShow(BottomDialog dialog) {
                EventBus.getDefault().post(new DialogLifecycleEvent(true));
            }
        });
        bottomDialog.setOnBackPressedListener(new OnBackPressedListener() {
            @Override
            public boolean onBackPressed(BaseDialog dialog) {
                if (bottomDialog != null && bottomDialog.isShow()) {
                    bottomDialog.dismiss();
                }
                bottomDialog = null;
                return false;
            }
        });
    }

    /**
     * Shows a scene-editing curtain sheet. deviceEntity is the parent, and deviceEntities are the
     * curtains drawn as rows. Taps publish nothing; they only update the scene's copy of each
     * curtain through updateSceneDeviceState and clickMapCallBack.
     */
    public synchronized static void showSceneCurtainBottomDialog(int position, WeakReference<Activity> activityWeakReference, String sceneId, DeviceEntity deviceEntity, List<DeviceEntity> deviceEntities, DialogCallBack dialogCallBack, ClickMapCallBack clickMapCallBack) {
        if (activityWeakReference == null) return;
        if (bottomDialog != null) {
            if (bottomDialog.isShow()) return;
        }
        DialogX.cancelButtonText = activityWeakReference.get().getString(R.string.n);
        OnBindView<BottomDialog> onBindView = new OnBindView<BottomDialog>(R.layout.o) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                dialogCallBack.callBack(position, dialog, v);
            }
        };
        bottomDialog = new BottomDialog(deviceEntity.getName()
                , deviceEntity.getNetStatus() == 0
                ? activityWeakReference.get().getString(R.string.M)
                : deviceEntity.getStatus() == 2
                ? activityWeakReference.get().getString(R.string.M)
                : activityWeakReference.get().getString(R.string.O)
                , onBindView);
        if (bottomDialog.isShow()) return;
        bottomDialog.show();
        bottomDialog.setDialogLifecycleCallback(new DialogLifecycleCallback<BottomDialog>() {
            @Override
            public void onDismiss(BottomDialog dialog) {
                EventBus.getDefault().post(new DialogLifecycleEvent(false));
                bottomDialog = null;
            }

            @Override
            public void onShow(BottomDialog dialog) {
                EventBus.getDefault().post(new DialogLifecycleEvent(true));
            }
        });
        bottomDialog.setOnBackPressedListener(new OnBackPressedListener() {
            @Override
            public boolean onBackPressed(BaseDialog dialog) {
                if (bottomDialog != null && bottomDialog.isShow()) {
                    bottomDialog.dismiss();
                }
                bottomDialog = null;
                return false;
            }
        });

        // A new map is built for each sheet, and every row's click handler shares it, so a
        // callback always receives all curtains of this sheet, including the ones already edited.
        HashMap<String, HashMap<String, DeviceEntity>> deviceMap = new HashMap<>();

        LinearLayout curtainListLayout = (LinearLayout) onBindView.getCustomView().findViewById(R.id.L);
        for (DeviceEntity o : deviceEntities) {
            // Every child goes into the one inner map kept under the parent key.
            HashMap<String, DeviceEntity> childMap = deviceMap.computeIfAbsent(deviceEntity.getBoxId() + "," + deviceEntity.getDevId(), k -> new HashMap<>());
            // With parent "B1,3" and children on devices 7 and 8, the map becomes {"B1,3":
            // {"B1,7": first, "B1,8": second}}. Two children with the same key keep only the later
            // entity in the map, although both rows are drawn.
            childMap.put(o.getBoxId() + "," + o.getDevId(), o);
            int margin = DensityUtil.dip2px(activityWeakReference.get(), 4);
            TextView textView = new TextView(activityWeakReference.get());
            // The ids come from the parent's did, cast to int. For did 5, every label gets 1205
            // and the buttons 1215, 1225 and 1235.
            textView.setId((int) deviceEntity.getDid() + 1200);
            textView.setText(o.getName());
            textView.setTextAppearance(activityWeakReference.get(), R.style.a);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(margin * 2, margin * 2, 0, margin);
            textView.setLayoutParams(layoutParams);
            curtainListLayout.addView(textView);

            LinearLayout buttonLayout = new LinearLayout(activityWeakReference.get());
            LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
            buttonLayout.setLayoutParams(buttonLayoutParams);

            int buttonHeight = DensityUtil.dip2px(activityWeakReference.get(), 48);
            LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    buttonHeight
                    , 1
            );
            buttonParams.setMargins(margin * 2, margin, margin, margin * 2);

            TextView b1 = new TextView(activityWeakReference.get());
            b1.setId((int) deviceEntity.getDid() + 1210);
            b1.setText(R.string.P);
            b1.setGravity(Gravity.CENTER);
            b1.setPadding(24, 48, 24, 48);
            // Each button gets drawable b when it is created, so a runstate value other than "0",
            // "1" or "2" still leaves all three with that background.
            b1.setBackgroundResource(R.drawable.b);
            b1.setTextAppearance(activityWeakReference.get(), R.style.a);
            b1.setLayoutParams(buttonParams);
            buttonLayout.addView(b1);

            TextView b2 = new TextView(activityWeakReference.get());
            b2.setId((int) deviceEntity.getDid() + 1220);
            b2.setText(R.string.Y);
            b2.setGravity(Gravity.CENTER);
            b2.setPadding(24, 48, 24, 48);
            b2.setBackgroundResource(R.drawable.b);
            TextViewCompat.setTextAppearance(b2, R.style.a);
            b2.setLayoutParams(buttonParams);
            // b2 is hidden with GONE, so only b1 and b3 take space in the row. b2 is still styled
            // from a stored "0" and keeps its click handler.
            b2.setVisibility(View.GONE);
            buttonLayout.addView(b2);

            TextView b3 = new TextView(activityWeakReference.get());
            b3.setId((int) deviceEntity.getDid() + 1230);
            b3.setText(R.string.k);
            b3.setGravity(Gravity.CENTER);
            b3.setPadding(24, 48, 24, 48);
            b3.setBackgroundResource(R.drawable.b);
            TextViewCompat.setTextAppearance(b3, R.style.a);
            b3.setLayoutParams(buttonParams);
            buttonLayout.addView(b3);
            curtainListLayout.addView(buttonLayout);

            List<DeviceAttr> deviceAttrList = o.getExtattr();
            // This snapshot is handed to updateSceneDeviceState and decides there whether an
            // existing entry is updated or a new one is appended. Each recorded click stores
            // the chosen runstate in it.
            ArrayMap<String, String> runstateMap = new ArrayMap<>();
            if (o.getExtattr() != null) {
                for (DeviceAttr deviceAttr : deviceAttrList) {
                    if (deviceAttr.getName().equals("runstate")) {
                        runstateMap.put(deviceAttr.getName(), deviceAttr.getValue());
                        break;
                    }
                }
            }

            // Same mapping as in the live sheet: "1" highlights b1, "0" highlights b2 and "2"
            // highlights b3.
            if (runstateMap.get("runstate") != null) {
                if (runstateMap.get("runstate").equals("1")) {
                    b1.setTextColor(activityWeakReference.get().getResources().getColor(R.color.h));
                    b2.setTextColor(activityWeakReference.get().getResources().getColor(R.color.a));
                    b3.setTextColor(activityWeakReference.get().getResources().getColor(R.color.a));

                    b1.setBackgroundResource(R.drawable.a);
                    b2.setBackgroundResource(R.drawable.b);
                    b3.setBackgroundResource(R.drawable.b);
                } else if (runstateMap.get("runstate").equals("0")) {
                    b1.setTextColor(activityWeakReference.get().getResources().getColor(R.color.a));
                    b2.setTextColor(activityWeakReference.get().getResources().getColor(R.color.h));
                    b3.setTextColor(activityWeakReference.get().getResources().getColor(R.color.a));

                    b1.setBackgroundResource(R.drawable.b);
                    b2.setBackgroundResource(R.drawable.a);
                    b3.setBackgroundResource(R.drawable.b);
                } else if (runstateMap.get("runstate").equals("2")) {
                    b1.setTextColor(activityWeakReference.get().getResources().getColor(R.color.a));
                    b2.setTextColor(activityWeakReference.get().getResources().getColor(R.color.a));
                    b3.setTextColor(activityWeakReference.get().getResources().getColor(R.color.h));

                    b1.setBackgroundResource(R.drawable.b);
                    b2.setBackgroundResource(R.drawable.b);
                    b3.setBackgroundResource(R.drawable.a);
                }
            } else {
                b1.setBackgroundResource(R.drawable.b);
                b2.setBackgroundResource(R.drawable.b);
                b3.setBackgroundResource(R.drawable.b);
            }

            // Unlike the live sheet, these handlers have no double-click filter and no online
            // check. Each tap restyles the row and starts a new worker thread.
            b1.setOnClickListener(view -> {
                b1.setTextColor(activityWeakReference.get().getResources().getColor(R.color.h));
                b2.setTextColor(activityWeakReference.get().getResources().getColor(R.color.a));
                b3.setTextColor(activityWeakReference.get().getResources().getColor(R.color.a));

                b1.setBackgroundResource(R.drawable.a);
                b2.setBackgroundResource(R.drawable.b);
                b3.setBackgroundResource(R.drawable.b);

                // Passes runstate 1, the parent, this row's curtain o, the row's snapshot and the
                // shared map. The callback later receives the same position that was given to this
                // sheet.
                updateSceneDeviceState(sceneId, 1, position, deviceEntity, o, runstateMap, deviceMap, clickMapCallBack);
            });

            b2.setOnClickListener(view -> {
                b1.setTextColor(activityWeakReference.get().getResources().getColor(R.color.a));
                b2.setTextColor(activityWeakReference.get().getResources().getColor(R.color.h));
                b3.setTextColor(activityWeakReference.get().getResources().getColor(R.color.a));

                b1.setBackgroundResource(R.drawable.b);
                b2.setBackgroundResource(R.drawable.a);
                b3.setBackgroundResource(R.drawable.b);

                // Passes runstate 0 for this row. Its button is b2, which is hidden.
                updateSceneDeviceState(sceneId, 0, position, deviceEntity, o, runstateMap, deviceMap, clickMapCallBack);
            });
            b3.setOnClickListener(view -> {
                b1.setTextColor(activityWeakReference.get().getResources().getColor(R.color.a));
                b2.setTextColor(activityWeakReference.get().getResources().getColor(R.color.a));
                b3.setTextColor(activityWeakReference.get().getResources().getColor(R.color.h));

                b1.setBackgroundResource(R.drawable.b);
                b2.setBackgroundResource(R.drawable.b);
                b3.setBackgroundResource(R.drawable.a);
                // Passes runstate 2 for this row, with the same snapshot and map as the other two
                // buttons.
                updateSceneDeviceState(sceneId, 2, position, deviceEntity, o, runstateMap, deviceMap, clickMapCallBack);
            });
        }
    }

}
