/*
 * Binds scene rows, either SceneEntity or CustomScene, each with a name, box name, icon and a
 * round check box used to pick scenes. The selection lives in an ArrayMap keyed by scene id that
 * is shared with the caller by reference. A row shows checked only when its id is in that map and
 * its user id equals the logged-in user's from MMkvHelper. Ticking a box stamps the current user
 * id on the entity, tells the CallBack and then adds the entity to the map; unticking tells the
 * CallBack and then removes it.
 */
package com.belravex.hitachit.tomoya.module_home.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.ArrayMap;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.belravex.hitachit.tomoya.library_base.adapter.BaseAdapterRvList;
import com.belravex.hitachit.tomoya.library_base.bean.UserInfo;
import com.belravex.hitachit.tomoya.library_base.database.MMkvHelper;
import com.belravex.hitachit.tomoya.library_db.entity.BaseDragEntity;
import com.belravex.hitachit.tomoya.library_db.entity.CustomScene;
import com.belravex.hitachit.tomoya.library_db.entity.SceneEntity;
import com.belravex.hitachit.tomoya.library_widget.widget.RoundCheckBox;
import com.belravex.hitachit.tomoya.module_home.R;
import com.belravex.hitachit.tomoya.module_home.databinding.ItemAddSceneBinding;
import com.wang.container.holder.BaseViewHolder;

public class SceneAdapter extends BaseAdapterRvList<ItemAddSceneBinding, BaseDragEntity> {
    private Context context;
    private CallBack callBack;
    /**
     * The same map object the caller passed, so entries added or removed here are seen by the
     * caller, and the other way round.
     */
    private ArrayMap<Long, BaseDragEntity> selectedMap;

    public SceneAdapter(Context context, ArrayMap<Long, BaseDragEntity> selectedMap, CallBack callBack) {
        this.callBack = callBack;
        this.context = context;
        this.selectedMap = selectedMap;
    }

    @Override
    public void onBindListViewHolder(@NonNull BaseViewHolder<ItemAddSceneBinding> holder, final int position, BaseDragEntity t) {
        RoundCheckBox roundCheckBox;
        RoundCheckBox.OnCheckedChangeListener listener;

        if (t instanceof SceneEntity) {
            final SceneEntity sceneEntity = (SceneEntity) t;
            holder.getBinding().sceneNameText.setText(sceneEntity.getSceneName());
            holder.getBinding().boxNameText.setText(sceneEntity.getBoxName());
            final UserInfo userInfo = MMkvHelper.getInstance().getUserInfo();
            // A map entry alone does not check the box: the scene's user id must also equal the
            // current user's, which the listener below ensures by setting it when the box is
            // ticked.
            SceneEntity selectedInfo = (SceneEntity) selectedMap.get(sceneEntity.getId());
            // Clearing the listener before setChecked means any change event from these calls
            // reaches no listener, including one left by an item this recycled holder showed
            // before.
            holder.getBinding().checkBox.setOnCheckedChangeListener(null);
            if (sceneEntity.getUserId() == userInfo.getUserId() && selectedInfo != null) {
                holder.getBinding().checkBox.setTag(selectedInfo.getId());
                holder.getBinding().checkBox.setChecked(true);
            } else {
                holder.getBinding().checkBox.setChecked(false);
            }

            // The scene's icon index selects from array e, falling back to mipmap X when that
            // entry holds no resource; recycling before setImageResource is fine because the id
            // has already been read.
            TypedArray iconArray = context.getResources().obtainTypedArray(R.array.e);
            Integer iconSrc = iconArray.getResourceId(sceneEntity.getIcon(), R.mipmap.X);
            iconArray.recycle();
            holder.getBinding().imageLeft.setImageResource(iconSrc);
            roundCheckBox = holder.getBinding().checkBox;
            listener = new RoundCheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RoundCheckBox compoundButton, boolean checked) {
                    // The CallBack runs before the map changes, so it sees the selection as it was
                    // before this tap.
                    if (checked) {
                        sceneEntity.setUserId(userInfo.getUserId());
                        callBack.callBackAddMap(sceneEntity.getId(), sceneEntity);
                        selectedMap.put(sceneEntity.getId(), sceneEntity);
                    } else {
                        callBack.callBackRemoveMap(sceneEntity.getId(), sceneEntity);
                        selectedMap.remove(sceneEntity.getId());
                    }
                }
            };

        } else if (t instanceof CustomScene) {
            // Custom scenes are bound the same way, with their map entry cast to CustomScene.
            final CustomScene customScene = (CustomScene) t;
            holder.getBinding().sceneNameText.setText(customScene.getSceneName());
            holder.getBinding().boxNameText.setText(customScene.getBoxName());
            final UserInfo userInfo = MMkvHelper.getInstance().getUserInfo();
            CustomScene selectedInfo = (CustomScene) selectedMap.get(customScene.getId());
            holder.getBinding().checkBox.setOnCheckedChangeListener(null);
            if (customScene.getUserId() == userInfo.getUserId() && selectedInfo != null) {
                holder.getBinding().checkBox.setTag(selectedInfo.getId());
                holder.getBinding().checkBox.setChecked(true);
            } else {
                holder.getBinding().checkBox.setChecked(false);
            }

            TypedArray iconArray = context.getResources().obtainTypedArray(R.array.e);
            Integer iconSrc = iconArray.getResourceId(customScene.getIcon(), R.mipmap.X);
            iconArray.recycle();
            holder.getBinding().imageLeft.setImageResource(iconSrc);
            roundCheckBox = holder.getBinding().checkBox;
            listener = new RoundCheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RoundCheckBox compoundButton, boolean checked) {
                    if (checked) {
                        customScene.setUserId(userInfo.getUserId());
                        callBack.callBackAddMap(customScene.getId(), customScene);
                        selectedMap.put(customScene.getId(), customScene);
                    } else {
                        callBack.callBackRemoveMap(customScene.getId(), customScene);
                        selectedMap.remove(customScene.getId());
                    }
                }
            };
        } else {
            // Any other entity type returns here, leaving the row's views and check box listener
            // untouched.
            return;
        }

        // Attaching the listener last keeps the setChecked calls above from reporting a change to
        // it.
        roundCheckBox.setOnCheckedChangeListener(listener);
    }

    @NonNull
    @Override
    public BaseViewHolder<ItemAddSceneBinding> onCreateListViewHolder(@NonNull ViewGroup parent) {
        return super.onCreateListViewHolder(parent);
    }

    public interface CallBack {
        void callBackAddMap(Long id, BaseDragEntity scene);

        void callBackRemoveMap(Long id, BaseDragEntity scene);
    }
}
