/*
 * Lists the devices of a scene in a RecyclerView and lets the user change an air conditioner's
 * settings from a bottom dialog tied to one row. Binding sets the name and box name, then picks an
 * icon, a power toggle and a status text per device type from netStatus and status. A click on an
 * ordinary row hands dialogCallBack to the item click listener. Once its viewCallBack records the
 * dialog, its view and the row position, each later binding of that position refreshes the
 * dialog's message and, for type 1050, its temperature, mode, wind and power controls. Control
 * taps write new values into the device's extattr, store the device in the scene map under
 * "boxId,devId", report the map through the scene callback and, except for temperature steps,
 * rebind the clicked row so the dialog redraws. The dialog fields, the temperature bounds and the
 * next power value are single fields shared by all rows.
 */
package com.belravex.hitachit.tomoya.module_controller.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.belravex.hitachit.tomoya.library_base.bean.ACMode;
import com.belravex.hitachit.tomoya.library_base.interf.ClickMapCallBack;
import com.belravex.hitachit.tomoya.library_base.interf.ItemCallBack;
import com.belravex.hitachit.tomoya.library_base.toast.SimpleToast;
import com.belravex.hitachit.tomoya.library_db.bean.Device;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceAttr;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceEntity;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceOptionDict;
import com.belravex.hitachit.tomoya.library_widget.widget.ToggleButton;
import com.belravex.hitachit.tomoya.module_controller.R;
import com.kongzue.dialogx.dialogs.BottomDialog;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Holds per-adapter state rather than per-row state: the open dialog and the row it belongs to
 * come from dialogCallBack, and minTemp, maxTemp and powerState are overwritten by each
 * handleAirConditioner call. Whatever row was bound with the dialog most recently therefore
 * decides how the temperature buttons and the power control behave.
 */
public class SceneDeviceAdapter extends SampleAdapter<DeviceEntity, SceneDeviceAdapter.ViewHolder> {
    private String sceneId;
    /**
     * Static, so it is shared by every instance of this adapter. decreaseTemp and increaseTemp
     * change the temperature only while it is 0, and it starts at the Java default of 0.
     */
    private static int temperatureLocked;
    /**
     * The value setPower writes into the "power" attribute. handleAirConditioner sets it to 1 when
     * the device reports power "0" and to 0 when it reports "1", so a tap on the power control
     * writes the opposite of the state shown. It starts at 0.
     */
    private int powerState = 0;
    /**
     * Outer and inner keys are both boxId + "," + devId. saveDeviceEntity only writes into inner
     * maps that already exist under such a key, so whoever fills this map decides which devices
     * can be saved at all.
     */
    private HashMap<String, HashMap<String, DeviceEntity>> sceneDeviceMap;//场景与所有更改后的设备的状态绑定关系
    /**
     * Receives the position, the changed entity and the whole scene map after each save whose
     * inner map was found.
     */
    private ClickMapCallBack sceneMapCallBack;

    /**
     * Defaults used until handleAirConditioner reads a type-4 option for the current mode. Each
     * bound is replaced only when the matching entry exists, so a bound loaded for one device
     * stays in effect for the next device that lacks that entry. The same rule holds for maxTemp.
     */
    private int minTemp = 19;
    private int maxTemp = 30;

    /**
     * Stays -1 until dialogCallBack fires. onBindViewHolder compares it with the bound position to
     * decide whether to refresh the dialog, and saveDeviceEntity always refreshes this row rather
     * than the position it is given.
     */
    private int clickedPosition = -1;// 用于记录用户点击的位置
    /**
     * Set together with dialogView and clickedPosition by dialogCallBack. Code here tests
     * dialogView for null and then uses bottomDialog without its own check, relying on the two
     * being assigned at the same time.
     */
    private BottomDialog bottomDialog;
    private View dialogView;

    /**
     * The sceneDeviceMap argument is kept by reference, so later saves and addDataMap change the
     * caller's map as well.
     */
    public SceneDeviceAdapter(String sceneId, Context context, List<DeviceEntity> items, HashMap<String, HashMap<String, DeviceEntity>> sceneDeviceMap,ClickMapCallBack callBack) {
        super(context, items);
        // dialogCallBack is a field initializer, and those run before the constructor body, so the
        // callback passed to the base class here is already created.
        this.setCallBack(dialogCallBack);
        this.sceneId = sceneId;
        this.sceneDeviceMap = sceneDeviceMap;
        this.sceneMapCallBack = callBack;
    }

    /**
     * Replaces the contents of the existing list object instead of swapping in a new list. With
     * isNotify false nothing is redrawn, so the caller has to notify later or the RecyclerView
     * keeps showing the old rows.
     */
    public void addData(boolean isNotify, List<DeviceEntity> items) {
        this.items.clear();
        this.items.addAll(items);
        if (isNotify) notifyDataSetChanged();
    }

    /**
     * Merges by key. An incoming entry replaces the whole inner map stored under the same key, and
     * no notify is sent because the map is not drawn directly.
     */
    public void addDataMap(HashMap<String, HashMap<String, DeviceEntity>> sceneDeviceMap) {
        this.sceneDeviceMap.putAll(sceneDeviceMap);
    }

    /**
     * Passed to itemClickListener with each click on an ordinary row. Its viewCallBack is the only
     * place that sets clickedPosition, bottomDialog and dialogView, so dialog refreshes and
     * control handlers have nothing to act on until it has been invoked.
     */
    private ItemCallBack dialogCallBack = new ItemCallBack() {
        @Override
        public void viewCallBack(int position, BottomDialog bottomDialog, View dialogView) {
            clickedPosition = position;
            SceneDeviceAdapter.this.bottomDialog = bottomDialog;
            SceneDeviceAdapter.this.dialogView = dialogView;
        }
    };

