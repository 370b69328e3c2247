/*
 * Binds a mixed list of BaseDragEntity rows into a RecyclerView: scene and device section titles,
 * scene tiles and device tiles. It also drives the air-conditioner control dialog opened from a
 * device tile. A tile click hands itemCallBack to the outside listener. When viewCallBack comes
 * back, the adapter remembers the dialog, its view and the row position, and each later bind of
 * that row redraws the dialog from the device's attributes. Drawing the dialog also writes shared
 * state (powerState and the three lock bit fields), which the click handlers read before
 * publishing MQTT commands on "hc/<boxId>/<devId>/commands". New data enters through addData or
 * updateItem, whose notify calls trigger that rebind.
 */
package com.belravex.hitachit.tomoya.module_controller.adapter;

import android.content.Context;
import android.content.res.TypedArray;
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
import androidx.collection.SimpleArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.belravex.hitachit.tomoya.library_base.base_utils.BaseNetWorkUtils;
import com.belravex.hitachit.tomoya.library_base.bean.ACMode;
import com.belravex.hitachit.tomoya.library_base.event.DialogEvent;
import com.belravex.hitachit.tomoya.library_base.interf.ItemCallBack;
import com.belravex.hitachit.tomoya.library_base.interf.MultiClickUtil;
import com.belravex.hitachit.tomoya.library_base.toast.SimpleToast;
import com.belravex.hitachit.tomoya.library_db.bean.Device;
import com.belravex.hitachit.tomoya.library_db.dao.UserDeviceDao;
import com.belravex.hitachit.tomoya.library_db.dao.UserSceneDao;
import com.belravex.hitachit.tomoya.library_db.entity.BaseDragEntity;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceAttr;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceEntity;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceOptionDict;
import com.belravex.hitachit.tomoya.library_db.entity.ItemTitle;
import com.belravex.hitachit.tomoya.library_db.entity.SceneEntity;
import com.belravex.hitachit.tomoya.library_db.entity.UserDevice;
import com.belravex.hitachit.tomoya.library_db.manager.DbHelper;
import com.belravex.hitachit.tomoya.library_network.netty.tcp.ParseUtil;
import com.belravex.hitachit.tomoya.library_network.service.MqttManager;
import com.belravex.hitachit.tomoya.library_widget.widget.RoundCheckBox;
import com.belravex.hitachit.tomoya.library_widget.widget.ToggleButton;
import com.belravex.hitachit.tomoya.module_controller.R;
import com.kongzue.dialogx.dialogs.BottomDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Items, context and itemClickListener used below are inherited from SampleAdapter; this class
 * adds view types, binding and the control handlers. A row's view type is its entity's getItemType
 * value, and every value other than 0, 1 and 2 is treated as a device tile.
 */
public class RecyclerAdapter extends SampleAdapter<BaseDragEntity, RecyclerView.ViewHolder> {

    /**
     * Created once from the constructor's context and reused by every onCreateViewHolder call.
     */
    private LayoutInflater inflater;
    /**
     * Element copies of the scene list most recently passed to addData; the list is emptied and
     * refilled there and never replaced.
     */
    private List<SceneEntity> sceneEntities;
    /**
     * Element copies of the device list most recently passed to addData, kept the same way as
     * sceneEntities.
     */
    private List<DeviceEntity> deviceEntities;
    /**
     * Both DAOs come from the single app database that DbHelper.getInstance returns, fetched once
     * in the constructor.
     */
    private UserSceneDao sceneDao;
    private UserDeviceDao deviceDao;
    /**
     * The open dialog and its content view. Both stay null until viewCallBack runs and are
     * assigned together there, so a non-null dialogView in onBindViewHolder means dialog was set
     * in the same call. Neither is cleared in this class.
     */
    private BottomDialog dialog;
    private View dialogView;
    /**
     * Value that sendPower puts in the "power" field. It is set to 1 when the dialog draws the
     * unit as off and to 0 when it draws it as on, so a press asks for the opposite of what is
     * drawn. It starts at 0 and is shared by every device, so it holds whatever the last
     * powered-state drawing wrote.
     */
    private int powerState = 0;
    /**
     * Row index of the tile whose dialog is open, or -1 for none. onBindViewHolder redraws the
     * dialog only for the row whose position equals it, and addData moves it when the list is
     * replaced.
     */
    private int clickedPosition = -1;
    /**
     * Passed with every tile click to itemClickListener.onItemClick. The receiver reports back
     * through viewCallBack with the clicked position, the dialog and the dialog's content view;
     * this is the only way those three fields get set.
     */
    private ItemCallBack itemCallBack = new ItemCallBack() {

        @Override
        public void viewCallBack(int position, BottomDialog dialog, View view) {

            // The position is stored so that the next bind of that row, through notifyItemChanged
            // or addData, is recognised as the dialog's row.
            clickedPosition = position;
            RecyclerAdapter.this.dialog = dialog;
            dialogView = view;

        }
    };
    /**
     * Flags from the "locked" type 4 option dict of the last air conditioner drawn while powered
     * on. Index 0 blocks mode changes, index 1 temperature and index 2 wind, as tested by
     * checkModeLocked, checkTemperatureLocked and checkWindLocked. The field belongs to the
     * adapter, not to a device, so drawing another unit's dialog overwrites it.
     */
    int lockedBits = 0;
    /**
     * Flags from the "fixed" option, read at the same indices 0, 1 and 2 as lockedBits. Every
     * check tests fixed first, so its toast wins when both are set.
     */
    int fixedBits = 0;
    /**
     * Flags from the "centralized" option. Index 0 blocks power, 1 mode, 3 wind and 4 temperature.
     */
    int centralizedBits = 0;
    /**
     * Static, so it is shared by every adapter instance. Any nonzero value makes both temperature
     * handlers return before the offline and lock checks, without a toast.
     */
    static int temperatureLocked = 0;

    /**
     * Registers itemCallBack with SampleAdapter through setCallBack and prepares empty copies of
     * the scene and device lists.
     */
    public RecyclerAdapter(Context context, List<BaseDragEntity> items) {
        super(context, items);
        inflater = LayoutInflater.from(context);
        sceneEntities = new ArrayList<SceneEntity>();
        deviceEntities = new ArrayList<DeviceEntity>();
        sceneDao = DbHelper.getInstance().getAppDataBase().userSceneDao();
        deviceDao = DbHelper.getInstance().getAppDataBase().userDeviceDao();
        setCallBack(itemCallBack);
    }

    /**
     * Replaces all three lists in place and redraws everything. The lists passed in are copied
     * element by element, so later changes to them do not reach the adapter. clickedPosition is
     * moved to the new index of the device whose dialog is open, or -1 if it is gone.
     */
    public void addData(List<BaseDragEntity> newData, List<SceneEntity> sceneEntityList, List<DeviceEntity> deviceEntityList) {
        // The entity under the open dialog is captured before clearing, because after the swap the
        // old index may point at a different row. A position of -1 or one out of range yields null
        // and leaves no selection.
        BaseDragEntity clicked = (clickedPosition >= 0 && clickedPosition < items.size()) ? items.get(clickedPosition) : null;
        items.clear();
        items.addAll(newData);
        // Reset first. Only a device entity can keep the selection, so a title or scene under the
        // old index ends with -1.
        clickedPosition = -1;
        if (clicked instanceof DeviceEntity) {
            for (int i = 0; i < items.size(); i++) {
                // Match by id, not by position. Example: the dialog was opened on a device with id
                // 42 at index 5. If the new list holds it at index 3, clickedPosition becomes 3;
                // if it is absent, the value stays -1.
                if (items.get(i) instanceof DeviceEntity && ((DeviceEntity) items.get(i)).getId() == ((DeviceEntity) clicked).getId()) {
                    clickedPosition = i;
                    break;
                }
            }
        }
        sceneEntities.clear();
        sceneEntities.addAll(sceneEntityList);
        deviceEntities.clear();
        deviceEntities.addAll(deviceEntityList);
        // A full redraw rebinds every row. If the dialog's row survived, onBindViewHolder
        // therefore redraws the open dialog from the new data.
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        // Null-safe count; a null list shows no rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Item types 0 to 2 map to themselves. Anything else, including negative values, becomes
        // 3, the device tile type that onCreateViewHolder uses as its fallback.
        if (items.get(position).getItemType() == 0) return 0;
        if (items.get(position).getItemType() == 1) return 1;
        if (items.get(position).getItemType() == 2) return 2;
        return 3;
    }

