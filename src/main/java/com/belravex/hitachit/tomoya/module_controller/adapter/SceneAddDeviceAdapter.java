/*
 * Binds the rows of a device-picking list: each row shows a device's name and box name, a status
 * label and icon chosen from its type, net status and status, and a check box. The check box is
 * tied to a selection map owned by the caller. Checking or unchecking a row first reports the
 * change to the SelectCallBack, then updates that same map, then posts a CustomSceneEvent on the
 * default EventBus. Because the map is shared rather than copied, selections survive scrolling and
 * rebinding and can be seen by the caller at any time.
 */
package com.belravex.hitachit.tomoya.module_controller.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.belravex.hitachit.tomoya.library_base.adapter.BaseAdapterRvList;
import com.belravex.hitachit.tomoya.library_base.database.MMkvHelper;
import com.belravex.hitachit.tomoya.library_base.event.CustomSceneEvent;
import com.belravex.hitachit.tomoya.library_base.interf.SelectCallBack;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceAttr;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceEntity;
import com.belravex.hitachit.tomoya.library_widget.widget.RoundCheckBox;
import com.belravex.hitachit.tomoya.module_controller.R;
import com.belravex.hitachit.tomoya.module_controller.databinding.ItemAddDeviceBinding;
import com.wang.container.holder.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SceneAddDeviceAdapter extends BaseAdapterRvList<ItemAddDeviceBinding, DeviceEntity> {

    private Context context;

    private String keyword;

    private SelectCallBack selectCallBack;

    /**
     * Keyed by device id. A row shows as checked exactly when its id is a key here, whatever value
     * is stored.
     */
    private HashMap<Long, DeviceEntity> selectedMap;

    public SceneAddDeviceAdapter(Context context, String keyword, HashMap<Long, DeviceEntity> selectedMap, SelectCallBack selectCallBack) {
        this.context = context;
        this.keyword = keyword;
        this.selectCallBack = selectCallBack;
        this.selectedMap = selectedMap;
    }

    @NonNull
    @Override
    public BaseViewHolder<ItemAddDeviceBinding> onCreateListViewHolder(@NonNull ViewGroup parent) {
        return super.onCreateListViewHolder(parent);
    }

    @Override
    public void onBindListViewHolder(@NonNull BaseViewHolder<ItemAddDeviceBinding> holder, int position, DeviceEntity entity) {
        holder.getBinding().titleText.setText(entity.getName());
        holder.getBinding().subtitleText.setText(entity.getBoxName());

        // 获取用户信息
        MMkvHelper.getInstance().getUserInfo();
        // A recycled row is cleared first, so what a branch below leaves unset stays empty.
        holder.getBinding().iconImage.setImageDrawable(null);
        holder.getBinding().statusText.setText(null);
        holder.getBinding().toggleButton.setVisibility(View.GONE);
        // Type 1030 rows are only restyled when they have no gateway id; rows with one show the
        // name alone.
        if (entity.getType() == 1030) {
            if (TextUtils.isEmpty(entity.getGwDevId())) {
                // A net status of 0 wins over the status field: the row gets label U and icon N
                // whatever getStatus returns.
                if (entity.getNetStatus() == 0) {
                    holder.getBinding().toggleButton.setVisibility(View.GONE);
                    holder.getBinding().statusText.setVisibility(View.VISIBLE);
                    holder.getBinding().statusText.setText(R.string.U);


                    holder.getBinding().iconImage.setImageResource(R.mipmap.N);
                } else {
                    holder.getBinding().toggleButton.setVisibility(View.GONE);
                    holder.getBinding().statusText.setVisibility(View.VISIBLE);

                    // Status values other than 2 and 4 leave the label text and icon empty.
                    if (entity.getStatus() == 2) {
                        holder.getBinding().statusText.setText(R.string.U);
                        holder.getBinding().iconImage.setImageResource(R.mipmap.N);
                    } else if (entity.getStatus() == 4) {
                        holder.getBinding().statusText.setText(R.string.W);
                        holder.getBinding().iconImage.setImageResource(R.mipmap.P);
                    }
                }
            }


        } else if (entity.getType() == 1040) {
            // Type 1040 has no gateway-id check. Net status 0 gives icon B; otherwise status 2
            // gives A, status 4 gives C, and any other status leaves the label text and icon
            // empty.
            if (entity.getNetStatus() == 0) {
                holder.getBinding().toggleButton.setVisibility(View.GONE);
                holder.getBinding().statusText.setVisibility(View.VISIBLE);
                holder.getBinding().statusText.setText(R.string.U);
                holder.getBinding().iconImage.setImageResource(R.mipmap.B);
            } else {
                holder.getBinding().toggleButton.setVisibility(View.GONE);
                holder.getBinding().statusText.setVisibility(View.VISIBLE);

                if (entity.getStatus() == 2) {
                    holder.getBinding().statusText.setText(R.string.U);
                    holder.getBinding().iconImage.setImageResource(R.mipmap.A);
                } else if (entity.getStatus() == 4) {
                    holder.getBinding().statusText.setText(R.string.W);
                    holder.getBinding().iconImage.setImageResource(R.mipmap.C);
                }
            }
        } else if (entity.getType() == 1050) {
            // Flattens extattr into a name-to-value map; if a name repeats, the last value wins. A
            // null list leaves the map empty, so the power lookup below takes its else branch.
            ArrayMap<String, String> map = new ArrayMap<>();
            List<DeviceAttr> attrList = entity.extattr;
            if (attrList != null) {
                for (DeviceAttr deviceAttr : attrList) {
                    map.put(deviceAttr.getName(), deviceAttr.getValue());
                }
            }

            // Net status 0 and status 2 look the same (icon c, label U). Only status 4 shows the
            // toggle in place of the label, and any other status keeps the cleared state: toggle
            // hidden, label text and icon empty.
            if (entity.getNetStatus() == 0 || entity.getStatus() == 2) {
                holder.getBinding().toggleButton.setVisibility(View.GONE);
                holder.getBinding().statusText.setVisibility(View.VISIBLE);

                holder.getBinding().iconImage.setImageResource(R.mipmap.c);
                holder.getBinding().statusText.setText(R.string.U);
            } else if (entity.getStatus() == 4) {
                holder.getBinding().statusText.setVisibility(View.GONE);
                holder.getBinding().toggleButton.setVisibility(View.VISIBLE);
                // A power value other than "0" or "1" leaves the icon empty.
                if (map.get("power") != null) {
                    if (map.get("power").equals("0")) {
                        holder.getBinding().iconImage.setImageResource(R.mipmap.d);
                    } else if (map.get("power").equals("1")) {
                        holder.getBinding().iconImage.setImageResource(R.mipmap.e);
                    }
                } else {
                    // 没有power属性时按离线显示
                    holder.getBinding().toggleButton.setVisibility(View.GONE);
                    holder.getBinding().statusText.setVisibility(View.VISIBLE);

                    holder.getBinding().iconImage.setImageResource(R.mipmap.c);
                    holder.getBinding().statusText.setText(R.string.U);
                }
            }
        }


        // Whether the id is in the shared map decides the check state on every bind, so a recycled
        // row never keeps the previous device's check.
        DeviceEntity deviceEntity = selectedMap.get(entity.getId());

        // The listener is detached before setChecked. If setting the state notifies listeners, a
        // recycled row's old listener therefore cannot fire for the previous device and change the
        // map.
        holder.getBinding().checkBox.setOnCheckedChangeListener(null);
        if (deviceEntity != null) {
            holder.getBinding().checkBox.setChecked(true);
        } else {
            holder.getBinding().checkBox.setChecked(false);
        }
        holder.getBinding().checkBox.setOnCheckedChangeListener(new RoundCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RoundCheckBox checkBox, boolean isSelected) {

                // With no SelectCallBack the box still toggles, but the map is left unchanged and
                // no event is posted.
                if (selectCallBack != null) {
                    if (isSelected) {
                        if (selectCallBack != null) {
                            // 添加
                            selectCallBack.callBackAddMap(entity.getId(), entity);
                            // The callback runs before the map changes, so during callBackAddMap
                            // the map does not yet hold this entity.
                            selectedMap.put(entity.getId(), entity);
                        }
                    } else {
                        if (selectCallBack != null) {
                            // 移除
                            selectCallBack.callBackRemoveMap(entity.getId(), entity);
                            // Likewise, during callBackRemoveMap the entity is still in the map.
                            selectedMap.remove(entity.getId());
                        }
                    }
                    // Posted for both adding and removing, after the map is updated, so
                    // subscribers that read the shared map see the new selection.
                    EventBus.getDefault().post(new CustomSceneEvent());
                }
            }
        });

    }

}
