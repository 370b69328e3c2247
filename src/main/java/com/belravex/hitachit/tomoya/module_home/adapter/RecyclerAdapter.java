/*
 * Backs a drag-sortable list of scene and device tiles set under two title rows, and drives the
 * air-conditioner control sheet opened from a device tile. addData replaces the list, and
 * onBindViewHolder draws each tile from its entity. When the bound position matches the open sheet
 * recorded through dialogCallBack, onBindViewHolder also refreshes that sheet.
 * handleAirConditioner paints the sheet's mode, wind, power and temperature controls from the
 * device's attributes and option dicts, stores three lock bit fields and wires the click handlers.
 * Those handlers screen out repeat clicks, offline devices, disabled options and lock bits as
 * applicable, then post a DialogEvent and publish a JSON command over MQTT, while saveData writes
 * the dragged order back through the scene and device DAOs.
 */
package com.belravex.hitachit.tomoya.module_home.adapter;

import android.content.Context;
import android.content.res.TypedArray;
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
import com.belravex.hitachit.tomoya.library_db.entity.UserDevice;
import com.belravex.hitachit.tomoya.library_db.entity.UserScene;
import com.belravex.hitachit.tomoya.library_db.manager.DbHelper;
import com.belravex.hitachit.tomoya.library_network.netty.tcp.ParseUtil;
import com.belravex.hitachit.tomoya.library_network.service.MqttManager;
import com.belravex.hitachit.tomoya.library_widget.widget.ToggleButton;
import com.belravex.hitachit.tomoya.module_home.R;
import com.kongzue.dialogx.dialogs.BottomDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RecyclerAdapter extends SimpleAdapter<BaseDragEntity, RecyclerView.ViewHolder> {
    /**
     * Static, so it is shared by every instance of this adapter; the temperature step handlers
     * only do anything while it is 0.
     */
    static int busy = 0;
    /**
     * Sheet reported through dialogCallBack; handleAirConditioner and updateDialogMessage set its
     * message and call refreshUI on it, so they expect it to have been reported before dialogView
     * is non-null.
     */
    private BottomDialog dialog;
    private View dialogView;
    /**
     * handleAirConditioner sets this to 1 while the sheet shows power "0" and to 0 while it shows
     * "1", so a power click always asks for the opposite of the state last painted.
     */
    private int powerState = 0; // power value sent by the next power click
    private LayoutInflater inflater;
    /**
     * Replaced by addData; saveData reads this.scenes.size() to work out where the scene slots end
     * and the device slots begin in items.
     */
    private List<UserScene> scenes;
    private List<UserDevice> devices;
    private UserDeviceDao deviceDao;
    private UserSceneDao sceneDao;
    /**
     * Adapter index of the device whose sheet is open, or -1. onBindViewHolder compares it with
     * the bound position to decide whether to repaint the sheet, and addData re-resolves it by
     * device id when the list is replaced.
     */
    private int dialogPosition = -1;
    /**
     * Installed on SimpleAdapter by the constructor and passed to itemClickListener on every tile
     * click, so the click receiver can report back the position, sheet and sheet view it opened;
     * later binds of that position then repaint the sheet.
     */
    private CallBack dialogCallBack = new CallBack() {
        @Override
        public void viewCallBack(int position, BottomDialog b, View view) {
            dialogPosition = position;
            dialog = b;
            dialogView = view;
        }
    };

    /**
     * Looks up both DAOs once from the DbHelper singleton so saveData can write without fetching
     * them; the scene and device lists start empty until addData is called.
     */
    public RecyclerAdapter(Context context, List<BaseDragEntity> list) {
        super(context, list);
        inflater = LayoutInflater.from(context);
        scenes = new ArrayList<>();
        devices = new ArrayList<>();
        sceneDao = DbHelper.getInstance().getAppDataBase().userSceneDao();
        deviceDao = DbHelper.getInstance().getAppDataBase().userDeviceDao();
        setCallBack(dialogCallBack);
    }

    /**
     * Existing contents are replaced, not appended. The scene and device lists are kept so that
     * saveData can use their sizes. An open dialog's position moves to the new index of its
     * device, or to -1 if it is gone.
     */
    public void addData(List<BaseDragEntity> list, List<UserScene> sceneList, List<UserDevice> userDevices) {
        // The entity under the open sheet is captured before clearing, because dialogPosition
        // indexes the old list; a position outside the old list counts as no sheet.
        BaseDragEntity shown = (dialogPosition >= 0 && dialogPosition < items.size()) ? items.get(dialogPosition) : null;
        items.clear();
        items.addAll(list);
        dialogPosition = -1;
        // Only device sheets are carried over, matched by getId. Example: a sheet at index 5 for
        // id 42, and the new list holds id 42 at index 7, so dialogPosition becomes 7; a scene or
        // title row, or an id no longer present, leaves -1.
        if (shown instanceof UserDevice) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof UserDevice && ((UserDevice) items.get(i)).getId() == ((UserDevice) shown).getId()) {
                    dialogPosition = i;
                    break;
                }
            }
        }
        scenes.clear();
        scenes.addAll(sceneList);
        devices.clear();
        devices.addAll(userDevices);
        // A full refresh rebinds every row, which is also how an open sheet gets repainted at its
        // possibly new position.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Item types 0, 1 and 2 pass through and any other value becomes 3. Example: an entity
        // reporting type 7 gets a DeviceHolder, but onBindViewHolder binds nothing into it because
        // that branch checks for type 3 exactly.
        if (items.get(position).getItemType() == 0) {
            return 0;
        } else if (items.get(position).getItemType() == 1) {
            return 1;
        } else if (items.get(position).getItemType() == 2) {
            return 2;
        } else {
            return 3;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each branch checks both the holder class and the item type, so a holder paired with an
        // item of another type keeps whatever it showed when it was recycled.
        BaseDragEntity item = items.get(position);
        if (holder instanceof SceneTitleHolder) {
            if (item.getItemType() == 0) {
                SceneTitleHolder holder1 = (SceneTitleHolder) holder;
                ItemTitle itemTitle = (ItemTitle) item;
                holder1.titleView.setText(itemTitle.getTitle());
                // Title rows get side and bottom margins from dimen b and a top margin from dimen
                // c; building the params from the current ones keeps the width and height before
                // the margins are replaced.
                int margin = context.getResources().getDimensionPixelSize(R.dimen.b);
                int topMargin = context.getResources().getDimensionPixelSize(R.dimen.c);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(holder1.titleView.getLayoutParams());
                layoutParams.setMargins(margin, topMargin, margin, margin);
                holder1.titleView.setLayoutParams(layoutParams);
            }
        } else if (holder instanceof SceneHolder) {
            if (item.getItemType() == 1) {
                SceneHolder holder1 = (SceneHolder) holder;
                UserScene scene = (UserScene) item;
                holder1.nameView.setText(scene.getSceneName());
                holder1.backgroundView.setImageResource(R.drawable.c);
                // A scene whose name equals string b is drawn as a plain tile with icon Y and no
                // subtitle; the name is compared with equals on getSceneName, so a scene with a
                // null name throws here.
                if (scene.getSceneName().equals(context.getResources().getString(R.string.b))) {
                    holder1.subtitleView.setVisibility(View.GONE);
                    holder1.iconView.setImageResource(R.mipmap.Y);
                } else {
                    holder1.subtitleView.setVisibility(View.VISIBLE);
                    holder1.iconView.setVisibility(View.VISIBLE);
                    holder1.nameView.setText("" + scene.getSceneName());
                    // Type 1 scenes show the fixed text p as subtitle; any other type shows the
                    // box name, and the "" prefix turns a null box name into the text "null".
                    if (scene.getType() == 1) {
                        holder1.subtitleView.setText(R.string.p);
                    } else {
                        holder1.subtitleView.setText("" + scene.getBoxName());
                    }
                    // The scene's icon number indexes array e; getResourceId returns W when that
                    // entry holds no resource, and recycle releases the array once the id is read.
                    TypedArray typedArray = context.getResources().obtainTypedArray(R.array.e);
                    Integer integer = typedArray.getResourceId(scene.getIcon(), R.mipmap.W);
                    holder1.iconView.setImageResource(integer);
                    typedArray.recycle();
                }
                // The listener captures this bind's position and scene auto id, and passes
                // dialogCallBack on so that a sheet opened from this tile can be registered with
                // the adapter.
                holder1.setItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (RecyclerAdapter.this.itemClickListener != null && item != null) {
                            RecyclerAdapter.this.itemClickListener.onItemClick(position, scene.getSceneAutoId(), dialogCallBack);
                        }
                    }
                });
            }
        } else if (holder instanceof DeviceTitleHolder) {
            if (item.getItemType() == 2) {
                DeviceTitleHolder holder1 = (DeviceTitleHolder) holder;
                ItemTitle itemTitle = (ItemTitle) item;
                holder1.titleView.setText(itemTitle.getTitle());
            }
        } else if (holder instanceof DeviceHolder) {
            if (item.getItemType() == 3) {
                DeviceHolder holder1 = (DeviceHolder) holder;
                UserDevice device = (UserDevice) item;
                holder1.nameView.setText(device.getName());
                RelativeLayout.LayoutParams layoutParams;
                // A device named string a is drawn as a centred label with icon G and no toggle or
                // box name; the centring params are applied by the shared setLayoutParams after
                // the branches.
                if (device.getName().equals(context.getResources().getString(R.string.a))) {
                    holder1.toggleButton.setVisibility(View.GONE);
                    holder1.boxNameView.setVisibility(View.GONE);
                    holder1.iconView.setImageResource(R.mipmap.G);
                    layoutParams = new RelativeLayout.LayoutParams(holder1.nameView.getLayoutParams());
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                } else {
                    // Every other device starts from a reset state, status hidden and icon
                    // cleared, so a recycled holder shows nothing from the device it showed
                    // before; the type branches below then fill in status and icon.
                    holder1.boxNameView.setVisibility(View.VISIBLE);
                    holder1.statusView.setVisibility(View.GONE);
                    holder1.iconView.setImageDrawable(null);
                    holder1.iconView.setVisibility(View.VISIBLE);
                    holder1.boxNameView.setText(device.getBoxName());
                    // The toggle is shown only for devices with a gwDevId; the 1030, 1040 and 1050
                    // branches below may hide it again.
                    if (TextUtils.isEmpty(device.getGwDevId())) {
                        holder1.toggleButton.setVisibility(View.GONE);
                    } else {
                        holder1.toggleButton.setVisibility(View.VISIBLE);
                    }
                    if (device.getType() == 1020) {

                    } else if (device.getType() == 1030) {
                        // Type 1030 only gets status text and an icon when it has no gwDevId:
                        // netStatus 0 or status 2 show text M with icon O, status 4 shows text O
                        // with icon Q, and any other status sets neither.
                        if (TextUtils.isEmpty(device.getGwDevId())) {
                            holder1.toggleButton.setVisibility(View.GONE);
                            if (device.getNetStatus() == 0) {
                                holder1.statusView.setVisibility(View.VISIBLE);
                                holder1.statusView.setText(R.string.M);
                                holder1.iconView.setImageResource(R.mipmap.O);
                            } else {
                                holder1.statusView.setVisibility(View.VISIBLE);
                                if (device.getStatus() == 2) {
                                    holder1.statusView.setText(R.string.M);
                                    holder1.iconView.setImageResource(R.mipmap.O);
                                } else if (device.getStatus() == 4) {
                                    holder1.statusView.setText(R.string.O);
                                    holder1.iconView.setImageResource(R.mipmap.Q);
                                }
                            }
                        }
                    } else if (device.getType() == 1031) {

                    } else if (device.getType() == 1040) {
                        // Type 1040 never shows the toggle; netStatus 0 shows text M with icon x,
                        // otherwise status 2 shows M with icon w and status 4 shows O with icon y.
                        holder1.toggleButton.setVisibility(View.GONE);
                        if (device.getNetStatus() == 0) {
                            holder1.statusView.setVisibility(View.VISIBLE);
                            holder1.statusView.setText(R.string.M);
                            holder1.iconView.setImageResource(R.mipmap.x);
                        } else {
                            holder1.statusView.setVisibility(View.VISIBLE);
                            if (device.getStatus() == 2) {
                                holder1.statusView.setText(R.string.M);
                                holder1.iconView.setImageResource(R.mipmap.w);
                            } else if (device.getStatus() == 4) {
                                holder1.statusView.setText(R.string.O);
                                holder1.iconView.setImageResource(R.mipmap.y);
                            }
                        }
                        // 更新弹框
                        if (dialogView != null && dialogPosition == position) {
                            updateDialogMessage(device);
                        }
                    } else if (device.getType() == 1050) {
                        // Flattens extattr into a name-to-value map; with duplicate names the
                        // later entry wins, and a null extattr leaves the map empty, which sends
                        // an online device with status 4 to the no-power branch below.
                        ArrayMap<String, String> attr = new ArrayMap<>();
                        if (device.extattr != null) {
                            for (DeviceAttr deviceAttr : device.extattr) {
                                attr.put(deviceAttr.getName(), deviceAttr.getValue());
                            }
                        }
                        // netStatus 0 or status 2 shows text M with icon b and no toggle; status 4
                        // shows the toggle and drives it and the icon from "power"; any other
                        // status keeps the toggle visibility from the gwDevId check and the status
                        // view hidden.
                        if (device.getNetStatus() == 0 || device.getStatus() == 2) {
                            holder1.toggleButton.setVisibility(View.GONE);
                            holder1.statusView.setVisibility(View.VISIBLE);
                            holder1.statusView.setText(R.string.M);
                            holder1.iconView.setImageResource(R.mipmap.b);
                        } else if (device.getStatus() == 4) {
                            holder1.toggleButton.setVisibility(View.VISIBLE);
                            holder1.statusView.setVisibility(View.GONE);
                            // A "power" value other than "0" or "1" leaves the toggle as it was
                            // and the icon empty.
                            if (attr.get("power") != null) {
                                if (attr.get("power").equals("0")) {
                                    holder1.toggleButton.setToggleOff();
                                    holder1.iconView.setImageResource(R.mipmap.c);
                                } else if (attr.get("power").equals("1")) {
                                    holder1.toggleButton.setToggleOn();
                                    holder1.iconView.setImageResource(R.mipmap.d);
                                }
                            } else {
                                // Status 4 without a "power" attribute is drawn exactly like the
                                // offline case.
                                holder1.toggleButton.setVisibility(View.GONE);
                                holder1.statusView.setVisibility(View.VISIBLE);
                                holder1.statusView.setText(R.string.M);
                                holder1.iconView.setImageResource(R.mipmap.b);
                            }
                        }
                        // When this row's sheet is open it is repainted from the same attribute
                        // map, so an updateItem call followed by notifyItemChanged reaches the
                        // open sheet through this bind.
                        if (dialogView != null && dialogPosition == position) {
                            handleAirConditioner(dialogView, device, attr);
                        }
                    } else if (device.getType() == 1060) {

                    } else if (device.getType() == 1070) {

                    }

                    // Every device other than the placeholder gets its icon pinned left and its
                    // name placed below the icon and vertically centred; the setLayoutParams after
                    // the branches applies whichever name params were built.
                    RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(holder1.iconView.getLayoutParams());
                    layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    holder1.iconView.setLayoutParams(layoutParams1);

                    layoutParams = new RelativeLayout.LayoutParams(holder1.nameView.getLayoutParams());
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    layoutParams.addRule(RelativeLayout.BELOW, holder1.iconView.getId());
                }
                holder1.nameView.setLayoutParams(layoutParams);

                holder1.setItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (RecyclerAdapter.this.itemClickListener != null && item != null) {
                            // Device tiles pass device.getId() where scene tiles pass the scene
                            // auto id, together with the position captured at this bind.
                            RecyclerAdapter.this.itemClickListener.onItemClick(position, device.getId(), dialogCallBack);
                        }
                    }
                });
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types 0 and 2 both inflate title layout x; any type other than 0, 1 or 2 inflates the
        // device layout u.
        if (viewType == 0) {
            return new SceneTitleHolder(inflater.inflate(R.layout.x, parent, false));
        } else if (viewType == 1) {
            return new SceneHolder(inflater.inflate(R.layout.v, parent, false));
        } else if (viewType == 2) {
            return new DeviceTitleHolder(inflater.inflate(R.layout.x, parent, false));
        }
        return new DeviceHolder(inflater.inflate(R.layout.u, parent, false));
    }

    @Override
    public boolean onItemDrag(int position) {
        // Whether the item at this position can be picked up is left to the entity's own
        // isDragEnable flag.
        return items.get(position).isDragEnable();
    }

    @Override
    public boolean onItemDrop(int position) {
        // Whether the item at this position accepts a drop is left to the entity's own
        // isDropEnable flag.
        return items.get(position).isDropEnable();
    }

    @Override
    public void onItemMoved(RecyclerView recyclerView, RecyclerView.ViewHolder holder, RecyclerView.ViewHolder target) {
        // Moving items is handled by SimpleAdapter; nothing is written to the database until
        // saveData is called.
        super.onItemMoved(recyclerView, holder, target);
        holder.getAdapterPosition();
        target.getAdapterPosition();
    }

    /**
     * 拖动排序保存到数据库
     *
     * @param scenes  场景列表
     * @param devices 设备列表
     */
    public synchronized void saveData(List<UserScene> scenes, List<UserDevice> devices) {
        // Scene slots are read from items index 1 up to this.scenes.size() - 1, paired with
        // argument scenes one index lower. Example: this.scenes.size() 3 writes items 1 and 2
        // using the order ids of scenes 0 and 1. Each slot must hold a UserScene or the cast
        // throws.
        for (int i = 1; i < (this.scenes.size()); i++) {
            UserScene item = scenes.get(i - 1);
            UserScene scene = (UserScene) items.get(i);
            scene.setEnable(1);
            // The saved row keeps the order id of the argument entry at the same offset and copies
            // everything else from the item now in that slot, so the dragged order is stored by
            // handing the old order ids to the moved items.
            item = new UserScene(item.getOrderId(), scene);
            sceneDao.insertOrUpdate(item);
        }

        // Device slots start at this.scenes.size() + 2 and stop before the last item. Example: 3
        // scenes and 10 items write items 5 to 8, paired with argument devices 0 to 3, each with
        // that device's order id.
        for (int i = (this.scenes.size() + 2); i < (items.size() - 1); i++) {
            UserDevice item = devices.get(i - (this.scenes.size() + 2));
            UserDevice device = (UserDevice) items.get(i);
            device.setEnable(1);
            item = new UserDevice(item.getOrderId(), device);
            deviceDao.insertOrUpdate(item);
        }
    }

    /**
     * 更新数组
     *
     * @param position position
     * @param dto      dto
     */
    public void updateItem(int position, Device dto) {
        // Always replaces extattr and rebinds the row; the position must hold a UserDevice or the
        // cast throws, and positions outside the list are ignored.
        if (position >= 0 && position < items.size()) {
            UserDevice item = (UserDevice) items.get(position);
            item.setExtattr(dto.getExtattr());
            notifyItemChanged(position);
        }
    }

    /**
     * 更新数据
     *
     * @param position position
     * @param dto      dto
     */
    public void updateItem(int position, DeviceEntity dto) {
        // Fields are replaced only where the current item already has them, so an item with a null
        // extattr or option dict keeps it null even when dto carries one.
        if (position >= 0 && position < items.size()) {
            UserDevice item = (UserDevice) items.get(position);
            if (item.getExtattr() != null) {
                item.setExtattr(dto.getExtattr());
            }
            if (item.getDeviceAttrOptionDict() != null) {
                item.setDeviceAttrOptionDict(dto.getDeviceAttrOptionDict());
            }
            notifyItemChanged(position);
        }
    }

    /**
     * 更新数据
     *
     * @param position position
     * @param dto      dto
     */
    public void updateItem(int position, UserDevice dto) {
        // Same rule as the DeviceEntity overload for extattr and the option dict, and the status
        // is always copied, so the rebind and any open sheet pick up the new online state.
        if (position >= 0 && position < items.size()) {
            UserDevice item = (UserDevice) items.get(position);
            if (item.getExtattr() != null) {
                item.setExtattr(dto.getExtattr());
            }
            if (item.getDeviceAttrOptionDict() != null) {
                item.setDeviceAttrOptionDict(dto.getDeviceAttrOptionDict());
            }
            item.setStatus(dto.getStatus());
            notifyItemChanged(position);
        }
    }

    /**
     * Scene tile views; setItemClickListener replaces the whole row's click listener on each bind.
     */
    class SceneHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        ImageView iconView;
        TextView subtitleView;
        ImageView backgroundView;

        public SceneHolder(View view) {
            super(view);
            backgroundView = view.findViewById(R.id.A);
            nameView = view.findViewById(R.id.X0);
            iconView = view.findViewById(R.id.q);
            subtitleView = view.findViewById(R.id.Y0);
        }

        public void setItemClickListener(View.OnClickListener itemClickListener) {
            itemView.setOnClickListener(itemClickListener);
        }
    }

    /**
     * Device tile views; the toggle, status text and box name are shown or hidden per device type
     * in onBindViewHolder.
     */
    class DeviceHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        ImageView iconView;
        TextView boxNameView;
        TextView statusView;
        ToggleButton toggleButton;

        public DeviceHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.T0);
            iconView = view.findViewById(R.id.o);
            boxNameView = view.findViewById(R.id.U0);
            statusView = view.findViewById(R.id.W0);
            toggleButton = view.findViewById(R.id.p0);
        }

        public void setItemClickListener(View.OnClickListener itemClickListener) {
            itemView.setOnClickListener(itemClickListener);
        }
    }

    /**
     * Title row for scenes, sharing layout x and view id s0 with DeviceTitleHolder.
     */
    public class SceneTitleHolder extends RecyclerView.ViewHolder {

        public TextView titleView;

        public SceneTitleHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.s0);
        }
    }

    /**
     * Title row for devices; only its text is bound, without the margins scene titles get.
     */
    public class DeviceTitleHolder extends RecyclerView.ViewHolder {

        public TextView titleView;

        public DeviceTitleHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.s0);
        }
    }

    /**
     * Lock bit fields refreshed on each power-on repaint from the type-4 options "locked", "fixed"
     * and "centralized"; they start at 0 and are shared by every sheet this adapter shows. Bits
     * read (fixed, locked, centralized): mode 0, 0, 1; temperature 1, 1, 4; wind 2, 2, 3; power
     * checks centralized bit 0 only.
     */
    int lockedBits = 0;
    int fixedBits = 0;
    int centralizedBits = 0;

    /**
     * Repaints an open sheet for a type 1050 device from its attribute map and option dicts, and
     * binds click handlers that send the chosen mode, wind, power or temperature step; it is
     * called from onBindViewHolder whenever the sheet's row is rebound.
     */
    public void handleAirConditioner(View dialog, UserDevice device, ArrayMap<String, String> attr) {
        // 检测空调
        TextView temperatureView = dialog.findViewById(R.id.h1);
        ImageView decreaseView = dialog.findViewById(R.id.s);
        ImageView increaseView = dialog.findViewById(R.id.v);
        // Sheet views without the temperature text or both step buttons are left untouched; every
        // other id looked up below is used without a null check.
        if (temperatureView == null || decreaseView == null || increaseView == null) return;
        // Same message rule as updateDialogMessage: netStatus 0 or status 2 sets message M, status
        // 4 sets message O, and other statuses leave the message as it was.
        if (device.getNetStatus() == 0 || device.getStatus() == 2) {
            this.dialog.setMessage(R.string.M);
            this.dialog.refreshUI();
        } else if (device.getStatus() == 4) {
            this.dialog.setMessage(R.string.O);
            this.dialog.refreshUI();
        }
        // Option
        ArrayMap<String, DeviceOptionDict> options4 = new ArrayMap<>();
        // Option dicts are split by type: 1 into mode and 2 into wind, keyed by name, and 4 into
        // options4, which holds the temperature limits and lock bit fields; other types are
        // ignored and a repeated name keeps the later dict.
        SimpleArrayMap<String, DeviceOptionDict> mode = new ArrayMap<>();
        ArrayMap<String, DeviceOptionDict> wind = new ArrayMap<>();
        List<DeviceOptionDict> deviceAttrOptionDict = device.deviceAttrOptionDict;
        if (deviceAttrOptionDict != null) {
            for (DeviceOptionDict dict : deviceAttrOptionDict) {
                if (dict.getType() == 1) {
                    mode.put(dict.getName(), dict);
                } else if (dict.getType() == 2) {
                    wind.put(dict.getName(), dict);
                } else if (dict.getType() == 4) {
                    options4.put(dict.getName(), dict);
                }
            }
        }

        // 温度
        if (attr.get("temp") != null) {
            // The "temp" attribute is parsed as a base-10 int, so a non-numeric value throws
            // NumberFormatException; the step handlers later read the temperature back from this
            // text.
            String format = String.format(context.getString(R.string.j), Integer.parseInt(attr.get("temp"), 10));
            if (format != null) temperatureView.setText(format);
        }
        // 电源
        if (attr.get("power") != null) {
            // Power "0" greys the temperature text and makes both step buttons non-clickable;
            // power "1" uses colour d and attaches the step handlers, each given the attr map and
            // type-4 options captured at this repaint.
            if (attr.get("power").equals("0")) {
                temperatureView.setTextColor(context.getResources().getColor(R.color.f));
                decreaseView.setClickable(false);
                increaseView.setClickable(false);
            } else if (attr.get("power").equals("1")) {
                temperatureView.setTextColor(context.getResources().getColor(R.color.d));
                decreaseView.setOnClickListener(new DeviceClickListener(this, device, temperatureView, attr, options4));
                // Decrease goes through DeviceClickListener with this adapter, while increase
                // calls increaseTemperature directly.
                increaseView.setOnClickListener(v -> increaseTemperature(device, temperatureView, attr, options4, v));
            }
        }
        // 风速
        LinearLayout layout1001 = dialog.findViewById(R.id.T);
        LinearLayout layout1002 = dialog.findViewById(R.id.U);
        LinearLayout layout1003 = dialog.findViewById(R.id.P);
        LinearLayout layout1004 = dialog.findViewById(R.id.D);

        ImageView image1001 = dialog.findViewById(R.id.t);
        ImageView image1002 = dialog.findViewById(R.id.u);
        ImageView image1003 = dialog.findViewById(R.id.n);
        ImageView image1004 = dialog.findViewById(R.id.j);
        // 模式
        LinearLayout layout2001 = dialog.findViewById(R.id.W);
        LinearLayout layout2002 = dialog.findViewById(R.id.M);
        LinearLayout layout2003 = dialog.findViewById(R.id.C);
        LinearLayout layout2004 = dialog.findViewById(R.id.O);
        LinearLayout layout2005 = dialog.findViewById(R.id.E);

        ImageView image2001 = dialog.findViewById(R.id.x);
        ImageView image2002 = dialog.findViewById(R.id.l);
        ImageView image2003 = dialog.findViewById(R.id.i);
        ImageView image2004 = dialog.findViewById(R.id.m);
        ImageView image2005 = dialog.findViewById(R.id.k);
        // 电源
        LinearLayout layout3001 = dialog.findViewById(R.id.V);
        ImageView image3001 = dialog.findViewById(R.id.w);
        TextView textView1001 = dialog.findViewById(R.id.b1);
        TextView textView1002 = dialog.findViewById(R.id.c1);
        TextView textView1003 = dialog.findViewById(R.id.R0);
        TextView textView1004 = dialog.findViewById(R.id.A0);
        TextView textView2001 = dialog.findViewById(R.id.e1);
        TextView textView2002 = dialog.findViewById(R.id.I0);
        TextView textView2003 = dialog.findViewById(R.id.z0);
        TextView textView2004 = dialog.findViewById(R.id.Q0);
        TextView textView2005 = dialog.findViewById(R.id.B0);
        // Offline or status 2: all mode and wind icons get their inactive image, background b and
        // text colour f; click listeners and tags from earlier repaints stay as they were.
        if (device.getNetStatus() == 0 || (device.getNetStatus() == 1 && device.getStatus() == 2)) {
            image2001.setImageResource(R.mipmap.T);
            image2002.setImageResource(R.mipmap.z);
            image2003.setImageResource(R.mipmap.e);
            image2004.setImageResource(R.mipmap.K);
            image2005.setImageResource(R.mipmap.t);
            textView2001.setTextColor(context.getResources().getColor(R.color.f));
            textView2002.setTextColor(context.getResources().getColor(R.color.f));
            textView2003.setTextColor(context.getResources().getColor(R.color.f));
            textView2004.setTextColor(context.getResources().getColor(R.color.f));
            textView2005.setTextColor(context.getResources().getColor(R.color.f));

            image1001.setImageResource(R.mipmap.h);
            image1002.setImageResource(R.mipmap.k);
            image1003.setImageResource(R.mipmap.n);
            image1004.setImageResource(R.mipmap.q);
            textView1001.setTextColor(context.getResources().getColor(R.color.f));
            textView1002.setTextColor(context.getResources().getColor(R.color.f));
            textView1003.setTextColor(context.getResources().getColor(R.color.f));
            textView1004.setTextColor(context.getResources().getColor(R.color.f));

            image2001.setBackgroundResource(R.drawable.b);
            image2002.setBackgroundResource(R.drawable.b);
            image2003.setBackgroundResource(R.drawable.b);
            image2004.setBackgroundResource(R.drawable.b);
            image2005.setBackgroundResource(R.drawable.b);

            image1001.setBackgroundResource(R.drawable.b);
            image1002.setBackgroundResource(R.drawable.b);
            image1003.setBackgroundResource(R.drawable.b);
            image1004.setBackgroundResource(R.drawable.b);
        } else if (device.getStatus() == 4) {
            // Online with status 4 and a "power" attribute: the off and on branches below set the
            // power icon, powerState and the mode and wind groups; any other power value changes
            // only what was set above.
            if (attr.get("power") != null) {
                if (attr.get("power").equals("0")) {
                    // off
                    powerState = 1;
                    // Powered off: the power icon shows Z, and powerState 1 makes the next power
                    // click request power on.
                    image3001.setImageResource(R.mipmap.Z);
                    if (attr.get("mode") != null) {
                        // While off, the mode group loses clickability and highlight; the listed
                        // mode values below all draw the same grey images, and an unlisted value
                        // keeps the images from the previous repaint.
                        layout2001.setClickable(false);
                        layout2002.setClickable(false);
                        layout2003.setClickable(false);
                        layout2004.setClickable(false);
                        layout2005.setClickable(false);
                        textView2001.setTextColor(context.getResources().getColor(R.color.f));
                        textView2002.setTextColor(context.getResources().getColor(R.color.f));
                        textView2003.setTextColor(context.getResources().getColor(R.color.f));
                        textView2004.setTextColor(context.getResources().getColor(R.color.f));
                        textView2005.setTextColor(context.getResources().getColor(R.color.f));
                        image2001.setBackgroundResource(R.drawable.b);
                        image2002.setBackgroundResource(R.drawable.b);
                        image2003.setBackgroundResource(R.drawable.b);
                        image2004.setBackgroundResource(R.drawable.b);
                        image2005.setBackgroundResource(R.drawable.b);
                        if (attr.get("mode").equals("2")) {
                            image2001.setImageResource(R.mipmap.T);
                            image2002.setImageResource(R.mipmap.z);
                            image2003.setImageResource(R.mipmap.e);
                            image2004.setImageResource(R.mipmap.K);
                            image2005.setImageResource(R.mipmap.t);

                            textView2001.setTextColor(context.getResources().getColor(R.color.f));
                            textView2002.setTextColor(context.getResources().getColor(R.color.f));
                            textView2003.setTextColor(context.getResources().getColor(R.color.f));
                            textView2004.setTextColor(context.getResources().getColor(R.color.f));
                            textView2005.setTextColor(context.getResources().getColor(R.color.f));

                            image1001.setImageResource(R.mipmap.h);
                            image1002.setImageResource(R.mipmap.k);
                            image1003.setImageResource(R.mipmap.n);
                            image1004.setImageResource(R.mipmap.q);
                            textView1001.setTextColor(context.getResources().getColor(R.color.f));
                            textView1002.setTextColor(context.getResources().getColor(R.color.f));
                            textView1003.setTextColor(context.getResources().getColor(R.color.f));
                            textView1004.setTextColor(context.getResources().getColor(R.color.f));
                        } else if (attr.get("mode").equals("3")) {
                            image2001.setImageResource(R.mipmap.T);
                            image2002.setImageResource(R.mipmap.z);
                            image2003.setImageResource(R.mipmap.e);
                            image2004.setImageResource(R.mipmap.K);
                            image2005.setImageResource(R.mipmap.t);

                            textView2001.setTextColor(context.getResources().getColor(R.color.f));
                            textView2002.setTextColor(context.getResources().getColor(R.color.f));
                            textView2003.setTextColor(context.getResources().getColor(R.color.f));
                            textView2004.setTextColor(context.getResources().getColor(R.color.f));
                            textView2005.setTextColor(context.getResources().getColor(R.color.f));

                            image1001.setImageResource(R.mipmap.h);
                            image1002.setImageResource(R.mipmap.k);
                            image1003.setImageResource(R.mipmap.n);
                            image1004.setImageResource(R.mipmap.q);
                            textView1001.setTextColor(context.getResources().getColor(R.color.f));
                            textView1002.setTextColor(context.getResources().getColor(R.color.f));
                            textView1003.setTextColor(context.getResources().getColor(R.color.f));
                            textView1004.setTextColor(context.getResources().getColor(R.color.f));
                        } else if (attr.get("mode").equals("1")) {
                            image2001.setImageResource(R.mipmap.T);
                            image2002.setImageResource(R.mipmap.z);
                            image2003.setImageResource(R.mipmap.e);
                            image2004.setImageResource(R.mipmap.K);
                            image2005.setImageResource(R.mipmap.t);

                            textView2001.setTextColor(context.getResources().getColor(R.color.f));
                            textView2002.setTextColor(context.getResources().getColor(R.color.f));
                            textView2003.setTextColor(context.getResources().getColor(R.color.f));
                            textView2004.setTextColor(context.getResources().getColor(R.color.f));
                            textView2005.setTextColor(context.getResources().getColor(R.color.f));

                            image1001.setImageResource(R.mipmap.h);
                            image1002.setImageResource(R.mipmap.k);
                            image1003.setImageResource(R.mipmap.n);
                            image1004.setImageResource(R.mipmap.q);
                            textView1001.setTextColor(context.getResources().getColor(R.color.f));
                            textView1002.setTextColor(context.getResources().getColor(R.color.f));
                            textView1003.setTextColor(context.getResources().getColor(R.color.f));
                            textView1004.setTextColor(context.getResources().getColor(R.color.f));
                        } else if (attr.get("mode").equals("12")) {
                            image2001.setImageResource(R.mipmap.T);
                            image2002.setImageResource(R.mipmap.z);
                            image2003.setImageResource(R.mipmap.e);
                            image2004.setImageResource(R.mipmap.K);
                            image2005.setImageResource(R.mipmap.t);

                            textView2001.setTextColor(context.getResources().getColor(R.color.f));
                            textView2002.setTextColor(context.getResources().getColor(R.color.f));
                            textView2003.setTextColor(context.getResources().getColor(R.color.f));
                            textView2004.setTextColor(context.getResources().getColor(R.color.f));
                            textView2005.setTextColor(context.getResources().getColor(R.color.f));

                            image1001.setImageResource(R.mipmap.h);
                            image1002.setImageResource(R.mipmap.k);
                            image1003.setImageResource(R.mipmap.n);
                            image1004.setImageResource(R.mipmap.q);
                            textView1001.setTextColor(context.getResources().getColor(R.color.f));
                            textView1002.setTextColor(context.getResources().getColor(R.color.f));
                            textView1003.setTextColor(context.getResources().getColor(R.color.f));
                            textView1004.setTextColor(context.getResources().getColor(R.color.f));
                        } else if (attr.get("mode").equals("14")) {
                            image2001.setImageResource(R.mipmap.T);
                            image2002.setImageResource(R.mipmap.z);
                            image2003.setImageResource(R.mipmap.e);
                            image2004.setImageResource(R.mipmap.K);
                            image2005.setImageResource(R.mipmap.t);

                            textView2001.setTextColor(context.getResources().getColor(R.color.f));
                            textView2002.setTextColor(context.getResources().getColor(R.color.f));
                            textView2003.setTextColor(context.getResources().getColor(R.color.f));
                            textView2004.setTextColor(context.getResources().getColor(R.color.f));
                            textView2005.setTextColor(context.getResources().getColor(R.color.f));

                            image1001.setImageResource(R.mipmap.h);
                            image1002.setImageResource(R.mipmap.k);
                            image1003.setImageResource(R.mipmap.n);
                            image1004.setImageResource(R.mipmap.q);
                            textView1001.setTextColor(context.getResources().getColor(R.color.f));
                            textView1002.setTextColor(context.getResources().getColor(R.color.f));
                            textView1003.setTextColor(context.getResources().getColor(R.color.f));
                            textView1004.setTextColor(context.getResources().getColor(R.color.f));
                        }
                    }
                    if (attr.get("wind") != null) {
                        // While off, the wind group loses clickability and highlight; values 1, 2,
                        // 3 and 255 draw the grey images and colour f, and other values keep the
                        // previous images and colours.
                        layout1001.setClickable(false);
                        layout1002.setClickable(false);
                        layout1003.setClickable(false);
                        layout1004.setClickable(false);
                        image1001.setBackgroundResource(R.drawable.b);
                        image1002.setBackgroundResource(R.drawable.b);
                        image1003.setBackgroundResource(R.drawable.b);
                        image1004.setBackgroundResource(R.drawable.b);
                        if (attr.get("wind").equals("1") || attr.get("wind").equals("2") || attr.get("wind").equals("3") || attr.get("wind").equals("255")) {
                            image1001.setImageResource(R.mipmap.h);
                            image1002.setImageResource(R.mipmap.k);
                            image1003.setImageResource(R.mipmap.n);
                            image1004.setImageResource(R.mipmap.q);

                            textView1001.setTextColor(context.getResources().getColor(R.color.f));
                            textView1002.setTextColor(context.getResources().getColor(R.color.f));
                            textView1003.setTextColor(context.getResources().getColor(R.color.f));
                            textView1004.setTextColor(context.getResources().getColor(R.color.f));
                        }
                    }
                } else if (attr.get("power").equals("1")) {
                    // on
                    if (image3001 != null) {
                        // Powered on: the power icon shows a0, powerState 0 makes the next power
                        // click request power off, and both step buttons become clickable.
                        image3001.setImageResource(R.mipmap.a0);
                    }
                    powerState = 0;
                    increaseView.setClickable(true);
                    decreaseView.setClickable(true);
                    // 模式
                    if (attr.get("mode") != null) {
                        // Mode buttons are tagged true first; the disable pass further down sets
                        // the tag to false for modes without a type-1 option, and the send
                        // handlers read this tag.
                        layout2001.setTag(true);
                        layout2002.setTag(true);
                        layout2003.setTag(true);
                        layout2004.setTag(true);
                        layout2005.setTag(true);
                        // Mode "2" gets the highlight background a, active image V and colour c on
                        // button 2001; the other four use background b and colour d.
                        if (attr.get("mode").equals("2")) {
                            image2001.setBackgroundResource(R.drawable.a);
                            image2002.setBackgroundResource(R.drawable.b);
                            image2003.setBackgroundResource(R.drawable.b);
                            image2004.setBackgroundResource(R.drawable.b);
                            image2005.setBackgroundResource(R.drawable.b);
                            image2001.setImageResource(R.mipmap.V);
                            // Mode bit set in fixed, locked or centralized draws the other mode
                            // buttons with their grey images; otherwise they get their available
                            // images. This check reads the bit fields as stored before this
                            // repaint, since they are refreshed at its end.
                            if (ParseUtil.getBitStatu(fixedBits, 0) == 1 || ParseUtil.getBitStatu(lockedBits, 0) == 1 || ParseUtil.getBitStatu(centralizedBits, 1) == 1) {
                                image2002.setImageResource(R.mipmap.z);
                                image2003.setImageResource(R.mipmap.e);
                                image2004.setImageResource(R.mipmap.K);
                                image2005.setImageResource(R.mipmap.t);
                            } else {
                                image2002.setImageResource(R.mipmap.A);
                                image2003.setImageResource(R.mipmap.f);
                                image2004.setImageResource(R.mipmap.L);
                                image2005.setImageResource(R.mipmap.u);
                            }
                            textView2001.setTextColor(context.getResources().getColor(R.color.c));
                            textView2002.setTextColor(context.getResources().getColor(R.color.d));
                            textView2003.setTextColor(context.getResources().getColor(R.color.d));
                            textView2004.setTextColor(context.getResources().getColor(R.color.d));
                            textView2005.setTextColor(context.getResources().getColor(R.color.d));
                            // wind
                            image1001.setImageResource(R.mipmap.i);
                            image1002.setImageResource(R.mipmap.l);
                            image1003.setImageResource(R.mipmap.o);
                            image1004.setImageResource(R.mipmap.r);
                            textView1001.setTextColor(context.getResources().getColor(R.color.d));
                            textView1002.setTextColor(context.getResources().getColor(R.color.d));
                            textView1003.setTextColor(context.getResources().getColor(R.color.d));
                            textView1004.setTextColor(context.getResources().getColor(R.color.d));
                        } else if (attr.get("mode").equals("3")) {
                            // 普通
                            image2001.setBackgroundResource(R.drawable.b);
                            image2002.setBackgroundResource(R.drawable.a);
                            image2003.setBackgroundResource(R.drawable.b);
                            image2004.setBackgroundResource(R.drawable.b);
                            image2005.setBackgroundResource(R.drawable.b);
                            image2002.setImageResource(R.mipmap.B);
                            // Mode "3" highlights button 2002 with image B; the same three lock
                            // bits decide between grey and available images for the other buttons.
                            if (ParseUtil.getBitStatu(fixedBits, 0) == 1 || (ParseUtil.getBitStatu(lockedBits, 0) == 1) || ParseUtil.getBitStatu(centralizedBits, 1) == 1) {
                                image2001.setImageResource(R.mipmap.T);
                                image2003.setImageResource(R.mipmap.e);
                                image2004.setImageResource(R.mipmap.K);
                                image2005.setImageResource(R.mipmap.t);
                            } else {
                                image2001.setImageResource(R.mipmap.U);
                                image2003.setImageResource(R.mipmap.f);
                                image2004.setImageResource(R.mipmap.L);
                                image2005.setImageResource(R.mipmap.u);
                            }
                            textView2001.setTextColor(context.getResources().getColor(R.color.d));
                            textView2002.setTextColor(context.getResources().getColor(R.color.c));
                            textView2003.setTextColor(context.getResources().getColor(R.color.d));
                            textView2004.setTextColor(context.getResources().getColor(R.color.d));
                            textView2005.setTextColor(context.getResources().getColor(R.color.d));
                            // wind
                            image1001.setImageResource(R.mipmap.i);
                            image1002.setImageResource(R.mipmap.l);
                            image1003.setImageResource(R.mipmap.o);
                            image1004.setImageResource(R.mipmap.r);
                            textView1001.setTextColor(context.getResources().getColor(R.color.d));
                            textView1002.setTextColor(context.getResources().getColor(R.color.d));
                            textView1003.setTextColor(context.getResources().getColor(R.color.d));
                            textView1004.setTextColor(context.getResources().getColor(R.color.d));
                        } else if (attr.get("mode").equals("1")) {
                            // 送风
                            image2001.setBackgroundResource(R.drawable.b);
                            image2002.setBackgroundResource(R.drawable.b);
                            image2003.setBackgroundResource(R.drawable.a);
                            image2004.setBackgroundResource(R.drawable.b);
                            image2005.setBackgroundResource(R.drawable.b);
                            image2003.setImageResource(R.mipmap.g);
                            // Mode "1" highlights button 2003 with image g; the other buttons
                            // follow the same lock-bit rule.
                            if (ParseUtil.getBitStatu(fixedBits, 0) == 1 || (ParseUtil.getBitStatu(lockedBits, 0) == 1) || ParseUtil.getBitStatu(centralizedBits, 1) == 1) {
                                image2001.setImageResource(R.mipmap.T);
                                image2002.setImageResource(R.mipmap.z);
                                image2004.setImageResource(R.mipmap.K);
                                image2005.setImageResource(R.mipmap.t);
                            } else {
                                image2001.setImageResource(R.mipmap.U);
                                image2002.setImageResource(R.mipmap.A);
                                image2004.setImageResource(R.mipmap.L);
                                image2005.setImageResource(R.mipmap.u);
                            }
                            textView2001.setTextColor(context.getResources().getColor(R.color.d));
                            textView2002.setTextColor(context.getResources().getColor(R.color.d));
                            textView2003.setTextColor(context.getResources().getColor(R.color.c));
                            textView2004.setTextColor(context.getResources().getColor(R.color.d));
                            textView2005.setTextColor(context.getResources().getColor(R.color.d));
                            // wind
                            image1001.setImageResource(R.mipmap.i);
                            image1002.setImageResource(R.mipmap.l);
                            image1003.setImageResource(R.mipmap.o);
                            image1004.setImageResource(R.mipmap.r);
                            textView1001.setTextColor(context.getResources().getColor(R.color.d));
                            textView1002.setTextColor(context.getResources().getColor(R.color.d));
                            textView1003.setTextColor(context.getResources().getColor(R.color.d));
                            textView1004.setTextColor(context.getResources().getColor(R.color.d));
                        } else if (attr.get("mode").equals("12")) {
                            image2001.setBackgroundResource(R.drawable.b);
                            image2002.setBackgroundResource(R.drawable.b);
                            image2003.setBackgroundResource(R.drawable.b);
                            image2004.setBackgroundResource(R.drawable.a);
                            image2005.setBackgroundResource(R.drawable.b);
                            image2004.setImageResource(R.mipmap.M);
                            // Mode "12" highlights button 2004 with image M; the other buttons
                            // follow the same lock-bit rule.
                            if (ParseUtil.getBitStatu(fixedBits, 0) == 1 || (ParseUtil.getBitStatu(lockedBits, 0) == 1) || ParseUtil.getBitStatu(centralizedBits, 1) == 1) {
                                image2001.setImageResource(R.mipmap.T);
                                image2002.setImageResource(R.mipmap.z);
                                image2003.setImageResource(R.mipmap.e);
                                image2005.setImageResource(R.mipmap.t);
                            } else {
                                image2001.setImageResource(R.mipmap.U);
                                image2002.setImageResource(R.mipmap.A);
                                image2003.setImageResource(R.mipmap.f);
                                image2005.setImageResource(R.mipmap.u);
                            }

                            textView2001.setTextColor(context.getResources().getColor(R.color.d));
                            textView2002.setTextColor(context.getResources().getColor(R.color.d));
                            textView2003.setTextColor(context.getResources().getColor(R.color.d));
                            textView2004.setTextColor(context.getResources().getColor(R.color.c));
                            textView2005.setTextColor(context.getResources().getColor(R.color.d));
                            // wind
                            image1001.setImageResource(R.mipmap.i);
                            image1002.setImageResource(R.mipmap.l);
                            image1003.setImageResource(R.mipmap.o);
                            image1004.setImageResource(R.mipmap.r);
                            textView1001.setTextColor(context.getResources().getColor(R.color.d));
                            textView1002.setTextColor(context.getResources().getColor(R.color.d));
                            textView1003.setTextColor(context.getResources().getColor(R.color.d));
                            textView1004.setTextColor(context.getResources().getColor(R.color.d));
                        } else if (attr.get("mode").equals("14")) {
                            // 自动
                            image2001.setBackgroundResource(R.drawable.b);
                            image2002.setBackgroundResource(R.drawable.b);
                            image2003.setBackgroundResource(R.drawable.b);
                            image2004.setBackgroundResource(R.drawable.b);
                            image2005.setBackgroundResource(R.drawable.a);
                            image2005.setImageResource(R.mipmap.v);
                            // Mode "14" highlights button 2005 with image v; the other buttons
                            // follow the same lock-bit rule.
                            if (ParseUtil.getBitStatu(fixedBits, 0) == 1 || (ParseUtil.getBitStatu(lockedBits, 0) == 1) || ParseUtil.getBitStatu(centralizedBits, 1) == 1) {
                                image2001.setImageResource(R.mipmap.T);
                                image2002.setImageResource(R.mipmap.z);
                                image2003.setImageResource(R.mipmap.e);
                                image2004.setImageResource(R.mipmap.K);
                            } else {
                                image2001.setImageResource(R.mipmap.U);
                                image2002.setImageResource(R.mipmap.A);
                                image2003.setImageResource(R.mipmap.f);
                                image2004.setImageResource(R.mipmap.L);
                            }
                            textView2001.setTextColor(context.getResources().getColor(R.color.d));
                            textView2002.setTextColor(context.getResources().getColor(R.color.d));
                            textView2003.setTextColor(context.getResources().getColor(R.color.d));
                            textView2004.setTextColor(context.getResources().getColor(R.color.d));
                            textView2005.setTextColor(context.getResources().getColor(R.color.c));
                            // wind
                            image1001.setImageResource(R.mipmap.i);
                            image1002.setImageResource(R.mipmap.l);
                            image1003.setImageResource(R.mipmap.o);
                            image1004.setImageResource(R.mipmap.r);
                            textView1001.setTextColor(context.getResources().getColor(R.color.d));
                            textView1002.setTextColor(context.getResources().getColor(R.color.d));
                            textView1003.setTextColor(context.getResources().getColor(R.color.d));
                            textView1004.setTextColor(context.getResources().getColor(R.color.d));
                        }

                        // The buttons send modes 2, 3, 1, 12 and 14 in order; the listeners are
                        // replaced on every power-on repaint, and setting one makes the layout
                        // clickable again after an off repaint.
                        layout2001.setOnClickListener(view -> sendMode2Command(device, layout2001, view));

                        layout2002.setOnClickListener(view -> sendMode3Command(device, layout2002, view));

                        layout2003.setOnClickListener(view -> sendMode1Command(device, layout2003, view));

                        layout2004.setOnClickListener(view -> sendMode12Command(device, layout2004, view));

                        layout2005.setOnClickListener(view -> sendMode14Command(device, layout2005, view));

                        // 禁用
                        if (mode.get("制冷模式") == null) {
                            // A mode without a type-1 option dict of that name is greyed and
                            // tagged false even when it is the selected one, because this pass
                            // runs after the highlight; a click on it then shows toast F.
                            image2001.setBackgroundResource(R.drawable.b);
                            image2001.setImageResource(R.mipmap.T);
                            textView2001.setTextColor(context.getResources().getColor(R.color.d));
                            layout2001.setTag(false);
                        }
                        if (mode.get("普通除湿") == null) {
                            image2002.setBackgroundResource(R.drawable.b);
                            image2002.setImageResource(R.mipmap.z);
                            textView2002.setTextColor(context.getResources().getColor(R.color.d));
                            layout2002.setTag(false);
                        }
                        if (mode.get("送风模式") == null) {
                            image2003.setBackgroundResource(R.drawable.b);
                            image2003.setImageResource(R.mipmap.e);
                            textView2003.setTextColor(context.getResources().getColor(R.color.d));
                            layout2003.setTag(false);
                        }
                        if (mode.get("制热") == null) {
                            image2004.setBackgroundResource(R.drawable.b);
                            image2004.setImageResource(R.mipmap.K);
                            textView2004.setTextColor(context.getResources().getColor(R.color.d));
                            layout2004.setTag(false);
                        }
                        if (mode.get("自动") == null) {
                            image2005.setBackgroundResource(R.drawable.b);
                            image2005.setImageResource(R.mipmap.t);
                            textView2005.setTextColor(context.getResources().getColor(R.color.d));
                            layout2005.setTag(false);
                        }
                    }
                    // 风速
                    if (attr.get("wind") != null) {
                        // Wind buttons are tagged true before the disable pass, with the same rule
                        // as the mode tags.
                        layout1001.setTag(true);
                        layout1002.setTag(true);
                        layout1003.setTag(true);
                        layout1004.setTag(true);
                        if (attr.get("wind").equals("1")) {
                            // 低风
                            image1001.setBackgroundResource(R.drawable.a);
                            image1002.setBackgroundResource(R.drawable.b);
                            image1003.setBackgroundResource(R.drawable.b);
                            image1004.setBackgroundResource(R.drawable.b);
                            image1001.setImageResource(R.mipmap.j);
                            if (ParseUtil.getBitStatu(fixedBits, 2) == 1 || (ParseUtil.getBitStatu(lockedBits, 2) == 1) || ParseUtil.getBitStatu(centralizedBits, 3) == 1) {
                                image1002.setImageResource(R.mipmap.k);
                                image1003.setImageResource(R.mipmap.n);
                                image1004.setImageResource(R.mipmap.q);
                            } else {
                                image1002.setImageResource(R.mipmap.l);
                                image1003.setImageResource(R.mipmap.o);
                                image1004.setImageResource(R.mipmap.r);
                            }

                            textView1001.setTextColor(context.getResources().getColor(R.color.c));
                            textView1002.setTextColor(context.getResources().getColor(R.color.d));
                            textView1003.setTextColor(context.getResources().getColor(R.color.d));
                            textView1004.setTextColor(context.getResources().getColor(R.color.d));
                        } else if (attr.get("wind").equals("2")) {
                            // 中风
                            image1001.setBackgroundResource(R.drawable.b);
                            image1002.setBackgroundResource(R.drawable.a);
                            image1003.setBackgroundResource(R.drawable.b);
                            image1004.setBackgroundResource(R.drawable.b);
                            image1002.setImageResource(R.mipmap.m);
                            if (ParseUtil.getBitStatu(fixedBits, 2) == 1 || (ParseUtil.getBitStatu(lockedBits, 2) == 1) || ParseUtil.getBitStatu(centralizedBits, 3) == 1) {
                                image1001.setImageResource(R.mipmap.h);
                                image1003.setImageResource(R.mipmap.n);
                                image1004.setImageResource(R.mipmap.q);
                            } else {
                                image1001.setImageResource(R.mipmap.i);
                                image1003.setImageResource(R.mipmap.o);
                                image1004.setImageResource(R.mipmap.r);
                            }
                            textView1001.setTextColor(context.getResources().getColor(R.color.d));
                            textView1002.setTextColor(context.getResources().getColor(R.color.c));
                            textView1003.setTextColor(context.getResources().getColor(R.color.d));
                            textView1004.setTextColor(context.getResources().getColor(R.color.d));
                        } else if (attr.get("wind").equals("3")) {
                            // 高风
                            image1001.setBackgroundResource(R.drawable.b);
                            image1002.setBackgroundResource(R.drawable.b);
                            image1003.setBackgroundResource(R.drawable.a);
                            image1004.setBackgroundResource(R.drawable.b);
                            image1003.setImageResource(R.mipmap.p);
                            if (ParseUtil.getBitStatu(fixedBits, 2) == 1 || (ParseUtil.getBitStatu(lockedBits, 2) == 1) || ParseUtil.getBitStatu(centralizedBits, 3) == 1) {
                                image1001.setImageResource(R.mipmap.h);
                                image1002.setImageResource(R.mipmap.k);
                                image1004.setImageResource(R.mipmap.q);
                            } else {
                                image1001.setImageResource(R.mipmap.i);
                                image1002.setImageResource(R.mipmap.l);
                                image1004.setImageResource(R.mipmap.r);
                            }
                            textView1001.setTextColor(context.getResources().getColor(R.color.d));
                            textView1002.setTextColor(context.getResources().getColor(R.color.d));
                            textView1003.setTextColor(context.getResources().getColor(R.color.c));
                            textView1004.setTextColor(context.getResources().getColor(R.color.d));
                        } else if (attr.get("wind").equals("255")) {
                            // 自动
                            image1001.setBackgroundResource(R.drawable.b);
                            image1002.setBackgroundResource(R.drawable.b);
                            image1003.setBackgroundResource(R.drawable.b);
                            image1004.setBackgroundResource(R.drawable.a);
                            image1004.setImageResource(R.mipmap.s);
                            if (ParseUtil.getBitStatu(fixedBits, 2) == 1 || (ParseUtil.getBitStatu(lockedBits, 2) == 1) || ParseUtil.getBitStatu(centralizedBits, 3) == 1) {
                                image1001.setImageResource(R.mipmap.h);
                                image1002.setImageResource(R.mipmap.k);
                                image1003.setImageResource(R.mipmap.n);
                            } else {
                                image1001.setImageResource(R.mipmap.i);
                                image1002.setImageResource(R.mipmap.l);
                                image1003.setImageResource(R.mipmap.o);
                            }
                            textView1001.setTextColor(context.getResources().getColor(R.color.d));
                            textView1002.setTextColor(context.getResources().getColor(R.color.d));
                            textView1003.setTextColor(context.getResources().getColor(R.color.d));
                            textView1004.setTextColor(context.getResources().getColor(R.color.c));
                        }
                        //点击事件
                        layout1001.setOnClickListener(view -> sendWind1Command(device, layout1001, view));
                        layout1002.setOnClickListener(view -> sendWind2Command(device, layout1002, view));
                        layout1003.setOnClickListener(view -> sendWind3Command(device, layout1003, view));
                        // Buttons 1001 to 1003 send the fixed values 1, 2 and 3; button 1004 sends
                        // the value of the "自动" wind option, read at click time from the map
                        // captured here.
                        layout1004.setOnClickListener(view -> sendWindSpeed(device, layout1004, wind, view));
                        // Wind speeds without a type-2 option dict of that name are greyed and
                        // tagged false, overriding the highlight drawn above; a click then shows
                        // toast e.
                        if (wind.get("低风") == null) {
                            image1001.setBackgroundResource(R.drawable.b);
                            image1001.setImageResource(R.mipmap.h);
                            textView1001.setTextColor(context.getResources().getColor(R.color.d));
                            layout1001.setTag(false);
                        }
                        if (wind.get("中风") == null) {
                            image1002.setBackgroundResource(R.drawable.b);
                            image1002.setImageResource(R.mipmap.k);
                            textView1002.setTextColor(context.getResources().getColor(R.color.d));
                            layout1002.setTag(false);
                        }
                        if (wind.get("高风") == null) {
                            image1003.setBackgroundResource(R.drawable.b);
                            image1003.setImageResource(R.mipmap.n);
                            textView1003.setTextColor(context.getResources().getColor(R.color.d));
                            layout1003.setTag(false);
                        }
                        if (wind.get("自动") == null) {
                            image1004.setBackgroundResource(R.drawable.b);
                            image1004.setImageResource(R.mipmap.q);
                            textView1004.setTextColor(context.getResources().getColor(R.color.d));
                            layout1004.setTag(false);
                        }
                    }
                    // Lock bit fields are parsed as decimal ints from the option values and reset
                    // to 0 when the option is absent; a non-numeric value throws
                    // NumberFormatException. The click handlers read the stored values when they
                    // run.
                    if (options4.get("locked") != null) {
                        lockedBits = Integer.parseInt(options4.get("locked").getValue());
                    } else {
                        lockedBits = 0;
                    }
                    if (options4.get("fixed") != null) {
                        fixedBits = Integer.parseInt(options4.get("fixed").getValue());
                    } else {
                        fixedBits = 0;
                    }
                    if (options4.get("centralized") != null) {
                        centralizedBits = Integer.parseInt(options4.get("centralized").getValue());
                    } else {
                        centralizedBits = 0;
                    }
                }
            }
        }
        // The power button is wired in every state, including offline and power unknown;
        // sendPowerCommand then does its own offline check.
        layout3001.setOnClickListener(view -> sendPowerCommand(device, view));
    }

    /**
     * Skips fast repeat clicks on id V, then rejects offline devices and centralized bit 0,
     * otherwise posts DialogEvent(true) and publishes the power value held in powerState.
     */
    private void sendPowerCommand(UserDevice device, View view) {
        if (MultiClickUtil.isFastDoubleClick(R.id.V)) {

        } else {
            if (handleOffline(device)) return;
            // Only bit 0 of centralizedBits is checked before a power command.
            // isTemperatureLocked is not used here.
            if (ParseUtil.getBitStatu(centralizedBits, 0) == 1) {
                SimpleToast.show(context, R.string.Z);
            } else {
                EventBus.getDefault().post(new DialogEvent(true));
                // Example: boxId B1, authCode A1, devId D7, netType 2 and powerState 1 publish
                // {"boxId":"B1","authCode":"A1","commands":[{"command":"com.wit.ctrl.aircon","devId":"D7","netType":2,"power":1}]}
                // to topic hc/B1/D7/commands.
                String payload = "{\"boxId\":\"" + device.getBoxId() +
                        "\",\"authCode\":\"" + device.getAuthCode() +
                        "\",\"commands\":[{\"command\":\"com.wit.ctrl.aircon\",\"devId\":\"" +
                        device.getDevId() +
                        "\",\"netType\":" + device.getNetType() + ",\"power\":" + powerState + "}]}";

                String topic = "hc/" + device.getBoxId() + "/" + device.getDevId() + "/commands";

                MqttManager.getInstance().publish(topic, payload);
            }
        }

    }

    /**
     * Mode 2 command: repeat-click guard on id W, offline check, disabled-tag toast F, mode lock
     * check, then DialogEvent and publish with "mode":2. The tag check relies on
     * handleAirConditioner having tagged the layout.
     */
    private void sendMode2Command(UserDevice device, LinearLayout layout, View view) {
        if (MultiClickUtil.isFastDoubleClick(R.id.W)) {

        } else {
            if (handleOffline(device)) return;
            if (layout.getTag().equals(false)) {
                SimpleToast.show(context, R.string.F);

            } else {
                if (isModeLocked()) return;
                EventBus.getDefault().post(new DialogEvent(true));
                String payload = "{\"boxId\":\"" + device.getBoxId() +
                        "\",\"authCode\":\"" + device.getAuthCode() +
                        "\",\"commands\":[{\"command\":\"com.wit.ctrl.aircon\",\"devId\":\"" + device.getDevId() +
                        "\",\"netType\":" + device.getNetType() + ",\"mode\":2}]}";

                String topic = "hc/" + device.getBoxId() + "/" + device.getDevId() + "/commands";

                MqttManager.getInstance().publish(topic, payload);
            }
        }

    }

    /**
     * Mode 3 command, same order of checks as mode 2, with repeat-click id M and payload "mode":3.
     */
    private void sendMode3Command(UserDevice device, LinearLayout layout, View view) {
        if (MultiClickUtil.isFastDoubleClick(R.id.M)) {

        } else {
            if (handleOffline(device)) return;
            if (layout.getTag().equals(false)) {
                SimpleToast.show(context, R.string.F);

            } else {
                if (isModeLocked()) return;
                EventBus.getDefault().post(new DialogEvent(true));
                String payload = "{\"boxId\":\"" + device.getBoxId() +
                        "\",\"authCode\":\"" + device.getAuthCode() +
                        "\",\"commands\":[{\"command\":\"com.wit.ctrl.aircon\",\"devId\":\"" + device.getDevId() +
                        "\",\"netType\":" + device.getNetType() + ",\"mode\":3}]}";

                String topic = "hc/" + device.getBoxId() + "/" + device.getDevId() + "/commands";

                MqttManager.getInstance().publish(topic, payload);
            }
        }
    }

    /**
     * Mode 1 command, same order of checks, with repeat-click id C and payload "mode":1.
     */
    private void sendMode1Command(UserDevice device, LinearLayout layout, View view) {
        if (MultiClickUtil.isFastDoubleClick(R.id.C)) {

        } else {
            if (handleOffline(device)) return;
            if (layout.getTag().equals(false)) {
                SimpleToast.show(context, R.string.F);

            } else {
                if (isModeLocked()) return;
                EventBus.getDefault().post(new DialogEvent(true));
                String payload = "{\"boxId\":\"" + device.getBoxId() +
                        "\",\"authCode\":\"" + device.getAuthCode() +
                        "\",\"commands\":[{\"command\":\"com.wit.ctrl.aircon\",\"devId\":\"" + device.getDevId() +
                        "\",\"netType\":" + device.getNetType() + ",\"mode\":1}]}";

                String topic = "hc/" + device.getBoxId() + "/" + device.getDevId() + "/commands";

                MqttManager.getInstance().publish(topic, payload);
            }
        }

    }

    /**
     * Mode 12 command, same order of checks, with repeat-click id O and payload "mode":12.
     */
    private void sendMode12Command(UserDevice device, LinearLayout layout, View view) {
        if (MultiClickUtil.isFastDoubleClick(R.id.O)) {

        } else {
            if (handleOffline(device)) return;
            if (layout.getTag().equals(false)) {
                SimpleToast.show(context, R.string.F);

            } else {
                if (isModeLocked()) return;
                EventBus.getDefault().post(new DialogEvent(true));
                String payload = "{\"boxId\":\"" + device.getBoxId() +
                        "\",\"authCode\":\"" + device.getAuthCode() +
                        "\",\"commands\":[{\"command\":\"com.wit.ctrl.aircon\",\"devId\":\"" + device.getDevId() +
                        "\",\"netType\":" + device.getNetType() + ",\"mode\":12}]}";

                String topic = "hc/" + device.getBoxId() + "/" + device.getDevId() + "/commands";

                MqttManager.getInstance().publish(topic, payload);
            }
        }
    }

    /**
     * Mode 14 command, same order of checks, with repeat-click id E and payload "mode":14.
     */
    private void sendMode14Command(UserDevice device, LinearLayout layout, View view) {
        if (MultiClickUtil.isFastDoubleClick(R.id.E)) {

        } else {
            if (handleOffline(device)) return;
            if (layout.getTag().equals(false)) {
                SimpleToast.show(context, R.string.F);
            } else {
                if (isModeLocked()) return;
                EventBus.getDefault().post(new DialogEvent(true));
                String payload = "{\"boxId\":\"" + device.getBoxId() +
                        "\",\"authCode\":\"" + device.getAuthCode() +
                        "\",\"commands\":[{\"command\":\"com.wit.ctrl.aircon\",\"devId\":\"" + device.getDevId() +
                        "\",\"netType\":" + device.getNetType() + ",\"mode\":14}]}";

                String topic = "hc/" + device.getBoxId() + "/" + device.getDevId() + "/commands";

                MqttManager.getInstance().publish(topic, payload);
            }
        }

    }

    /**
     * Wind 1 command: repeat-click guard on id T, offline check, disabled-tag toast e, wind lock
     * check, then DialogEvent and publish with "wind":1.
     */
    private void sendWind1Command(UserDevice device, LinearLayout layout, View view) {
        if (MultiClickUtil.isFastDoubleClick(R.id.T)) {

        } else {
            if (handleOffline(device)) return;
            if (layout.getTag().equals(false)) {
                SimpleToast.show(context, R.string.e);

            } else {
                if (isWindLocked()) return;
                EventBus.getDefault().post(new DialogEvent(true));
                String payload = "{\"boxId\":\"" + device.getBoxId() +
                        "\",\"authCode\":\"" + device.getAuthCode() +
                        "\",\"commands\":[{\"command\":\"com.wit.ctrl.aircon\",\"devId\":\"" + device.getDevId() +
                        "\",\"netType\":" + device.getNetType() + ",\"wind\":1}]}";

                String topic = "hc/" + device.getBoxId() + "/" + device.getDevId() + "/commands";

                MqttManager.getInstance().publish(topic, payload);
            }
        }
    }

    private void sendWind2Command(UserDevice device, LinearLayout layout, View view) {
        // Wind 2 command starts at the offline check, then the tag, wind lock, DialogEvent and
        // publish with "wind":2.
        if (handleOffline(device)) return;
        if (layout.getTag().equals(false)) {
            SimpleToast.show(context, R.string.e);

        } else {
            if (isWindLocked()) return;
            EventBus.getDefault().post(new DialogEvent(true));
            String payload = "{\"boxId\":\"" + device.getBoxId() +
                    "\",\"authCode\":\"" + device.getAuthCode() +
                    "\",\"commands\":[{\"command\":\"com.wit.ctrl.aircon\",\"devId\":\"" + device.getDevId() +
                    "\",\"netType\":" + device.getNetType() + ",\"wind\":2}]}";

            String topic = "hc/" + device.getBoxId() + "/" + device.getDevId() + "/commands";

            MqttManager.getInstance().publish(topic, payload);
        }

    }

    /**
     * Wind 3 command, same order of checks as wind 1, with repeat-click id P and payload "wind":3.
     */
    private void sendWind3Command(UserDevice device, LinearLayout layout, View view) {
        if (MultiClickUtil.isFastDoubleClick(R.id.P)) {

        } else {
            if (handleOffline(device)) return;
            if (layout.getTag().equals(false)) {
                SimpleToast.show(context, R.string.e);

            } else {
                if (isWindLocked()) return;
                EventBus.getDefault().post(new DialogEvent(true));
                String payload = "{\"boxId\":\"" + device.getBoxId() +
                        "\",\"authCode\":\"" + device.getAuthCode() +
                        "\",\"commands\":[{\"command\":\"com.wit.ctrl.aircon\",\"devId\":\"" + device.getDevId() +
                        "\",\"netType\":" + device.getNetType() + ",\"wind\":3}]}";

                String topic = "hc/" + device.getBoxId() + "/" + device.getDevId() + "/commands";

                MqttManager.getInstance().publish(topic, payload);
            }
        }
    }

    /**
     * Auto wind command: the value is taken from the "自动" wind option, and "0" is sent when that
     * option is absent; the value is placed in the JSON unquoted.
     */
    private void sendWindSpeed(UserDevice device, LinearLayout layout, ArrayMap<String, DeviceOptionDict> wind, View view) {
        if (MultiClickUtil.isFastDoubleClick(R.id.D)) {

        } else {
            if (handleOffline(device)) return;
            if (layout.getTag().equals(false)) {
                SimpleToast.show(context, R.string.e);
            } else {
                if (isWindLocked()) return;
                EventBus.getDefault().post(new DialogEvent(true));
                String windSpeed;
                if (wind.get("自动") == null) {
                    windSpeed = "0";
                } else {
                    windSpeed = "" + wind.get("自动").getValue();
                }
                String payload = "{\"boxId\":\"" + device.getBoxId() +
                        "\",\"authCode\":\"" + device.getAuthCode() +
                        "\",\"commands\":[{\"command\":\"com.wit.ctrl.aircon\",\"devId\":\"" + device.getDevId() +
                        "\",\"netType\":" + device.getNetType() + ",\"wind\":" + windSpeed + "}]}";

                String topic = "hc/" + device.getBoxId() + "/" + device.getDevId() + "/commands";

                MqttManager.getInstance().publish(topic, payload);
            }
        }
    }

    /**
     * The first matching lock decides the toast: fixed bit 2 shows w, then locked bit 2 shows f,
     * then centralized bit 3 shows d; true stops the caller before any command is sent.
     */
    private boolean isWindLocked() {
        // 检测风速
        if (ParseUtil.getBitStatu(fixedBits, 2) == 1) {
            SimpleToast.show(context, R.string.w);
            return true;
        } else if (ParseUtil.getBitStatu(lockedBits, 2) == 1) {
            SimpleToast.show(context, R.string.f);
            return true;
        } else if (ParseUtil.getBitStatu(centralizedBits, 3) == 1) {
            SimpleToast.show(context, R.string.d);
            return true;
        }
        return false;
    }

    /**
     * Same pattern for mode: fixed bit 0 shows x, locked bit 0 shows G, centralized bit 1 shows E.
     */
    private boolean isModeLocked() {
        if (ParseUtil.getBitStatu(fixedBits, 0) == 1) {
            SimpleToast.show(context, R.string.x);
            return true;
        } else if (ParseUtil.getBitStatu(lockedBits, 0) == 1) {
            SimpleToast.show(context, R.string.G);
            return true;
        } else if (ParseUtil.getBitStatu(centralizedBits, 1) == 1) {
            SimpleToast.show(context, R.string.E);
            return true;
        }
        return false;
    }

    /**
     * Same pattern for temperature: fixed bit 1 shows y, locked bit 1 shows b0, centralized bit 4
     * shows a0.
     */
    private boolean isTemperatureLocked() {
        if (ParseUtil.getBitStatu(fixedBits, 1) == 1) {
            SimpleToast.show(context, R.string.y);
            return true;
        } else if (ParseUtil.getBitStatu(lockedBits, 1) == 1) {
            SimpleToast.show(context, R.string.b0);
            return true;
        } else if (ParseUtil.getBitStatu(centralizedBits, 4) == 1) {
            SimpleToast.show(context, R.string.a0);
            return true;
        }
        return false;
    }

    /**
     * netStatus 0 or status 2 counts as offline: a toast built from string h with the quoted
     * device name is shown, and true is returned whether or not the network is up.
     */
    private boolean handleOffline(UserDevice device) {
        // 检测离线
        if (device.getNetStatus() == 0 || device.getStatus() == 2) {
            SimpleToast.show(context, String.format(context.getString(R.string.h), "\"" + device.getName() + "\""));
            // 发送检测
            if (BaseNetWorkUtils.isNetworkConnected(context)) {
                // With a network connection a status query for this one device is published to
                // hc/<boxId>/queryDevStatus, so a fresh status can arrive and reach updateItem;
                // without one only the toast is shown.
                String topic = "hc/" + device.getBoxId() + "/queryDevStatus";
                String payload = "{\"authCode\":\"" + device.getAuthCode() +
                        "\",\"devIds\":[{\"devId\":\"" + device.getDevId() + "\"}]}";
                MqttManager.getInstance().publish(topic, payload);

                return true;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the open sheet's message to M for netStatus 0 or status 2, or to O for status 4, and
     * refreshes it; any other status leaves the message unchanged.
     */
    private void updateDialogMessage(UserDevice device) {
        if (device.getNetStatus() == 0 || device.getStatus() == 2) {
            dialog.setMessage(R.string.M);
            dialog.refreshUI();
        } else if (device.getStatus() == 4) {
            dialog.setMessage(R.string.O);
            dialog.refreshUI();
        }
    }

    /**
     * Public entry that forwards to decreaseTemperature with the same arguments.
     */
    public void onDecreaseClick(UserDevice device, TextView temperatureView, ArrayMap<String, String> attr, ArrayMap<String, DeviceOptionDict> options, View v) {
        decreaseTemperature(device, temperatureView, attr, options, v);
    }

    /**
     * Steps the temperature down by one: repeat-click guard on id s, busy gate, offline and
     * temperature-lock checks, then a mode-dependent minimum that defaults to 19.
     */
    private void decreaseTemperature(UserDevice device, TextView temperatureView, ArrayMap<String, String> attr, ArrayMap<String, DeviceOptionDict> options, View v) {
        if (MultiClickUtil.isFastDoubleClick(R.id.s)) {

        } else {
            if (busy == 0) {
                if (handleOffline(device)) return;
                if (isTemperatureLocked()) return;
                // The current value is read back from the sheet text with the °C suffix removed;
                // text holding anything else throws NumberFormatException. Example: "24°C" becomes
                // 24.
                int temperature = Integer.parseInt((temperatureView.getText().toString().replace("\u00b0C", "") + ""));
                int min = 19;
                // The minimum comes from options4: coolMin when mode matches ACMode's "制冷模式" key
                // or is "1" or "3", then heartingMin, sleepMin and autoMin for the other keys; a
                // missing option keeps 19, and a null mode sends nothing.
                if (attr.get("mode") != null) {
                    if (attr.get("mode").equals(ACMode.getKey("制冷模式") + "")
                            || attr.get("mode").equals("1") || attr.get("mode").equals("3")) {
                        if (options.get("coolMin") != null) {
                            min = Integer.parseInt(options.get("coolMin").getValue() + "");
                        }
                    } else if (attr.get("mode").equals(ACMode.getKey("制热") + "")) {
                        if (options.get("heartingMin") != null) {
                            min = Integer.parseInt(options.get("heartingMin").getValue() + "");
                        }
                    } else if (attr.get("mode").equals(ACMode.getKey("舒心睡眠") + "")) {
                        if (options.get("sleepMin") != null) {
                            min = Integer.parseInt(options.get("sleepMin").getValue() + "");
                        }
                    } else if (attr.get("mode").equals(ACMode.getKey("自动") + "")) {
                        if (options.get("autoMin") != null) {
                            min = Integer.parseInt(options.get("autoMin").getValue() + "");
                        }
                    }

                    // Only the listed modes may step; any other mode value does nothing and shows
                    // no toast.
                    if (attr.get("mode").equals(ACMode.getKey("制冷模式") + "")
                            || attr.get("mode").equals(ACMode.getKey("制热") + "")
                            || attr.get("mode").equals(ACMode.getKey("自动") + "")
                            || attr.get("mode").equals(ACMode.getKey("舒心睡眠") + "")
                            || attr.get("mode").equals("1")
                            || attr.get("mode").equals("3")
                            || attr.get("mode").equals("14")
                    ) {
                        // Example: 24 with min 19 publishes "temperature":23; 19 with min 19 shows
                        // toast C instead. The new value is only shown once the device reports it
                        // back.
                        if (temperature > min) {
                            EventBus.getDefault().post(new DialogEvent(true));
                            String payload = "{\"boxId\":\"" + device.getBoxId() +
                                    "\",\"authCode\":\"" + device.getAuthCode() +
                                    "\",\"commands\":[{\"command\":\"com.wit.ctrl.aircon\",\"devId\":\"" +
                                    device.getDevId() +
                                    "\",\"netType\":" + device.getNetType() + ",\"temperature\":" + (temperature - 1) + "}]}";

                            String topic = "hc/" + device.getBoxId() + "/" + device.getDevId() + "/commands";

                            MqttManager.getInstance().publish(topic, payload);
                        } else {
                            SimpleToast.show(context, R.string.C);
                        }
                    }
                }
            }
        }
    }

    /**
     * Mirror of decreaseTemperature: repeat-click guard on id v, busy gate, offline and
     * temperature-lock checks, then a maximum that defaults to 30.
     */
    private void increaseTemperature(UserDevice device, TextView temperatureView, ArrayMap<String, String> attr, ArrayMap<String, DeviceOptionDict> options, View v) {
        if (MultiClickUtil.isFastDoubleClick(R.id.v)) {

        } else {
            if (busy == 0) {
                if (handleOffline(device)) return;
                if (isTemperatureLocked()) return;
                int temperature = Integer.parseInt((temperatureView.getText().toString().replace("\u00b0C", "") + ""));
                int max = 30;
                // coolMax, heartingMax, sleepMax and autoMax are picked by the same mode rules as
                // the minimums; a missing option keeps 30, and a null mode sends nothing.
                if (attr.get("mode") != null) {
                    if (attr.get("mode").equals(ACMode.getKey("制冷模式") + "")
                            || attr.get("mode").equals("1") || attr.get("mode").equals("3")) {
                        if (options.get("coolMax") != null) {
                            max = Integer.parseInt(options.get("coolMax").getValue() + "");
                        }
                    } else if (attr.get("mode").equals(ACMode.getKey("制热") + "")) {
                        if (options.get("heartingMax") != null) {
                            max = Integer.parseInt(options.get("heartingMax").getValue() + "");
                        }
                    } else if (attr.get("mode").equals(ACMode.getKey("舒心睡眠") + "")) {
                        if (options.get("sleepMax") != null) {
                            max = Integer.parseInt(options.get("sleepMax").getValue() + "");
                        }
                    } else if (attr.get("mode").equals(ACMode.getKey("自动") + "")) {
                        if (options.get("autoMax") != null) {
                            max = Integer.parseInt(options.get("autoMax").getValue() + "");
                        }
                    }

                    if (attr.get("mode").equals(ACMode.getKey("制冷模式") + "")
                            || attr.get("mode").equals(ACMode.getKey("制热") + "")
                            || attr.get("mode").equals(ACMode.getKey("自动") + "")
                            || attr.get("mode").equals(ACMode.getKey("舒心睡眠") + "")
                            || attr.get("mode").equals("1")
                            || attr.get("mode").equals("3")
                            || attr.get("mode").equals("14")
                    ) {
                        // Example: 29 with max 30 publishes "temperature":30; 30 with max 30 shows
                        // toast z instead.
                        if (temperature < max) {
                            EventBus.getDefault().post(new DialogEvent(true));
                            String payload = "{\"boxId\":\"" + device.getBoxId() +
                                    "\",\"authCode\":\"" + device.getAuthCode() +
                                    "\",\"commands\":[{\"command\":\"com.wit.ctrl.aircon\",\"devId\":\"" +
                                    device.getDevId() +
                                    "\",\"netType\":" + device.getNetType() + ",\"temperature\":" + (temperature + 1) + "}]}";

                            String topic = "hc/" + device.getBoxId() + "/" + device.getDevId() + "/commands";

                            MqttManager.getInstance().publish(topic, payload);
                        } else {
                            SimpleToast.show(context, R.string.z);
                        }
                    }
                }
            }
        }
    }
}