    /**
     * Redraws the air-conditioner dialog for one device from its attribute map (name to string
     * value, built in onBindViewHolder) and its option dicts. In this class it is called only from
     * onBindViewHolder for the row under the open dialog. It uses the dialog field, so
     * viewCallBack must already have run. Besides drawing, it attaches the click handlers and, in
     * the powered-on case, writes powerState and the three lock bit fields.
     */
    public void handleAirConditioner(View dialogView, DeviceEntity deviceEntity, ArrayMap<String, String> deviceAttrs) {
        TextView tempDisplay = dialogView.findViewById(R.id.F1);
        ImageView tempDown = dialogView.findViewById(R.id.A);
        ImageView tempUp = dialogView.findViewById(R.id.G);
        // If any of the three temperature views is missing from dialogView, nothing is drawn and
        // no listener, not even the power one, is attached.
        if (tempDisplay != null && tempDown != null && tempUp != null) {
            // Status line: a disconnected or status 2 device gets message U, and status 4 gets W.
            // Other status values leave the message as it was.
            if (deviceEntity.getNetStatus() == 0 || deviceEntity.getStatus() == 2) {
                dialog.setMessage(R.string.U);
                dialog.refreshUI();
            } else if (deviceEntity.getStatus() == 4) {
                dialog.setMessage(R.string.W);
                dialog.refreshUI();
            }
            // Sort the device's option dicts by type: 1 are the supported modes, 2 the supported
            // wind speeds, and 4 the limits and lock values such as coolMax or locked. Keys are
            // the dict names, so a later dict with the same name and type replaces an earlier one;
            // other types are dropped. attrMap is a raw map, hence the DeviceOptionDict casts
            // where it is read.
            ArrayMap attrMap = new ArrayMap<>();
            SimpleArrayMap<String, DeviceOptionDict> modeMap = new ArrayMap<>();
            ArrayMap<String, DeviceOptionDict> windMap = new ArrayMap<>();
            // A null option list leaves all three maps empty. In the powered-on drawing this tags
            // every mode and wind speed as unsupported.
            List<DeviceOptionDict> optionDicts = deviceEntity.deviceAttrOptionDict;
            if (optionDicts != null) {
                for (DeviceOptionDict deviceOptionDict : optionDicts) {
                    if (deviceOptionDict.getType() == 1) {
                        modeMap.put(deviceOptionDict.getName(), deviceOptionDict);
                    } else if (deviceOptionDict.getType() == 2) {
                        windMap.put(deviceOptionDict.getName(), deviceOptionDict);
                    } else if (deviceOptionDict.getType() == 4) {
                        attrMap.put(deviceOptionDict.getName(), deviceOptionDict);
                    }
                }
            }

            //设置温度
            if (deviceAttrs.get("temp") != null) {
                // The "temp" value must be a decimal integer string, or parseInt throws. It is
                // formatted through string m. The temperature handlers later read this text back
                // by removing "°C" and parsing, so the formatted text must reduce to a bare
                // integer that way.
                String temperature = String.format(context.getString(R.string.m), Integer.parseInt(deviceAttrs.get("temp"), 10));

                if (temperature != null) {
                    tempDisplay.setText(temperature);
                }
            }
            // The temperature buttons follow the power attribute. With "1" they get live handlers,
            // with "0" they are made unclickable, and with any other value or no value they keep
            // whatever state the earlier draw left.
            if (deviceAttrs.get("power") != null) {
                if (deviceAttrs.get("power").equals("1")) {
                    tempDisplay.setTextColor(context.getResources().getColor(R.color.d));
                    // The lambda and the listener object are rebuilt on every redraw, each given
                    // this draw's deviceAttrs and attrMap, so a click uses the maps from the
                    // latest redraw.
                    tempDown.setOnClickListener(new TemperatureDownListener(this, deviceEntity, tempDisplay, deviceAttrs, attrMap));
                    tempUp.setOnClickListener(v -> increaseTemperature(deviceEntity, tempDisplay, deviceAttrs, attrMap, v));

                } else if (deviceAttrs.get("power").equals("0")) {
                    // Listeners from an earlier powered-on draw stay attached; clearing
                    // clickability is what keeps them from firing. setOnClickListener makes a view
                    // clickable again, so the next powered-on draw re-enables them.
                    tempDisplay.setTextColor(context.getResources().getColor(R.color.f));
                    tempDown.setClickable(false);
                    tempUp.setClickable(false);


                }
            }


            //风速控制
            LinearLayout windLowLayout = dialogView.findViewById(R.id.k0);
            // Unlike the three temperature views, the views below are used without null checks, so
            // the dialog layout has to contain every one of them.
            LinearLayout windMediumLayout = dialogView.findViewById(R.id.l0);
            LinearLayout windHighLayout = dialogView.findViewById(R.id.g0);
            LinearLayout autoWindLayout = dialogView.findViewById(R.id.R);
            ImageView windLowIcon = dialogView.findViewById(R.id.B);
            ImageView windMediumIcon = dialogView.findViewById(R.id.C);
            ImageView windHighIcon = dialogView.findViewById(R.id.v);
            ImageView autoWindIcon = dialogView.findViewById(R.id.o);
            //模式控制
            LinearLayout modeCoolLayout = dialogView.findViewById(R.id.o0);
            LinearLayout modeDehumidifyLayout = dialogView.findViewById(R.id.b0);
            LinearLayout modeVentLayout = dialogView.findViewById(R.id.Q);
            LinearLayout modeHeatLayout = dialogView.findViewById(R.id.f0);
            LinearLayout modeAutoLayout = dialogView.findViewById(R.id.S);
            ImageView coolIcon = dialogView.findViewById(R.id.I);
            ImageView dehumidifyIcon = dialogView.findViewById(R.id.s);
            ImageView ventIcon = dialogView.findViewById(R.id.n);
            ImageView heatIcon = dialogView.findViewById(R.id.u);
            ImageView autoIcon = dialogView.findViewById(R.id.p);
            //电源控制开关
            LinearLayout powerLayout = dialogView.findViewById(R.id.n0);
            ImageView powerIcon = dialogView.findViewById(R.id.H);
            TextView lowButton = dialogView.findViewById(R.id.v1);
            TextView mediumButton = dialogView.findViewById(R.id.w1);
            TextView highButton = dialogView.findViewById(R.id.l1);
            TextView autoButton = dialogView.findViewById(R.id.W0);
            TextView coolButton = dialogView.findViewById(R.id.A1);
            TextView dehumidifyButton = dialogView.findViewById(R.id.b1);
            TextView ventButton = dialogView.findViewById(R.id.V0);
            TextView heatButton = dialogView.findViewById(R.id.k1);
            TextView autoButtonLayout = dialogView.findViewById(R.id.X0);
            // Offline drawing covers a device with netStatus 0, or with netStatus 1 and status 2.
            // Every mode and wind icon gets its plain image, colour f and background d.
            // Clickability and tags are left untouched; the send handlers still turn such a device
            // away through handleOfflineDevice.
            if (deviceEntity.getNetStatus() == 0 || (deviceEntity.getNetStatus() == 1 && deviceEntity.getStatus() == 2)) {
                coolIcon.setImageResource(R.mipmap.U);//制冷
                dehumidifyIcon.setImageResource(R.mipmap.D);//普通除湿
                ventIcon.setImageResource(R.mipmap.f);//送风
                heatIcon.setImageResource(R.mipmap.K);//制热
                autoIcon.setImageResource(R.mipmap.u);//自动
                coolButton.setTextColor(context.getResources().getColor(R.color.f));
                dehumidifyButton.setTextColor(context.getResources().getColor(R.color.f));
                ventButton.setTextColor(context.getResources().getColor(R.color.f));
                heatButton.setTextColor(context.getResources().getColor(R.color.f));
                autoButtonLayout.setTextColor(context.getResources().getColor(R.color.f));
                windLowIcon.setImageResource(R.mipmap.i);//低风
                windMediumIcon.setImageResource(R.mipmap.l);//中风
                windHighIcon.setImageResource(R.mipmap.o);//高风
                autoWindIcon.setImageResource(R.mipmap.r);//自动风
                lowButton.setTextColor(context.getResources().getColor(R.color.f));
                mediumButton.setTextColor(context.getResources().getColor(R.color.f));
                highButton.setTextColor(context.getResources().getColor(R.color.f));
                autoButton.setTextColor(context.getResources().getColor(R.color.f));

                coolIcon.setBackgroundResource(R.drawable.d);//设置点击后的效果
                dehumidifyIcon.setBackgroundResource(R.drawable.d);//设置点击后的效果
                ventIcon.setBackgroundResource(R.drawable.d);//设置点击后的效果
                heatIcon.setBackgroundResource(R.drawable.d);//设置点击后的效果
                autoIcon.setBackgroundResource(R.drawable.d);//设置点击后的效果
                windLowIcon.setBackgroundResource(R.drawable.d);//设置点击后的效果
                windMediumIcon.setBackgroundResource(R.drawable.d);//设置点击后的效果
                windHighIcon.setBackgroundResource(R.drawable.d);//设置点击后的效果
                autoWindIcon.setBackgroundResource(R.drawable.d);//设置点击后的效果
            } else {
                // Online drawing happens only for status 4 with a power attribute. Any other
                // status, or a missing power value, leaves the dialog icons as they were, and only
                // the power listener below is attached.
                if (deviceEntity.getStatus() == 4 && deviceAttrs.get("power") != null) {
                    if (deviceAttrs.get("power").equals("0")) {//power-off
                        // Drawn as off, so powerState 1 makes the next power press send "power":1,
                        // asking to turn the unit on.
                        powerState = 1;
                        powerIcon.setImageResource(R.mipmap.a0);
                        // Powered off: the mode layouts are made unclickable and drawn plain.
                        // Their tags keep the values from the last powered-on draw, if there was
                        // one.
                        if (deviceAttrs.get("mode") != null) {
                            modeCoolLayout.setClickable(false);
                            modeDehumidifyLayout.setClickable(false);
                            modeVentLayout.setClickable(false);
                            modeHeatLayout.setClickable(false);
                            modeAutoLayout.setClickable(false);
                            coolButton.setTextColor(context.getResources().getColor(R.color.f));
                            dehumidifyButton.setTextColor(context.getResources().getColor(R.color.f));
                            ventButton.setTextColor(context.getResources().getColor(R.color.f));
                            heatButton.setTextColor(context.getResources().getColor(R.color.f));
                            autoButtonLayout.setTextColor(context.getResources().getColor(R.color.f));
                            coolIcon.setBackgroundResource(R.drawable.d);
                            dehumidifyIcon.setBackgroundResource(R.drawable.d);
                            ventIcon.setBackgroundResource(R.drawable.d);
                            heatIcon.setBackgroundResource(R.drawable.d);
                            autoIcon.setBackgroundResource(R.drawable.d);
                            // All five recognised mode values (2, 3, 1, 12 and 14) get the same
                            // plain drawing of every mode and wind icon. Any other mode value
                            // leaves the images unchanged, though the colours and backgrounds set
                            // above still apply.
                            if (deviceAttrs.get("mode").equals("2")) {
                                coolIcon.setImageResource(R.mipmap.U);//制冷
                                dehumidifyIcon.setImageResource(R.mipmap.D);//普通除湿
                                ventIcon.setImageResource(R.mipmap.f);//送风
                                heatIcon.setImageResource(R.mipmap.K);//制热
                                autoIcon.setImageResource(R.mipmap.u);//自动
                                coolButton.setTextColor(context.getResources().getColor(R.color.f));
                                dehumidifyButton.setTextColor(context.getResources().getColor(R.color.f));
                                ventButton.setTextColor(context.getResources().getColor(R.color.f));
                                heatButton.setTextColor(context.getResources().getColor(R.color.f));
                                autoButtonLayout.setTextColor(context.getResources().getColor(R.color.f));
                                windLowIcon.setImageResource(R.mipmap.i);//低风
                                windMediumIcon.setImageResource(R.mipmap.l);//中风
                                windHighIcon.setImageResource(R.mipmap.o);//高风
                                autoWindIcon.setImageResource(R.mipmap.r);//自动风
                                lowButton.setTextColor(context.getResources().getColor(R.color.f));
                                mediumButton.setTextColor(context.getResources().getColor(R.color.f));
                                highButton.setTextColor(context.getResources().getColor(R.color.f));
                                autoButton.setTextColor(context.getResources().getColor(R.color.f));
                            } else if (deviceAttrs.get("mode").equals("3")) {
                                coolIcon.setImageResource(R.mipmap.U);//制冷
                                dehumidifyIcon.setImageResource(R.mipmap.D);//普通除湿
                                ventIcon.setImageResource(R.mipmap.f);//送风
                                heatIcon.setImageResource(R.mipmap.K);//制热
                                autoIcon.setImageResource(R.mipmap.u);//自动
                                coolButton.setTextColor(context.getResources().getColor(R.color.f));
                                dehumidifyButton.setTextColor(context.getResources().getColor(R.color.f));
                                ventButton.setTextColor(context.getResources().getColor(R.color.f));
                                heatButton.setTextColor(context.getResources().getColor(R.color.f));
                                autoButtonLayout.setTextColor(context.getResources().getColor(R.color.f));
                                windLowIcon.setImageResource(R.mipmap.i);//低风
                                windMediumIcon.setImageResource(R.mipmap.l);//中风
                                windHighIcon.setImageResource(R.mipmap.o);//高风
                                autoWindIcon.setImageResource(R.mipmap.r);//自动风
                                lowButton.setTextColor(context.getResources().getColor(R.color.f));
                                mediumButton.setTextColor(context.getResources().getColor(R.color.f));
                                highButton.setTextColor(context.getResources().getColor(R.color.f));
                                autoButton.setTextColor(context.getResources().getColor(R.color.f));
                            } else if (deviceAttrs.get("mode").equals("1")) {
                                coolIcon.setImageResource(R.mipmap.U);//制冷
                                dehumidifyIcon.setImageResource(R.mipmap.D);//普通除湿
                                ventIcon.setImageResource(R.mipmap.f);//送风
                                heatIcon.setImageResource(R.mipmap.K);//制热
                                autoIcon.setImageResource(R.mipmap.u);//自动
                                coolButton.setTextColor(context.getResources().getColor(R.color.f));
                                dehumidifyButton.setTextColor(context.getResources().getColor(R.color.f));
                                ventButton.setTextColor(context.getResources().getColor(R.color.f));
                                heatButton.setTextColor(context.getResources().getColor(R.color.f));
                                autoButtonLayout.setTextColor(context.getResources().getColor(R.color.f));
                                windLowIcon.setImageResource(R.mipmap.i);//低风
                                windMediumIcon.setImageResource(R.mipmap.l);//中风
                                windHighIcon.setImageResource(R.mipmap.o);//高风
                                autoWindIcon.setImageResource(R.mipmap.r);//自动风
                                lowButton.setTextColor(context.getResources().getColor(R.color.f));
                                mediumButton.setTextColor(context.getResources().getColor(R.color.f));
                                highButton.setTextColor(context.getResources().getColor(R.color.f));
                                autoButton.setTextColor(context.getResources().getColor(R.color.f));
                            } else if (deviceAttrs.get("mode").equals("12")) {
                                coolIcon.setImageResource(R.mipmap.U);//制冷
                                dehumidifyIcon.setImageResource(R.mipmap.D);//普通除湿
                                ventIcon.setImageResource(R.mipmap.f);//送风
                                heatIcon.setImageResource(R.mipmap.K);//制热
                                autoIcon.setImageResource(R.mipmap.u);//自动
                                coolButton.setTextColor(context.getResources().getColor(R.color.f));
                                dehumidifyButton.setTextColor(context.getResources().getColor(R.color.f));
                                ventButton.setTextColor(context.getResources().getColor(R.color.f));
                                heatButton.setTextColor(context.getResources().getColor(R.color.f));
                                autoButtonLayout.setTextColor(context.getResources().getColor(R.color.f));
                                windLowIcon.setImageResource(R.mipmap.i);//低风
                                windMediumIcon.setImageResource(R.mipmap.l);//中风
                                windHighIcon.setImageResource(R.mipmap.o);//高风
                                autoWindIcon.setImageResource(R.mipmap.r);//自动风
                                lowButton.setTextColor(context.getResources().getColor(R.color.f));
                                mediumButton.setTextColor(context.getResources().getColor(R.color.f));
                                highButton.setTextColor(context.getResources().getColor(R.color.f));
                                autoButton.setTextColor(context.getResources().getColor(R.color.f));
                            } else if (deviceAttrs.get("mode").equals("14")) {
                                coolIcon.setImageResource(R.mipmap.U);//制冷
                                dehumidifyIcon.setImageResource(R.mipmap.D);//普通除湿
                                ventIcon.setImageResource(R.mipmap.f);//送风
                                heatIcon.setImageResource(R.mipmap.K);//制热
                                autoIcon.setImageResource(R.mipmap.u);//自动
                                coolButton.setTextColor(context.getResources().getColor(R.color.f));
                                dehumidifyButton.setTextColor(context.getResources().getColor(R.color.f));
                                ventButton.setTextColor(context.getResources().getColor(R.color.f));
                                heatButton.setTextColor(context.getResources().getColor(R.color.f));
                                autoButtonLayout.setTextColor(context.getResources().getColor(R.color.f));
                                windLowIcon.setImageResource(R.mipmap.i);//低风
                                windMediumIcon.setImageResource(R.mipmap.l);//中风
                                windHighIcon.setImageResource(R.mipmap.o);//高风
                                autoWindIcon.setImageResource(R.mipmap.r);//自动风
                                lowButton.setTextColor(context.getResources().getColor(R.color.f));
                                mediumButton.setTextColor(context.getResources().getColor(R.color.f));
                                highButton.setTextColor(context.getResources().getColor(R.color.f));
                                autoButton.setTextColor(context.getResources().getColor(R.color.f));
                            }
                        }
                        // The same treatment applies to the wind row, which is reached only when
                        // the device reports a "wind" attribute.
                        if (deviceAttrs.get("wind") != null) {
                            windLowLayout.setClickable(false);
                            windMediumLayout.setClickable(false);
                            windHighLayout.setClickable(false);
                            autoWindLayout.setClickable(false);
                            windLowIcon.setBackgroundResource(R.drawable.d);
                            windMediumIcon.setBackgroundResource(R.drawable.d);
                            windHighIcon.setBackgroundResource(R.drawable.d);
                            autoWindIcon.setBackgroundResource(R.drawable.d);

                            // Plain images are set only for wind values 1, 2, 3 and 255, the four
                            // speeds the powered-on branch recognises; any other value keeps the
                            // current images.
                            if (deviceAttrs.get("wind").equals("1") || deviceAttrs.get("wind").equals("2") || deviceAttrs.get("wind").equals("3") || deviceAttrs.get("wind").equals("255")) {
                                windLowIcon.setImageResource(R.mipmap.i);//低风
                                windMediumIcon.setImageResource(R.mipmap.l);//中风
                                windHighIcon.setImageResource(R.mipmap.o);//高风
                                autoWindIcon.setImageResource(R.mipmap.r);//自动风
                                lowButton.setTextColor(context.getResources().getColor(R.color.f));
                                mediumButton.setTextColor(context.getResources().getColor(R.color.f));
                                highButton.setTextColor(context.getResources().getColor(R.color.f));
                                autoButton.setTextColor(context.getResources().getColor(R.color.f));
                            }
                        }
                    } else if (deviceAttrs.get("power").equals("1")) {
                        // Drawn as on, so powerState 0 makes the next power press send "power":0.
                        powerIcon.setImageResource(R.mipmap.b0);
                        powerState = 0;
                        tempUp.setClickable(true);
                        tempDown.setClickable(true);
                        if (deviceAttrs.get("mode") != null) {
                            // Tags act as the supported flag for each mode. They are set true
                            // here, then set false below for every mode whose name is missing from
                            // modeMap. The send handlers read them and show toast M instead of
                            // publishing when the tag is false.
                            modeCoolLayout.setTag(true);
                            modeDehumidifyLayout.setTag(true);
                            modeVentLayout.setTag(true);
                            modeHeatLayout.setTag(true);
                            modeAutoLayout.setTag(true);
                            if (deviceAttrs.get("mode").equals("2")) {
                                // Mode "2" selects the cooling icon, the one wired to sendMode2,
                                // with background c, text colour c and its selected image. Every
                                // mode branch also resets the four wind icons to their active
                                // images and colour d; the wind block overrides this when a "wind"
                                // value exists.
                                coolIcon.setBackgroundResource(R.drawable.c);
                                dehumidifyIcon.setBackgroundResource(R.drawable.d);
                                ventIcon.setBackgroundResource(R.drawable.d);
                                heatIcon.setBackgroundResource(R.drawable.d);
                                autoIcon.setBackgroundResource(R.drawable.d);
                                coolIcon.setImageResource(R.mipmap.W);//制冷
                                // Bit 0 of fixed, bit 0 of locked or bit 1 of centralized greys
                                // out the non-selected mode icons. These are the same bits
                                // checkModeLocked tests, so the drawing matches what a click
                                // would be allowed to do. The bit fields used here hold the values
                                // read at the end of the previous powered-on refresh, because they
                                // are reassigned only after this drawing.
                                if (ParseUtil.getBitStatu(fixedBits, 0) == 1 || ParseUtil.getBitStatu(lockedBits, 0) == 1 || ParseUtil.getBitStatu(centralizedBits, 1) == 1) {
                                    dehumidifyIcon.setImageResource(R.mipmap.D);//普通除湿
                                    ventIcon.setImageResource(R.mipmap.f);//送风
                                    heatIcon.setImageResource(R.mipmap.K);//制热
                                    autoIcon.setImageResource(R.mipmap.u);//自动
                                } else {
                                    dehumidifyIcon.setImageResource(R.mipmap.E);
                                    ventIcon.setImageResource(R.mipmap.g);
                                    heatIcon.setImageResource(R.mipmap.L);
                                    autoIcon.setImageResource(R.mipmap.v);
                                }
                                coolButton.setTextColor(context.getResources().getColor(R.color.c));
                                dehumidifyButton.setTextColor(context.getResources().getColor(R.color.d));
                                ventButton.setTextColor(context.getResources().getColor(R.color.d));
                                heatButton.setTextColor(context.getResources().getColor(R.color.d));
                                autoButtonLayout.setTextColor(context.getResources().getColor(R.color.d));
                                windLowIcon.setImageResource(R.mipmap.j);
                                windMediumIcon.setImageResource(R.mipmap.m);
                                windHighIcon.setImageResource(R.mipmap.p);
                                autoWindIcon.setImageResource(R.mipmap.s);
                                lowButton.setTextColor(context.getResources().getColor(R.color.d));
                                mediumButton.setTextColor(context.getResources().getColor(R.color.d));
                                highButton.setTextColor(context.getResources().getColor(R.color.d));
                                autoButton.setTextColor(context.getResources().getColor(R.color.d));
                            } else if (deviceAttrs.get("mode").equals("3")) {
                                // Mode "3" selects the dehumidify icon (sendMode3). The branches
                                // below follow the same pattern for 1 (vent, sendMode1), 12 (heat,
                                // sendMode12) and 14 (auto, sendMode14). Any other mode value
                                // leaves every mode icon's image as before.
                                coolIcon.setBackgroundResource(R.drawable.d);
                                dehumidifyIcon.setBackgroundResource(R.drawable.c);
                                ventIcon.setBackgroundResource(R.drawable.d);
                                heatIcon.setBackgroundResource(R.drawable.d);
                                autoIcon.setBackgroundResource(R.drawable.d);
                                dehumidifyIcon.setImageResource(R.mipmap.F);//普通除湿
                                if (ParseUtil.getBitStatu(fixedBits, 0) == 1 || ParseUtil.getBitStatu(lockedBits, 0) == 1 || ParseUtil.getBitStatu(centralizedBits, 1) == 1) {
                                    coolIcon.setImageResource(R.mipmap.U);//制冷
                                    ventIcon.setImageResource(R.mipmap.f);//送风
                                    heatIcon.setImageResource(R.mipmap.K);//制热
                                    autoIcon.setImageResource(R.mipmap.u);//自动
                                } else {
                                    coolIcon.setImageResource(R.mipmap.V);
                                    ventIcon.setImageResource(R.mipmap.g);
                                    heatIcon.setImageResource(R.mipmap.L);
                                    autoIcon.setImageResource(R.mipmap.v);
                                }
                                coolButton.setTextColor(context.getResources().getColor(R.color.d));
                                dehumidifyButton.setTextColor(context.getResources().getColor(R.color.c));
                                ventButton.setTextColor(context.getResources().getColor(R.color.d));
                                heatButton.setTextColor(context.getResources().getColor(R.color.d));
                                autoButtonLayout.setTextColor(context.getResources().getColor(R.color.d));
                                windLowIcon.setImageResource(R.mipmap.j);
                                windMediumIcon.setImageResource(R.mipmap.m);
                                windHighIcon.setImageResource(R.mipmap.p);
                                autoWindIcon.setImageResource(R.mipmap.s);
                                lowButton.setTextColor(context.getResources().getColor(R.color.d));
                                mediumButton.setTextColor(context.getResources().getColor(R.color.d));
                                highButton.setTextColor(context.getResources().getColor(R.color.d));
                                autoButton.setTextColor(context.getResources().getColor(R.color.d));
                            } else if (deviceAttrs.get("mode").equals("1")) {//送风
                                coolIcon.setBackgroundResource(R.drawable.d);
                                dehumidifyIcon.setBackgroundResource(R.drawable.d);
                                ventIcon.setBackgroundResource(R.drawable.c);
                                heatIcon.setBackgroundResource(R.drawable.d);
                                autoIcon.setBackgroundResource(R.drawable.d);
                                ventIcon.setImageResource(R.mipmap.h);//送风
                                if (ParseUtil.getBitStatu(fixedBits, 0) == 1 || ParseUtil.getBitStatu(lockedBits, 0) == 1 || ParseUtil.getBitStatu(centralizedBits, 1) == 1) {
                                    coolIcon.setImageResource(R.mipmap.U);//制冷
                                    dehumidifyIcon.setImageResource(R.mipmap.D);//普通除湿
                                    heatIcon.setImageResource(R.mipmap.K);//制热
                                    autoIcon.setImageResource(R.mipmap.u);//自动
                                } else {
                                    coolIcon.setImageResource(R.mipmap.V);
                                    dehumidifyIcon.setImageResource(R.mipmap.E);
                                    heatIcon.setImageResource(R.mipmap.L);
                                    autoIcon.setImageResource(R.mipmap.v);
                                }
                                coolButton.setTextColor(context.getResources().getColor(R.color.d));
                                dehumidifyButton.setTextColor(context.getResources().getColor(R.color.d));
                                ventButton.setTextColor(context.getResources().getColor(R.color.c));
                                heatButton.setTextColor(context.getResources().getColor(R.color.d));
                                autoButtonLayout.setTextColor(context.getResources().getColor(R.color.d));
                                windLowIcon.setImageResource(R.mipmap.j);
                                windMediumIcon.setImageResource(R.mipmap.m);
                                windHighIcon.setImageResource(R.mipmap.p);
                                autoWindIcon.setImageResource(R.mipmap.s);
                                lowButton.setTextColor(context.getResources().getColor(R.color.d));
                                mediumButton.setTextColor(context.getResources().getColor(R.color.d));
                                highButton.setTextColor(context.getResources().getColor(R.color.d));
                                autoButton.setTextColor(context.getResources().getColor(R.color.d));
                            } else if (deviceAttrs.get("mode").equals("12")) {//制热
                                coolIcon.setBackgroundResource(R.drawable.d);
                                dehumidifyIcon.setBackgroundResource(R.drawable.d);
                                ventIcon.setBackgroundResource(R.drawable.d);
                                heatIcon.setBackgroundResource(R.drawable.c);
                                autoIcon.setBackgroundResource(R.drawable.d);
                                heatIcon.setImageResource(R.mipmap.M);//制热
                                if (ParseUtil.getBitStatu(fixedBits, 0) == 1 || ParseUtil.getBitStatu(lockedBits, 0) == 1 || ParseUtil.getBitStatu(centralizedBits, 1) == 1) {
                                    coolIcon.setImageResource(R.mipmap.U);//制冷
                                    dehumidifyIcon.setImageResource(R.mipmap.D);//普通除湿
                                    ventIcon.setImageResource(R.mipmap.f);//送风
                                    autoIcon.setImageResource(R.mipmap.u);//自动
                                } else {
                                    coolIcon.setImageResource(R.mipmap.V);
                                    dehumidifyIcon.setImageResource(R.mipmap.E);
                                    ventIcon.setImageResource(R.mipmap.g);
                                    autoIcon.setImageResource(R.mipmap.v);
                                }
                                coolButton.setTextColor(context.getResources().getColor(R.color.d));
                                dehumidifyButton.setTextColor(context.getResources().getColor(R.color.d));
                                ventButton.setTextColor(context.getResources().getColor(R.color.d));
                                heatButton.setTextColor(context.getResources().getColor(R.color.c));
                                autoButtonLayout.setTextColor(context.getResources().getColor(R.color.d));
                                windLowIcon.setImageResource(R.mipmap.j);
                                windMediumIcon.setImageResource(R.mipmap.m);
                                windHighIcon.setImageResource(R.mipmap.p);
                                autoWindIcon.setImageResource(R.mipmap.s);
                                lowButton.setTextColor(context.getResources().getColor(R.color.d));
                                mediumButton.setTextColor(context.getResources().getColor(R.color.d));
                                highButton.setTextColor(context.getResources().getColor(R.color.d));
                                autoButton.setTextColor(context.getResources().getColor(R.color.d));
                            } else if (deviceAttrs.get("mode").equals("14")) {//自动
                                coolIcon.setBackgroundResource(R.drawable.d);
                                dehumidifyIcon.setBackgroundResource(R.drawable.d);
                                ventIcon.setBackgroundResource(R.drawable.d);
                                heatIcon.setBackgroundResource(R.drawable.d);
                                autoIcon.setBackgroundResource(R.drawable.c);
                                autoIcon.setImageResource(R.mipmap.w);//自动

                                if (ParseUtil.getBitStatu(fixedBits, 0) == 1 || ParseUtil.getBitStatu(lockedBits, 0) == 1 || ParseUtil.getBitStatu(centralizedBits, 1) == 1) {
                                    coolIcon.setImageResource(R.mipmap.U);//制冷
                                    dehumidifyIcon.setImageResource(R.mipmap.D);//普通除湿
                                    ventIcon.setImageResource(R.mipmap.f);//送风
                                    heatIcon.setImageResource(R.mipmap.K);//制热

                                } else {
                                    coolIcon.setImageResource(R.mipmap.V);
                                    dehumidifyIcon.setImageResource(R.mipmap.E);
                                    ventIcon.setImageResource(R.mipmap.g);
                                    heatIcon.setImageResource(R.mipmap.L);
                                }
                                coolButton.setTextColor(context.getResources().getColor(R.color.d));
                                dehumidifyButton.setTextColor(context.getResources().getColor(R.color.d));
                                ventButton.setTextColor(context.getResources().getColor(R.color.d));
                                heatButton.setTextColor(context.getResources().getColor(R.color.d));
                                autoButtonLayout.setTextColor(context.getResources().getColor(R.color.c));
                                windLowIcon.setImageResource(R.mipmap.j);
                                windMediumIcon.setImageResource(R.mipmap.m);
                                windHighIcon.setImageResource(R.mipmap.p);
                                autoWindIcon.setImageResource(R.mipmap.s);
                                lowButton.setTextColor(context.getResources().getColor(R.color.d));
                                mediumButton.setTextColor(context.getResources().getColor(R.color.d));
                                highButton.setTextColor(context.getResources().getColor(R.color.d));
                                autoButton.setTextColor(context.getResources().getColor(R.color.d));
                            }
                            // Handlers are attached after every tag has been set, so getTag does
                            // not return null when one of them runs. Each handler captures its
                            // layout so it can read the tag at click time.
                            modeCoolLayout.setOnClickListener(v -> sendMode2(deviceEntity, modeCoolLayout, v));
                            modeDehumidifyLayout.setOnClickListener(v -> sendMode3(deviceEntity, modeDehumidifyLayout, v));
                            modeVentLayout.setOnClickListener(v -> sendMode1(deviceEntity, modeVentLayout, v));
                            modeHeatLayout.setOnClickListener(v -> sendMode12(deviceEntity, modeHeatLayout, v));
                            modeAutoLayout.setOnClickListener(v -> sendMode14(deviceEntity, modeAutoLayout, v));
                            // Modes the device does not list in its type 1 dicts are removed here.
                            // Example: if the only type 1 names are "制冷模式" and "制热", the
                            // dehumidify, vent and auto icons are drawn plain with colour d and
                            // tagged false. Pressing them then shows toast M and publishes
                            // nothing. The keys here are dict names, while the send handlers use
                            // fixed mode numbers.
                            if (modeMap.get("制冷模式") == null) {
                                coolIcon.setBackgroundResource(R.drawable.d);
                                coolIcon.setImageResource(R.mipmap.U);
                                coolButton.setTextColor(context.getResources().getColor(R.color.d));
                                modeCoolLayout.setTag(false);
                            }
                            if (modeMap.get("普通除湿") == null) {
                                dehumidifyIcon.setBackgroundResource(R.drawable.d);
                                dehumidifyIcon.setImageResource(R.mipmap.D);
                                dehumidifyButton.setTextColor(context.getResources().getColor(R.color.d));
                                modeDehumidifyLayout.setTag(false);
                            }
                            if (modeMap.get("送风模式") == null) {
                                ventIcon.setBackgroundResource(R.drawable.d);
                                ventIcon.setImageResource(R.mipmap.f);
                                ventButton.setTextColor(context.getResources().getColor(R.color.d));
                                modeVentLayout.setTag(false);
                            }
                            if (modeMap.get("制热") == null) {
                                heatIcon.setBackgroundResource(R.drawable.d);
                                heatIcon.setImageResource(R.mipmap.K);
                                heatButton.setTextColor(context.getResources().getColor(R.color.d));
                                modeHeatLayout.setTag(false);
                            }
                            if (modeMap.get("自动") == null) {
                                autoIcon.setBackgroundResource(R.drawable.d);
                                autoIcon.setImageResource(R.mipmap.u);
                                autoButtonLayout.setTextColor(context.getResources().getColor(R.color.d));
                                modeAutoLayout.setTag(false);
                            }

                        }
                        // The wind row is drawn only when the device reports "wind". Tags are set
                        // true here, then cleared below for speeds absent from windMap, exactly as
                        // the mode row does.
                        if (deviceAttrs.get("wind") != null) {
                            windLowLayout.setTag(true);
                            windMediumLayout.setTag(true);
                            windHighLayout.setTag(true);
                            autoWindLayout.setTag(true);
                            // Wind values 1, 2, 3 and 255 select the low, medium, high and auto
                            // icons. The low, medium and high icons match the values sendWind1,
                            // sendWind2 and sendWind3 publish.
                            if (deviceAttrs.get("wind").equals("1")) {
                                windLowIcon.setBackgroundResource(R.drawable.c);//设置点击后的效果
                                windMediumIcon.setBackgroundResource(R.drawable.d);//设置点击后的效果
                                windHighIcon.setBackgroundResource(R.drawable.d);//设置点击后的效果
                                autoWindIcon.setBackgroundResource(R.drawable.d);//设置点击后的效果
                                windLowIcon.setImageResource(R.mipmap.k);//低风
                                // The other speeds are greyed when fixed index 2, locked index 2
                                // or centralized index 3 is set, the same flags checkWindLocked
                                // tests. As in the mode row, these are the values stored by the
                                // previous powered-on draw.
                                if (ParseUtil.getBitStatu(fixedBits, 2) == 1 || ParseUtil.getBitStatu(lockedBits, 2) == 1 || ParseUtil.getBitStatu(centralizedBits, 3) == 1) {
                                    windMediumIcon.setImageResource(R.mipmap.l);//中风
                                    windHighIcon.setImageResource(R.mipmap.o);//高风
                                    autoWindIcon.setImageResource(R.mipmap.r);//自动风
                                } else {
                                    windMediumIcon.setImageResource(R.mipmap.m);
                                    windHighIcon.setImageResource(R.mipmap.p);
                                    autoWindIcon.setImageResource(R.mipmap.s);
                                }
                                lowButton.setTextColor(context.getResources().getColor(R.color.c));
                                mediumButton.setTextColor(context.getResources().getColor(R.color.d));
                                highButton.setTextColor(context.getResources().getColor(R.color.d));
                                autoButton.setTextColor(context.getResources().getColor(R.color.d));
                            } else if (deviceAttrs.get("wind").equals("2")) {
                                windLowIcon.setBackgroundResource(R.drawable.d);//设置点击后的效果
                                windMediumIcon.setBackgroundResource(R.drawable.c);//设置点击后的效果
                                windHighIcon.setBackgroundResource(R.drawable.d);//设置点击后的效果
                                autoWindIcon.setBackgroundResource(R.drawable.d);//设置点击后的效果
                                windMediumIcon.setImageResource(R.mipmap.n);//中风
                                if (ParseUtil.getBitStatu(fixedBits, 2) == 1 || ParseUtil.getBitStatu(lockedBits, 2) == 1 || ParseUtil.getBitStatu(centralizedBits, 3) == 1) {
                                    windLowIcon.setImageResource(R.mipmap.i);//低风
                                    windHighIcon.setImageResource(R.mipmap.o);//高风
                                    autoWindIcon.setImageResource(R.mipmap.r);//自动风
                                } else {
                                    windLowIcon.setImageResource(R.mipmap.j);
                                    windHighIcon.setImageResource(R.mipmap.p);
                                    autoWindIcon.setImageResource(R.mipmap.s);
                                }
                                lowButton.setTextColor(context.getResources().getColor(R.color.d));
                                mediumButton.setTextColor(context.getResources().getColor(R.color.c));
                                highButton.setTextColor(context.getResources().getColor(R.color.d));
                                autoButton.setTextColor(context.getResources().getColor(R.color.d));
                            } else if (deviceAttrs.get("wind").equals("3")) {
                                windLowIcon.setBackgroundResource(R.drawable.d);//设置点击后的效果
                                windMediumIcon.setBackgroundResource(R.drawable.d);//设置点击后的效果
                                windHighIcon.setBackgroundResource(R.drawable.c);//设置点击后的效果
                                autoWindIcon.setBackgroundResource(R.drawable.d);//设置点击后的效果
                                windHighIcon.setImageResource(R.mipmap.q);//高风
                                if (ParseUtil.getBitStatu(fixedBits, 2) == 1 || ParseUtil.getBitStatu(lockedBits, 2) == 1 || ParseUtil.getBitStatu(centralizedBits, 3) == 1) {
                                    windLowIcon.setImageResource(R.mipmap.i);//低风
                                    windMediumIcon.setImageResource(R.mipmap.l);//中风
                                    autoWindIcon.setImageResource(R.mipmap.r);//自动风
                                } else {
                                    windLowIcon.setImageResource(R.mipmap.j);
                                    windMediumIcon.setImageResource(R.mipmap.m);
                                    autoWindIcon.setImageResource(R.mipmap.s);
                                }
                                lowButton.setTextColor(context.getResources().getColor(R.color.d));
                                mediumButton.setTextColor(context.getResources().getColor(R.color.d));
                                highButton.setTextColor(context.getResources().getColor(R.color.c));
                                autoButton.setTextColor(context.getResources().getColor(R.color.d));
                            } else if (deviceAttrs.get("wind").equals("255")) {
                                windLowIcon.setBackgroundResource(R.drawable.d);//设置点击后的效果
                                windMediumIcon.setBackgroundResource(R.drawable.d);//设置点击后的效果
                                windHighIcon.setBackgroundResource(R.drawable.d);//设置点击后的效果
                                autoWindIcon.setBackgroundResource(R.drawable.c);//设置点击后的效果
                                autoWindIcon.setImageResource(R.mipmap.t);//自动风
                                if (ParseUtil.getBitStatu(fixedBits, 2) == 1 || ParseUtil.getBitStatu(lockedBits, 2) == 1 || ParseUtil.getBitStatu(centralizedBits, 3) == 1) {
                                    windLowIcon.setImageResource(R.mipmap.i);//低风
                                    windMediumIcon.setImageResource(R.mipmap.l);//中风
                                    windHighIcon.setImageResource(R.mipmap.o);//高风
                                } else {
                                    windLowIcon.setImageResource(R.mipmap.j);
                                    windMediumIcon.setImageResource(R.mipmap.m);
                                    windHighIcon.setImageResource(R.mipmap.p);
                                }
                                lowButton.setTextColor(context.getResources().getColor(R.color.d));
                                mediumButton.setTextColor(context.getResources().getColor(R.color.d));
                                highButton.setTextColor(context.getResources().getColor(R.color.d));
                                autoButton.setTextColor(context.getResources().getColor(R.color.c));
                            }
                            // sendAutoWind also receives windMap, so it can send the auto speed's
                            // own dict value rather than a fixed number.
                            windLowLayout.setOnClickListener(v -> sendWind1(deviceEntity, windLowLayout, v));
                            windMediumLayout.setOnClickListener(v -> sendWind2(deviceEntity, windMediumLayout, v));
                            windHighLayout.setOnClickListener(v -> sendWind3(deviceEntity, windHighLayout, v));
                            autoWindLayout.setOnClickListener(v -> sendAutoWind(deviceEntity, autoWindLayout, windMap, v));
                            // Wind speeds not listed by name in the type 2 dicts are drawn plain
                            // and tagged false, so their handlers show toast h instead of
                            // publishing. The auto key "自动" is looked up only in windMap, so a
                            // mode dict with that name does not enable the auto speed.
                            if (windMap.get("低风") == null) {
                                windLowIcon.setBackgroundResource(R.drawable.d);
                                windLowIcon.setImageResource(R.mipmap.i);
                                lowButton.setTextColor(context.getResources().getColor(R.color.d));
                                windLowLayout.setTag(false);
                            }
                            if (windMap.get("中风") == null) {
                                windMediumIcon.setBackgroundResource(R.drawable.d);
                                windMediumIcon.setImageResource(R.mipmap.l);
                                mediumButton.setTextColor(context.getResources().getColor(R.color.d));
                                windMediumLayout.setTag(false);
                            }
                            if (windMap.get("高风") == null) {
                                windHighIcon.setBackgroundResource(R.drawable.d);
                                windHighIcon.setImageResource(R.mipmap.o);
                                highButton.setTextColor(context.getResources().getColor(R.color.d));
                                windHighLayout.setTag(false);
                            }
                            if (windMap.get("自动") == null) {
                                autoWindIcon.setBackgroundResource(R.drawable.d);
                                autoWindIcon.setImageResource(R.mipmap.r);
                                autoButton.setTextColor(context.getResources().getColor(R.color.d));
                                autoWindLayout.setTag(false);
                            }
                        }
                        // The lock fields are refreshed last, from the type 4 dicts named locked,
                        // fixed and centralized. A missing dict resets the field to 0, and a value
                        // that is not a decimal integer makes parseInt throw. Click checks
                        // therefore use these new values, while the drawing above used the old
                        // ones. Example: with no "fixed" dict, fixedBits becomes 0 and none of its
                        // checks fire.
                        if (attrMap.get("locked") != null) {
                            lockedBits = Integer.parseInt(((DeviceOptionDict) attrMap.get("locked")).getValue());
                        } else {
                            lockedBits = 0;
                        }
                        if (attrMap.get("fixed") != null) {
                            fixedBits = Integer.parseInt(((DeviceOptionDict) attrMap.get("fixed")).getValue());
                        } else {
                            fixedBits = 0;
                        }
                        if (attrMap.get("centralized") != null) {
                            centralizedBits = Integer.parseInt(((DeviceOptionDict) attrMap.get("centralized")).getValue());
                        } else {
                            centralizedBits = 0;
                        }
                    }
                }


            }
            // The power listener is attached whenever the three temperature views exist, online or
            // not; sendPower itself turns offline devices away.
            powerLayout.setOnClickListener(v -> sendPower(deviceEntity, v));
        }
    }