    @Override
    public int getItemCount() {
        // A null list counts as empty so the RecyclerView asks for no rows.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself; the parent is
        // still passed so the layout's parameters are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.v, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // Stores the holder as the row view's tag, so code that is handed only the view can reach
        // its holder.
        viewHolder.itemView.setTag(viewHolder);
        // Every new row starts with the shared clickListener. onBindViewHolder replaces it for
        // ordinary rows and sets it back for the row matching R.string.a, since holders are
        // recycled between both kinds.
        viewHolder.itemView.setOnClickListener(clickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // Holders are reused for different devices, so each branch below resets the visibility,
        // icon, toggle and layout rules that another device may have left on this holder.
        DeviceEntity device = items.get(position);
        viewHolder.nameView.setText(device.getName());
        viewHolder.boxNameView.setText(device.getBoxName());
        // A row whose name equals R.string.a gets a fixed icon and a centred layout. The box name
        // is hidden, no status logic runs, and the row gets back the shared click listener.
        if (device.getName().equals(this.context.getResources().getString(R.string.a))) {
            viewHolder.boxNameView.setVisibility(View.GONE);
            viewHolder.setItemClickListener(clickListener);
            viewHolder.iconView.setImageResource(R.mipmap.b);
            //设置图标样式
            RelativeLayout.LayoutParams iconParam = new RelativeLayout.LayoutParams(viewHolder.iconView.getLayoutParams());
            iconParam.addRule(RelativeLayout.CENTER_VERTICAL);
            viewHolder.iconView.setLayoutParams(iconParam);
            //设置名称样式
            RelativeLayout.LayoutParams nameParam = new RelativeLayout.LayoutParams(viewHolder.nameView.getLayoutParams());
            nameParam.addRule(RelativeLayout.CENTER_VERTICAL);
            // Here the name sits to the right of the centred icon; ordinary rows place it below
            // the icon instead.
            nameParam.addRule(RelativeLayout.RIGHT_OF, viewHolder.iconView.getId());
            viewHolder.nameView.setLayoutParams(nameParam);
        } else {
            // These four lines undo what the special branch or another device type may have left
            // on a recycled holder.
            viewHolder.boxNameView.setVisibility(View.VISIBLE);
            viewHolder.statusView.setVisibility(View.GONE);
            // defaultIcon is the drawable the layout had at inflation, captured once per holder,
            // so later image changes do not carry over to the next device.
            viewHolder.iconView.setImageDrawable(viewHolder.defaultIcon);
            viewHolder.iconView.setVisibility(View.VISIBLE);
            // Only rows with a non-empty gwDevId show the toggle by default; types 1030, 1040 and
            // 1050 may hide it again below.
            if (TextUtils.isEmpty(device.getGwDevId())) {
                viewHolder.powerToggle.setVisibility(View.GONE);
            } else {
                viewHolder.powerToggle.setVisibility(View.VISIBLE);
            }
            // Types with an empty case, or no case at all, keep only the visibility set above,
            // the layout's icon and a hidden status text.
            switch (device.getType()) {
                case 1020:
                    break;
                case 1030:
                    // Type 1030 shows status only for rows without a gwDevId; rows with one keep
                    // the toggle and a hidden status text.
                    if (TextUtils.isEmpty(device.getGwDevId())) {
                        viewHolder.powerToggle.setVisibility(View.GONE);
                        // netStatus 0 decides the display on its own: status text R.string.U and
                        // icon R.mipmap.N, whatever status holds.
                        if (device.getNetStatus() == 0) {
                            viewHolder.statusView.setVisibility(View.VISIBLE);
                            viewHolder.statusView.setText(R.string.U);
                            viewHolder.iconView.setImageResource(R.mipmap.N);
                        } else {
                            viewHolder.statusView.setVisibility(View.VISIBLE);
                            // Online rows take their text and icon from status; only 2 and 4 are
                            // handled, 2 matching the netStatus 0 display and 4 using R.string.W
                            // with R.mipmap.P.
                            switch (device.getStatus()) {
                                case 2:
                                    viewHolder.statusView.setText(R.string.U);
                                    viewHolder.iconView.setImageResource(R.mipmap.N);
                                    break;
                                case 4:
                                    viewHolder.statusView.setText(R.string.W);
                                    viewHolder.iconView.setImageResource(R.mipmap.P);
                                    break;
                            }
                        }
                    }
                    break;
                case 1031:
                    break;
                case 1040:
                    // Type 1040 hides the toggle whatever its gwDevId, and shows the status text
                    // in every case.
                    viewHolder.powerToggle.setVisibility(View.GONE);
                    // Same status pattern as type 1030, with icons R.mipmap.A for netStatus 0 or
                    // status 2 and R.mipmap.C for status 4.
                    if (device.getNetStatus() == 0) {
                        viewHolder.statusView.setVisibility(View.VISIBLE);
                        viewHolder.statusView.setText(R.string.U);
                        viewHolder.iconView.setImageResource(R.mipmap.A);
                    } else {
                        viewHolder.statusView.setVisibility(View.VISIBLE);
                        switch (device.getStatus()) {
                            case 2:
                                viewHolder.statusView.setText(R.string.U);
                                viewHolder.iconView.setImageResource(R.mipmap.A);
                                break;
                            case 4:
                                viewHolder.statusView.setText(R.string.W);
                                viewHolder.iconView.setImageResource(R.mipmap.C);
                                break;
                        }
                    }
                    // Refreshes the dialog's message only when this bind is for the row the dialog
                    // belongs to, for example after updateItem notifies clickedPosition.
                    if (dialogView != null){
                        if (clickedPosition == position){
                            showStatusMessage(device);
                        }
                    }

                    break;
                case 1050://空调
                    // Built anew on each bind from extattr; when two attributes share a name the
                    // later one wins. The map is then captured by the dialog's click handlers, so
                    // it is a snapshot of this bind.
                    ArrayMap<String, String> extAttrMap = new ArrayMap<>();
                    List<DeviceAttr> extattr = device.extattr;
                    if (extattr != null) {
                        for (DeviceAttr deviceAttr : extattr) {
                            extAttrMap.put(deviceAttr.getName(), deviceAttr.getValue());
                        }
                    }
                    // 在线但没有开关状态时按离线显示
                    boolean offline = device.getNetStatus() == 0 || device.getStatus() == 2;
                    // Only an online device with status 4 shows the toggle, and its "power" value
                    // picks the state. Example: netStatus 1, status 4, power "0" gives toggle off
                    // with icon R.mipmap.d; power "1" gives toggle on with icon R.mipmap.e.
                    if (!offline && device.getStatus() == 4) {
                        viewHolder.powerToggle.setVisibility(View.VISIBLE);
                        viewHolder.statusView.setVisibility(View.GONE);
                        // A status 4 device without a "power" attribute is switched to the offline
                        // display by the block below.
                        if (extAttrMap.get("power") == null) {
                            offline = true;
                        } else if (extAttrMap.get("power").equals("0")) {
                            viewHolder.powerToggle.setToggleOff();
                            viewHolder.iconView.setImageResource(R.mipmap.d);
                        } else if (extAttrMap.get("power").equals("1")) {
                            viewHolder.powerToggle.setToggleOn();
                            viewHolder.iconView.setImageResource(R.mipmap.e);
                        }
                    }
                    // Offline, whether from the device state or from a missing power attribute,
                    // hides the toggle and shows R.string.U with icon R.mipmap.c, replacing
                    // anything the branch above set.
                    if (offline) {
                        viewHolder.powerToggle.setVisibility(View.GONE);
                        viewHolder.statusView.setVisibility(View.VISIBLE);
                        viewHolder.iconView.setImageResource(R.mipmap.c);
                        viewHolder.statusView.setText(R.string.U);
                    }
                    // Redraws the dialog's controls only for the row the open dialog belongs to,
                    // passing this bind's extAttrMap.
                    if (dialogView != null) {
                        if (clickedPosition == position) {
                            handleAirConditioner(dialogView, position, device, extAttrMap);
                        }
                    }
                    break;
                case 1060:
                case 1070:
                    break;
            }
            //设置图标样式
            RelativeLayout.LayoutParams iconParam = new RelativeLayout.LayoutParams(viewHolder.iconView.getLayoutParams());
            iconParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            viewHolder.iconView.setLayoutParams(iconParam);
            //设置名称样式
            RelativeLayout.LayoutParams nameParam = new RelativeLayout.LayoutParams(viewHolder.nameView.getLayoutParams());
            nameParam.addRule(RelativeLayout.CENTER_VERTICAL);
            nameParam.addRule(RelativeLayout.BELOW, viewHolder.iconView.getId());
            viewHolder.nameView.setLayoutParams(nameParam);
            // Replaces the shared clickListener for ordinary rows. The listener captures this
            // bind's position and device.
            viewHolder.setItemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no itemClickListener set, a click on an ordinary row does nothing, and
                    // no dialog state is ever recorded.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position, device.getId(), dialogCallBack);
                    }
                }
            });
        }
    }

    /**
     * Updates only the open dialog's message and leaves the row alone. It is called once
     * dialogView is non-null, which means bottomDialog was set by the same callback. Statuses
     * other than 2 and 4 on an online device leave the message unchanged.
     */
    private void showStatusMessage(DeviceEntity device) {
        if (device.getNetStatus() == 0) {
            bottomDialog.setMessage(R.string.U);
            bottomDialog.refreshUI();
        } else {
            switch (device.getStatus()) {
                case 2:
                    bottomDialog.setMessage(R.string.U);
                    bottomDialog.refreshUI();
                    break;
                case 4:
                    bottomDialog.setMessage(R.string.W);
                    bottomDialog.refreshUI();
                    break;
            }
        }
    }

    /**
     * The key is boxId + "," + devId, for example "b1,7". The device is stored only if the map
     * already holds an inner map under that key, and only then is the callback fired. The refresh
     * always targets clickedPosition, the row with the open dialog, not the position argument.
     */
    private void saveDeviceEntity(boolean isNotify, int position, @NotNull DeviceEntity deviceEntity) {
        // The same composite key indexes both levels, for example "b1,7" outer and inner. Only an
        // existing inner map is changed, so the set of outer keys never grows here.
        HashMap<String, DeviceEntity> map = sceneDeviceMap.get(deviceEntity.getBoxId() + "," + deviceEntity.getDevId());
        if (map != null) {
            map.put(deviceEntity.getBoxId() + "," + deviceEntity.getDevId(), deviceEntity);
            // The callback gets the whole outer map, not just the changed entry, together with the
            // position the caller passed.
            sceneMapCallBack.callBackSceneAddMap(position,deviceEntity,sceneDeviceMap);
        }
        // Temperature steps pass false because they already updated the text and tag in place;
        // mode, wind and power pass true so the rebind redraws the whole panel.
        if (isNotify)
            updateItem(clickedPosition, deviceEntity);
    }

    private void decreaseTemp(TextView temp, ArrayMap<String, String> extAttrMap, DeviceEntity deviceEntity, int position, View v) {
        // Does nothing while temperatureLocked is not 0.
        if (temperatureLocked == 0) {
            // Reads the number from the shown text. It must be digits, optionally followed by
            // "°C"; for example "24°C" becomes 24, and anything else throws NumberFormatException.
            int tempValue = Integer.parseInt("" + temp.getText().toString().replace("°C", ""));
            // Without a "mode" attribute the tap is ignored and no toast appears.
            if (extAttrMap.get("mode") == null) return;

            // Steps are allowed only when mode equals one of the four ACMode keys or the literals
            // "1", "3" or "14"; any other mode ignores the tap without a message.
            if (extAttrMap.get("mode").equals(ACMode.getKey("制冷模式") + "") || extAttrMap.get("mode").equals(ACMode.getKey("制热") + "") || extAttrMap.get("mode").equals(ACMode.getKey("自动") + "")
                    || extAttrMap.get("mode").equals(ACMode.getKey("舒心睡眠") + "") || extAttrMap.get("mode").equals("1") || extAttrMap.get("mode").equals("3")
                    || extAttrMap.get("mode").equals("14")) {
                // Lower bound is minTemp as last set by handleAirConditioner. With minTemp 19,
                // "20°C" becomes 19; at "19°C" the toast R.string.J is shown and nothing changes.
                if (tempValue > minTemp) {
                    // Writes into the first "temp" attribute; extattr must be non-null. If there
                    // is no such attribute, only the text and tag change before the save.
                    for (int i = 0; i < deviceEntity.extattr.size(); i++) {
                        DeviceAttr deviceAttr = deviceEntity.extattr.get(i);
                        if (deviceAttr.getName() != null && deviceAttr.getName().equals("temp")) {
                            deviceAttr.setValue((tempValue - 1) + "");
                            break;
                        }
                    }
                    temp.setText(String.format(context.getString(R.string.m), tempValue - 1));
                    // The tag carries the new number into the next handleAirConditioner on this
                    // TextView, which prefers the tag over the attribute, so the stepped value
                    // survives rebinds.
                    temp.setTag((tempValue - 1) + "");
                    // Saved without notify, so the row is not rebound and the captured extAttrMap
                    // keeps its old "temp" value.
                    saveDeviceEntity(false, position, deviceEntity);
                }   else {
                    SimpleToast.show(context, R.string.J);
                }
            }
        }
    }

    /**
     * @param temp          此设备的温度view
     * @param extAttrMap    设备的可能修改属性值与属性值的键值对
     * @param deviceEntity  设备实体类
     * @param position      实体类在以所有场景列表实体类为基础的列表中的位置
     * @param v             增加按钮
     */
    private void increaseTemp(TextView temp, ArrayMap<String, String> extAttrMap, DeviceEntity deviceEntity, int position, View v) {
        // Mirrors decreaseTemp against maxTemp: same lock check, same parsing rule for the shown
        // text and same mode filter.
        if (temperatureLocked == 0) {
            int tempValue = Integer.parseInt("" + temp.getText().toString().replace("°C", ""));
            if (extAttrMap.get("mode") == null) return;

            if (extAttrMap.get("mode").equals(ACMode.getKey("制冷模式") + "") || extAttrMap.get("mode").equals(ACMode.getKey("制热") + "") || extAttrMap.get("mode").equals(ACMode.getKey("自动") + "")
                    || extAttrMap.get("mode").equals(ACMode.getKey("舒心睡眠") + "") || extAttrMap.get("mode").equals("1") || extAttrMap.get("mode").equals("3")
                    || extAttrMap.get("mode").equals("14")) {
                // Upper bound is maxTemp from the last handleAirConditioner. With maxTemp 30,
                // "29°C" becomes 30; at "30°C" the toast R.string.F is shown instead.
                if (tempValue < maxTemp) {
                    // Updates the first "temp" attribute only; the loop stops at the first match.
                    for (int i = 0; i < deviceEntity.extattr.size(); i++) {
                        DeviceAttr deviceAttr = deviceEntity.extattr.get(i);
                        if (deviceAttr.getName() != null && deviceAttr.getName().equals("temp")) {
                            deviceAttr.setValue((tempValue + 1) + "");
                            break;
                        }
                    }
                    temp.setText(String.format(context.getString(R.string.m), tempValue + 1));
                    temp.setTag((tempValue + 1) + "");
                    // No notify, as in decreaseTemp; the text and tag were already changed
                    // directly.
                    saveDeviceEntity(false, position, deviceEntity);
                }   else {
                    SimpleToast.show(context, R.string.F);
                }
            }
        }
    }

    /**
     * Fills the dialog view v for an air conditioner from extAttrMap and the device's option
     * dictionary: status message, temperature bounds and value, step buttons, mode and wind
     * buttons and the power control. onBindViewHolder calls it for the row of the open dialog, so
     * each save with notify redraws the panel through updateItem. position is passed through to
     * the click handlers.
     */
    public void handleAirConditioner(View v, final int position, DeviceEntity deviceEntity, ArrayMap<String, String> extAttrMap) {
        //控制温度数字
        TextView temp = v.findViewById(R.id.F1);
        //控制温调增加减少的两个
        ImageView ivDecrease = v.findViewById(R.id.A);
        ImageView ivIncrease = v.findViewById(R.id.G);
        // Returns before touching the dialog when v lacks the temperature controls, so a dialog
        // with a different layout is left as it is.
        if (temp == null || ivDecrease == null || ivIncrease == null) return;
        // Same message choice as showStatusMessage: R.string.U for netStatus 0 or status 2,
        // R.string.W for status 4, and no change otherwise.
        if (deviceEntity.getNetStatus() == 0) {
            bottomDialog.setMessage(R.string.U);
            bottomDialog.refreshUI();
        } else {
            switch (deviceEntity.getStatus()) {
                case 2:
                    bottomDialog.setMessage(R.string.U);
                    bottomDialog.refreshUI();
                    break;
                case 4:
                    bottomDialog.setMessage(R.string.W);
                    bottomDialog.refreshUI();
                    break;
            }
        }

        // Groups options by type, keyed by option name: type 1 into modeOptions, 2 into
        // levelOptions and 4 into temRange. Other types are dropped, and a repeated name within
        // one type keeps the last option.
        ArrayMap<String, DeviceOptionDict> temRange = new ArrayMap<>();//温度范围内的值
        ArrayMap<String, DeviceOptionDict> modeOptions = new ArrayMap<>();//模式内的值
        ArrayMap<String, DeviceOptionDict> levelOptions = new ArrayMap<>();//风力内的值

        List<DeviceOptionDict> deviceAttrOptionDict = deviceEntity.deviceAttrOptionDict;
        if (deviceAttrOptionDict != null) {
            for (DeviceOptionDict deviceOptionDict : deviceAttrOptionDict) {
                if (deviceOptionDict.getType() == 1) {//mode
                    modeOptions.put(deviceOptionDict.getName(), deviceOptionDict);

                } else if (deviceOptionDict.getType() == 2) {//level
                    levelOptions.put(deviceOptionDict.getName(), deviceOptionDict);

                } else if (deviceOptionDict.getType() == 4) {//温度范围
                    temRange.put(deviceOptionDict.getName(), deviceOptionDict);
                }
            }
        }

        // Picks the lower bound for the current mode. The first branch also takes the literals "1"
        // and "3", so those modes use coolMin; for example mode "3" with a coolMin option of value
        // 17 sets minTemp to 17. A mode matching no branch leaves minTemp as before.
        if (extAttrMap.get("mode") != null) {//获取当前mode的温度最小值
            if (extAttrMap.get("mode").equals(ACMode.getKey("制冷模式") + "") || extAttrMap.get("mode").equals("1") || extAttrMap.get("mode").equals("3")) {
                if (temRange.get("coolMin") != null) {
                    // Concatenating with "" turns whatever getValue returns into text before
                    // parsing; a non-integer value throws NumberFormatException.
                    this.minTemp = Integer.parseInt(temRange.get("coolMin").getValue() + "");
                }
            } else if (extAttrMap.get("mode").equals(ACMode.getKey("制热") + "")) {
                if (temRange.get("heartingMin") != null) {
                    this.minTemp = Integer.parseInt(temRange.get("heartingMin").getValue() + "");
                }
            } else if (extAttrMap.get("mode").equals(ACMode.getKey("舒心睡眠") + "")) {
                if (temRange.get("sleepMin") != null) {
                    this.minTemp = Integer.parseInt(temRange.get("sleepMin").getValue() + "");
                }
            } else if (extAttrMap.get("mode").equals(ACMode.getKey("自动")+ "")) {
                if (temRange.get("autoMin") != null) {
                    this.minTemp = Integer.parseInt(temRange.get("autoMin").getValue() + "");
                }
            }
        }

        // Upper bound uses the same mode-to-key pairing as the lower bound, reading coolMax,
        // heartingMax, sleepMax or autoMax, and keeps the previous maxTemp when the entry is
        // absent.
        if (extAttrMap.get("mode") != null) {//获取当前mode的温度最大值
            if ( extAttrMap.get("mode").equals(ACMode.getKey("制冷模式") + "")|| extAttrMap.get("mode").equals("1") || extAttrMap.get("mode").equals("3")) {
                if (temRange.get("coolMax") != null) {
                    this.maxTemp = Integer.parseInt(temRange.get("coolMax").getValue() + "");
                }
            } else if (extAttrMap.get("mode").equals(ACMode.getKey("制热") + "")) {
                if (temRange.get("heartingMax") != null) {
                    this.maxTemp = Integer.parseInt(temRange.get("heartingMax").getValue() + "");
                }
            } else if (extAttrMap.get("mode").equals(ACMode.getKey("舒心睡眠") + "")) {
                if (temRange.get("sleepMax") != null) {
                    this.maxTemp = Integer.parseInt(temRange.get("sleepMax").getValue() + "");
                }
            } else if (extAttrMap.get("mode").equals(ACMode.getKey("自动") + "")) {
                if (temRange.get("autoMax") != null) {
                    this.maxTemp = Integer.parseInt(temRange.get("autoMax").getValue() + "");
                }
            }
        }
        // The temperature text is written only when the device has a "temp" attribute; otherwise
        // the TextView keeps what it showed before.
        if (extAttrMap.get("temp") != null) {
            String template = context.getString(R.string.m);
            int tempValue;
            // A tag exists once this method or a step has run on this TextView, and it takes
            // precedence so a stepped value survives rebinds. It is clamped to the current bounds:
            // tag "31" with maxTemp 30 shows 30, and tag "15" with minTemp 19 shows 19. A value
            // read from the attribute is not clamped.
            if (temp.getTag() != null) {
                tempValue = Integer.parseInt(((String) temp.getTag()),10);
                if (tempValue < this.minTemp) {
                    tempValue = this.minTemp;
                } else if (tempValue > this.maxTemp) {
                    tempValue = this.maxTemp;
                }
            } else {
                 tempValue = Integer.parseInt(extAttrMap.get("temp"), 10);
            }

            temp.setText(String.format(template, tempValue));
            // The tag is rewritten on each call so the step handlers and the next rebind read the
            // same number that is displayed.
            temp.setTag(tempValue + "");
        }

        // With power "1" the text takes R.color.d and the step buttons get listeners that capture
        // this call's extAttrMap, entity and position.
        if (extAttrMap.get("power") != null) {//增加减少按钮的效果（非0时）
            if (extAttrMap.get("power").equals("1")) {
                temp.setTextColor(context.getResources().getColor(R.color.d));
                ivDecrease.setOnClickListener(v1 -> decreaseTemp(temp, extAttrMap, deviceEntity, position, v1));
                ivIncrease.setOnClickListener(v12 -> increaseTemp(temp, extAttrMap, deviceEntity, position, v12));
            } else if (extAttrMap.get("power").equals("0")) {
                // With power "0" setClickable(false) stops taps on the step buttons; listeners
                // attached by an earlier power-on binding stay attached but do not fire while the
                // buttons are not clickable.
                temp.setTextColor(context.getResources().getColor(R.color.f));
                ivDecrease.setClickable(false);
                ivIncrease.setClickable(false);
            }
        }
        //========================================================================================经典风线=====================================================================================
        //最外层
        LinearLayout ll_wind_low = v.findViewById(R.id.k0);
        LinearLayout ll_wind_mid = v.findViewById(R.id.l0);
        LinearLayout ll_wind_high = v.findViewById(R.id.g0);
        LinearLayout ll_wind_auto = v.findViewById(R.id.R);
        //图案
        ImageView iv_wind_low = v.findViewById(R.id.B);
        ImageView iv_wind_mid = v.findViewById(R.id.C);
        ImageView iv_wind_high = v.findViewById(R.id.v);
        ImageView iv_wind_auto = v.findViewById(R.id.o);
        //========================================================================================模式=====================================================================================
        //最外层
        LinearLayout ll_mode_cool = v.findViewById(R.id.o0);
        LinearLayout ll_mode_dry = v.findViewById(R.id.b0);
        LinearLayout ll_mode_fan = v.findViewById(R.id.Q);
        LinearLayout ll_mode_heat = v.findViewById(R.id.f0);
        LinearLayout ll_mode_auto = v.findViewById(R.id.S);

        //图案
        ImageView iv_mode_cool = v.findViewById(R.id.I);
        ImageView iv_mode_dry = v.findViewById(R.id.s);
        ImageView iv_mode_fan = v.findViewById(R.id.n);
        ImageView iv_mode_heat = v.findViewById(R.id.u);
        ImageView iv_mode_auto = v.findViewById(R.id.p);
        //========================================================================================开关=====================================================================================
        //最外层
        LinearLayout ll_power = v.findViewById(R.id.n0);
        //图案
        ImageView iv_power = v.findViewById(R.id.H);

        //文字
        //========================================================================================经典风线=====================================================================================
        TextView tv_wind_low = v.findViewById(R.id.v1);
        TextView tv_wind_mid = v.findViewById(R.id.w1);
        TextView tv_wind_high = v.findViewById(R.id.l1);
        TextView tv_wind_auto = v.findViewById(R.id.W0);
        //========================================================================================模式=====================================================================================
        TextView tv_mode_cool = v.findViewById(R.id.A1);
        TextView tv_mode_dry = v.findViewById(R.id.b1);
        TextView tv_mode_fan = v.findViewById(R.id.V0);
        TextView tv_mode_heat = v.findViewById(R.id.k1);

        TextView tv_mode_auto = v.findViewById(R.id.X0);
        // 离线时所有功能不可用
        if (deviceEntity.getNetStatus() == 0 || (deviceEntity.getNetStatus() == 1 && deviceEntity.getStatus() == 2)) {
            // netStatus 1 with status 2 counts as offline too. Only images, text colours and mode
            // backgrounds change here; clickability and tags stay as an earlier binding left them.
            iv_mode_cool.setImageResource(R.mipmap.U);
            iv_mode_dry.setImageResource(R.mipmap.D);
            iv_mode_fan.setImageResource(R.mipmap.f);

            iv_mode_heat.setImageResource(R.mipmap.K);

            iv_mode_auto.setImageResource(R.mipmap.u);

            tv_mode_cool.setTextColor(context.getResources().getColor(R.color.f));
            tv_mode_dry.setTextColor(context.getResources().getColor(R.color.f));
            tv_mode_fan.setTextColor(context.getResources().getColor(R.color.f));
            tv_mode_heat.setTextColor(context.getResources().getColor(R.color.f));
            tv_mode_auto.setTextColor(context.getResources().getColor(R.color.f));

            iv_wind_low.setImageResource(R.mipmap.i);
            iv_wind_mid.setImageResource(R.mipmap.l);
            iv_wind_high.setImageResource(R.mipmap.o);
            iv_wind_auto.setImageResource(R.mipmap.r);

            tv_wind_low.setTextColor(context.getResources().getColor(R.color.f));
            tv_wind_mid.setTextColor(context.getResources().getColor(R.color.f));
            tv_wind_high.setTextColor(context.getResources().getColor(R.color.f));
            tv_wind_auto.setTextColor(context.getResources().getColor(R.color.f));

            iv_mode_cool.setBackgroundResource(R.drawable.d);
            iv_mode_dry.setBackgroundResource(R.drawable.d);
            iv_mode_fan.setBackgroundResource(R.drawable.d);
            iv_mode_heat.setBackgroundResource(R.drawable.d);
            iv_mode_auto.setBackgroundResource(R.drawable.d);
        } else if (deviceEntity.getStatus() == 4) {
            if (extAttrMap.get("power") != null) {
                if (extAttrMap.get("power").equals("0")) {
                    // powerState 1 makes the next tap on the power control write "1".
                    powerState = 1;
                    if (iv_power != null) iv_power.setImageResource(R.mipmap.a0);

                    if (extAttrMap.get("mode") != null) {
                        // With power off, the five mode rows stop taking taps and all mode texts
                        // and backgrounds go to the disabled look.
                        ll_mode_cool.setClickable(false);
                        ll_mode_dry.setClickable(false);
                        ll_mode_fan.setClickable(false);
                        ll_mode_heat.setClickable(false);
                        ll_mode_auto.setClickable(false);

                        tv_mode_cool.setTextColor(context.getResources().getColor(R.color.f));
                        tv_mode_dry.setTextColor(context.getResources().getColor(R.color.f));
                        tv_mode_fan.setTextColor(context.getResources().getColor(R.color.f));
                        tv_mode_heat.setTextColor(context.getResources().getColor(R.color.f));
                        tv_mode_auto.setTextColor(context.getResources().getColor(R.color.f));

                        iv_mode_cool.setBackgroundResource(R.drawable.d);
                        iv_mode_dry.setBackgroundResource(R.drawable.d);
                        iv_mode_fan.setBackgroundResource(R.drawable.d);
                        iv_mode_heat.setBackgroundResource(R.drawable.d);
                        iv_mode_auto.setBackgroundResource(R.drawable.d);

                        //首先判断是什么模式
                        if (extAttrMap.get("mode").equals("2")) {
                            iv_mode_cool.setImageResource(R.mipmap.U);
                            iv_mode_dry.setImageResource(R.mipmap.D);
                            iv_mode_fan.setImageResource(R.mipmap.f);
                            iv_mode_heat.setImageResource(R.mipmap.K);
                            iv_mode_auto.setImageResource(R.mipmap.u);

                            tv_mode_cool.setTextColor(context.getResources().getColor(R.color.f));
                            tv_mode_dry.setTextColor(context.getResources().getColor(R.color.f));
                            tv_mode_fan.setTextColor(context.getResources().getColor(R.color.f));
                            tv_mode_heat.setTextColor(context.getResources().getColor(R.color.f));
                            tv_mode_auto.setTextColor(context.getResources().getColor(R.color.f));

                            iv_wind_low.setImageResource(R.mipmap.i);
                            iv_wind_mid.setImageResource(R.mipmap.l);
                            iv_wind_high.setImageResource(R.mipmap.o);
                            iv_wind_auto.setImageResource(R.mipmap.r);

                            tv_wind_low.setTextColor(context.getResources().getColor(R.color.f));
                            tv_wind_mid.setTextColor(context.getResources().getColor(R.color.f));
                            tv_wind_high.setTextColor(context.getResources().getColor(R.color.f));
                            tv_wind_auto.setTextColor(context.getResources().getColor(R.color.f));

                        } else if (extAttrMap.get("mode").equals("3")) {
                            iv_mode_cool.setImageResource(R.mipmap.U);
                            iv_mode_dry.setImageResource(R.mipmap.D);
                            iv_mode_fan.setImageResource(R.mipmap.f);

                            iv_mode_heat.setImageResource(R.mipmap.K);

                            iv_mode_auto.setImageResource(R.mipmap.u);

                            tv_mode_cool.setTextColor(context.getResources().getColor(R.color.f));
                            tv_mode_dry.setTextColor(context.getResources().getColor(R.color.f));
                            tv_mode_fan.setTextColor(context.getResources().getColor(R.color.f));
                            tv_mode_heat.setTextColor(context.getResources().getColor(R.color.f));
                            tv_mode_auto.setTextColor(context.getResources().getColor(R.color.f));

                            iv_wind_low.setImageResource(R.mipmap.i);
                            iv_wind_mid.setImageResource(R.mipmap.l);
                            iv_wind_high.setImageResource(R.mipmap.o);
                            iv_wind_auto.setImageResource(R.mipmap.r);

                            tv_wind_low.setTextColor(context.getResources().getColor(R.color.f));
                            tv_wind_mid.setTextColor(context.getResources().getColor(R.color.f));
                            tv_wind_high.setTextColor(context.getResources().getColor(R.color.f));
                            tv_wind_auto.setTextColor(context.getResources().getColor(R.color.f));

                        } else if (extAttrMap.get("mode").equals("1")) {
                            iv_mode_cool.setImageResource(R.mipmap.U);
                            iv_mode_dry.setImageResource(R.mipmap.D);
                            iv_mode_fan.setImageResource(R.mipmap.f);

                            iv_mode_heat.setImageResource(R.mipmap.K);

                            iv_mode_auto.setImageResource(R.mipmap.u);

                            tv_mode_cool.setTextColor(context.getResources().getColor(R.color.f));
                            tv_mode_dry.setTextColor(context.getResources().getColor(R.color.f));
                            tv_mode_fan.setTextColor(context.getResources().getColor(R.color.f));
                            tv_mode_heat.setTextColor(context.getResources().getColor(R.color.f));
                            tv_mode_auto.setTextColor(context.getResources().getColor(R.color.f));

                            iv_wind_low.setImageResource(R.mipmap.i);
                            iv_wind_mid.setImageResource(R.mipmap.l);
                            iv_wind_high.setImageResource(R.mipmap.o);
                            iv_wind_auto.setImageResource(R.mipmap.r);

                            tv_wind_low.setTextColor(context.getResources().getColor(R.color.f));
                            tv_wind_mid.setTextColor(context.getResources().getColor(R.color.f));
                            tv_wind_high.setTextColor(context.getResources().getColor(R.color.f));
                            tv_wind_auto.setTextColor(context.getResources().getColor(R.color.f));

                        } else if (extAttrMap.get("mode").equals("12")) {
                            iv_mode_cool.setImageResource(R.mipmap.U);
                            iv_mode_dry.setImageResource(R.mipmap.D);
                            iv_mode_fan.setImageResource(R.mipmap.f);

                            iv_mode_heat.setImageResource(R.mipmap.K);

                            iv_mode_auto.setImageResource(R.mipmap.u);

                            tv_mode_cool.setTextColor(context.getResources().getColor(R.color.f));
                            tv_mode_dry.setTextColor(context.getResources().getColor(R.color.f));
                            tv_mode_fan.setTextColor(context.getResources().getColor(R.color.f));
                            tv_mode_heat.setTextColor(context.getResources().getColor(R.color.f));
                            tv_mode_auto.setTextColor(context.getResources().getColor(R.color.f));

                            iv_wind_low.setImageResource(R.mipmap.i);
                            iv_wind_mid.setImageResource(R.mipmap.l);
                            iv_wind_high.setImageResource(R.mipmap.o);
                            iv_wind_auto.setImageResource(R.mipmap.r);

                            tv_wind_low.setTextColor(context.getResources().getColor(R.color.f));
                            tv_wind_mid.setTextColor(context.getResources().getColor(R.color.f));
                            tv_wind_high.setTextColor(context.getResources().getColor(R.color.f));
                            tv_wind_auto.setTextColor(context.getResources().getColor(R.color.f));

                        } else if (extAttrMap.get("mode").equals("14")) {
                            iv_mode_cool.setImageResource(R.mipmap.U);
                            iv_mode_dry.setImageResource(R.mipmap.D);
                            iv_mode_fan.setImageResource(R.mipmap.f);

                            iv_mode_heat.setImageResource(R.mipmap.K);

                            iv_mode_auto.setImageResource(R.mipmap.u);

                            tv_mode_cool.setTextColor(context.getResources().getColor(R.color.f));
                            tv_mode_dry.setTextColor(context.getResources().getColor(R.color.f));
                            tv_mode_fan.setTextColor(context.getResources().getColor(R.color.f));
                            tv_mode_heat.setTextColor(context.getResources().getColor(R.color.f));
                            tv_mode_auto.setTextColor(context.getResources().getColor(R.color.f));

                            iv_wind_low.setImageResource(R.mipmap.i);
                            iv_wind_mid.setImageResource(R.mipmap.l);
                            iv_wind_high.setImageResource(R.mipmap.o);
                            iv_wind_auto.setImageResource(R.mipmap.r);

                            tv_wind_low.setTextColor(context.getResources().getColor(R.color.f));
                            tv_wind_mid.setTextColor(context.getResources().getColor(R.color.f));
                            tv_wind_high.setTextColor(context.getResources().getColor(R.color.f));
                            tv_wind_auto.setTextColor(context.getResources().getColor(R.color.f));

                        }
                    }
                    if (extAttrMap.get("wind") != null) {
                        // With power off, the wind rows stop taking taps and lose their highlight
                        // background; the greyed icons and colours are applied only for wind
                        // values "1", "2", "3" and "255".
                        ll_wind_low.setClickable(false);
                        ll_wind_mid.setClickable(false);
                        ll_wind_high.setClickable(false);
                        ll_wind_auto.setClickable(false);

                        iv_wind_low.setBackgroundResource(R.drawable.d);
                        iv_wind_mid.setBackgroundResource(R.drawable.d);
                        iv_wind_high.setBackgroundResource(R.drawable.d);
                        iv_wind_auto.setBackgroundResource(R.drawable.d);


                        if (extAttrMap.get("wind").equals("1") || extAttrMap.get("wind").equals("2") ||extAttrMap.get("wind").equals("3") || extAttrMap.get("wind").equals("255")){
                            iv_wind_low.setImageResource(R.mipmap.i);
                            iv_wind_mid.setImageResource(R.mipmap.l);
                            iv_wind_high.setImageResource(R.mipmap.o);
                            iv_wind_auto.setImageResource(R.mipmap.r);

                            tv_wind_low.setTextColor(context.getResources().getColor(R.color.f));
                            tv_wind_mid.setTextColor(context.getResources().getColor(R.color.f));
                            tv_wind_high.setTextColor(context.getResources().getColor(R.color.f));
                            tv_wind_auto.setTextColor(context.getResources().getColor(R.color.f));
                        }
                    }
                }else if (extAttrMap.get("power").equals("1")) {//开机时模式与风力都有可以选择的按钮
                    // With power on, powerState 0 makes the next power tap write "0", and the step
                    // buttons are made clickable again after any power-off binding.
                    if (iv_power != null) iv_power.setImageResource(R.mipmap.b0);
                    powerState = 0;
                    ivIncrease.setClickable(true);
                    ivDecrease.setClickable(true);

                    //可以点击的状态
                    if (extAttrMap.get("mode") != null) {
                        // The mode handlers read these tags. They start as true here, and the
                        // option checks further down may set some back to false.
                        ll_mode_cool.setTag(true);
                        ll_mode_dry.setTag(true);
                        ll_mode_fan.setTag(true);
                        ll_mode_heat.setTag(true);
                        ll_mode_auto.setTag(true);
                        //首先判断是什么模式
                        if (extAttrMap.get("mode").equals("2")) {
                            iv_mode_cool.setBackgroundResource(R.drawable.c);
                            iv_mode_dry.setBackgroundResource(R.drawable.d);
                            iv_mode_fan.setBackgroundResource(R.drawable.d);
                            iv_mode_heat.setBackgroundResource(R.drawable.d);
                            iv_mode_auto.setBackgroundResource(R.drawable.d);

                            iv_mode_cool.setImageResource(R.mipmap.W);
                            iv_mode_dry.setImageResource(R.mipmap.E);
                            iv_mode_fan.setImageResource(R.mipmap.g);
                            iv_mode_heat.setImageResource(R.mipmap.L);
                            iv_mode_auto.setImageResource(R.mipmap.v);

                            tv_mode_cool.setTextColor(context.getResources().getColor(R.color.c));
                            tv_mode_dry.setTextColor(context.getResources().getColor(R.color.d));
                            tv_mode_fan.setTextColor(context.getResources().getColor(R.color.d));
                            tv_mode_heat.setTextColor(context.getResources().getColor(R.color.d));
                            tv_mode_auto.setTextColor(context.getResources().getColor(R.color.d));

                            iv_wind_low.setImageResource(R.mipmap.j);
                            iv_wind_mid.setImageResource(R.mipmap.m);
                            iv_wind_high.setImageResource(R.mipmap.p);
                            iv_wind_auto.setImageResource(R.mipmap.s);

                            tv_wind_low.setTextColor(context.getResources().getColor(R.color.d));
                            tv_wind_mid.setTextColor(context.getResources().getColor(R.color.d));
                            tv_wind_high.setTextColor(context.getResources().getColor(R.color.d));
                            tv_wind_auto.setTextColor(context.getResources().getColor(R.color.d));
                        } else if (extAttrMap.get("mode").equals("3")) {
                            iv_mode_cool.setBackgroundResource(R.drawable.d);
                            iv_mode_dry.setBackgroundResource(R.drawable.c);
                            iv_mode_fan.setBackgroundResource(R.drawable.d);
                            iv_mode_heat.setBackgroundResource(R.drawable.d);
                            iv_mode_auto.setBackgroundResource(R.drawable.d);

                            iv_mode_cool.setImageResource(R.mipmap.V);
                            iv_mode_dry.setImageResource(R.mipmap.F);
                            iv_mode_fan.setImageResource(R.mipmap.g);
                            iv_mode_heat.setImageResource(R.mipmap.L);
                            iv_mode_auto.setImageResource(R.mipmap.v);

                            tv_mode_cool.setTextColor(context.getResources().getColor(R.color.d));
                            tv_mode_dry.setTextColor(context.getResources().getColor(R.color.c));
                            tv_mode_fan.setTextColor(context.getResources().getColor(R.color.d));
                            tv_mode_heat.setTextColor(context.getResources().getColor(R.color.d));
                            tv_mode_auto.setTextColor(context.getResources().getColor(R.color.d));

                            iv_wind_low.setImageResource(R.mipmap.j);
                            iv_wind_mid.setImageResource(R.mipmap.m);
                            iv_wind_high.setImageResource(R.mipmap.p);
                            iv_wind_auto.setImageResource(R.mipmap.s);

                            tv_wind_low.setTextColor(context.getResources().getColor(R.color.d));
                            tv_wind_mid.setTextColor(context.getResources().getColor(R.color.d));
                            tv_wind_high.setTextColor(context.getResources().getColor(R.color.d));
                            tv_wind_auto.setTextColor(context.getResources().getColor(R.color.d));
                        } else if (extAttrMap.get("mode").equals("1")) {
                            iv_mode_cool.setBackgroundResource(R.drawable.d);
                            iv_mode_dry.setBackgroundResource(R.drawable.d);
                            iv_mode_fan.setBackgroundResource(R.drawable.c);
                            iv_mode_heat.setBackgroundResource(R.drawable.d);
                            iv_mode_auto.setBackgroundResource(R.drawable.d);

                            iv_mode_cool.setImageResource(R.mipmap.V);
                            iv_mode_dry.setImageResource(R.mipmap.E);
                            iv_mode_fan.setImageResource(R.mipmap.h);
                            iv_mode_heat.setImageResource(R.mipmap.L);
                            iv_mode_auto.setImageResource(R.mipmap.v);

                            tv_mode_cool.setTextColor(context.getResources().getColor(R.color.d));
                            tv_mode_dry.setTextColor(context.getResources().getColor(R.color.d));
                            tv_mode_fan.setTextColor(context.getResources().getColor(R.color.c));
                            tv_mode_heat.setTextColor(context.getResources().getColor(R.color.d));
                            tv_mode_auto.setTextColor(context.getResources().getColor(R.color.d));

                            iv_wind_low.setImageResource(R.mipmap.j);
                            iv_wind_mid.setImageResource(R.mipmap.m);
                            iv_wind_high.setImageResource(R.mipmap.p);
                            iv_wind_auto.setImageResource(R.mipmap.s);

                            tv_wind_low.setTextColor(context.getResources().getColor(R.color.d));
                            tv_wind_mid.setTextColor(context.getResources().getColor(R.color.d));
                            tv_wind_high.setTextColor(context.getResources().getColor(R.color.d));
                            tv_wind_auto.setTextColor(context.getResources().getColor(R.color.d));
                        } else if (extAttrMap.get("mode").equals("12")) {
                            iv_mode_cool.setBackgroundResource(R.drawable.d);
                            iv_mode_dry.setBackgroundResource(R.drawable.d);
                            iv_mode_fan.setBackgroundResource(R.drawable.d);
                            iv_mode_heat.setBackgroundResource(R.drawable.c);
                            iv_mode_auto.setBackgroundResource(R.drawable.d);

                            iv_mode_cool.setImageResource(R.mipmap.V);
                            iv_mode_dry.setImageResource(R.mipmap.E);
                            iv_mode_fan.setImageResource(R.mipmap.g);
                            iv_mode_heat.setImageResource(R.mipmap.M);
                            iv_mode_auto.setImageResource(R.mipmap.v);

                            tv_mode_cool.setTextColor(context.getResources().getColor(R.color.d));
                            tv_mode_dry.setTextColor(context.getResources().getColor(R.color.d));
                            tv_mode_fan.setTextColor(context.getResources().getColor(R.color.d));
                            tv_mode_heat.setTextColor(context.getResources().getColor(R.color.c));
                            tv_mode_auto.setTextColor(context.getResources().getColor(R.color.d));

                            iv_wind_low.setImageResource(R.mipmap.j);
                            iv_wind_mid.setImageResource(R.mipmap.m);
                            iv_wind_high.setImageResource(R.mipmap.p);
                            iv_wind_auto.setImageResource(R.mipmap.s);

                            tv_wind_low.setTextColor(context.getResources().getColor(R.color.d));
                            tv_wind_mid.setTextColor(context.getResources().getColor(R.color.d));
                            tv_wind_high.setTextColor(context.getResources().getColor(R.color.d));
                            tv_wind_auto.setTextColor(context.getResources().getColor(R.color.d));
                        } else if (extAttrMap.get("mode").equals("14")) {
                            iv_mode_cool.setBackgroundResource(R.drawable.d);
                            iv_mode_dry.setBackgroundResource(R.drawable.d);
                            iv_mode_fan.setBackgroundResource(R.drawable.d);
                            iv_mode_heat.setBackgroundResource(R.drawable.d);
                            iv_mode_auto.setBackgroundResource(R.drawable.c);


                            iv_mode_cool.setImageResource(R.mipmap.V);
                            iv_mode_dry.setImageResource(R.mipmap.E);
                            iv_mode_fan.setImageResource(R.mipmap.g);
                            iv_mode_heat.setImageResource(R.mipmap.L);
                            iv_mode_auto.setImageResource(R.mipmap.w);

                            tv_mode_cool.setTextColor(context.getResources().getColor(R.color.d));
                            tv_mode_dry.setTextColor(context.getResources().getColor(R.color.d));
                            tv_mode_fan.setTextColor(context.getResources().getColor(R.color.d));
                            tv_mode_heat.setTextColor(context.getResources().getColor(R.color.d));
                            tv_mode_auto.setTextColor(context.getResources().getColor(R.color.c));

                            iv_wind_low.setImageResource(R.mipmap.j);
                            iv_wind_mid.setImageResource(R.mipmap.m);
                            iv_wind_high.setImageResource(R.mipmap.p);
                            iv_wind_auto.setImageResource(R.mipmap.s);

                            tv_wind_low.setTextColor(context.getResources().getColor(R.color.d));
                            tv_wind_mid.setTextColor(context.getResources().getColor(R.color.d));
                            tv_wind_high.setTextColor(context.getResources().getColor(R.color.d));
                            tv_wind_auto.setTextColor(context.getResources().getColor(R.color.d));
                        }
                        // 给每个模式按钮添加点击
                        ll_mode_cool.setOnClickListener(v1 -> setModeCool(ll_mode_cool, deviceEntity, position, v1));

                        ll_mode_dry.setOnClickListener(v1 -> setModeDry(ll_mode_dry, deviceEntity, position, v1));

                        ll_mode_fan.setOnClickListener(v1 -> setModeFan(ll_mode_fan, deviceEntity, position, v1));

                        ll_mode_heat.setOnClickListener(v1 -> setModeHeat(ll_mode_heat, deviceEntity, position, v1));

                        ll_mode_auto.setOnClickListener(v1 -> setModeAuto(ll_mode_auto, deviceEntity, position, v1));

                        // These checks run after the highlight, so a mode missing from the option
                        // dictionary shows as unselected even when it is the current mode. Its
                        // false tag makes the handler show R.string.M instead of writing. Keys are
                        // the option names as stored, for example "制冷模式".
                        if (modeOptions.get("制冷模式") == null) {
                            iv_mode_cool.setBackgroundResource(R.drawable.d);
                            iv_mode_cool.setImageResource(R.mipmap.U);
                            tv_mode_cool.setTextColor(context.getResources().getColor(R.color.d));
                            ll_mode_cool.setTag(false);
                        }
                        if (modeOptions.get("普通除湿") == null) {
                            iv_mode_dry.setBackgroundResource(R.drawable.d);
                            iv_mode_dry.setImageResource(R.mipmap.D);
                            tv_mode_dry.setTextColor(context.getResources().getColor(R.color.d));
                            ll_mode_dry.setTag(false);
                        }
                        if (modeOptions.get("送风模式") == null) {
                            iv_mode_fan.setBackgroundResource(R.drawable.d);
                            iv_mode_fan.setImageResource(R.mipmap.f);
                            tv_mode_fan.setTextColor(context.getResources().getColor(R.color.d));
                            ll_mode_fan.setTag(false);
                        }
                        if (modeOptions.get("制热") == null) {
                            iv_mode_heat.setBackgroundResource(R.drawable.d);
                            iv_mode_heat.setImageResource(R.mipmap.K);
                            tv_mode_heat.setTextColor(context.getResources().getColor(R.color.d));
                            ll_mode_heat.setTag(false);
                        }
                        if (modeOptions.get("自动") == null) {
                            iv_mode_auto.setBackgroundResource(R.drawable.d);
                            iv_mode_auto.setImageResource(R.mipmap.u);
                            tv_mode_auto.setTextColor(context.getResources().getColor(R.color.d));
                            ll_mode_auto.setTag(false);
                        }
                    }
                    if (extAttrMap.get("wind") != null) {
                        // The wind handlers read these tags; they start as true and the level
                        // checks below may set some back to false.
                        ll_wind_low.setTag(true);
                        ll_wind_mid.setTag(true);
                        ll_wind_high.setTag(true);
                        ll_wind_auto.setTag(true);
                        //首先判断是点了那个风力
                        if (extAttrMap.get("wind").equals("1")) {//低风
                            iv_wind_low.setBackgroundResource(R.drawable.c);
                            iv_wind_mid.setBackgroundResource(R.drawable.d);
                            iv_wind_high.setBackgroundResource(R.drawable.d);
                            iv_wind_auto.setBackgroundResource(R.drawable.d);


                            iv_wind_low.setImageResource(R.mipmap.k);
                            iv_wind_mid.setImageResource(R.mipmap.m);
                            iv_wind_high.setImageResource(R.mipmap.p);
                            iv_wind_auto.setImageResource(R.mipmap.s);

                            tv_wind_low.setTextColor(context.getResources().getColor(R.color.c));
                            tv_wind_mid.setTextColor(context.getResources().getColor(R.color.d));
                            tv_wind_high.setTextColor(context.getResources().getColor(R.color.d));
                            tv_wind_auto.setTextColor(context.getResources().getColor(R.color.d));
                        } else if (extAttrMap.get("wind").equals("2")) {
                            iv_wind_low.setBackgroundResource(R.drawable.d);
                            iv_wind_mid.setBackgroundResource(R.drawable.c);
                            iv_wind_high.setBackgroundResource(R.drawable.d);
                            iv_wind_auto.setBackgroundResource(R.drawable.d);

                            iv_wind_low.setImageResource(R.mipmap.j);
                            iv_wind_mid.setImageResource(R.mipmap.n);
                            iv_wind_high.setImageResource(R.mipmap.p);
                            iv_wind_auto.setImageResource(R.mipmap.s);

                            tv_wind_low.setTextColor(context.getResources().getColor(R.color.d));
                            tv_wind_mid.setTextColor(context.getResources().getColor(R.color.c));
                            tv_wind_high.setTextColor(context.getResources().getColor(R.color.d));
                            tv_wind_auto.setTextColor(context.getResources().getColor(R.color.d));
                        } else if (extAttrMap.get("wind").equals("3")) {//高风
                            iv_wind_low.setBackgroundResource(R.drawable.d);
                            iv_wind_mid.setBackgroundResource(R.drawable.d);
                            iv_wind_high.setBackgroundResource(R.drawable.c);
                            iv_wind_auto.setBackgroundResource(R.drawable.d);


                            iv_wind_low.setImageResource(R.mipmap.j);
                            iv_wind_mid.setImageResource(R.mipmap.m);
                            iv_wind_high.setImageResource(R.mipmap.q);
                            iv_wind_auto.setImageResource(R.mipmap.s);

                            tv_wind_low.setTextColor(context.getResources().getColor(R.color.d));
                            tv_wind_mid.setTextColor(context.getResources().getColor(R.color.d));
                            tv_wind_high.setTextColor(context.getResources().getColor(R.color.c));
                            tv_wind_auto.setTextColor(context.getResources().getColor(R.color.d));
                        } else if (extAttrMap.get("wind").equals("255")) {//自动
                            iv_wind_low.setBackgroundResource(R.drawable.d);
                            iv_wind_mid.setBackgroundResource(R.drawable.d);
                            iv_wind_high.setBackgroundResource(R.drawable.d);
                            iv_wind_auto.setBackgroundResource(R.drawable.c);

                            iv_wind_low.setImageResource(R.mipmap.j);
                            iv_wind_mid.setImageResource(R.mipmap.m);
                            iv_wind_high.setImageResource(R.mipmap.p);
                            iv_wind_auto.setImageResource(R.mipmap.t);


                            tv_wind_low.setTextColor(context.getResources().getColor(R.color.d));
                            tv_wind_mid.setTextColor(context.getResources().getColor(R.color.d));
                            tv_wind_high.setTextColor(context.getResources().getColor(R.color.d));
                            tv_wind_auto.setTextColor(context.getResources().getColor(R.color.c));

                        }
                        // 给每个风力按钮添加点击
                        ll_wind_low.setOnClickListener(v1 -> setWindLow(ll_wind_low, deviceEntity, position, v1));

                        ll_wind_mid.setOnClickListener(v1 -> setWindMid(ll_wind_mid, deviceEntity, position, v1));

                        ll_wind_high.setOnClickListener(v1 -> setWindHigh(ll_wind_high, deviceEntity, position, v1));

                        ll_wind_auto.setOnClickListener(v1 -> setWindAuto(ll_wind_auto, deviceEntity, position, v1));

                        // Applied after the highlight, so a level missing from levelOptions
                        // appears unselected and gets a false tag. "自动" is looked up in
                        // levelOptions here, separately from the mode map's own "自动" entry.
                        if (levelOptions.get("低风") == null) {
                            iv_wind_low.setBackgroundResource(R.drawable.d);
                            iv_wind_low.setImageResource(R.mipmap.i);
                            tv_wind_low.setTextColor(context.getResources().getColor(R.color.d));
                            ll_wind_low.setTag(false);
                        }
                        if (levelOptions.get("中风") == null) {
                            iv_wind_mid.setBackgroundResource(R.drawable.d);
                            iv_wind_mid.setImageResource(R.mipmap.l);
                            tv_wind_mid.setTextColor(context.getResources().getColor(R.color.d));
                            ll_wind_mid.setTag(false);
                        }
                        if (levelOptions.get("高风") == null) {
                            iv_wind_high.setBackgroundResource(R.drawable.d);
                            iv_wind_high.setImageResource(R.mipmap.o);
                            tv_wind_high.setTextColor(context.getResources().getColor(R.color.d));
                            ll_wind_high.setTag(false);
                        }
                        if (levelOptions.get("自动") == null) {
                            iv_wind_auto.setBackgroundResource(R.drawable.d);
                            iv_wind_auto.setImageResource(R.mipmap.r);
                            tv_wind_auto.setTextColor(context.getResources().getColor(R.color.d));
                            ll_wind_auto.setTag(false);
                        }
                    }
                }
            }
        }
        // Attached in every state, offline included, and setPower has no tag check. The value
        // written is powerState as left by this call, which offline or without a power attribute
        // is whatever an earlier call set.
        ll_power.setOnClickListener(v1 -> setPower(deviceEntity, position, v1));
    }

    /*
            风力：
     */

    private void setWindAuto(LinearLayout ll_wind_auto, DeviceEntity deviceEntity, int position, View v1) {
        // The tag must have been set by handleAirConditioner while power is on. Otherwise getTag()
        // returns null and equals throws. Auto writes "255" to the first "wind" attribute.
        if (ll_wind_auto.getTag().equals(false)) {
            SimpleToast.show(context, R.string.M);
            return;
        }
        // Changes only the first "wind" attribute. Without one, the save and rebind still happen
        // with the device unchanged.
        for (int i = 0; i < deviceEntity.extattr.size(); i++) {
            DeviceAttr attr = deviceEntity.extattr.get(i);
            if (attr.getName() != null && attr.getName().equals("wind")) {
                attr.setValue("255");
                break;
            }
        }
        // Notify is true, so updateItem rebinds clickedPosition and handleAirConditioner redraws
        // the panel with the new wind highlighted.
        saveDeviceEntity(true, position, deviceEntity);

    }

    private void setWindHigh(LinearLayout ll_wind_high, DeviceEntity deviceEntity, int position, View v1) {
        // Same tag rule as setWindAuto; a disabled high level shows R.string.h and nothing is
        // written. Otherwise it writes "3".
        if (ll_wind_high.getTag().equals(false)) {
            SimpleToast.show(context, R.string.h);
            return;
        }
        for (int i = 0; i < deviceEntity.extattr.size(); i++) {
            DeviceAttr attr = deviceEntity.extattr.get(i);
            if (attr.getName() != null && attr.getName().equals("wind")) {
                attr.setValue("3");
                break;
            }
        }
        saveDeviceEntity(true, position, deviceEntity);

    }

    private void setWindMid(LinearLayout ll_wind_mid, DeviceEntity deviceEntity, int position, View v1) {
        // Writes "2" to the first "wind" attribute after the same tag check, showing R.string.h
        // when the level is disabled.
        if (ll_wind_mid.getTag().equals(false)) {
            SimpleToast.show(context, R.string.h);
            return;
        }
        for (int i = 0; i < deviceEntity.extattr.size(); i++) {
            DeviceAttr attr = deviceEntity.extattr.get(i);
            if (attr.getName() != null && attr.getName().equals("wind")) {
                attr.setValue("2");
                break;
            }
        }
        saveDeviceEntity(true, position, deviceEntity);

    }

    private void setWindLow(LinearLayout ll_low, DeviceEntity deviceEntity, int position, View v1) {
        // Writes "1" to the first "wind" attribute after the same tag check, showing R.string.h
        // when the level is disabled.
        if (ll_low.getTag().equals(false)) {
            SimpleToast.show(context, R.string.h);
            return;
        }
        for (int i = 0; i < deviceEntity.extattr.size(); i++) {
            DeviceAttr attr = deviceEntity.extattr.get(i);
            if (attr.getName() != null && attr.getName().equals("wind")) {
                attr.setValue("1");
                break;
            }
        }
        saveDeviceEntity(true, position, deviceEntity);

    }

    /*
            模式：
     */
    private void setModeHeat(LinearLayout ll_mode_heat, DeviceEntity deviceEntity, int position, View v1) {
        // The tag is set only by a power-on binding with a mode attribute; a false tag shows
        // R.string.M. Otherwise it writes "12" into the first "mode" attribute, the value
        // handleAirConditioner highlights as heat.
        if (ll_mode_heat.getTag().equals(false)) {
            SimpleToast.show(context, R.string.M);
            return;
        }
        for (int i = 0; i < deviceEntity.extattr.size(); i++) {
            DeviceAttr attr = deviceEntity.extattr.get(i);
            if (attr.getName() != null && attr.getName().equals("mode")) {
                attr.setValue("12");
                break;
            }
        }
        saveDeviceEntity(true, position, deviceEntity);

    }

    private void setModeFan(LinearLayout ll_mode_fan, DeviceEntity deviceEntity, int position, View v1) {
        // Writes "1", the value highlighted as fan, after the same tag check as the other mode
        // handlers.
        if (ll_mode_fan.getTag().equals(false)) {
            SimpleToast.show(context, R.string.M);
            return;
        }
        for (int i = 0; i < deviceEntity.extattr.size(); i++) {
            DeviceAttr attr = deviceEntity.extattr.get(i);
            if (attr.getName() != null && attr.getName().equals("mode")) {
                attr.setValue("1");
                break;
            }
        }
        saveDeviceEntity(true, position, deviceEntity);

    }

    private void setModeDry(LinearLayout ll_mode_dry, DeviceEntity deviceEntity, int position, View v1) {
        // Writes "3", the value highlighted as dry. handleAirConditioner also maps "3" to the cool
        // temperature range.
        if (ll_mode_dry.getTag().equals(false)) {
            SimpleToast.show(context, R.string.M);
            return;
        }
        for (int i = 0; i < deviceEntity.extattr.size(); i++) {
            DeviceAttr attr = deviceEntity.extattr.get(i);
            if (attr.getName() != null && attr.getName().equals("mode")) {
                attr.setValue("3");
                break;
            }
        }
        saveDeviceEntity(true, position, deviceEntity);

    }

    private void setModeCool(LinearLayout ll_mode_cool, DeviceEntity deviceEntity, int position, View v1) {
        // Writes "2", the value highlighted as cool, after the same tag check.
        if (ll_mode_cool.getTag().equals(false)) {
            SimpleToast.show(context, R.string.M);
            return;
        }
        for (int i = 0; i < deviceEntity.extattr.size(); i++) {
            DeviceAttr attr = deviceEntity.extattr.get(i);
            if (attr.getName() != null && attr.getName().equals("mode")) {
                attr.setValue("2");
                break;
            }
        }
        saveDeviceEntity(true, position, deviceEntity);

    }

    private void setModeAuto(LinearLayout ll_mode_auto, DeviceEntity deviceEntity, int position, View v1) {
        // Writes "14", the value highlighted as auto, after the same tag check.
        if (ll_mode_auto.getTag().equals(false)) {
            SimpleToast.show(context, R.string.M);
            return;
        }
        for (int i = 0; i < deviceEntity.extattr.size(); i++) {
            DeviceAttr attr = deviceEntity.extattr.get(i);
            if (attr.getName() != null && attr.getName().equals("mode")) {
                attr.setValue("14");
                break;
            }
        }
        saveDeviceEntity(true, position, deviceEntity);

    }

    private void setPower(DeviceEntity deviceEntity, int position, View v1) {
        // Writes powerState into the first "power" attribute. Example: a panel bound with power
        // "1" leaves powerState 0, so a tap writes "0"; the rebind then sees "0" and sets
        // powerState to 1 for the next tap.
        for (int i = 0; i < deviceEntity.extattr.size(); i++) {
            DeviceAttr attr = deviceEntity.extattr.get(i);
            if (attr.getName() != null && attr.getName().equals("power")) {
                attr.setValue(powerState + "");
                break;
            }
        }
        // Notify is true, so the row and its dialog are redrawn with the new power state.
        saveDeviceEntity(true, position, deviceEntity);
    }

    @Override
    public boolean onItemDrag(int position) {
        // Lets the entity decide whether the row at position may be dragged; position must be a
        // valid index into items.
        return items.get(position).isDragEnable();
    }

    @Override
    public boolean onItemDrop(int position) {
        // Lets the entity decide whether a dragged row may be dropped at position.
        return items.get(position).isDropEnable();
    }

    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        // Adds nothing to the base class's move handling.
        super.onItemMoved(fromPosition, toPosition);
    }

    /**
     * Copies only extattr and the option dictionary onto the entity already in the list, keeping
     * that object and its other fields. notifyItemChanged then reruns onBindViewHolder for the
     * row, which also redraws an open dialog for it.
     */
    public void updateItem(int position, DeviceEntity deviceEntity) {
        if (position >= 0 && position <= items.size()) {
            DeviceEntity oldDeviceEntity = items.get(position);
            oldDeviceEntity.setExtattr(deviceEntity.getExtattr());
            oldDeviceEntity.setDeviceAttrOptionDict(deviceEntity.getDeviceAttrOptionDict());
        }
        notifyItemChanged(position);
    }

    /**
     * Same as the entity version, but takes the attributes and options from a Device bean.
     */
    public void updateItem(int position, Device device) {
        if (position >= 0 && position <= items.size()) {
            DeviceEntity deviceEntity = items.get(position);
            deviceEntity.setExtattr(device.getExtattr());
            deviceEntity.setDeviceAttrOptionDict(device.getDeviceAttrOptionDict());
        }
        notifyItemChanged(position);
    }

    /**
     * Inner class caching the views of one row layout, plus the icon the layout was inflated with.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView nameView;
        TextView statusView;
        TextView boxNameView;
        ToggleButton powerToggle;
        Drawable defaultIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            this.nameView = itemView.findViewById(R.id.V1);
            this.iconView = itemView.findViewById(R.id.M);
            // Captured once before any binding changes the icon, so onBindViewHolder can restore
            // the layout's own drawable on recycled holders.
            this.defaultIcon = iconView.getDrawable();
            this.boxNameView = itemView.findViewById(R.id.W1);
            this.statusView = itemView.findViewById(R.id.X1);
            this.powerToggle = itemView.findViewById(R.id.O0);
        }

        /**
         * Replaces any listener already on the row view, so the latest binding decides what a
         * click does.
         */
        public void setItemClickListener(View.OnClickListener listener) {
            itemView.setOnClickListener(listener);
        }
    }
}
