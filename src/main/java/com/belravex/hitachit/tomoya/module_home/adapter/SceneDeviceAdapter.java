/*
 * Lists a scene's devices in a RecyclerView and lets the user edit each device's attribute list in
 * place. Each row is bound by device type, with status text and icons following netStatus and
 * status; for type 1050 the "power" attribute also drives a toggle. A row tap passes itemCallBack
 * to the item-click listener, which hands back a BottomDialog and its view; after that, each
 * rebind of the selected row refreshes that dialog, and handleAirConditioner wires its power,
 * mode, wind and temperature controls. A control tap rewrites one extattr value, and
 * saveDeviceEntity stores the entity in deviceMap and reports it through ClickMapCallBack.
 */
package com.belravex.hitachit.tomoya.module_home.adapter;

import android.content.Context;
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
import com.belravex.hitachit.tomoya.library_base.database.MMkvHelper;
import com.belravex.hitachit.tomoya.library_base.interf.ClickMapCallBack;
import com.belravex.hitachit.tomoya.library_base.interf.ItemCallBack;
import com.belravex.hitachit.tomoya.library_base.toast.SimpleToast;
import com.belravex.hitachit.tomoya.library_db.bean.Device;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceAttr;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceEntity;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceOptionDict;
import com.belravex.hitachit.tomoya.library_widget.widget.ToggleButton;
import com.belravex.hitachit.tomoya.module_home.R;
import com.kongzue.dialogx.dialogs.BottomDialog;

import java.util.HashMap;
import java.util.List;

/**
 * The items list, context, onClickListener and onItemClickListener used below are inherited from
 * SampleAdapter, not declared here; setCallBack and the drag hooks also belong to that base.
 */
public class SceneDeviceAdapter extends SampleAdapter<DeviceEntity, SceneDeviceAdapter.ViewHolder> {
    /**
     * Set only by itemCallBack, together with dialogView, so both are null until the first
     * callback; updateDialogStatus and handleAirConditioner use dialog without a null check and
     * rely on being called only after dialogView was set.
     */
    private BottomDialog dialog;
    /**
     * The root view of the open dialog; onBindViewHolder refreshes it only while this is non-null
     * and the bound position equals selectedPosition.
     */
    private View dialogView;
    /**
     * Value that applyPower writes into the "power" attribute; handleAirConditioner sets it to the
     * opposite of the current power, so power "0" makes it 1 and a tap writes "1", while power "1"
     * makes it 0 and a tap writes "0".
     */
    private int powerState = 0;
    /**
     * Lower bound for the temperature steppers; starts at 19 and is overwritten by
     * handleAirConditioner from the device's limit options for the current mode, and keeps the
     * last value set for as long as the adapter lives, even across devices.
     */
    private int minTemp = 19;
    /**
     * Upper bound for the temperature steppers; starts at 30 and is replaced from the limit
     * options the same way as minTemp, so a device without a matching limit option reuses the last
     * bound set.
     */
    private int maxTemp = 30;
    /**
     * Position of the row whose dialog is open; -1 matches no adapter position, so no row
     * refreshes a dialog until itemCallBack runs. saveDeviceEntity also rebinds this position
     * rather than the one passed to it.
     */
    private int selectedPosition = -1;
    /**
     * Static, so it is shared by every instance of this adapter; increaseTemp and decreaseTemp
     * ignore taps while it is nonzero.
     */
    private static int clickLocked = 0;
    /**
     * Receives the position, the edited entity and the whole deviceMap after each save in
     * saveDeviceEntity.
     */
    private ClickMapCallBack mapCallBack;

    /**
     * Scene identifier passed in through the constructor and held for the adapter's lifetime.
     */
    private String sceneKey;
    /**
     * Outer key is boxId + "," + devId; saveDeviceEntity only writes to an inner map already
     * present under that key.
     */
    private HashMap<String, HashMap<String, DeviceEntity>> deviceMap;

    /**
     * Passed to onItemClickListener on each row tap; whoever opens the dialog calls viewCallBack,
     * which records which row the dialog belongs to, so that later rebinds of that row can update
     * the dialog.
     */
    private ItemCallBack itemCallBack = new ItemCallBack() {
        @Override
        public void viewCallBack(int position, BottomDialog buttonDialog, View view) {
            selectedPosition = position;
            dialog = buttonDialog;
            dialogView = view;
        }
    };

    /**
     * Registers itemCallBack with the base through setCallBack, and keeps the given map reference,
     * not a copy, so addDataMap and saveDeviceEntity change the caller's map as well.
     */
    public SceneDeviceAdapter(String sceneKey, Context context, List<DeviceEntity> items, HashMap<String, HashMap<String, DeviceEntity>> deviceEntityHashMap, ClickMapCallBack callBack) {
        super(context, items);
        setCallBack(itemCallBack);
        this.sceneKey = sceneKey;
        this.deviceMap = deviceEntityHashMap;
        this.mapCallBack = callBack;
    }

    /**
     * 添加数据，并刷新列表
     *
     * @param isRefresh 是否刷新列表
     * @param items     数据集合
     */
    public void addData(boolean isRefresh, List<DeviceEntity> items) {
        // Replaces the whole list rather than appending, because clear runs first; the given list
        // is copied element by element into the adapter's own list.
        this.items.clear();
        this.items.addAll(items);
        // With isRefresh false the contents change without notifying the RecyclerView, so the
        // caller has to notify it before the next layout.
        if (isRefresh) {
            notifyDataSetChanged();
        }
    }

    public void addDataMap(HashMap<String, HashMap<String, DeviceEntity>> deviceEntityHashMap) {
        // Merges into the existing map; an outer key already present is replaced by the new inner
        // map, not merged with it.
        deviceMap.putAll(deviceEntityHashMap);
    }