    /**
     * 电源控制
     */
    private void sendPower(DeviceEntity deviceEntity, View v) {
        // Guard order: a fast repeat press on this id, then an offline device, then centralized
        // index 0. A command is published only when all three checks pass.
        if (!MultiClickUtil.isFastDoubleClick(R.id.n0)) {//防止快速点击
            if (handleOfflineDevice(deviceEntity)) return;
            // Power has its own centralized flag at index 0; the fixed and locked flags are not
            // consulted for power.
            if (ParseUtil.getBitStatu(centralizedBits, 0) == 1) {
                SimpleToast.show(context, R.string.k0);
            } else {
                // The DialogEvent is posted on the default EventBus just before the publish, and
                // only when a command is actually sent.
                EventBus.getDefault().post(new DialogEvent(true));
                // The topic is per device: for boxId "B1" and devId "D7" it is
                // "hc/B1/D7/commands".
                String topic = "hc/" + deviceEntity.getBoxId() + "/" + deviceEntity.getDevId() + "/commands";
                // The JSON is built by concatenation: boxId, authCode and devId go in quoted,
                // while netType and power go in unquoted, so those two must already be numeric
                // text. powerState is read at click time, so it reflects the latest dialog draw.
                String message = "{\"boxId\":\"" + deviceEntity.getBoxId() + "\",\"authCode\":\"" + deviceEntity.getAuthCode() + "\"," +
                        "\"commands\":[{\"command\":\"com.wit.ctrl.aircon\"," +
                        "\"devId\":\"" + deviceEntity.getDevId() + "\",\"netType\":" + deviceEntity.getNetType() + ",\"power\":" + powerState + "}]}";

                MqttManager.getInstance().publish(topic, message);
            }
        }
    }

