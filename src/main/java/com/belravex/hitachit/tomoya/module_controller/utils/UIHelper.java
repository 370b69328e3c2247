/*
 * Builds and shows bottom-sheet dialogs for a device with the DialogX library, allowing one sheet
 * on screen at a time through the shared static currentBottomDialog. The air-conditioner variant
 * only inflates a layout and hands it to the caller's DialogCallBack. The two curtain variants
 * also append, for each attached device, a name label and a row of three run-state buttons whose
 * highlight follows that device's stored runstate attribute. In the live curtain sheet a tap
 * publishes an MQTT command, or a status query when the main entity has netStatus 0 or status 2;
 * in the scene sheet a tap rewrites the runstate attribute on a worker thread and reports the
 * updated map through ClickMapCallBack. Each sheet posts a DialogLifecycleEvent on EventBus and
 * clears the shared field on dismiss or back press, so the next show call can proceed.
 */
package com.belravex.hitachit.tomoya.module_controller.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.widget.TextViewCompat;

import com.belravex.hitachit.tomoya.library_base.base_utils.BaseNetWorkUtils;
import com.belravex.hitachit.tomoya.library_base.base_utils.DensityUtil;
import com.belravex.hitachit.tomoya.library_base.event.DialogLifecycleEvent;
import com.belravex.hitachit.tomoya.library_base.interf.ClickMapCallBack;
import com.belravex.hitachit.tomoya.library_base.interf.DialogCallBack;
import com.belravex.hitachit.tomoya.library_base.interf.MultiClickUtil;
import com.belravex.hitachit.tomoya.library_base.toast.SimpleToast;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceAttr;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceEntity;
import com.belravex.hitachit.tomoya.library_db.manager.DbHelper;
import com.belravex.hitachit.tomoya.library_network.service.MqttManager;
import com.belravex.hitachit.tomoya.module_controller.R;
import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback;
import com.kongzue.dialogx.interfaces.OnBackPressedListener;
import com.kongzue.dialogx.interfaces.OnBindView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Has only static members, so its whole state is the single field below, shared by every caller in
 * the process.
 */
public class UIHelper {
    /**
     * The dialog most recently built by a show method, or null after it is dismissed, backed out
     * of, or cleared by dismissBottomDialog. Each show method returns at once while this is
     * non-null and showing, so a second request cannot stack a second sheet on top. The lifecycle
     * and back-press callbacks write it from outside the synchronized show methods.
     */
    private static BottomDialog currentBottomDialog;