    /**
     * RecyclerView.Adapter<ViewHolder>的实现方法
     */
    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the view itself; the parent is still
        // passed so that the layout's params are built for it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.t, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Storing the holder as the item view's tag lets code that only receives the view get the
        // holder back through getTag.
        holder.itemView.setTag(holder);
        // This default listener is replaced in onBindViewHolder for both row kinds through
        // setItemClickListener.
        holder.itemView.setOnClickListener(onClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The row layout depends on the item name, and each device-type branch below sets only
        // some views, so a recycled holder can keep visibility or text from a previous binding
        // where a branch leaves them alone.
        DeviceEntity item = items.get(position);
        holder.nameView.setText(item.getName());
        // A row whose name equals string a is drawn as a one-line entry: no box name, fixed icon,
        // the icon centered vertically and the name to its right, and the shared onClickListener
        // instead of the device-click path.
        if (item.getName().equals(context.getResources().getString(R.string.a))) {
            holder.boxNameView.setVisibility(View.GONE);
            holder.iconView.setImageResource(R.mipmap.a);
            holder.setItemClickListener(onClickListener);
            // The ViewGroup.LayoutParams constructor copies only width and height, so the new
            // params start with no rules; rules added in an earlier binding of a recycled view do
            // not carry over.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(holder.iconView.getLayoutParams());
            params.addRule(RelativeLayout.CENTER_VERTICAL);

            holder.iconView.setLayoutParams(params);

            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(holder.nameView.getLayoutParams());
            params1.addRule(RelativeLayout.CENTER_VERTICAL);
            // RIGHT_OF places the name relative to the icon's id, which the icon has because the
            // holder found it by id.
            params1.addRule(RelativeLayout.RIGHT_OF, holder.iconView.getId());
            holder.nameView.setLayoutParams(params1);
        } else {
            // Device rows reset the box name and icon to visible, which undoes GONE set when this
            // holder last showed the one-line entry.
            holder.boxNameView.setVisibility(View.VISIBLE);
            holder.iconView.setVisibility(View.VISIBLE);
            holder.boxNameView.setText(item.getBoxName());
            // only some device types show a status line
            if (item.getType() == 1020) {

            } else if (item.getType() == 1030) {
                // Only rows with an empty gwDevId (null or "") get status handling here; others
                // keep whatever toggle and status state the holder already had.
                if (TextUtils.isEmpty(item.getGwDevId())) {
                    holder.toggleButton.setVisibility(View.GONE);
                    // A netStatus of 0 outranks status; otherwise status 2 and 4 choose the text
                    // and icon, and any other status leaves the status text and icon as they were
                    // while still making the status view visible.
                    if (item.getNetStatus() == 0) {
                        holder.statusView.setVisibility(View.VISIBLE);
                        holder.statusView.setText(R.string.M);
                        holder.iconView.setImageResource(R.mipmap.O);
                    } else {
                        holder.statusView.setVisibility(View.VISIBLE);
                        if (item.getStatus() == 2) {
                            holder.statusView.setText(R.string.M);
                            holder.iconView.setImageResource(R.mipmap.O);
                        } else if (item.getStatus() == 4) {
                            holder.statusView.setText(R.string.O);
                            holder.iconView.setImageResource(R.mipmap.Q);
                        }
                    }
                }
            } else if (item.getType() == 1031) {

            } else if (item.getType() == 1040) {
                // Same netStatus/status rule as the branch above, with its own icons, and the
                // toggle is always hidden for this type.
                holder.toggleButton.setVisibility(View.GONE);
                if (item.getNetStatus() == 0) {
                    holder.statusView.setVisibility(View.VISIBLE);
                    holder.statusView.setText(R.string.M);
                    holder.iconView.setImageResource(R.mipmap.x);
                } else {
                    holder.statusView.setVisibility(View.VISIBLE);
                    if (item.getStatus() == 2) {
                        holder.statusView.setText(R.string.M);
                        holder.iconView.setImageResource(R.mipmap.w);
                    } else if (item.getStatus() == 4) {
                        holder.statusView.setText(R.string.O);
                        holder.iconView.setImageResource(R.mipmap.y);
                    }
                }
                // When this row's dialog is open, only its message is refreshed from the status,
                // through updateDialogStatus.
                if (dialogView != null && selectedPosition == position) {
                    updateDialogStatus(item);
                }
            } else if (item.getType() == 1050) {
                // Turns the attribute list into a name-to-value lookup; when a name appears twice,
                // the later value wins because put overwrites.
                ArrayMap<String, String> psMap = new ArrayMap<>();
                if (item.extattr != null) {
                    for (DeviceAttr attr : item.extattr) {
                        psMap.put(attr.getName(), attr.getValue());
                    }
                }
                // Offline is netStatus 0 or status 2; for example netStatus 1 with status 2 still
                // shows the offline text and hides the toggle.
                if (item.getNetStatus() == 0 || item.getStatus() == 2) {
                    holder.toggleButton.setVisibility(View.GONE);
                    holder.statusView.setVisibility(View.VISIBLE);
                    holder.statusView.setText(R.string.M);
                    holder.iconView.setImageResource(R.mipmap.b);
                } else if (item.getStatus() == 4) {
                    // Status 4 shows the toggle and hides the status line; a power value other
                    // than "0" or "1" leaves the toggle state and icon unchanged.
                    holder.toggleButton.setVisibility(View.VISIBLE);
                    holder.statusView.setVisibility(View.GONE);
                    if (psMap.get("power") != null) {
                        if (psMap.get("power").equals("0")) {
                            holder.toggleButton.setToggleOff();
                            holder.iconView.setImageResource(R.mipmap.c);
                        } else if (psMap.get("power").equals("1")) {
                            holder.toggleButton.setToggleOn();
                            holder.iconView.setImageResource(R.mipmap.d);
                        }
                    } else {
                        // no power state known: shown like an offline device
                        holder.toggleButton.setVisibility(View.GONE);
                        holder.statusView.setVisibility(View.VISIBLE);
                        holder.statusView.setText(R.string.M);
                        holder.iconView.setImageResource(R.mipmap.b);
                    }
                }
                // Rebuilds the whole dialog from the freshly built psMap each time this row is
                // rebound, which is how edits made in the dialog show up in it after updateItem.
                if (dialogView != null && selectedPosition == position) {
                    handleAirConditioner(dialogView, position, item, psMap);
                }
            } else if (item.getType() == 1060) {

            } else if (item.getType() == 1070) {

            } else {

            }

            // Device rows reset the icon to align left and put the name below it, replacing the
            // centered one-line arrangement used for the entry row.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(holder.iconView.getLayoutParams());
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

            holder.iconView.setLayoutParams(params);

            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(holder.nameView.getLayoutParams());
            params1.addRule(RelativeLayout.CENTER_VERTICAL);
            params1.addRule(RelativeLayout.BELOW, holder.iconView.getId());

            holder.nameView.setLayoutParams(params1);

            // Captures position and item at bind time; a row moved without a rebind reports its
            // old position. itemCallBack rides along so the listener can report the dialog back.
            holder.setItemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, item.getDid(), itemCallBack);
                    }
                }
            });
        }
    }

    /**
     * 更新dialog的内容
     */
    private void updateDialogStatus(DeviceEntity item) {
        // Needs dialog to be set already; a non-zero netStatus with a status other than 2 or 4
        // leaves the message as it was.
        if (item.getNetStatus() == 0 || item.getStatus() == 2) {
            dialog.setMessage(R.string.M);
            dialog.refreshUI();
        } else if (item.getStatus() == 4) {
            dialog.setMessage(R.string.O);
            dialog.refreshUI();
        }
    }

    /**
     * A root tagged false, meaning the device's option dictionaries lack this setting, shows toast
     * e and changes nothing. Otherwise only the first attribute named "wind" gets "1"; with no
     * such attribute nothing changes, yet the entity is still saved and the row rebound.
     */
    private void applyWind1(LinearLayout root, DeviceEntity item, int position, View clickView) {
        if (root.getTag().equals(false)) {
            SimpleToast.show(context, R.string.e);
            return;
        }
        for (int i = 0; i < item.extattr.size(); i++) {
            DeviceAttr deviceAttr = item.extattr.get(i);
            if (deviceAttr.getName() != null && deviceAttr.getName().equals("wind")) {
                deviceAttr.setValue("1");
                break;
            }
        }
        // isRefresh true, so the row is rebound and handleAirConditioner redraws the dialog with
        // the new selection.
        saveDeviceEntity(true, position, item);
    }

    /**
     * Stores item and reports deviceMap only when its key already exists, then optionally rebinds
     * selectedPosition. Temperature steps pass false because they already update the dialog text
     * themselves.
     */
    private void saveDeviceEntity(boolean isRefresh, int position, DeviceEntity item) {
        MMkvHelper.getInstance().getUserInfo();
        // Key example: boxId 5 and devId "A1" give "5,A1"; the inner map is written under the same
        // string it was fetched with.
        HashMap<String, DeviceEntity> deviceEntityHashMap = deviceMap.get(item.getBoxId() + "," + item.getDevId());
        // When no inner map exists for the key, the callback is skipped as well, so the caller is
        // not told about the edit; the attribute change stays only in the in-memory entity.
        if (deviceEntityHashMap != null) {
            deviceEntityHashMap.put(item.getBoxId() + "," + item.getDevId(), item);
            mapCallBack.callBackSceneAddMap(position, item, deviceMap);
        }
        // Rebinds selectedPosition, not the position argument; the two match when the call comes
        // from a dialog control, since handleAirConditioner runs only for the selected row.
        if (isRefresh) {
            updateItem(selectedPosition, item);
        }
    }

    /**
     * Same flow as applyWind1 with value "2"; wind2Root is wired to it.
     */
    private void applyWind2(LinearLayout root, DeviceEntity item, int position, View clickView) {
        if (root.getTag().equals(false)) {
            SimpleToast.show(context, R.string.e);
            return;
        }
        for (int i = 0; i < item.extattr.size(); i++) {
            DeviceAttr deviceAttr = item.extattr.get(i);
            if (deviceAttr.getName() != null && deviceAttr.getName().equals("wind")) {
                deviceAttr.setValue("2");
                break;
            }
        }
        saveDeviceEntity(true, position, item);
    }

    /**
     * Same flow as applyWind1 with value "3"; wind3Root is wired to it.
     */
    private void applyWind3(LinearLayout root, DeviceEntity item, int position, View clickView) {
        if (root.getTag().equals(false)) {
            SimpleToast.show(context, R.string.e);
            return;
        }
        for (int i = 0; i < item.extattr.size(); i++) {
            DeviceAttr deviceAttr = item.extattr.get(i);
            if (deviceAttr.getName() != null && deviceAttr.getName().equals("wind")) {
                deviceAttr.setValue("3");
                break;
            }
        }
        saveDeviceEntity(true, position, item);
    }

    /**
     * Sets the wind attribute to "255". wind4Root is wired to this method, and that control is
     * shown as selected for the value "255". Its toast uses string F, where the other wind setters
     * use string e.
     */
    private void applyWind255(LinearLayout root, DeviceEntity item, int position, View clickView) {
        if (root.getTag().equals(false)) {
            SimpleToast.show(context, R.string.F);
            return;
        }
        for (int i = 0; i < item.extattr.size(); i++) {
            DeviceAttr deviceAttr = item.extattr.get(i);
            if (deviceAttr.getName() != null && deviceAttr.getName().equals("wind")) {
                deviceAttr.setValue("255");
                break;
            }
        }
        saveDeviceEntity(true, position, item);
    }

    /**
     * Writes mode "1"; wired to mode3Root, the control highlighted when mode is "1". Mode setters
     * show toast F when the root is tagged false.
     */
    private void applyMode1(LinearLayout root, DeviceEntity item, int position, View clickView) {
        if (root.getTag().equals(false)) {
            SimpleToast.show(context, R.string.F);
            return;
        }
        for (int i = 0; i < item.extattr.size(); i++) {
            DeviceAttr deviceAttr = item.extattr.get(i);
            if (deviceAttr.getName() != null && deviceAttr.getName().equals("mode")) {
                deviceAttr.setValue("1");
                break;
            }
        }
        saveDeviceEntity(true, position, item);
    }

    /**
     * Writes mode "2"; wired to mode1Root, which is highlighted for mode "2".
     */
    private void applyMode2(LinearLayout root, DeviceEntity item, int position, View clickView) {
        if (root.getTag().equals(false)) {
            SimpleToast.show(context, R.string.F);
            return;
        }
        for (int i = 0; i < item.extattr.size(); i++) {
            DeviceAttr deviceAttr = item.extattr.get(i);
            if (deviceAttr.getName() != null && deviceAttr.getName().equals("mode")) {
                deviceAttr.setValue("2");
                break;
            }
        }
        saveDeviceEntity(true, position, item);
    }

    /**
     * Writes mode "3"; wired to mode2Root, which is highlighted for mode "3".
     */
    private void applyMode3(LinearLayout root, DeviceEntity item, int position, View clickView) {
        if (root.getTag().equals(false)) {
            SimpleToast.show(context, R.string.F);
            return;
        }
        for (int i = 0; i < item.extattr.size(); i++) {
            DeviceAttr deviceAttr = item.extattr.get(i);
            if (deviceAttr.getName() != null && deviceAttr.getName().equals("mode")) {
                deviceAttr.setValue("3");
                break;
            }
        }
        saveDeviceEntity(true, position, item);
    }

    /**
     * Writes mode "12"; wired to mode4Root, which is highlighted for mode "12".
     */
    private void applyMode12(LinearLayout root, DeviceEntity item, int position, View clickView) {
        if (root.getTag().equals(false)) {
            SimpleToast.show(context, R.string.F);
            return;
        }
        for (int i = 0; i < item.extattr.size(); i++) {
            DeviceAttr deviceAttr = item.extattr.get(i);
            if (deviceAttr.getName() != null && deviceAttr.getName().equals("mode")) {
                deviceAttr.setValue("12");
                break;
            }
        }
        saveDeviceEntity(true, position, item);
    }

    /**
     * Writes mode "14"; wired to mode5Root, which is highlighted for mode "14".
     */
    private void applyMode14(LinearLayout root, DeviceEntity item, int position, View clickView) {
        if (root.getTag().equals(false)) {
            SimpleToast.show(context, R.string.F);
            return;
        }
        for (int i = 0; i < item.extattr.size(); i++) {
            DeviceAttr deviceAttr = item.extattr.get(i);
            if (deviceAttr.getName() != null && deviceAttr.getName().equals("mode")) {
                deviceAttr.setValue("14");
                break;
            }
        }
        saveDeviceEntity(true, position, item);
    }

    /**
     * Has no tag check, so it runs whatever the device's options; it writes powerState, the
     * opposite of the power shown when the dialog was last built, then saves and rebinds.
     */
    private void applyPower(DeviceEntity item, int position, View clickView) {
        for (int i = 0; i < item.extattr.size(); i++) {
            DeviceAttr deviceAttr = item.extattr.get(i);
            if (deviceAttr.getName() != null && deviceAttr.getName().equals("power")) {
                deviceAttr.setValue(powerState + "");
                break;
            }
        }
        saveDeviceEntity(true, position, item);
    }

    /**
     * Steps the dialog temperature up by one when the current mode allows it. The value comes from
     * the label text, and the new value goes into the "temp" attribute, the label and the label
     * tag that handleAirConditioner reads back.
     */
    private void increaseTemp(TextView temp, ArrayMap<String, String> psMap, DeviceEntity item, int position, View clickView) {
        if (clickLocked != 0) {
            return;
        }
        // The label must read as an integer once "°C" is removed, for example "24°C" gives 24; any
        // other text makes parseInt throw NumberFormatException.
        int tmpNum = Integer.parseInt(temp.getText().toString().replace("°C", "") + "");
        // Stepping is allowed only for the modes whose keys ACMode.getKey returns for the four
        // names listed, or for the literal values "1", "3" and "14"; with no mode attribute, or
        // any other mode, the tap does nothing.
        if (psMap.get("mode") != null) {
            if (psMap.get("mode").equals(ACMode.getKey("制冷模式") + "") || psMap.get("mode").equals(ACMode.getKey("制热") + "") || psMap.get("mode").equals(ACMode.getKey("自动") + "")
                    || psMap.get("mode").equals(ACMode.getKey("舒心睡眠") + "") || psMap.get("mode").equals("1") || psMap.get("mode").equals("3") || psMap.get("mode").equals("14")) {
                // Example: with maxTemp 30, a label of 29 becomes 30, and a second tap at 30 shows
                // toast z instead.
                if (tmpNum < maxTemp) {
                    for (int i = 0; i < item.extattr.size(); i++) {
                        DeviceAttr deviceAttr = item.extattr.get(i);
                        if (deviceAttr.getName() != null && deviceAttr.getName().equals("temp")) {
                            deviceAttr.setValue((tmpNum + 1) + "");
                            break;
                        }
                    }
                    // The label tag is kept as a string because handleAirConditioner parses it
                    // back with parseInt on the next rebuild.
                    temp.setText(String.format(context.getString(R.string.j), tmpNum + 1));
                    temp.setTag((tmpNum + 1) + "");

                    // No rebind, so the dialog keeps the label just set rather than being rebuilt
                    // from the attributes.
                    saveDeviceEntity(false, position, item);
                } else {
                    SimpleToast.show(context, R.string.z);
                }
            }
        }
    }

    /**
     * Mirrors increaseTemp: same lock, parse and mode rules, but steps down and stops at minTemp.
     */
    private void decreaseTemp(TextView temp, ArrayMap<String, String> psMap, DeviceEntity item, int position, View clickView) {
        if (clickLocked != 0) {
            return;
        }
        int tmpNum = Integer.parseInt(temp.getText().toString().replace("°C", "") + "");
        if (psMap.get("mode") != null) {
            if (psMap.get("mode").equals(ACMode.getKey("制冷模式") + "") || psMap.get("mode").equals(ACMode.getKey("制热") + "") || psMap.get("mode").equals(ACMode.getKey("自动") + "")
                    || psMap.get("mode").equals(ACMode.getKey("舒心睡眠") + "") || psMap.get("mode").equals("1") || psMap.get("mode").equals("3") || psMap.get("mode").equals("14")) {
                // Example: with minTemp 19, a label of 20 becomes 19, and a further tap shows
                // toast C.
                if (tmpNum > minTemp) {
                    for (int i = 0; i < item.extattr.size(); i++) {
                        DeviceAttr deviceAttr = item.extattr.get(i);
                        if (deviceAttr.getName() != null && deviceAttr.getName().equals("temp")) {
                            deviceAttr.setValue((tmpNum - 1) + "");
                            break;
                        }
                    }
                    temp.setText(String.format(context.getString(R.string.j), tmpNum - 1));
                    temp.setTag((tmpNum - 1) + "");

                    saveDeviceEntity(false, position, item);
                } else {
                    SimpleToast.show(context, R.string.C);
                }
            }
        }
    }

    /**
     * Public entry to decreaseTemp with the same arguments and rules.
     */
    public void decreaseTempClick(TextView temp, ArrayMap<String, String> psMap, DeviceEntity item, int position, View clickView) {
        decreaseTemp(temp, psMap, item, position, clickView);
    }

    /**
     * Builds the dialog for one device from its attributes and option dictionaries. It refreshes
     * the message, derives the temperature limits from the mode, shows the temperature, then
     * colors, tags and wires the mode and wind controls by power and status, and finally wires the
     * power control. Reached from onBindViewHolder each time the selected row is rebound.
     */
    public void handleAirConditioner(View dialogView, int position, DeviceEntity item, ArrayMap<String, String> psMap) {
        TextView temp = dialogView.findViewById(R.id.h1);
        ImageView decreaseTemp = dialogView.findViewById(R.id.s);
        ImageView increaseTemp = dialogView.findViewById(R.id.v);
        // Returns before touching the dialog when any of the three temperature views is missing
        // from dialogView, so the message is not refreshed either.
        if (temp == null || decreaseTemp == null || increaseTemp == null) {
            return;
        }
        // Same offline rule as the list row; here it only sets the dialog message.
        if (item.getNetStatus() == 0 || item.getStatus() == 2) {
            dialog.setMessage(R.string.M);
            dialog.refreshUI();

        } else if (item.getStatus() == 4) {
            dialog.setMessage(R.string.O);
            dialog.refreshUI();

        }

        // Option dictionaries are grouped by type: 1 gives modes, 2 gives wind levels, 4 gives
        // temperature limits, and other types are ignored. A repeated name keeps the last entry.
        ArrayMap<String, DeviceOptionDict> limitOptions = new ArrayMap<>();
        ArrayMap<String, DeviceOptionDict> modeOptions = new ArrayMap<>();
        ArrayMap<String, DeviceOptionDict> windOptions = new ArrayMap<>();
        List<DeviceOptionDict> deviceOptionDicts = item.deviceAttrOptionDict;
        if (deviceOptionDicts != null) {

            for (DeviceOptionDict deviceOptionDict : deviceOptionDicts) {
                if (deviceOptionDict.getType() == 1) {
                    modeOptions.put(deviceOptionDict.getName(), deviceOptionDict);
                } else if (deviceOptionDict.getType() == 2) {
                    windOptions.put(deviceOptionDict.getName(), deviceOptionDict);
                } else if (deviceOptionDict.getType() == 4) {
                    limitOptions.put(deviceOptionDict.getName(), deviceOptionDict);
                }

            }


        }
        // Chooses the lower bound from the limit option matching the mode; the cooling names also
        // cover "1" and "3". When the matching option is missing, minTemp keeps its previous
        // value.
        if (psMap.get("mode") != null) {
            if (psMap.get("mode").equals(ACMode.getKey("制冷模式") + "") || psMap.get("mode").equals("1") || psMap.get("mode").equals("3")) {
                //制冷
                if (limitOptions.get("coolMin") != null) {
                    // The option value must be an integer string; the + "" turns it into a string
                    // first, so a null value becomes "null" and parseInt throws.
                    minTemp = Integer.parseInt(limitOptions.get("coolMin").getValue() + "");
                }

            } else if (psMap.get("mode").equals(ACMode.getKey("制热") + "")) {
                //制热
                if (limitOptions.get("heartingMin") != null) {
                    minTemp = Integer.parseInt(limitOptions.get("heartingMin").getValue() + "");
                }
            } else if (psMap.get("mode").equals(ACMode.getKey("舒心睡眠") + "")) {
                //睡眠
                if (limitOptions.get("sleepMin") != null) {
                    minTemp = Integer.parseInt(limitOptions.get("sleepMin").getValue() + "");
                }

            } else if (psMap.get("mode").equals(ACMode.getKey("自动") + "")) {
                //自动
                if (limitOptions.get("autoMin") != null) {
                    minTemp = Integer.parseInt(limitOptions.get("autoMin").getValue() + "");
                }

            }
        }

        // Same mode test as above for the upper bound, reading the *Max limit names instead.
        if (psMap.get("mode") != null) {
            if (psMap.get("mode").equals(ACMode.getKey("制冷模式") + "") || psMap.get("mode").equals("1") || psMap.get("mode").equals("3")) {
                //制冷
                if (limitOptions.get("coolMax") != null) {
                    maxTemp = Integer.parseInt(limitOptions.get("coolMax").getValue() + "");
                }
            } else if (psMap.get("mode").equals(ACMode.getKey("制热") + "")) {
                //制热
                if (limitOptions.get("heartingMax") != null) {
                    maxTemp = Integer.parseInt(limitOptions.get("heartingMax").getValue() + "");
                }
            } else if (psMap.get("mode").equals(ACMode.getKey("舒心睡眠") + "")) {
                //睡眠
                if (limitOptions.get("sleepMax") != null) {
                    maxTemp = Integer.parseInt(limitOptions.get("sleepMax").getValue() + "");
                }
            } else if (psMap.get("mode").equals(ACMode.getKey("自动") + "")) {
                //自动
                if (limitOptions.get("autoMax") != null) {
                    maxTemp = Integer.parseInt(limitOptions.get("autoMax").getValue() + "");
                }
            }
        }

        // Without a "temp" attribute the label keeps its old text and tag.
        if (psMap.get("temp") != null) {
            int prop = 0;
            if (temp.getTag() != null) {
                // A tag from an earlier build of this dialog wins over the attribute and is
                // clamped to the limits; for example tag "32" with maxTemp 30 shows 30, and tag
                // "17" with minTemp 19 shows 19. An attribute value is used unclamped.
                prop = Integer.parseInt((String) temp.getTag(), 10);
                if (prop < minTemp) {
                    prop = minTemp;
                } else if (prop > maxTemp) {
                    prop = maxTemp;
                }
            } else {
                prop = Integer.parseInt(psMap.get("temp"), 10);
            }
            temp.setText(String.format(context.getString(R.string.j), prop));
            temp.setTag(prop + "");
        }
        // Power "1" enables the steppers by attaching listeners; power "0" greys the label and
        // turns off their clickability. Any other value leaves both as they were.
        if (psMap.get("power") != null) {
            if (psMap.get("power").equals("1")) {
                temp.setTextColor(context.getResources().getColor(R.color.d));
                //增加温度
                increaseTemp.setOnClickListener(v -> increaseTemp(temp, psMap, item, position, v));
                decreaseTemp.setOnClickListener(v -> decreaseTemp(temp, psMap, item, position, v));
            } else if (psMap.get("power").equals("0")) {
                temp.setTextColor(context.getResources().getColor(R.color.f));
                decreaseTemp.setClickable(false);
                increaseTemp.setClickable(false);
            }
        }
        // Every view found here is used below without a null check, so the dialog layout must
        // contain all of these ids.
        LinearLayout wind1Root = dialogView.findViewById(R.id.T);
        LinearLayout wind2Root = dialogView.findViewById(R.id.U);
        LinearLayout wind3Root = dialogView.findViewById(R.id.P);
        LinearLayout wind4Root = dialogView.findViewById(R.id.D);

        ImageView wind1Icon = dialogView.findViewById(R.id.t);
        ImageView wind2Icon = dialogView.findViewById(R.id.u);
        ImageView wind3Icon = dialogView.findViewById(R.id.n);
        ImageView wind4Icon = dialogView.findViewById(R.id.j);

        LinearLayout mode1Root = dialogView.findViewById(R.id.W);
        LinearLayout mode2Root = dialogView.findViewById(R.id.M);
        LinearLayout mode3Root = dialogView.findViewById(R.id.C);
        LinearLayout mode4Root = dialogView.findViewById(R.id.O);
        LinearLayout mode5Root = dialogView.findViewById(R.id.E);
        ImageView mode1Icon = dialogView.findViewById(R.id.x);
        ImageView mode2Icon = dialogView.findViewById(R.id.l);
        ImageView mode3Icon = dialogView.findViewById(R.id.i);
        ImageView mode4Icon = dialogView.findViewById(R.id.m);
        ImageView mode5Icon = dialogView.findViewById(R.id.k);

        LinearLayout powerRoot = dialogView.findViewById(R.id.V);
        ImageView powerIcon = dialogView.findViewById(R.id.w);
        TextView wind1Text = dialogView.findViewById(R.id.b1);
        TextView wind2Text = dialogView.findViewById(R.id.c1);
        TextView wind3Text = dialogView.findViewById(R.id.R0);
        TextView wind4Text = dialogView.findViewById(R.id.A0);

        TextView mode1Text = dialogView.findViewById(R.id.e1);
        TextView mode2Text = dialogView.findViewById(R.id.I0);
        TextView mode3Text = dialogView.findViewById(R.id.z0);
        TextView mode4Text = dialogView.findViewById(R.id.Q0);
        TextView mode5Text = dialogView.findViewById(R.id.B0);
        // Greys all mode and wind controls for netStatus 0, or netStatus 1 with status 2. Other
        // netStatus values with status 2 match neither this nor the status-4 branch, so those
        // controls keep their previous look.
        if (item.getNetStatus() == 0 || (item.getNetStatus() == 1 && item.getStatus() == 2)) {
            mode1Icon.setImageResource(R.mipmap.T);
            mode2Icon.setImageResource(R.mipmap.z);
            mode3Icon.setImageResource(R.mipmap.e);
            mode4Icon.setImageResource(R.mipmap.K);
            mode5Icon.setImageResource(R.mipmap.t);

            mode1Text.setTextColor(context.getResources().getColor(R.color.f));
            mode2Text.setTextColor(context.getResources().getColor(R.color.f));
            mode3Text.setTextColor(context.getResources().getColor(R.color.f));
            mode4Text.setTextColor(context.getResources().getColor(R.color.f));
            mode5Text.setTextColor(context.getResources().getColor(R.color.f));


            wind1Icon.setImageResource(R.mipmap.h);
            wind2Icon.setImageResource(R.mipmap.k);
            wind3Icon.setImageResource(R.mipmap.n);
            wind4Icon.setImageResource(R.mipmap.q);

            wind1Text.setTextColor(context.getResources().getColor(R.color.f));
            wind2Text.setTextColor(context.getResources().getColor(R.color.f));
            wind3Text.setTextColor(context.getResources().getColor(R.color.f));
            wind4Text.setTextColor(context.getResources().getColor(R.color.f));


            mode1Icon.setBackgroundResource(R.drawable.b);
            mode2Icon.setBackgroundResource(R.drawable.b);
            mode3Icon.setBackgroundResource(R.drawable.b);
            mode4Icon.setBackgroundResource(R.drawable.b);
            mode5Icon.setBackgroundResource(R.drawable.b);
        } else if (item.getStatus() == 4) {
            //更新电源状态
            if (psMap.get("power") != null) {
                if (psMap.get("power").equals("0")) {
                    // Power is off, so the next power tap writes 1.
                    powerState = 1;
                    if (powerIcon != null) {
                        powerIcon.setImageResource(R.mipmap.Z);
                    }
                    // With power off, every mode control is disabled and greyed whatever the mode
                    // value; each listed value gets the same grey icons and colors, and so do the
                    // wind controls.
                    if (psMap.get("mode") != null) {
                        mode1Root.setClickable(false);
                        mode2Root.setClickable(false);
                        mode3Root.setClickable(false);
                        mode4Root.setClickable(false);
                        mode5Root.setClickable(false);

                        mode1Text.setTextColor(context.getResources().getColor(R.color.f));
                        mode2Text.setTextColor(context.getResources().getColor(R.color.f));
                        mode3Text.setTextColor(context.getResources().getColor(R.color.f));
                        mode4Text.setTextColor(context.getResources().getColor(R.color.f));
                        mode5Text.setTextColor(context.getResources().getColor(R.color.f));

                        mode1Icon.setBackgroundResource(R.drawable.b);
                        mode2Icon.setBackgroundResource(R.drawable.b);
                        mode3Icon.setBackgroundResource(R.drawable.b);
                        mode4Icon.setBackgroundResource(R.drawable.b);
                        mode5Icon.setBackgroundResource(R.drawable.b);


                        if (psMap.get("mode").equals("2")) {
                            //制冷
                            mode1Icon.setImageResource(R.mipmap.T);
                            mode2Icon.setImageResource(R.mipmap.z);
                            mode3Icon.setImageResource(R.mipmap.e);
                            mode4Icon.setImageResource(R.mipmap.K);
                            mode5Icon.setImageResource(R.mipmap.t);

                            mode1Text.setTextColor(context.getResources().getColor(R.color.f));
                            mode2Text.setTextColor(context.getResources().getColor(R.color.f));
                            mode3Text.setTextColor(context.getResources().getColor(R.color.f));
                            mode4Text.setTextColor(context.getResources().getColor(R.color.f));
                            mode5Text.setTextColor(context.getResources().getColor(R.color.f));


                            wind1Icon.setImageResource(R.mipmap.h);
                            wind2Icon.setImageResource(R.mipmap.k);
                            wind3Icon.setImageResource(R.mipmap.n);
                            wind4Icon.setImageResource(R.mipmap.q);

                            wind1Text.setTextColor(context.getResources().getColor(R.color.f));
                            wind2Text.setTextColor(context.getResources().getColor(R.color.f));
                            wind3Text.setTextColor(context.getResources().getColor(R.color.f));
                            wind4Text.setTextColor(context.getResources().getColor(R.color.f));
                        } else if (psMap.get("mode").equals("3")) {
                            //普通除湿
                            mode1Icon.setImageResource(R.mipmap.T);
                            mode2Icon.setImageResource(R.mipmap.z);
                            mode3Icon.setImageResource(R.mipmap.e);
                            mode4Icon.setImageResource(R.mipmap.K);
                            mode5Icon.setImageResource(R.mipmap.t);

                            mode1Text.setTextColor(context.getResources().getColor(R.color.f));
                            mode2Text.setTextColor(context.getResources().getColor(R.color.f));
                            mode3Text.setTextColor(context.getResources().getColor(R.color.f));
                            mode4Text.setTextColor(context.getResources().getColor(R.color.f));
                            mode5Text.setTextColor(context.getResources().getColor(R.color.f));


                            wind1Icon.setImageResource(R.mipmap.h);
                            wind2Icon.setImageResource(R.mipmap.k);
                            wind3Icon.setImageResource(R.mipmap.n);
                            wind4Icon.setImageResource(R.mipmap.q);

                            wind1Text.setTextColor(context.getResources().getColor(R.color.f));
                            wind2Text.setTextColor(context.getResources().getColor(R.color.f));
                            wind3Text.setTextColor(context.getResources().getColor(R.color.f));
                            wind4Text.setTextColor(context.getResources().getColor(R.color.f));
                        } else if (psMap.get("mode").equals("1")) {
                            //送风
                            mode1Icon.setImageResource(R.mipmap.T);
                            mode2Icon.setImageResource(R.mipmap.z);
                            mode3Icon.setImageResource(R.mipmap.e);
                            mode4Icon.setImageResource(R.mipmap.K);
                            mode5Icon.setImageResource(R.mipmap.t);

                            mode1Text.setTextColor(context.getResources().getColor(R.color.f));
                            mode2Text.setTextColor(context.getResources().getColor(R.color.f));
                            mode3Text.setTextColor(context.getResources().getColor(R.color.f));
                            mode4Text.setTextColor(context.getResources().getColor(R.color.f));
                            mode5Text.setTextColor(context.getResources().getColor(R.color.f));


                            wind1Icon.setImageResource(R.mipmap.h);
                            wind2Icon.setImageResource(R.mipmap.k);
                            wind3Icon.setImageResource(R.mipmap.n);
                            wind4Icon.setImageResource(R.mipmap.q);

                            wind1Text.setTextColor(context.getResources().getColor(R.color.f));
                            wind2Text.setTextColor(context.getResources().getColor(R.color.f));
                            wind3Text.setTextColor(context.getResources().getColor(R.color.f));
                            wind4Text.setTextColor(context.getResources().getColor(R.color.f));
                        } else if (psMap.get("mode").equals("12")) {
                            mode1Icon.setImageResource(R.mipmap.T);
                            mode2Icon.setImageResource(R.mipmap.z);
                            mode3Icon.setImageResource(R.mipmap.e);
                            mode4Icon.setImageResource(R.mipmap.K);
                            mode5Icon.setImageResource(R.mipmap.t);

                            mode1Text.setTextColor(context.getResources().getColor(R.color.f));
                            mode2Text.setTextColor(context.getResources().getColor(R.color.f));
                            mode3Text.setTextColor(context.getResources().getColor(R.color.f));
                            mode4Text.setTextColor(context.getResources().getColor(R.color.f));
                            mode5Text.setTextColor(context.getResources().getColor(R.color.f));


                            wind1Icon.setImageResource(R.mipmap.h);
                            wind2Icon.setImageResource(R.mipmap.k);
                            wind3Icon.setImageResource(R.mipmap.n);
                            wind4Icon.setImageResource(R.mipmap.q);

                            wind1Text.setTextColor(context.getResources().getColor(R.color.f));
                            wind2Text.setTextColor(context.getResources().getColor(R.color.f));
                            wind3Text.setTextColor(context.getResources().getColor(R.color.f));
                            wind4Text.setTextColor(context.getResources().getColor(R.color.f));
                        } else if (psMap.get("mode").equals("14")) {
                            //自动
                            mode1Icon.setImageResource(R.mipmap.T);
                            mode2Icon.setImageResource(R.mipmap.z);
                            mode3Icon.setImageResource(R.mipmap.e);
                            mode4Icon.setImageResource(R.mipmap.K);
                            mode5Icon.setImageResource(R.mipmap.t);

                            mode1Text.setTextColor(context.getResources().getColor(R.color.f));
                            mode2Text.setTextColor(context.getResources().getColor(R.color.f));
                            mode3Text.setTextColor(context.getResources().getColor(R.color.f));
                            mode4Text.setTextColor(context.getResources().getColor(R.color.f));
                            mode5Text.setTextColor(context.getResources().getColor(R.color.f));


                            wind1Icon.setImageResource(R.mipmap.h);
                            wind2Icon.setImageResource(R.mipmap.k);
                            wind3Icon.setImageResource(R.mipmap.n);
                            wind4Icon.setImageResource(R.mipmap.q);

                            wind1Text.setTextColor(context.getResources().getColor(R.color.f));
                            wind2Text.setTextColor(context.getResources().getColor(R.color.f));
                            wind3Text.setTextColor(context.getResources().getColor(R.color.f));
                            wind4Text.setTextColor(context.getResources().getColor(R.color.f));
                        }
                    }
                    // With power off, every wind control is disabled and given the grey
                    // background; each listed wind value shows the same grey icons.
                    if (psMap.get("wind") != null) {
                        wind1Root.setClickable(false);
                        wind2Root.setClickable(false);
                        wind3Root.setClickable(false);
                        wind4Root.setClickable(false);

                        wind1Icon.setBackgroundResource(R.drawable.b);
                        wind2Icon.setBackgroundResource(R.drawable.b);
                        wind3Icon.setBackgroundResource(R.drawable.b);
                        wind4Icon.setBackgroundResource(R.drawable.b);
                        if (psMap.get("wind").equals("1")) {
                            //低风
                            wind1Icon.setImageResource(R.mipmap.h);
                            wind2Icon.setImageResource(R.mipmap.k);
                            wind3Icon.setImageResource(R.mipmap.n);
                            wind4Icon.setImageResource(R.mipmap.q);

                            wind1Text.setTextColor(context.getResources().getColor(R.color.f));
                            wind2Text.setTextColor(context.getResources().getColor(R.color.f));
                            wind3Text.setTextColor(context.getResources().getColor(R.color.f));
                            wind4Text.setTextColor(context.getResources().getColor(R.color.f));
                        } else if (psMap.get("wind").equals("2")) {
                            //中风
                            wind1Icon.setImageResource(R.mipmap.h);
                            wind2Icon.setImageResource(R.mipmap.k);
                            wind3Icon.setImageResource(R.mipmap.n);
                            wind4Icon.setImageResource(R.mipmap.q);

                            wind1Text.setTextColor(context.getResources().getColor(R.color.f));
                            wind2Text.setTextColor(context.getResources().getColor(R.color.f));
                            wind3Text.setTextColor(context.getResources().getColor(R.color.f));
                            wind4Text.setTextColor(context.getResources().getColor(R.color.f));
                        } else if (psMap.get("wind").equals("3")) {
                            //高风
                            wind1Icon.setImageResource(R.mipmap.h);
                            wind2Icon.setImageResource(R.mipmap.k);
                            wind3Icon.setImageResource(R.mipmap.n);
                            wind4Icon.setImageResource(R.mipmap.q);

                            wind1Text.setTextColor(context.getResources().getColor(R.color.f));
                            wind2Text.setTextColor(context.getResources().getColor(R.color.f));
                            wind3Text.setTextColor(context.getResources().getColor(R.color.f));
                            wind4Text.setTextColor(context.getResources().getColor(R.color.f));
                        } else if (psMap.get("wind").equals("255")) {
                            //自动风
                            wind1Icon.setImageResource(R.mipmap.h);
                            wind2Icon.setImageResource(R.mipmap.k);
                            wind3Icon.setImageResource(R.mipmap.n);
                            wind4Icon.setImageResource(R.mipmap.q);

                            wind1Text.setTextColor(context.getResources().getColor(R.color.f));
                            wind2Text.setTextColor(context.getResources().getColor(R.color.f));
                            wind3Text.setTextColor(context.getResources().getColor(R.color.f));
                            wind4Text.setTextColor(context.getResources().getColor(R.color.f));
                        }

                    }
                } else if (psMap.get("power").equals("1")) {

                    if (powerIcon != null) {
                        powerIcon.setImageResource(R.mipmap.a0);
                    }
                    // Power is on, so the next power tap writes 0.
                    powerState = 0;

                    // Re-enables the steppers that an earlier build with power off turned off.
                    increaseTemp.setClickable(true);
                    decreaseTemp.setClickable(true);
                    if (psMap.get("mode") != null) {

                        // Marks every mode control usable first; the option checks below turn this
                        // back to false for modes the device does not list.
                        mode1Root.setTag(true);
                        mode2Root.setTag(true);
                        mode3Root.setTag(true);
                        mode4Root.setTag(true);
                        mode5Root.setTag(true);


                        // Exactly one mode control gets background a and color c, while the others
                        // get background b and color d; a mode value outside the five listed
                        // leaves the previous highlight.
                        if (psMap.get("mode").equals("2")) {
                            //制冷
                            mode1Icon.setBackgroundResource(R.drawable.a);
                            mode2Icon.setBackgroundResource(R.drawable.b);
                            mode3Icon.setBackgroundResource(R.drawable.b);
                            mode4Icon.setBackgroundResource(R.drawable.b);
                            mode5Icon.setBackgroundResource(R.drawable.b);

                            mode1Icon.setImageResource(R.mipmap.V);
                            mode2Icon.setImageResource(R.mipmap.A);
                            mode3Icon.setImageResource(R.mipmap.f);
                            mode4Icon.setImageResource(R.mipmap.L);
                            mode5Icon.setImageResource(R.mipmap.u);
                            mode1Text.setTextColor(context.getResources().getColor(R.color.c));
                            mode2Text.setTextColor(context.getResources().getColor(R.color.d));
                            mode3Text.setTextColor(context.getResources().getColor(R.color.d));
                            mode4Text.setTextColor(context.getResources().getColor(R.color.d));
                            mode5Text.setTextColor(context.getResources().getColor(R.color.d));

                            wind1Icon.setImageResource(R.mipmap.i);
                            wind2Icon.setImageResource(R.mipmap.l);
                            wind3Icon.setImageResource(R.mipmap.o);
                            wind4Icon.setImageResource(R.mipmap.r);
                            wind1Text.setTextColor(context.getResources().getColor(R.color.d));
                            wind2Text.setTextColor(context.getResources().getColor(R.color.d));
                            wind3Text.setTextColor(context.getResources().getColor(R.color.d));
                            wind4Text.setTextColor(context.getResources().getColor(R.color.d));
                        } else if (psMap.get("mode").equals("3")) {
                            //普通除湿
                            mode1Icon.setBackgroundResource(R.drawable.b);
                            mode2Icon.setBackgroundResource(R.drawable.a);
                            mode3Icon.setBackgroundResource(R.drawable.b);
                            mode4Icon.setBackgroundResource(R.drawable.b);
                            mode5Icon.setBackgroundResource(R.drawable.b);

                            mode1Icon.setImageResource(R.mipmap.U);
                            mode2Icon.setImageResource(R.mipmap.B);
                            mode3Icon.setImageResource(R.mipmap.f);
                            mode4Icon.setImageResource(R.mipmap.L);
                            mode5Icon.setImageResource(R.mipmap.u);
                            mode1Text.setTextColor(context.getResources().getColor(R.color.d));
                            mode2Text.setTextColor(context.getResources().getColor(R.color.c));
                            mode3Text.setTextColor(context.getResources().getColor(R.color.d));
                            mode4Text.setTextColor(context.getResources().getColor(R.color.d));
                            mode5Text.setTextColor(context.getResources().getColor(R.color.d));

                            wind1Icon.setImageResource(R.mipmap.i);
                            wind2Icon.setImageResource(R.mipmap.l);
                            wind3Icon.setImageResource(R.mipmap.o);
                            wind4Icon.setImageResource(R.mipmap.r);
                            wind1Text.setTextColor(context.getResources().getColor(R.color.d));
                            wind2Text.setTextColor(context.getResources().getColor(R.color.d));
                            wind3Text.setTextColor(context.getResources().getColor(R.color.d));
                            wind4Text.setTextColor(context.getResources().getColor(R.color.d));
                        } else if (psMap.get("mode").equals("1")) {
                            //送风
                            mode1Icon.setBackgroundResource(R.drawable.b);
                            mode2Icon.setBackgroundResource(R.drawable.b);
                            mode3Icon.setBackgroundResource(R.drawable.a);
                            mode4Icon.setBackgroundResource(R.drawable.b);
                            mode5Icon.setBackgroundResource(R.drawable.b);

                            mode1Icon.setImageResource(R.mipmap.U);
                            mode2Icon.setImageResource(R.mipmap.A);
                            mode3Icon.setImageResource(R.mipmap.g);
                            mode4Icon.setImageResource(R.mipmap.L);
                            mode5Icon.setImageResource(R.mipmap.u);
                            mode1Text.setTextColor(context.getResources().getColor(R.color.d));
                            mode2Text.setTextColor(context.getResources().getColor(R.color.d));
                            mode3Text.setTextColor(context.getResources().getColor(R.color.c));
                            mode4Text.setTextColor(context.getResources().getColor(R.color.d));
                            mode5Text.setTextColor(context.getResources().getColor(R.color.d));

                            wind1Icon.setImageResource(R.mipmap.i);
                            wind2Icon.setImageResource(R.mipmap.l);
                            wind3Icon.setImageResource(R.mipmap.o);
                            wind4Icon.setImageResource(R.mipmap.r);
                            wind1Text.setTextColor(context.getResources().getColor(R.color.d));
                            wind2Text.setTextColor(context.getResources().getColor(R.color.d));
                            wind3Text.setTextColor(context.getResources().getColor(R.color.d));
                            wind4Text.setTextColor(context.getResources().getColor(R.color.d));
                        } else if (psMap.get("mode").equals("12")) {
                            mode1Icon.setBackgroundResource(R.drawable.b);
                            mode2Icon.setBackgroundResource(R.drawable.b);
                            mode3Icon.setBackgroundResource(R.drawable.b);
                            mode4Icon.setBackgroundResource(R.drawable.a);
                            mode5Icon.setBackgroundResource(R.drawable.b);

                            mode1Icon.setImageResource(R.mipmap.U);
                            mode2Icon.setImageResource(R.mipmap.A);
                            mode3Icon.setImageResource(R.mipmap.f);
                            mode4Icon.setImageResource(R.mipmap.M);
                            mode5Icon.setImageResource(R.mipmap.u);
                            mode1Text.setTextColor(context.getResources().getColor(R.color.d));
                            mode2Text.setTextColor(context.getResources().getColor(R.color.d));
                            mode3Text.setTextColor(context.getResources().getColor(R.color.d));
                            mode4Text.setTextColor(context.getResources().getColor(R.color.c));
                            mode5Text.setTextColor(context.getResources().getColor(R.color.d));

                            wind1Icon.setImageResource(R.mipmap.i);
                            wind2Icon.setImageResource(R.mipmap.l);
                            wind3Icon.setImageResource(R.mipmap.o);
                            wind4Icon.setImageResource(R.mipmap.r);
                            wind1Text.setTextColor(context.getResources().getColor(R.color.d));
                            wind2Text.setTextColor(context.getResources().getColor(R.color.d));
                            wind3Text.setTextColor(context.getResources().getColor(R.color.d));
                            wind4Text.setTextColor(context.getResources().getColor(R.color.d));
                        } else if (psMap.get("mode").equals("14")) {
                            //自动
                            mode1Icon.setBackgroundResource(R.drawable.b);
                            mode2Icon.setBackgroundResource(R.drawable.b);
                            mode3Icon.setBackgroundResource(R.drawable.b);
                            mode4Icon.setBackgroundResource(R.drawable.b);
                            mode5Icon.setBackgroundResource(R.drawable.a);

                            mode1Icon.setImageResource(R.mipmap.U);
                            mode2Icon.setImageResource(R.mipmap.A);
                            mode3Icon.setImageResource(R.mipmap.f);
                            mode4Icon.setImageResource(R.mipmap.L);
                            mode5Icon.setImageResource(R.mipmap.v);
                            mode1Text.setTextColor(context.getResources().getColor(R.color.d));
                            mode2Text.setTextColor(context.getResources().getColor(R.color.d));
                            mode3Text.setTextColor(context.getResources().getColor(R.color.d));
                            mode4Text.setTextColor(context.getResources().getColor(R.color.d));
                            mode5Text.setTextColor(context.getResources().getColor(R.color.c));


                            wind1Icon.setImageResource(R.mipmap.i);
                            wind2Icon.setImageResource(R.mipmap.l);
                            wind3Icon.setImageResource(R.mipmap.o);
                            wind4Icon.setImageResource(R.mipmap.r);

                            wind1Text.setTextColor(context.getResources().getColor(R.color.d));
                            wind2Text.setTextColor(context.getResources().getColor(R.color.d));
                            wind3Text.setTextColor(context.getResources().getColor(R.color.d));
                            wind4Text.setTextColor(context.getResources().getColor(R.color.d));
                        }
                        // The controls are not in value order: mode1Root writes "2", mode2Root
                        // "3", mode3Root "1", mode4Root "12" and mode5Root "14", matching the
                        // highlight rules above.
                        mode1Root.setOnClickListener(v -> applyMode2(mode1Root, item, position, v));
                        mode2Root.setOnClickListener(v -> applyMode3(mode2Root, item, position, v));
                        mode3Root.setOnClickListener(v -> applyMode1(mode3Root, item, position, v));
                        mode4Root.setOnClickListener(v -> applyMode12(mode4Root, item, position, v));
                        mode5Root.setOnClickListener(v -> applyMode14(mode5Root, item, position, v));

                        // Runs after the highlight, so a mode the device does not list is shown
                        // plain and tagged false even when it is the current mode; its setter then
                        // shows a toast instead of writing.
                        if (modeOptions.get("制冷模式") == null) {
                            mode1Icon.setBackgroundResource(R.drawable.b);
                            mode1Icon.setImageResource(R.mipmap.T);
                            mode1Text.setTextColor(context.getResources().getColor(R.color.d));
                            mode1Root.setTag(false);
                        }
                        if (modeOptions.get("普通除湿") == null) {
                            mode2Icon.setBackgroundResource(R.drawable.b);
                            mode2Icon.setImageResource(R.mipmap.z);
                            mode2Text.setTextColor(context.getResources().getColor(R.color.d));
                            mode2Root.setTag(false);
                        }
                        if (modeOptions.get("送风模式") == null) {
                            mode3Icon.setBackgroundResource(R.drawable.b);
                            mode3Icon.setImageResource(R.mipmap.e);
                            mode3Text.setTextColor(context.getResources().getColor(R.color.d));
                            mode3Root.setTag(false);
                        }
                        if (modeOptions.get("制热") == null) {
                            mode4Icon.setBackgroundResource(R.drawable.b);
                            mode4Icon.setImageResource(R.mipmap.K);
                            mode4Text.setTextColor(context.getResources().getColor(R.color.d));
                            mode4Root.setTag(false);
                        }
                        if (modeOptions.get("自动") == null) {
                            mode5Icon.setBackgroundResource(R.drawable.b);
                            mode5Icon.setImageResource(R.mipmap.t);
                            mode5Text.setTextColor(context.getResources().getColor(R.color.d));
                            mode5Root.setTag(false);
                        }
                    }
                    if (psMap.get("wind") != null) {
                        // All wind controls start usable; the checks after the listeners tag the
                        // levels the device does not list as false.
                        wind1Root.setTag(true);
                        wind2Root.setTag(true);
                        wind3Root.setTag(true);
                        wind4Root.setTag(true);
                        // Values "1", "2", "3" and "255" highlight wind1 to wind4 in turn; any
                        // other value leaves the previous highlight.
                        if (psMap.get("wind").equals("1")) {
                            //低风
                            wind1Icon.setBackgroundResource(R.drawable.a);
                            wind2Icon.setBackgroundResource(R.drawable.b);
                            wind3Icon.setBackgroundResource(R.drawable.b);
                            wind4Icon.setBackgroundResource(R.drawable.b);

                            wind1Icon.setImageResource(R.mipmap.j);
                            wind2Icon.setImageResource(R.mipmap.l);
                            wind3Icon.setImageResource(R.mipmap.o);
                            wind4Icon.setImageResource(R.mipmap.r);
                            wind1Text.setTextColor(context.getResources().getColor(R.color.c));
                            wind2Text.setTextColor(context.getResources().getColor(R.color.d));
                            wind3Text.setTextColor(context.getResources().getColor(R.color.d));
                            wind4Text.setTextColor(context.getResources().getColor(R.color.d));
                        } else if (psMap.get("wind").equals("2")) {
                            //中风
                            wind1Icon.setBackgroundResource(R.drawable.b);
                            wind2Icon.setBackgroundResource(R.drawable.a);
                            wind3Icon.setBackgroundResource(R.drawable.b);
                            wind4Icon.setBackgroundResource(R.drawable.b);

                            wind1Icon.setImageResource(R.mipmap.i);
                            wind2Icon.setImageResource(R.mipmap.m);
                            wind3Icon.setImageResource(R.mipmap.o);
                            wind4Icon.setImageResource(R.mipmap.r);
                            wind1Text.setTextColor(context.getResources().getColor(R.color.d));
                            wind2Text.setTextColor(context.getResources().getColor(R.color.c));
                            wind3Text.setTextColor(context.getResources().getColor(R.color.d));
                            wind4Text.setTextColor(context.getResources().getColor(R.color.d));
                        } else if (psMap.get("wind").equals("3")) {
                            //高风
                            wind1Icon.setBackgroundResource(R.drawable.b);
                            wind2Icon.setBackgroundResource(R.drawable.b);
                            wind3Icon.setBackgroundResource(R.drawable.a);
                            wind4Icon.setBackgroundResource(R.drawable.b);

                            wind1Icon.setImageResource(R.mipmap.i);
                            wind2Icon.setImageResource(R.mipmap.l);
                            wind3Icon.setImageResource(R.mipmap.p);
                            wind4Icon.setImageResource(R.mipmap.r);
                            wind1Text.setTextColor(context.getResources().getColor(R.color.d));
                            wind2Text.setTextColor(context.getResources().getColor(R.color.d));
                            wind3Text.setTextColor(context.getResources().getColor(R.color.c));
                            wind4Text.setTextColor(context.getResources().getColor(R.color.d));
                        } else if (psMap.get("wind").equals("255")) {
                            //自动风
                            wind1Icon.setBackgroundResource(R.drawable.b);
                            wind2Icon.setBackgroundResource(R.drawable.b);
                            wind3Icon.setBackgroundResource(R.drawable.b);
                            wind4Icon.setBackgroundResource(R.drawable.a);

                            wind1Icon.setImageResource(R.mipmap.i);
                            wind2Icon.setImageResource(R.mipmap.l);
                            wind3Icon.setImageResource(R.mipmap.o);
                            wind4Icon.setImageResource(R.mipmap.s);
                            wind1Text.setTextColor(context.getResources().getColor(R.color.d));
                            wind2Text.setTextColor(context.getResources().getColor(R.color.d));
                            wind3Text.setTextColor(context.getResources().getColor(R.color.d));
                            wind4Text.setTextColor(context.getResources().getColor(R.color.c));
                        }

                        // wind1Root to wind3Root write "1", "2" and "3"; wind4Root writes "255".
                        // Listeners are attached whether or not the level is supported, and the
                        // tag check inside each setter blocks the unsupported ones.
                        wind1Root.setOnClickListener(v -> applyWind1(wind1Root, item, position, v));
                        wind2Root.setOnClickListener(v -> applyWind2(wind2Root, item, position, v));
                        wind3Root.setOnClickListener(v -> applyWind3(wind3Root, item, position, v));
                        wind4Root.setOnClickListener(v -> applyWind255(wind4Root, item, position, v));

                        // As for modes, a missing option overrides the highlight just drawn and
                        // tags the root false.
                        if (windOptions.get("低风") == null) {
                            wind1Icon.setBackgroundResource(R.drawable.b);
                            wind1Icon.setImageResource(R.mipmap.h);
                            wind1Text.setTextColor(context.getResources().getColor(R.color.d));
                            wind1Root.setTag(false);
                        }
                        if (windOptions.get("中风") == null) {
                            wind2Icon.setBackgroundResource(R.drawable.b);
                            wind2Icon.setImageResource(R.mipmap.k);
                            wind2Text.setTextColor(context.getResources().getColor(R.color.d));
                            wind2Root.setTag(false);
                        }
                        if (windOptions.get("高风") == null) {
                            wind3Icon.setBackgroundResource(R.drawable.b);
                            wind3Icon.setImageResource(R.mipmap.n);
                            wind3Text.setTextColor(context.getResources().getColor(R.color.d));
                            wind3Root.setTag(false);
                        }
                        if (windOptions.get("自动") == null) {
                            wind4Icon.setBackgroundResource(R.drawable.b);
                            wind4Icon.setImageResource(R.mipmap.q);
                            wind4Text.setTextColor(context.getResources().getColor(R.color.d));
                            wind4Root.setTag(false);
                        }
                    }

                }
            }
        }
        // The power control is wired on every path that passes the early return, including offline
        // ones, so power can be toggled regardless of status.
        powerRoot.setOnClickListener(v -> applyPower(item, position, v));

    }

    /**
     * 拖拽支持
     *
     * @return 是否允许拖拽
     */
    @Override
    public boolean onItemDrag(int position) {
        // Whether a row may be dragged comes from the entity's own flag.
        return items.get(position).isDragEnable();
    }

    /**
     * 放置支持
     *
     * @return 是否允许放置
     */
    @Override
    public boolean onItemDrop(int position) {
        // Whether a row may receive a drop likewise comes from the entity's flag.
        return items.get(position).isDropEnable();
    }

    /**
     * 交换数据
     */
    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        // Moving is left to SampleAdapter; nothing here updates deviceMap or selectedPosition when
        // rows swap.
        super.onItemMoved(fromPosition, toPosition);

    }


    /**
     * Caches the row's views once per holder so binding does no repeated lookups; toggleButton is
     * the library_widget ToggleButton, driven by setToggleOn and setToggleOff.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        ImageView iconView;
        ToggleButton toggleButton;
        TextView boxNameView;
        TextView statusView;

        public ViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.T0);
            iconView = itemView.findViewById(R.id.o);
            boxNameView = itemView.findViewById(R.id.U0);
            statusView = itemView.findViewById(R.id.V0);
            toggleButton = itemView.findViewById(R.id.p0);
        }

        /**
         * Replaces any listener already on the row, including the one set in onCreateViewHolder.
         */
        public void setItemClickListener(View.OnClickListener listener) {
            itemView.setOnClickListener(listener);
        }
    }

    /**
     * Copies only the attribute list and option dictionaries from a Device bean onto the entry at
     * position, keeping its name and status, then asks the RecyclerView to rebind that row.
     */
    public void updateItem(int position, Device item) {
        if (position >= 0 && position <= items.size()) {
            DeviceEntity deviceEntity = items.get(position);
            deviceEntity.setExtattr(item.getExtattr());
            deviceEntity.setDeviceAttrOptionDict(item.getDeviceAttrOptionDict());
        }
        notifyItemChanged(position);
    }

    /**
     * Same as the Device overload, for an entity. From saveDeviceEntity the item is normally the
     * entry already at that position, so the copy changes nothing and the rebind, which redraws
     * the open dialog, is the main effect.
     */
    public void updateItem(int position, DeviceEntity item) {
        if (position >= 0 && position <= items.size()) {
            DeviceEntity deviceEntity = items.get(position);
            deviceEntity.setExtattr(item.getExtattr());
            deviceEntity.setDeviceAttrOptionDict(item.getDeviceAttrOptionDict());
        }
        notifyItemChanged(position);
    }
}