    /*
     *送风模式
     * */
    private void sendMode1(DeviceEntity deviceEntity, LinearLayout modeVentLayout, View v) {
        // The five mode handlers share one shape: a double-click guard on the layout id, the
        // offline check, the supported-mode tag, the mode lock check, then a command whose "mode"
        // value is fixed per handler (1 here).
        if (!MultiClickUtil.isFastDoubleClick(R.id.Q)) {//防止快速点击
            if (handleOfflineDevice(deviceEntity)) return;
            // A false tag means the device's type 1 dicts lack this mode. handleAirConditioner
            // sets the tag before the listener can fire.
            if (modeVentLayout.getTag().equals(false)) {
                SimpleToast.show(context, R.string.M);
            } else {
                // checkModeLocked shows its own toast, so returning here needs no further message.
                if (checkModeLocked()) return;
                EventBus.getDefault().post(new DialogEvent(true));
                String topic = "hc/" + deviceEntity.getBoxId() + "/" + deviceEntity.getDevId() + "/commands";
                String message = "{\"boxId\":\"" + deviceEntity.getBoxId() + "\",\"authCode\":\"" + deviceEntity.getAuthCode() + "\"," +
                        "\"commands\":[{\"command\":\"com.wit.ctrl.aircon\"," +
                        "\"devId\":\"" + deviceEntity.getDevId() + "\",\"netType\":" + deviceEntity.getNetType() + ",\"mode\":1}]}";

                MqttManager.getInstance().publish(topic, message);
            }
        }
    }