    /**
     * Records a scene tap. On a new thread it writes state as the string value of deviceEntity's
     * runstate attribute and keeps arrayMap in step, so later taps on the same row know the
     * attribute exists. If hashMap holds an inner map under the main entity's "boxId,devId" key,
     * it then stores deviceEntity there under its own key and calls callBackSceneAddMap. The
     * callback therefore runs on the worker thread rather than the UI thread, and it is skipped
     * when the outer key is absent. state is 1, 0 or 2, one value per scene button.
     */
    static void updateSceneDeviceState(String sceneName, int state, int dialogId, DeviceEntity entity, DeviceEntity deviceEntity, ArrayMap<String, String> arrayMap, HashMap<String, HashMap<String, DeviceEntity>> hashMap, ClickMapCallBack callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                DbHelper.getInstance().getAppDataBase().sceneDeviceDao();

                // There are three cases. With no attributes, the list is replaced by one holding
                // only runstate. If runstate is in arrayMap, read when the dialog was built or
                // recorded by an earlier tap, that entry is updated in place. Otherwise a new
                // runstate attribute is appended.
                if (deviceEntity.extattr == null || deviceEntity.extattr.size() == 0) {
                    // Example: with extattr null and state 2, the entity ends with the single
                    // attribute runstate="2" and arrayMap gains runstate → "2", so the next tap on
                    // this row takes the in-place branch.
                    List<DeviceAttr> list = new ArrayList<DeviceAttr>();
                    DeviceAttr deviceAttr = new DeviceAttr();
                    deviceAttr.setName("runstate");
                    deviceAttr.setValue("" + state);
                    list.add(deviceAttr);
                    deviceEntity.setExtattr(list);
                    arrayMap.put("runstate", "" + state);
                } else if (arrayMap.get("runstate") != null) {
                    // Updates only the first attribute named runstate; attributes with a null name
                    // are skipped rather than compared.
                    for (int index = 0; index < deviceEntity.extattr.size(); index++) {
                        DeviceAttr deviceAttr = deviceEntity.extattr.get(index);
                        if (deviceAttr.getName() != null && deviceAttr.getName().equals("runstate")) {
                            deviceAttr.setValue(state + "");
                            break;
                        }
                    }
                } else {
                    DeviceAttr deviceAttr = new DeviceAttr();
                    deviceAttr.setName("runstate");
                    deviceAttr.setValue("" + state);
                    // Appends to the existing list, so other attributes are kept; recording the
                    // key in arrayMap then routes later taps into the in-place branch instead of
                    // adding a second runstate.
                    deviceEntity.extattr.add(deviceAttr);
                    arrayMap.put("runstate", "" + state);
                }
                // The outer key is the main entity's boxId and devId joined by a comma, the same
                // format the scene sheet used when filling hashMap; for example, box "B1" and
                // device "7" give "B1,7".
                HashMap<String, DeviceEntity> deviceEntityHashMap = hashMap.get(entity.getBoxId() + "," + entity.getDevId());
                if (deviceEntityHashMap != null) {
                    // Putting under the device's own key replaces any earlier copy of that device,
                    // so the inner map holds one entry per attached-device key.
                    deviceEntityHashMap.put(deviceEntity.getBoxId() + "," + deviceEntity.getDevId(), deviceEntity);
                    // The receiver gets the whole outer map rather than only the changed device,
                    // together with dialogId and the main entity.
                    callBack.callBackSceneAddMap(dialogId, entity, hashMap);
                }
            }
        }).start();
    }


    /**
     * Closes the current sheet if it is showing, and clears the shared field even when the dialog
     * was already hidden, so the next show call is not blocked. Unlike the show methods, this one
     * is not synchronized.
     */
    public static void dismissBottomDialog() {
        if (currentBottomDialog != null) {
            if (currentBottomDialog.isShow()) {
                currentBottomDialog.dismiss();
            }
        }
        currentBottomDialog = null;
    }

    /**
     * Shows the air-conditioner sheet: it inflates layout R.layout.q, hands the view to
     * dialogCallBack for all wiring, and adds no views of its own. It returns without doing
     * anything while a sheet is already showing. The activity behind reference must still be
     * alive, because each reference.get() result is dereferenced directly.
     */
    public static synchronized void showAirConditionerBottomDialog(int dialogId, WeakReference<Activity> reference, DeviceEntity entity, DialogCallBack dialogCallBack) {
        if (currentBottomDialog != null) {
            if (currentBottomDialog.isShow()) {
                return;
            }
        }
        // Assigns a static DialogX field, so this cancel label applies to every DialogX dialog
        // created after the call, not only this one.
        DialogX.cancelButtonText = reference.get().getString(R.string.o);
        // onBind forwards the dialog and its inflated view to the caller along with dialogId, so
        // one DialogCallBack can tell apart the sheets these methods build.
        OnBindView<BottomDialog> dialogOnBindView = new OnBindView<BottomDialog>(R.layout.q) {
            @Override
            public void onBind(BottomDialog bottomDialog, View v) {
                dialogCallBack.callBack(dialogId, bottomDialog, v);
            }
        };
        String title = entity.getName();
        String msg = "";
        // Picks the message from two resources: R.string.U when netStatus is 0 or status is 2,
        // otherwise R.string.W. For example, netStatus 1 with status 0 gives W, and netStatus 1
        // with status 2 gives U.
        if (entity.getNetStatus() == 0) {
            msg = reference.get().getString(R.string.U);
        } else {
            if (entity.getStatus() == 2) {
                msg = reference.get().getString(R.string.U);
            } else {
                msg = reference.get().getString(R.string.W);
            }
        }
        // The new dialog replaces the field before show(), so the callbacks below act on this
        // instance.
        currentBottomDialog = new BottomDialog(title, msg, dialogOnBindView);
        if (currentBottomDialog.isShow()) {
            return;
        }
        currentBottomDialog.show();
        // Removes the pending entry keyed by the main device's command topic,
        // "hc/<boxId>/<devId>/commands", the same topic format the curtain buttons publish to.
        MqttManager.getInstance().pendingCommands.remove("hc/" + entity.getBoxId() + "/" + entity.getDevId() + "/commands");
        dialogOnBindView.getCustomView();
        // Registered after show(). Both onDismiss and the back-press handler null the field, which
        // is what lets the guard at the top of each show method pass again.
        currentBottomDialog.setDialogLifecycleCallback(new DialogLifecycleCallback<BottomDialog>() {
            @Override
            public void onDismiss(BottomDialog dialog) {
                // Posted on the default EventBus so any subscriber learns that a sheet closed; the
                // true event in onShow marks the opposite edge.
                EventBus.getDefault().post(new DialogLifecycleEvent(false));
                currentBottomDialog = null;
            }

            @Override
            public void onShow(BottomDialog dialog) {
                EventBus.getDefault().post(new DialogLifecycleEvent(true));

            }
        });
        // Dismisses the sheet itself and clears the field, then returns false from the handler.
        currentBottomDialog.setOnBackPressedListener(new OnBackPressedListener() {
            @Override
            public boolean onBackPressed(BaseDialog baseDialog) {
                if (currentBottomDialog != null) {
                    if (currentBottomDialog.isShow()) {
                        currentBottomDialog.dismiss();
                    }
                }
                currentBottomDialog = null;
                return false;
            }
        });
    }

    /**
     * Shows the live curtain sheet for entity. After show, it fills the layout's R.id.Z container
     * with one block per attached device: a name label and a row of three buttons that send
     * runstate 1, 0 and 2. The highlight starts from each device's stored runstate and moves to
     * the tapped button at once, without waiting for a reply. Commands go to the attached device's
     * topic, while the availability check and the status query use the main entity.
     */
    public static synchronized void showCurtainBottomDialog(int dialogId, WeakReference<Activity> reference, DeviceEntity entity, List<DeviceEntity> attachDevices, DialogCallBack dialogCallBack) {
        if (currentBottomDialog != null) {
            if (currentBottomDialog.isShow()) {
                return;
            }
        }
        DialogX.cancelButtonText = reference.get().getString(R.string.o);
        OnBindView<BottomDialog> dialogOnBindView = new OnBindView<BottomDialog>(R.layout.r) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                dialogCallBack.callBack(dialogId, dialog, v);
            }
        };
        String title = entity.getName();
        String msg = "";
        // Same message rule as the air-conditioner sheet: U for netStatus 0 or status 2, W
        // otherwise.
        if (entity.getNetStatus() == 0) {
            msg = reference.get().getString(R.string.U);
        } else {
            if (entity.getStatus() == 2) {
                msg = reference.get().getString(R.string.U);
            } else {
                msg = reference.get().getString(R.string.W);
            }
        }
        currentBottomDialog = new BottomDialog(title, msg, dialogOnBindView);
        if (currentBottomDialog.isShow()) {
            return;
        }
        currentBottomDialog.show();
        currentBottomDialog.setDialogLifecycleCallback(new DialogLifecycleCallback<BottomDialog>() {
            @Override
            public void onDismiss(BottomDialog dialog) {
                EventBus.getDefault().post(new DialogLifecycleEvent(false));
                currentBottomDialog = null;
            }

            @Override
            public void onShow(BottomDialog dialog) {
                EventBus.getDefault().post(new DialogLifecycleEvent(true));

            }
        });
        currentBottomDialog.setOnBackPressedListener(new OnBackPressedListener() {
            @Override
            public boolean onBackPressed(BaseDialog baseDialog) {
                if (currentBottomDialog != null) {
                    if (currentBottomDialog.isShow()) {
                        currentBottomDialog.dismiss();
                    }
                }
                currentBottomDialog = null;
                return false;
            }
        });

        // getCustomView is read after show(), so the rows are appended to the layout already on
        // screen. Blocks appear in the order of attachDevices, and an empty list leaves the
        // container as inflated.
        View contentView = dialogOnBindView.getCustomView();
        LinearLayout ll = contentView.findViewById(R.id.Z);
        Iterator<DeviceEntity> iterator = attachDevices.iterator();
        while (iterator.hasNext()) {
            DeviceEntity deviceEntity = iterator.next();
            // The key is built from the main entity, not from deviceEntity, so every pass removes
            // the same entry.
            MqttManager.getInstance().pendingCommands.remove("hc/" + entity.getBoxId() + "/" + entity.getDevId() + "/commands");
            // margin is 4dp converted to pixels, so the label margins come to 8dp left and top, 0
            // right and 4dp bottom.
            int margin = DensityUtil.dip2px(reference.get(), 4);
            TextView textView_ctrl = new TextView(reference.get());
            // IDs add fixed offsets to the main entity's id and do not depend on deviceEntity. For
            // example, id 5 gives 2105 for the label and 2115, 2125 and 2135 for the three
            // buttons.
            textView_ctrl.setId((int) entity.getId() + 2100);
            textView_ctrl.setTextSize(DensityUtil.dip2px(reference.get(), 16));
            textView_ctrl.setText(deviceEntity.getName());
            textView_ctrl.setTextAppearance(reference.get(), com.belravex.hitachit.tomoya.module_controller.R.style.b);
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            textParams.setMargins(margin * 2, margin * 2, 0, margin);
            textView_ctrl.setLayoutParams(textParams);
            ll.addView(textView_ctrl);

            LinearLayout ll_child = new LinearLayout(reference.get());
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            ll_child.setOrientation(LinearLayout.HORIZONTAL);
            ll_child.setLayoutParams(linearParams);

            float heigh_48 = DensityUtil.dip2px(reference.get(), 48);
            // One LayoutParams object is shared by all three buttons. Each has width MATCH_PARENT
            // and weight 1, so they split the row into equal thirds, 48dp high, with margins of
            // 8dp left, 4dp top and right, and 8dp bottom.
            LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) heigh_48, 1);
            btnParams.setMargins(margin * 2, margin, margin, margin * 2);

            // Vertical padding is 16dp converted to pixels, while horizontal padding is a raw 24
            // pixels.
            float padding_16 = DensityUtil.dip2px(reference.get(), 16);

            TextView textView_1 = new TextView(reference.get());
            textView_1.setId((int) entity.getId() + 2110);
            textView_1.setText(R.string.X);
            textView_1.setGravity(Gravity.CENTER);
            textView_1.setPadding(24, (int) padding_16, 24, (int) padding_16);
            TextViewCompat.setTextAppearance(textView_1, com.belravex.hitachit.tomoya.module_controller.R.style.b);
            textView_1.setLayoutParams(btnParams);
            ll_child.addView(textView_1);

            TextView textView_2 = new TextView(reference.get());
            textView_2.setId((int) entity.getId() + 2120);
            textView_2.setText(R.string.j0);
            textView_2.setGravity(Gravity.CENTER);
            textView_2.setPadding(24, (int) padding_16, 24, (int) padding_16);
            TextViewCompat.setTextAppearance(textView_2, com.belravex.hitachit.tomoya.module_controller.R.style.b);
            textView_2.setLayoutParams(btnParams);
            ll_child.addView(textView_2);

            TextView textView_3 = new TextView(reference.get());
            textView_3.setId((int) entity.getId() + 2130);
            textView_3.setText(R.string.n);
            textView_3.setGravity(Gravity.CENTER);
            textView_3.setPadding(24, (int) padding_16, 24, (int) padding_16);
            TextViewCompat.setTextAppearance(textView_3, com.belravex.hitachit.tomoya.module_controller.R.style.b);
            textView_3.setLayoutParams(btnParams);
            ll_child.addView(textView_3);

            ll.addView(ll_child);

            // Only the first attribute named runstate is copied into arrayMap; a null extattr
            // leaves the map empty.
            List<DeviceAttr> list = deviceEntity.getExtattr();
            ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
            if (deviceEntity.getExtattr() != null) {
                Iterator<DeviceAttr> it = list.iterator();
                while (it.hasNext()) {
                    DeviceAttr attr = it.next();
                    if (attr.getName().equals("runstate")) {
                        arrayMap.put(attr.getName(), attr.getValue());
                        break;
                    }
                }
            }

            // Highlights the button matching runstate: "1" selects the first, "0" the second and
            // "2" the third, which gets color h and drawable c while the other two get a and d.
            // Any other value matches no branch and leaves the buttons as created; a missing
            // runstate gives all three drawable d.
            if (arrayMap.get("runstate") != null) {
                if (arrayMap.get("runstate").equals("1")) {
                    textView_1.setTextColor(reference.get().getResources().getColor(R.color.h));
                    textView_2.setTextColor(reference.get().getResources().getColor(R.color.a));
                    textView_3.setTextColor(reference.get().getResources().getColor(R.color.a));
                    textView_1.setBackgroundResource(R.drawable.c);
                    textView_2.setBackgroundResource(R.drawable.d);
                    textView_3.setBackgroundResource(R.drawable.d);
                } else if (arrayMap.get("runstate").equals("0")) {
                    textView_1.setTextColor(reference.get().getResources().getColor(R.color.a));
                    textView_2.setTextColor(reference.get().getResources().getColor(R.color.h));
                    textView_3.setTextColor(reference.get().getResources().getColor(R.color.a));
                    textView_1.setBackgroundResource(R.drawable.d);
                    textView_2.setBackgroundResource(R.drawable.c);
                    textView_3.setBackgroundResource(R.drawable.d);
                } else if (arrayMap.get("runstate").equals("2")) {
                    textView_1.setTextColor(reference.get().getResources().getColor(R.color.a));
                    textView_2.setTextColor(reference.get().getResources().getColor(R.color.a));
                    textView_3.setTextColor(reference.get().getResources().getColor(R.color.h));
                    textView_1.setBackgroundResource(R.drawable.d);
                    textView_2.setBackgroundResource(R.drawable.d);
                    textView_3.setBackgroundResource(R.drawable.c);
                }
            } else {
                textView_1.setBackgroundResource(R.drawable.d);
                textView_2.setBackgroundResource(R.drawable.d);
                textView_3.setBackgroundResource(R.drawable.d);
            }

            // Each button follows one pattern. When the main entity has netStatus 0 or status 2,
            // it shows a toast with the device name in quotes and may publish a status query.
            // Otherwise it highlights itself and publishes a command carrying its runstate.
            textView_1.setOnClickListener(v -> {
                // A tap that MultiClickUtil.isFastDoubleClick reports as too soon after the
                // previous one does nothing.
                if (!MultiClickUtil.isFastDoubleClick()) {
                    //防止重复点击
                    if (entity.getNetStatus() == 0 || entity.getStatus() == 2) {
                        String msgItem = String.format(reference.get().getString(com.belravex.hitachit.tomoya.module_controller.R.string.j), "\"" + entity.getName() + "\"");
                        SimpleToast.show(reference.get(), msgItem);
                        boolean isNetAvailable = BaseNetWorkUtils.isNetworkConnected(reference.get());
                        if (isNetAvailable) {
                            // The query puts the main entity's boxId in the topic and lists its
                            // devId with its authCode. It is sent only when BaseNetWorkUtils
                            // reports a connection; otherwise only the toast appears.
                            String toCloudTopic = "hc/" + entity.getBoxId() + "/queryDevStatus";
                            String payload = "{\"authCode\":\"" + entity.getAuthCode() + "\",\"devIds\":[{\"devId\":\"" + entity.getDevId() + "\"}]}";
                            MqttManager.getInstance().publish(toCloudTopic, payload);
                        }
                    } else {
                        // The highlight changes before publishing and does not wait for any reply,
                        // so it shows the request, not a confirmed state.
                        textView_1.setTextColor(reference.get().getResources().getColor(R.color.h));
                        textView_2.setTextColor(reference.get().getResources().getColor(R.color.a));
                        textView_3.setTextColor(reference.get().getResources().getColor(R.color.a));
                        textView_1.setBackgroundResource(R.drawable.c);
                        textView_2.setBackgroundResource(R.drawable.d);
                        textView_3.setBackgroundResource(R.drawable.d);
                        // Example: box "B1" and device "7" publish to "hc/B1/7/commands" a JSON
                        // with boxId, authCode and one command entry carrying devId, netType as an
                        // unquoted number, channel 1 and runstate 1. The payload is built by
                        // string concatenation.
                        String toTopic = "hc/" + deviceEntity.getBoxId() + "/" + deviceEntity.getDevId() + "/commands";
                        String payload = "{\"boxId\":\"" + deviceEntity.getBoxId() + "\",\"authCode\":\"" + deviceEntity.getAuthCode() + "\",\"commands\":[{\"command\":\"com.wit.ctrl.curtain\",\"devId\":\"" + deviceEntity.getDevId() + "\",\"netType\":" + deviceEntity.getNetType() + ",\"channel\":1,\"runstate\":1}]}";
                        MqttManager.getInstance().publish(toTopic, payload);
                    }
                }
            });

            textView_2.setOnClickListener(v -> {
                if (!MultiClickUtil.isFastDoubleClick()) {
                    //防止重复点击
                    if (entity.getNetStatus() == 0 || entity.getStatus() == 2) {
                        String msgItem = String.format(reference.get().getString(com.belravex.hitachit.tomoya.module_controller.R.string.j), "\"" + entity.getName() + "\"");
                        SimpleToast.show(reference.get(), msgItem);
                        boolean isNetAvailable = BaseNetWorkUtils.isNetworkConnected(reference.get());
                        if (isNetAvailable) {
                            String toCloudTopic = "hc/" + entity.getBoxId() + "/queryDevStatus";
                            String payload = "{\"authCode\":\"" + entity.getAuthCode() + "\",\"devIds\":[{\"devId\":\"" + entity.getDevId() + "\"}]}";
                            MqttManager.getInstance().publish(toCloudTopic, payload);
                        }

                    } else {
                        // Second button: same flow as the first, sending runstate 0.
                        textView_1.setTextColor(reference.get().getResources().getColor(R.color.a));
                        textView_2.setTextColor(reference.get().getResources().getColor(R.color.h));
                        textView_3.setTextColor(reference.get().getResources().getColor(R.color.a));
                        textView_1.setBackgroundResource(R.drawable.d);
                        textView_2.setBackgroundResource(R.drawable.c);
                        textView_3.setBackgroundResource(R.drawable.d);
                        String toTopic = "hc/" + deviceEntity.getBoxId() + "/" + deviceEntity.getDevId() + "/commands";
                        String payload = "{\"boxId\":\"" + deviceEntity.getBoxId() + "\",\"authCode\":\"" + deviceEntity.getAuthCode() + "\",\"commands\":[{\"command\":\"com.wit.ctrl.curtain\",\"devId\":\"" + deviceEntity.getDevId() + "\",\"netType\":" + deviceEntity.getNetType() + ",\"channel\":1,\"runstate\":0}]}";
                        MqttManager.getInstance().publish(toTopic, payload);
                    }
                }
            });

            textView_3.setOnClickListener(v -> {
                if (entity.getNetStatus() == 0 || entity.getStatus() == 2) {
                    String msgItem = String.format(reference.get().getString(com.belravex.hitachit.tomoya.module_controller.R.string.j), "\"" + entity.getName() + "\"");
                    SimpleToast.show(reference.get(), msgItem);
                    boolean isNetAvailable = BaseNetWorkUtils.isNetworkConnected(reference.get());
                    if (isNetAvailable) {
                        String toCloudTopic = "hc/" + entity.getBoxId() + "/queryDevStatus";
                        String payload = "{\"authCode\":\"" + entity.getAuthCode() + "\",\"devIds\":[{\"devId\":\"" + entity.getDevId() + "\"}]}";
                        MqttManager.getInstance().publish(toCloudTopic, payload);
                    }

                } else {
                    // Third button: same flow, highlighting itself and sending runstate 2.
                    textView_1.setTextColor(reference.get().getResources().getColor(R.color.a));
                    textView_2.setTextColor(reference.get().getResources().getColor(R.color.a));
                    textView_3.setTextColor(reference.get().getResources().getColor(R.color.h));
                    textView_1.setBackgroundResource(R.drawable.d);
                    textView_2.setBackgroundResource(R.drawable.d);
                    textView_3.setBackgroundResource(R.drawable.c);
                    String toTopic = "hc/" + deviceEntity.getBoxId() + "/" + deviceEntity.getDevId() + "/commands";
                    String payload = "{\"boxId\":\"" + deviceEntity.getBoxId() + "\",\"authCode\":\"" + deviceEntity.getAuthCode() + "\",\"commands\":[{\"command\":\"com.wit.ctrl.curtain\",\"devId\":\"" + deviceEntity.getDevId() + "\",\"netType\":" + deviceEntity.getNetType() + ",\"channel\":1,\"runstate\":2}]}";
                    MqttManager.getInstance().publish(toTopic, payload);
                }
            });
        }

    }


    /**
     * Shows the scene-editing curtain sheet, with the same layout and per-device blocks as
     * showCurtainBottomDialog. Taps publish nothing here; they record the chosen runstate through
     * updateSceneDeviceState, whose callback receives hashMap. The second button is hidden, so
     * only runstate 1 and 2 can be picked on screen. No pendingCommands entry is removed by this
     * method.
     */
    public static synchronized void showSceneCurtainBottomDialog(int dialogId, WeakReference<Activity> reference, String sceneName, DeviceEntity entity, List<DeviceEntity> attachDevices, DialogCallBack dialogCallBack, ClickMapCallBack clickMapCallBack) {
        if (currentBottomDialog != null) {
            if (currentBottomDialog.isShow()) {
                return;
            }
        }
        DialogX.cancelButtonText = reference.get().getString(R.string.o);
        OnBindView<BottomDialog> dialogOnBindView = new OnBindView<BottomDialog>(R.layout.r) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                dialogCallBack.callBack(dialogId, dialog, v);
            }
        };
        String title = entity.getName();
        String msg = "";
        // Message rule as in the other two sheets: U for netStatus 0 or status 2, W otherwise.
        if (entity.getNetStatus() == 0) {
            msg = reference.get().getString(R.string.U);
        } else {
            if (entity.getStatus() == 2) {
                msg = reference.get().getString(R.string.U);
            } else {
                msg = reference.get().getString(R.string.W);
            }
        }
        currentBottomDialog = new BottomDialog(title, msg, dialogOnBindView);
        if (currentBottomDialog.isShow()) {
            return;
        }
        currentBottomDialog.show();
        currentBottomDialog.setDialogLifecycleCallback(new DialogLifecycleCallback<BottomDialog>() {
            @Override
            public void onDismiss(BottomDialog dialog) {
                EventBus.getDefault().post(new DialogLifecycleEvent(false));
                currentBottomDialog = null;
            }

            @Override
            public void onShow(BottomDialog dialog) {
                EventBus.getDefault().post(new DialogLifecycleEvent(true));
            }
        });
        currentBottomDialog.setOnBackPressedListener(new OnBackPressedListener() {
            @Override
            public boolean onBackPressed(BaseDialog baseDialog) {
                if (currentBottomDialog != null) {
                    if (currentBottomDialog.isShow()) {
                        currentBottomDialog.dismiss();
                    }
                }
                currentBottomDialog = null;
                return false;
            }
        });

        // The outer key is the main entity's "boxId,devId" and the inner keys are the attached
        // devices' "boxId,devId". The map is created once per dialog and shared by every button
        // handler, so updates build up across taps.
        HashMap<String, HashMap<String, DeviceEntity>> hashMap = new HashMap<>();
        View contentView = dialogOnBindView.getCustomView();
        LinearLayout ll = contentView.findViewById(R.id.Z);
        Iterator<DeviceEntity> iterator = attachDevices.iterator();
        while (iterator.hasNext()) {
            DeviceEntity deviceEntity = iterator.next();
            HashMap<String, DeviceEntity> deviceEntityHashMap = new HashMap<>();
            deviceEntityHashMap.put(deviceEntity.getBoxId() + "," + deviceEntity.getDevId(), deviceEntity);
            hashMap.put(entity.getBoxId() + "," + entity.getDevId(), deviceEntityHashMap);
            int margin = DensityUtil.dip2px(reference.get(), 4);
            TextView textView_ctrl = new TextView(reference.get());
            // IDs here use the attached device's id with offsets 2200 to 2230. For example, device
            // id 9 gives 2209, 2219, 2229 and 2239.
            textView_ctrl.setId((int) deviceEntity.getId() + 2200);
            textView_ctrl.setText(deviceEntity.getName());
            textView_ctrl.setTextAppearance(reference.get(), com.belravex.hitachit.tomoya.module_controller.R.style.b);
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            textParams.setMargins(margin * 2, margin * 2, 0, margin);
            // The label is added before its layout params are set; setLayoutParams on an attached
            // view applies them on the next layout pass.
            ll.addView(textView_ctrl);
            textView_ctrl.setLayoutParams(textParams);

            LinearLayout ll_child = new LinearLayout(reference.get());
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            ll_child.setOrientation(LinearLayout.HORIZONTAL);
            ll_child.setLayoutParams(linearParams);
            float heigh_48 = DensityUtil.dip2px(reference.get(), 48);
            LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) heigh_48, 1);
            btnParams.setMargins(margin * 2, margin, margin, margin * 2);

            TextView textView_1 = new TextView(reference.get());
            textView_1.setId((int) deviceEntity.getId() + 2210);
            textView_1.setText(R.string.X);
            textView_1.setGravity(Gravity.CENTER);
            // Padding here is raw pixels, 24 horizontal and 48 vertical, not converted from dp as
            // in the live curtain sheet.
            textView_1.setPadding(24, 48, 24, 48);
            textView_1.setTextAppearance(reference.get(), com.belravex.hitachit.tomoya.module_controller.R.style.b);
            textView_1.setLayoutParams(btnParams);
            ll_child.addView(textView_1);

            TextView textView_2 = new TextView(reference.get());
            textView_2.setId((int) deviceEntity.getId() + 2220);
            textView_2.setText(R.string.j0);
            textView_2.setGravity(Gravity.CENTER);
            textView_2.setPadding(24, 48, 24, 48);
            TextViewCompat.setTextAppearance(textView_2, com.belravex.hitachit.tomoya.module_controller.R.style.b);
            textView_2.setLayoutParams(btnParams);
            // The second button, runstate 0, is GONE, so the two remaining weighted buttons split
            // the row in halves and no tap can reach its handler.
            textView_2.setVisibility(View.GONE);
            ll_child.addView(textView_2);

            TextView textView_3 = new TextView(reference.get());
            textView_3.setId((int) deviceEntity.getId() + 2230);
            textView_3.setText(R.string.n);
            textView_3.setGravity(Gravity.CENTER);
            textView_3.setPadding(24, 48, 24, 48);
            TextViewCompat.setTextAppearance(textView_3, com.belravex.hitachit.tomoya.module_controller.R.style.b);
            textView_3.setLayoutParams(btnParams);
            ll_child.addView(textView_3);

            ll.addView(ll_child);

            List<DeviceAttr> list = deviceEntity.getExtattr();
            ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
            if (deviceEntity.getExtattr() != null) {
                Iterator<DeviceAttr> it = list.iterator();
                while (it.hasNext()) {
                    DeviceAttr attr = it.next();
                    if (attr.getName().equals("runstate")) {
                        arrayMap.put(attr.getName(), attr.getValue());
                        break;
                    }
                }
            }

            // The initial highlight follows the same rule as the live sheet: "1", "0" and "2"
            // select the first, second and third button.
            if (arrayMap.get("runstate") != null) {
                if (arrayMap.get("runstate").equals("1")) {
                    textView_1.setTextColor(reference.get().getResources().getColor(R.color.h));
                    textView_2.setTextColor(reference.get().getResources().getColor(R.color.a));
                    textView_3.setTextColor(reference.get().getResources().getColor(R.color.a));
                    textView_1.setBackgroundResource(R.drawable.c);
                    textView_2.setBackgroundResource(R.drawable.d);
                    textView_3.setBackgroundResource(R.drawable.d);
                } else if (arrayMap.get("runstate").equals("0")) {
                    textView_1.setTextColor(reference.get().getResources().getColor(R.color.a));
                    textView_2.setTextColor(reference.get().getResources().getColor(R.color.h));
                    textView_3.setTextColor(reference.get().getResources().getColor(R.color.a));
                    textView_1.setBackgroundResource(R.drawable.d);
                    textView_2.setBackgroundResource(R.drawable.c);
                    textView_3.setBackgroundResource(R.drawable.d);
                } else if (arrayMap.get("runstate").equals("2")) {
                    textView_1.setTextColor(reference.get().getResources().getColor(R.color.a));
                    textView_2.setTextColor(reference.get().getResources().getColor(R.color.a));
                    textView_3.setTextColor(reference.get().getResources().getColor(R.color.h));
                    textView_1.setBackgroundResource(R.drawable.d);
                    textView_2.setBackgroundResource(R.drawable.d);
                    textView_3.setBackgroundResource(R.drawable.c);
                }
            } else {
                textView_1.setBackgroundResource(R.drawable.d);
                textView_2.setBackgroundResource(R.drawable.d);
                textView_3.setBackgroundResource(R.drawable.d);
            }
            // The lambdas capture these copies. finalArrayMap is the same map object that
            // updateSceneDeviceState later writes, so each row keeps its own runstate record
            // across taps.
            TextView finalTextView_1 = textView_1;
            TextView finalTextView_2 = textView_2;
            ArrayMap<String, String> finalArrayMap = arrayMap;
            DeviceEntity finalDeviceEntity = deviceEntity;
            TextView finalTextView_3 = textView_3;
            // Highlights at once on the UI thread, then hands off to updateSceneDeviceState, which
            // returns straight away; the ClickMapCallBack fires later from its worker thread.
            textView_1.setOnClickListener(v -> {
                finalTextView_1.setTextColor(reference.get().getResources().getColor(R.color.h));
                finalTextView_2.setTextColor(reference.get().getResources().getColor(R.color.a));
                finalTextView_3.setTextColor(reference.get().getResources().getColor(R.color.a));
                finalTextView_1.setBackgroundResource(R.drawable.c);
                finalTextView_2.setBackgroundResource(R.drawable.d);
                finalTextView_3.setBackgroundResource(R.drawable.d);
                updateSceneDeviceState(sceneName, 1, dialogId, entity, finalDeviceEntity, finalArrayMap, hashMap, clickMapCallBack);
            });

            textView_2.setOnClickListener(v -> {
                finalTextView_1.setTextColor(reference.get().getResources().getColor(R.color.a));
                finalTextView_2.setTextColor(reference.get().getResources().getColor(R.color.h));
                finalTextView_3.setTextColor(reference.get().getResources().getColor(R.color.a));
                finalTextView_1.setBackgroundResource(R.drawable.d);
                finalTextView_2.setBackgroundResource(R.drawable.c);
                finalTextView_3.setBackgroundResource(R.drawable.d);
                updateSceneDeviceState(sceneName, 0, dialogId, entity, finalDeviceEntity, finalArrayMap, hashMap, clickMapCallBack);
            });

            textView_3.setOnClickListener(v -> {
                finalTextView_1.setTextColor(reference.get().getResources().getColor(R.color.a));
                finalTextView_2.setTextColor(reference.get().getResources().getColor(R.color.a));
                finalTextView_3.setTextColor(reference.get().getResources().getColor(R.color.h));
                finalTextView_1.setBackgroundResource(R.drawable.d);
                finalTextView_2.setBackgroundResource(R.drawable.d);
                finalTextView_3.setBackgroundResource(R.drawable.c);
                updateSceneDeviceState(sceneName, 2, dialogId, entity, finalDeviceEntity, finalArrayMap, hashMap, clickMapCallBack);
            });


        }
    }
}