    /*
     * 制热模式
     * */
    private void sendMode12(DeviceEntity deviceEntity, LinearLayout modeHeatLayout, View v) {
        // Same flow as sendMode1, tied to the heat layout and sending "mode":12.
        if (!MultiClickUtil.isFastDoubleClick(R.id.f0)) {//防止快速点击
            if (handleOfflineDevice(deviceEntity)) return;
            if (modeHeatLayout.getTag().equals(false)) {
                SimpleToast.show(context, R.string.M);
            } else {
                if (checkModeLocked()) return;
                EventBus.getDefault().post(new DialogEvent(true));
                String topic = "hc/" + deviceEntity.getBoxId() + "/" + deviceEntity.getDevId() + "/commands";
                String message = "{\"boxId\":\"" + deviceEntity.getBoxId() + "\",\"authCode\":\"" + deviceEntity.getAuthCode() + "\"," +
                        "\"commands\":[{\"command\":\"com.wit.ctrl.aircon\"," +
                        "\"devId\":\"" + deviceEntity.getDevId() + "\",\"netType\":" + deviceEntity.getNetType() + ",\"mode\":12}]}";

                MqttManager.getInstance().publish(topic, message);
            }
        }
    }

    /*
     * 除湿模式
     * */
    private void sendMode3(DeviceEntity deviceEntity, LinearLayout modeDehumidifyLayout, View v) {
        // Same flow, tied to the dehumidify layout and sending "mode":3.
        if (!MultiClickUtil.isFastDoubleClick(R.id.b0)) {//防止快速点击
            if (handleOfflineDevice(deviceEntity)) return;
            if (modeDehumidifyLayout.getTag().equals(false)) {
                SimpleToast.show(context, R.string.M);
            } else {
                if (checkModeLocked()) return;
                EventBus.getDefault().post(new DialogEvent(true));
                String topic = "hc/" + deviceEntity.getBoxId() + "/" + deviceEntity.getDevId() + "/commands";
                String message = "{\"boxId\":\"" + deviceEntity.getBoxId() + "\",\"authCode\":\"" + deviceEntity.getAuthCode() + "\"," +
                        "\"commands\":[{\"command\":\"com.wit.ctrl.aircon\"," +
                        "\"devId\":\"" + deviceEntity.getDevId() + "\",\"netType\":" + deviceEntity.getNetType() + ",\"mode\":3}]}";

                MqttManager.getInstance().publish(topic, message);
            }
        }
    }

    /*
     * 制冷模式
     * */

    private void sendMode2(DeviceEntity deviceEntity, LinearLayout modeCoolLayout, View v) {
        // Same flow, tied to the cooling layout and sending "mode":2.
        if (!MultiClickUtil.isFastDoubleClick(R.id.o0)) {//防止快速点击
            if (handleOfflineDevice(deviceEntity)) return;
            if (modeCoolLayout.getTag().equals(false)) {
                SimpleToast.show(context, R.string.M);
            } else {
                if (checkModeLocked()) return;
                EventBus.getDefault().post(new DialogEvent(true));
                String topic = "hc/" + deviceEntity.getBoxId() + "/" + deviceEntity.getDevId() + "/commands";
                String message = "{\"boxId\":\"" + deviceEntity.getBoxId() + "\",\"authCode\":\"" + deviceEntity.getAuthCode() + "\"," +
                        "\"commands\":[{\"command\":\"com.wit.ctrl.aircon\"," +
                        "\"devId\":\"" + deviceEntity.getDevId() + "\",\"netType\":" + deviceEntity.getNetType() + ",\"mode\":2}]}";

                MqttManager.getInstance().publish(topic, message);
            }
        }
    }

    /*
     * 自动风
     * */
    private void sendAutoWind(DeviceEntity deviceEntity, LinearLayout autoWindLayout, ArrayMap windMap, View v) {
        // Like the fixed-speed handlers, except that the wind value comes from the auto speed's
        // type 2 dict.
        if (!MultiClickUtil.isFastDoubleClick(R.id.R)) {//防止快速点击
            if (handleOfflineDevice(deviceEntity)) return;
            if (autoWindLayout.getTag().equals(false)) {
                SimpleToast.show(context, R.string.h);
            } else {
                if (checkWindLocked()) return;
                EventBus.getDefault().post(new DialogEvent(true));
                String mode;
                // The fallback "0" applies when windMap has no auto entry. The value is pasted
                // unquoted into the JSON; for example, an auto dict with value "255" produces
                // "wind":255.
                if (windMap.get("自动") == null) {
                    mode = "0";
                } else {
                    mode = "" + (((DeviceOptionDict) windMap.get("自动")).getValue());
                }
                String topic = "hc/" + deviceEntity.getBoxId() + "/" + deviceEntity.getDevId() + "/commands";
                String message = "{\"boxId\":\"" + deviceEntity.getBoxId() + "\",\"authCode\":\"" + deviceEntity.getAuthCode() + "\"," +
                        "\"commands\":[{\"command\":\"com.wit.ctrl.aircon\"," +
                        "\"devId\":\"" + deviceEntity.getDevId() + "\",\"netType\":" + deviceEntity.getNetType() + ",\"wind\":" + mode + "}]}";

                MqttManager.getInstance().publish(topic, message);
            }


        }

    }

    /*
     * 风速控制
     * */
    private void sendWind1(DeviceEntity deviceEntity, LinearLayout windLowLayout, View v) {
        // Shared flow for the three fixed speeds: the guard, the offline check, the tag (toast h
        // when the speed is unsupported), checkWindLocked, then "wind" 1, 2 or 3.
        if (!MultiClickUtil.isFastDoubleClick(R.id.k0)) {//防止快速点击
            if (handleOfflineDevice(deviceEntity)) return;
            if (windLowLayout.getTag().equals(false)) {
                SimpleToast.show(context, R.string.h);
            } else {
                if (checkWindLocked()) return;
                EventBus.getDefault().post(new DialogEvent(true));
                String topic = "hc/" + deviceEntity.getBoxId() + "/" + deviceEntity.getDevId() + "/commands";
                String message = "{\"boxId\":\"" + deviceEntity.getBoxId() + "\",\"authCode\":\"" + deviceEntity.getAuthCode() + "\"," +
                        "\"commands\":[{\"command\":\"com.wit.ctrl.aircon\"," +
                        "\"devId\":\"" + deviceEntity.getDevId() + "\",\"netType\":" + deviceEntity.getNetType() + ",\"wind\":1}]}";
                MqttManager.getInstance().publish(topic, message);
            }
        }
    }

    /**
     * Medium speed, sending "wind":2, guarded by the medium layout's id and tag.
     */
    private void sendWind2(DeviceEntity deviceEntity, LinearLayout windMediumLayout, View v) {
        if (!MultiClickUtil.isFastDoubleClick(R.id.l0)) {//防止快速点击
            if (handleOfflineDevice(deviceEntity)) return;
            if (windMediumLayout.getTag().equals(false)) {
                SimpleToast.show(context, R.string.h);
            } else {
                if (checkWindLocked()) return;
                EventBus.getDefault().post(new DialogEvent(true));
                String topic = "hc/" + deviceEntity.getBoxId() + "/" + deviceEntity.getDevId() + "/commands";
                String message = "{\"boxId\":\"" + deviceEntity.getBoxId() + "\",\"authCode\":\"" + deviceEntity.getAuthCode() + "\"," +
                        "\"commands\":[{\"command\":\"com.wit.ctrl.aircon\"," +
                        "\"devId\":\"" + deviceEntity.getDevId() + "\",\"netType\":" + deviceEntity.getNetType() + ",\"wind\":2}]}";

                MqttManager.getInstance().publish(topic, message);
            }
        }
    }

    /**
     * High speed, sending "wind":3, guarded by the high layout's id and tag.
     */
    private void sendWind3(DeviceEntity deviceEntity, LinearLayout windHighLayout, View v) {
        if (!MultiClickUtil.isFastDoubleClick(R.id.g0)) {//防止快速点击
            if (handleOfflineDevice(deviceEntity)) return;
            if (windHighLayout.getTag().equals(false)) {
                SimpleToast.show(context, R.string.h);
            } else {
                if (checkWindLocked()) return;
                EventBus.getDefault().post(new DialogEvent(true));
                String topic = "hc/" + deviceEntity.getBoxId() + "/" + deviceEntity.getDevId() + "/commands";
                String message = "{\"boxId\":\"" + deviceEntity.getBoxId() + "\",\"authCode\":\"" + deviceEntity.getAuthCode() + "\"," +
                        "\"commands\":[{\"command\":\"com.wit.ctrl.aircon\"," +
                        "\"devId\":\"" + deviceEntity.getDevId() + "\",\"netType\":" + deviceEntity.getNetType() + ",\"wind\":3}]}";

                MqttManager.getInstance().publish(topic, message);
            }
        }
    }

    /*
     * 风速设定锁定检查
     * */
    private boolean checkWindLocked() {
        // Checks run in the order fixed, locked, centralized and stop at the first hit, so only
        // one toast shows. Example: with fixed index 2 and centralized index 3 both set, the user
        // sees only toast C.
        if (ParseUtil.getBitStatu(fixedBits, 2) == 1) {
            SimpleToast.show(context, R.string.C);
            return true;
        } else if (ParseUtil.getBitStatu(lockedBits, 2) == 1) {
            SimpleToast.show(context, R.string.i);
            return true;
        } else if (ParseUtil.getBitStatu(centralizedBits, 3) == 1) {
            SimpleToast.show(context, R.string.g);
            return true;
        }
        return false;
    }

    /**
     * 模式切换锁定检查
     */
    private boolean checkModeLocked() {
        // The same order applies to modes, at fixed 0, locked 0 and centralized 1. These are also
        // the flags that grey out the other mode icons in handleAirConditioner.
        if (ParseUtil.getBitStatu(fixedBits, 0) == 1) {
            SimpleToast.show(context, R.string.D);
            return true;
        } else if (ParseUtil.getBitStatu(lockedBits, 0) == 1) {
            SimpleToast.show(context, R.string.N);
            return true;
        } else if (ParseUtil.getBitStatu(centralizedBits, 1) == 1) {
            SimpleToast.show(context, R.string.L);
            return true;
        }
        return false;
    }

    /**
     * Returns true, which stops the caller, when the device is disconnected (netStatus 0) or has
     * status 2. Besides the toast, it asks the box for a fresh status of this one device, but only
     * when the phone has a network connection.
     */
    private boolean handleOfflineDevice(DeviceEntity deviceEntity) {
        if (deviceEntity.getNetStatus() == 0 || deviceEntity.getStatus() == 2) {
            // The device name, wrapped in double quotes, is the single argument passed to the
            // format of string j.
            String format = context.getString(R.string.j);
            String nameMsg = "\"" + deviceEntity.getName() + "\"";
            String message = String.format(format, nameMsg);
            SimpleToast.show(context, message);
            if (BaseNetWorkUtils.isNetworkConnected(context)) {
                // The status query topic is per box, not per device; the device goes in the devIds
                // array. For devId "D7" the body is {"authCode":"…","devIds":[{"devId":"D7"}]}.
                String topic = "hc/" + deviceEntity.getBoxId() + "/queryDevStatus";
                String message2 = "{\"authCode\":\"" + deviceEntity.getAuthCode() + "\",\"devIds\":[{\"devId\":\"" + deviceEntity.getDevId() + "\"}]}";
                MqttManager.getInstance().publish(topic, message2);
            }
            return true;
        }
        return false;
    }

    /**
     * Auto mode, sending "mode":14, with the same guard chain as the other mode handlers.
     */
    private void sendMode14(DeviceEntity deviceEntity, LinearLayout modeAutoLayout, View v) {
        if (!MultiClickUtil.isFastDoubleClick(R.id.S)) {//防止快速点击
            if (handleOfflineDevice(deviceEntity)) return;
            if (modeAutoLayout.getTag().equals(false)) {
                SimpleToast.show(context, R.string.M);
            } else {
                if (checkModeLocked()) return;
                EventBus.getDefault().post(new DialogEvent(true));
                String topic = "hc/" + deviceEntity.getBoxId() + "/" + deviceEntity.getDevId() + "/commands";
                String message = "{\"boxId\":\"" + deviceEntity.getBoxId() + "\",\"authCode\":\"" + deviceEntity.getAuthCode() + "\"," +
                        "\"commands\":[{\"command\":\"com.wit.ctrl.aircon\"," +
                        "\"devId\":\"" + deviceEntity.getDevId() + "\",\"netType\":" + deviceEntity.getNetType() + ",\"mode\":14}]}";

                MqttManager.getInstance().publish(topic, message);
            }
        }
    }

    /**
     * Uses the same status-message rule as the top of handleAirConditioner. It serves type 1040
     * tiles, whose dialog gets no other redraw here. It needs dialog to be set, which
     * onBindViewHolder ensures by checking dialogView first.
     */
    private void updateDialogStatus(DeviceEntity deviceEntity) {
        if (deviceEntity.getNetStatus() == 0 || deviceEntity.getStatus() == 2) {
            dialog.setMessage(R.string.U);
            dialog.refreshUI();
        } else if (deviceEntity.getStatus() == 4) {
            dialog.setMessage(R.string.W);
            dialog.refreshUI();
        }
    }

    /**
     * Public route into decreaseTemperature for code outside this class; it takes the same
     * arguments and adds nothing.
     */
    public void onDecreaseTemperature(DeviceEntity deviceEntity, TextView tempDisplay, ArrayMap deviceAttrs, ArrayMap attrMap, View v) {
        decreaseTemperature(deviceEntity, tempDisplay, deviceAttrs, attrMap, v);
    }

    private void increaseTemperature(DeviceEntity deviceEntity, TextView tempDisplay, ArrayMap deviceAttrs, ArrayMap attrMap, View v) {
        // Guard order matters. The fast-click check and the static temperatureLocked flag return
        // silently, while the offline check and the lock check each show a toast. Only after all
        // four pass is the current value read from the display.
        if (MultiClickUtil.isFastDoubleClick(R.id.G)) {//防止快速点击
            return;
        }
        if (temperatureLocked != 0) return;
        if (handleOfflineDevice(deviceEntity)) return;
        if (checkTemperatureLocked()) return;
        // The current temperature is taken from the displayed text, not from deviceAttrs: "26°C"
        // becomes 26. Text that is not an integer after removing "°C" makes parseInt throw.
        int temperature = Integer.parseInt(tempDisplay.getText().toString().replace("°C", ""));
        // 30 is the ceiling when the mode has no matching max dict. The mode string is compared
        // with ACMode keys, turned into text by appending an empty string, and with the literal
        // modes "1" and "3", which share the cooling limit.
        int up = 30;
        if (deviceAttrs.get("mode") != null) {
            if (deviceAttrs.get("mode").equals(ACMode.getKey("制冷模式") + "") || deviceAttrs.get("mode").equals("1") || deviceAttrs.get("mode").equals("3")) {
                if (attrMap.get("coolMax") != null) {
                    up = Integer.parseInt(((DeviceOptionDict) attrMap.get("coolMax")).getValue() + "");
                }
            } else if (deviceAttrs.get("mode").equals(ACMode.getKey("制热") + "")) {
                if (attrMap.get("heartingMax") != null) {
                    up = Integer.parseInt(((DeviceOptionDict) attrMap.get("heartingMax")).getValue() + "");
                }
            } else if (deviceAttrs.get("mode").equals(ACMode.getKey("舒心睡眠") + "")) {
                if (attrMap.get("sleepMax") != null) {
                    up = Integer.parseInt(((DeviceOptionDict) attrMap.get("sleepMax")).getValue() + "");
                }
            } else if (deviceAttrs.get("mode").equals(ACMode.getKey("自动") + "")) {
                if (attrMap.get("autoMax") != null) {
                    up = Integer.parseInt(((DeviceOptionDict) attrMap.get("autoMax")).getValue() + "");
                }
            }
            // Only the listed modes may change the temperature. For any other mode, or with no
            // "mode" attribute at all, the press does nothing and shows nothing.
            if (deviceAttrs.get("mode").equals(ACMode.getKey("制冷模式") + "") || deviceAttrs.get("mode").equals(ACMode.getKey("制热") + "") || deviceAttrs.get("mode").equals(ACMode.getKey("自动") + "") || deviceAttrs.get("mode").equals(ACMode.getKey("舒心睡眠") + "") || deviceAttrs.get("mode").equals("1") || deviceAttrs.get("mode").equals("3") || deviceAttrs.get("mode").equals("14")) {
                // The check is strictly below the ceiling. With the display at 29, mode "1" and no
                // coolMax dict, up is 30 and the command asks for 30; at 30, toast F is shown
                // instead. The request is one degree above the displayed value, not the device's
                // reported value.
                if (temperature < up) {
                    EventBus.getDefault().post(new DialogEvent(true));
                    String topic = "hc/" + deviceEntity.getBoxId() + "/" + deviceEntity.getDevId() + "/commands";
                    String message = "{\"boxId\":\"" + deviceEntity.getBoxId() + "\",\"authCode\":\"" + deviceEntity.getAuthCode() + "\"," +
                            "\"commands\":[{\"command\":\"com.wit.ctrl.aircon\"," +
                            "\"devId\":\"" + deviceEntity.getDevId() + "\",\"netType\":" + deviceEntity.getNetType() + ",\"temperature\":" + (temperature + 1) + "}]}";

                    MqttManager.getInstance().publish(topic, message);
                } else {
                    SimpleToast.show(context, R.string.F);
                }
            }
        }


    }

    private void decreaseTemperature(DeviceEntity deviceEntity, TextView tempDisplay, ArrayMap deviceAttrs, ArrayMap attrMap, View v) {
        if (MultiClickUtil.isFastDoubleClick(R.id.A)) {//防止快速点击
            return;
        }
        if (temperatureLocked != 0) return;
        if (handleOfflineDevice(deviceEntity)) return;
        if (checkTemperatureLocked()) return;
        int temperature = Integer.parseInt(tempDisplay.getText().toString().replace("°C", ""));
        // Mirror of increaseTemperature, with a floor of 19 and the coolMin, heartingMin, sleepMin
        // or autoMin dicts as limits.
        int down = 19;
        if (deviceAttrs.get("mode") != null) {
            if (deviceAttrs.get("mode").equals(ACMode.getKey("制冷模式") + "") || deviceAttrs.get("mode").equals("1") || deviceAttrs.get("mode").equals("3")) {
                if (attrMap.get("coolMin") != null) {
                    down = Integer.parseInt(((DeviceOptionDict) attrMap.get("coolMin")).getValue() + "");
                }
            } else if (deviceAttrs.get("mode").equals(ACMode.getKey("制热") + "")) {
                if (attrMap.get("heartingMin") != null) {
                    down = Integer.parseInt(((DeviceOptionDict) attrMap.get("heartingMin")).getValue() + "");
                }
            } else if (deviceAttrs.get("mode").equals(ACMode.getKey("舒心睡眠") + "")) {
                if (attrMap.get("sleepMin") != null) {
                    down = Integer.parseInt(((DeviceOptionDict) attrMap.get("sleepMin")).getValue() + "");
                }
            } else if (deviceAttrs.get("mode").equals(ACMode.getKey("自动") + "")) {
                if (attrMap.get("autoMin") != null) {
                    down = Integer.parseInt(((DeviceOptionDict) attrMap.get("autoMin")).getValue() + "");
                }
            }
            if (deviceAttrs.get("mode").equals(ACMode.getKey("制冷模式") + "") || deviceAttrs.get("mode").equals(ACMode.getKey("制热") + "") || deviceAttrs.get("mode").equals(ACMode.getKey("自动") + "") || deviceAttrs.get("mode").equals(ACMode.getKey("舒心睡眠") + "") || deviceAttrs.get("mode").equals("1") || deviceAttrs.get("mode").equals("3") || deviceAttrs.get("mode").equals("14")) {
                // The check is strictly above the floor. With the display at 20 and no min dict,
                // the command asks for 19; at 19, toast J is shown.
                if (temperature > down) {
                    EventBus.getDefault().post(new DialogEvent(true));
                    String topic = "hc/" + deviceEntity.getBoxId() + "/" + deviceEntity.getDevId() + "/commands";
                    String message = "{\"boxId\":\"" + deviceEntity.getBoxId() + "\",\"authCode\":\"" + deviceEntity.getAuthCode() + "\"," +
                            "\"commands\":[{\"command\":\"com.wit.ctrl.aircon\"," +
                            "\"devId\":\"" + deviceEntity.getDevId() + "\",\"netType\":" + deviceEntity.getNetType() + ",\"temperature\":" + (temperature - 1) + "}]}";

                    MqttManager.getInstance().publish(topic, message);
                } else {
                    SimpleToast.show(context, R.string.J);
                }

            }
        }


    }

    // Checks the lock bits that block temperature changes
    private boolean checkTemperatureLocked() {
        // Temperature uses fixed index 1, locked index 1 and centralized index 4, tested in that
        // order; the first set flag picks the toast.
        if (ParseUtil.getBitStatu(fixedBits, 1) == 1) {
            SimpleToast.show(context, R.string.E);
            return true;
        } else if (ParseUtil.getBitStatu(lockedBits, 1) == 1) {
            SimpleToast.show(context, R.string.m0);
            return true;
        } else if (ParseUtil.getBitStatu(centralizedBits, 4) == 1) {
            SimpleToast.show(context, R.string.l0);
            return true;
        }
        return false;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Rows are dispatched by holder class, then the item type is checked again. If the two
        // disagree, the row keeps whatever the recycled holder last showed.
        BaseDragEntity baseDragEntity = items.get(position);
        if (holder instanceof SceneTitleHolder) {
            if (baseDragEntity.getItemType() == 0) {
                ItemTitle bean = (ItemTitle) baseDragEntity;
                SceneTitleHolder titleHolder = (SceneTitleHolder) holder;
                titleHolder.titleText.setText(bean.getTitle());
                // Title margins are R.dimen.a on the left, right and bottom and R.dimen.c on top.
                // The new params are built from the current ones so the width and height carry
                // over.
                int marginLeft = context.getResources().getDimensionPixelSize(R.dimen.a);
                context.getResources().getDimensionPixelSize(R.dimen.b);
                int marginTopB = context.getResources().getDimensionPixelSize(R.dimen.c);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(titleHolder.titleText.getLayoutParams());
                layoutParams.setMargins(marginLeft, marginTopB, marginLeft, marginLeft);


                titleHolder.titleText.setLayoutParams(layoutParams);
            }
        } else if (holder instanceof SceneHolder) {
            if (baseDragEntity.getItemType() == 1) {
                SceneEntity bean = (SceneEntity) baseDragEntity;
                SceneHolder sceneHolder = (SceneHolder) holder;
                sceneHolder.nameText.setText(bean.getSceneName());
                sceneHolder.icon.setImageResource(R.drawable.h);
                sceneHolder.checkBox.setVisibility(View.GONE);
                // A scene named exactly as string c gets the fixed badge Z and no subtitle; the
                // visibility of badgeIcon is not changed in that branch.
                if (bean.getSceneName().equals(context.getResources().getString(R.string.c))) {
                    sceneHolder.subText.setVisibility(View.GONE);
                    sceneHolder.badgeIcon.setImageResource(R.mipmap.Z);
                } else {
                    sceneHolder.subText.setVisibility(View.VISIBLE);
                    sceneHolder.badgeIcon.setVisibility(View.VISIBLE);
                    sceneHolder.nameText.setText(bean.getSceneName() + "");
                    sceneHolder.subText.setText(bean.getBoxName() + "");
                    // The badge image comes from typed array f at the scene's icon index, and an
                    // index with no resource falls back to mipmap X. The array is recycled right
                    // after use, as TypedArray requires.
                    TypedArray iconArray = context.getResources().obtainTypedArray(R.array.f);
                    Integer res = iconArray.getResourceId(bean.getIcon(), R.mipmap.X);
                    sceneHolder.badgeIcon.setImageResource(res);
                    iconArray.recycle();
                }
                // The click passes the position captured at bind time, together with the scene id
                // and itemCallBack. If the receiver opens a dialog and calls viewCallBack, that
                // position becomes clickedPosition.
                sceneHolder.setItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null && baseDragEntity != null) {
                            itemClickListener.onItemClick(position, bean.getId(), itemCallBack);
                        }
                    }
                });

            }
        } else if (holder instanceof DeviceTitleHolder) {
            // The device section title shows only its text; unlike the scene title, its margins
            // are left as the layout defines them.
            if (baseDragEntity.getItemType() == 2) {
                ItemTitle bean = (ItemTitle) baseDragEntity;
                DeviceTitleHolder titleHolder = (DeviceTitleHolder) holder;
                titleHolder.titleText.setText(bean.getTitle());
            }
        } else if (holder instanceof DeviceHolder) {
            if (baseDragEntity.getItemType() == 3) {
                DeviceHolder deviceHolder = (DeviceHolder) holder;
                DeviceEntity bean = ((DeviceEntity) baseDragEntity);
                deviceHolder.nameText.setText(bean.getName());
                RelativeLayout.LayoutParams layoutParams;
                // A device named exactly as string a is drawn as a centred placeholder tile: icon
                // I, with no toggle and no box name. Its status text visibility is not reset here.
                if (bean.getName().equals(context.getResources().getString(R.string.a))) {
                    deviceHolder.toggle.setVisibility(View.GONE);
                    deviceHolder.boxNameText.setVisibility(View.GONE);
                    deviceHolder.icon.setImageResource(R.mipmap.I);
                    layoutParams = new RelativeLayout.LayoutParams(deviceHolder.nameText.getLayoutParams());
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                } else {
                    // Regular tiles start from a reset state, with the status hidden and the
                    // layout's original icon, because holders are recycled between devices.
                    deviceHolder.boxNameText.setVisibility(View.VISIBLE);
                    deviceHolder.statusText.setVisibility(View.GONE);
                    deviceHolder.icon.setImageDrawable(deviceHolder.defaultIcon);
                    deviceHolder.icon.setVisibility(View.VISIBLE);
                    deviceHolder.boxNameText.setText(bean.getBoxName());
                    // The toggle is shown only for devices with a non-empty gwDevId; the type
                    // branches below may hide it again.
                    if (TextUtils.isEmpty(bean.getGwDevId())) {
                        deviceHolder.toggle.setVisibility(View.GONE);
                    } else {
                        deviceHolder.toggle.setVisibility(View.VISIBLE);
                    }
                    // Type 1030 shows a status only when gwDevId is empty. netStatus 0 or status 2
                    // gives text U with icon N, and status 4 gives text W with icon P.
                    if (bean.getType() == 1030) {
                        if (TextUtils.isEmpty(bean.getGwDevId())) {
                            deviceHolder.toggle.setVisibility(View.GONE);
                            if (bean.getNetStatus() == 0) {
                                deviceHolder.statusText.setVisibility(View.VISIBLE);
                                deviceHolder.statusText.setText(R.string.U);
                                deviceHolder.icon.setImageResource(R.mipmap.N);
                            } else {
                                deviceHolder.statusText.setVisibility(View.VISIBLE);
                                if (bean.getStatus() == 2) {
                                    deviceHolder.statusText.setText(R.string.U);
                                    deviceHolder.icon.setImageResource(R.mipmap.N);
                                } else if (bean.getStatus() == 4) {
                                    deviceHolder.statusText.setText(R.string.W);
                                    deviceHolder.icon.setImageResource(R.mipmap.P);
                                }
                            }
                        }
                    } else if (bean.getType() == 1040) {
                        // Type 1040 never shows a toggle. Its icon is B when disconnected, A for
                        // status 2 and C for status 4.
                        deviceHolder.toggle.setVisibility(View.GONE);
                        if (bean.getNetStatus() == 0) {
                            deviceHolder.statusText.setVisibility(View.VISIBLE);
                            deviceHolder.statusText.setText(R.string.U);
                            deviceHolder.icon.setImageResource(R.mipmap.B);
                        } else {
                            deviceHolder.statusText.setVisibility(View.VISIBLE);
                            if (bean.getStatus() == 2) {
                                deviceHolder.statusText.setText(R.string.U);
                                deviceHolder.icon.setImageResource(R.mipmap.A);
                            } else if (bean.getStatus() == 4) {
                                deviceHolder.statusText.setText(R.string.W);
                                deviceHolder.icon.setImageResource(R.mipmap.C);
                            }
                        }
                        // The dialogView null check also guarantees that dialog is set, because
                        // viewCallBack assigns both together. Only the status message is refreshed
                        // for this type.
                        if (dialogView != null && clickedPosition == position) {
                            updateDialogStatus(bean);
                        }
                    } else if (bean.getType() == 1050) {//空调
                        // Type 1050 is the air conditioner. Its attributes become a name-to-value
                        // map, and when a name repeats, the last value wins.
                        ArrayMap<String, String> deviceAttrs = new ArrayMap<>();
                        List<DeviceAttr> extattr = bean.extattr;
                        if (extattr != null) {
                            for (DeviceAttr deviceAttr : extattr) {
                                deviceAttrs.put(deviceAttr.getName(), deviceAttr.getValue());
                            }
                        }
                        // Offline or status 2: no toggle, text U and icon c.
                        if (bean.getNetStatus() == 0 || bean.getStatus() == 2) {
                            deviceHolder.toggle.setVisibility(View.GONE);
                            deviceHolder.statusText.setVisibility(View.VISIBLE);
                            deviceHolder.statusText.setText(R.string.U);
                            deviceHolder.icon.setImageResource(R.mipmap.c);
                        } else {
                            // Status 4 shows the toggle following "power": "0" draws it off with
                            // icon d, and "1" draws it on with icon e. Any other online status
                            // leaves the toggle and text as the reset above set them.
                            if (bean.getStatus() == 4) {
                                deviceHolder.toggle.setVisibility(View.VISIBLE);
                                deviceHolder.statusText.setVisibility(View.GONE);
                                if (deviceAttrs.get("power") != null) {
                                    if (deviceAttrs.get("power").equals("0")) {
                                        deviceHolder.toggle.setToggleOff();
                                        deviceHolder.icon.setImageResource(R.mipmap.d);
                                    } else if (deviceAttrs.get("power").equals("1")) {
                                        deviceHolder.toggle.setToggleOn();
                                        deviceHolder.icon.setImageResource(R.mipmap.e);
                                    }
                                } else {
                                    // An online device without a power value is drawn like an
                                    // offline tile.
                                    deviceHolder.toggle.setVisibility(View.GONE);
                                    deviceHolder.statusText.setVisibility(View.VISIBLE);
                                    deviceHolder.statusText.setText(R.string.U);
                                    deviceHolder.icon.setImageResource(R.mipmap.c);
                                }

                            }
                        }
                        //界面动态回显
                        if (dialogView != null && clickedPosition == position) {
                            // Only the row under the open dialog redraws it, using the same
                            // attribute map the tile used.
                            handleAirConditioner(dialogView, bean, deviceAttrs);
                        }

                    }
                    // Regular tiles put the icon at the parent's left and the name below it,
                    // centred vertically. The new params are built from the current ones, so the
                    // width and height carry over.
                    RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(deviceHolder.icon.getLayoutParams());
                    iconParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    deviceHolder.icon.setLayoutParams(iconParams);
                    layoutParams = new RelativeLayout.LayoutParams(deviceHolder.nameText.getLayoutParams());
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    layoutParams.addRule(RelativeLayout.BELOW, deviceHolder.icon.getId());
                }
                deviceHolder.nameText.setLayoutParams(layoutParams);
                // Same click contract as scene tiles, passing the device id and the bind-time
                // position.
                deviceHolder.setItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null && baseDragEntity != null) {
                            itemClickListener.onItemClick(position, bean.getId(), itemCallBack);
                        }

                    }
                });
            }
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both title types inflate layout A and read the same R0 text view. They differ only in
        // holder class, which onBindViewHolder uses to pick the branch.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.A, parent, false);
            return new SceneTitleHolder(view);
        } else if (viewType == 1) {
            View view = inflater.inflate(R.layout.w, parent, false);
            return new SceneHolder(view);
        } else if (viewType == 2) {
            View view = inflater.inflate(R.layout.A, parent, false);
            return new DeviceTitleHolder(view);
        } else {
            // Any other view type, which getItemViewType only ever makes 3, gets a device tile.
            View view = inflater.inflate(R.layout.v, parent, false);
            return new DeviceHolder(view);
        }

    }


    /**
     * Views of a scene tile; checkBox is hidden on every bind.
     */
    class SceneHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView nameText;
        RoundCheckBox checkBox;
        ImageView badgeIcon;
        TextView subText;

        public SceneHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.L);
            nameText = view.findViewById(R.id.s1);
            badgeIcon = view.findViewById(R.id.y);
            subText = view.findViewById(R.id.n1);
            checkBox = view.findViewById(R.id.L0);
        }
        /**
         * The click goes on the whole row and replaces any listener set by an earlier bind.
         */
        public void setItemClickListener(View.OnClickListener itemClickListener) {
            itemView.setOnClickListener(itemClickListener);
        }
    }

    /**
     * Views of a device tile, reused across devices as the list scrolls.
     */
    class DeviceHolder extends RecyclerView.ViewHolder {

        TextView nameText;

        ImageView icon;

        TextView boxNameText;

        TextView statusText;

        ToggleButton toggle;

        Drawable defaultIcon;

        public DeviceHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.V1);
            icon = view.findViewById(R.id.M);
            // Captured once, before any bind changes the icon, so onBindViewHolder can restore the
            // layout's own image on recycled holders.
            defaultIcon = icon.getDrawable();
            boxNameText = view.findViewById(R.id.W1);
            statusText = view.findViewById(R.id.X1);
            toggle = view.findViewById(R.id.O0);
        }

        public void setItemClickListener(View.OnClickListener itemClickListener) {
            itemView.setOnClickListener(itemClickListener);
        }

    }

    /**
     * Title row for the scene section (item type 0).
     */
    public class SceneTitleHolder extends RecyclerView.ViewHolder {
        public TextView titleText;

        public SceneTitleHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.R0);
        }
    }

    /**
     * Title row for the device section (item type 2); it uses the same layout and view id as
     * SceneTitleHolder.
     */
    public class DeviceTitleHolder extends RecyclerView.ViewHolder {
        public TextView titleText;

        public DeviceTitleHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.R0);
        }
    }

    /**
     * 设置item是否可拖拽
     */
    @Override
    public boolean onItemDrag(int position) {
        // The row's entity decides whether the row may be picked up.
        return items.get(position).isDragEnable();
    }

    /**
     * 设置item是否可以被拖拽到
     */
    @Override
    public boolean onItemDrop(int position) {
        // The entity at this position decides whether another row may be dropped onto it.
        return items.get(position).isDropEnable();
    }

    /**
     * Merges a network Device into the row's entity. The item at the position must be a
     * UserDevice, or the cast throws ClassCastException. Only non-null attribute and option lists
     * are copied; null ones keep the old values.
     */
    public void updateItem(int position, Device device) {
        if (position < 0 || position >= items.size()) return;
        UserDevice userDevice = (UserDevice) items.get(position);
        if (device.getExtattr() != null) {
            userDevice.setExtattr(device.getExtattr());
        }
        if (device.getDeviceAttrOptionDict() != null) {
            userDevice.setDeviceAttrOptionDict(device.getDeviceAttrOptionDict());
        }
        // notifyItemChanged rebinds just this row, which also redraws the open dialog when this is
        // its row.
        notifyItemChanged(position);
    }

    /**
     * Same merge from a DeviceEntity; the row must hold a DeviceEntity. Positions out of range are
     * ignored without notice.
     */
    public void updateItem(int position, DeviceEntity deviceEntity) {
        if (position < 0 || position >= items.size()) return;
        DeviceEntity entity = (DeviceEntity) items.get(position);
        if (deviceEntity.getExtattr() != null) {
            entity.setExtattr(deviceEntity.getExtattr());
        }
        if (deviceEntity.getDeviceAttrOptionDict() != null) {
            entity.setDeviceAttrOptionDict(deviceEntity.getDeviceAttrOptionDict());
        }
        notifyItemChanged(position);
    }

}
