/*
 * Fills the navigation scene list through view binding in the same way as the device list. Each
 * row shows the scene name, its box name and an icon picked from the scene icon array by the
 * scene's icon index. Only the first row gets the extra outer margins.
 */
package com.belravex.hitachit.tomoya.module_controller.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.belravex.hitachit.tomoya.library_base.adapter.BaseAdapterRvList;
import com.belravex.hitachit.tomoya.library_db.entity.SceneEntity;
import com.belravex.hitachit.tomoya.module_controller.R;
import com.belravex.hitachit.tomoya.module_controller.databinding.ItemNavSceneBinding;
import com.wang.container.holder.BaseViewHolder;

/**
 * @Title: NavSceneAdapter
 * @Package com.belravex.hitachit.tomoya.module_controller.adapter
 */
public class NavSceneAdapter extends BaseAdapterRvList<ItemNavSceneBinding, SceneEntity> {
    /**
     * Kept only to read dimensions and the scene icon array from resources.
     */
    private Context context;

    public NavSceneAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public BaseViewHolder<ItemNavSceneBinding> onCreateListViewHolder(@NonNull ViewGroup parent) {
        return super.onCreateListViewHolder(parent);
    }

    @Override
    public void onBindListViewHolder(@NonNull BaseViewHolder<ItemNavSceneBinding> holder, int position, SceneEntity data) {
        // Same first-item margin handling as the device list; a recycled holder loses them at
        // any other position.
        if (position == 0) {
            // The left dimension also serves as the right and bottom margin; only the top margin
            // uses its own dimension.
            int leftMargin = context.getResources().getDimensionPixelSize(R.dimen.nav_item_margin);
            int topMargin = context.getResources().getDimensionPixelSize(R.dimen.nav_item_margin_top);

            // 获取布局参数
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(holder.getBinding().layoutItem.getLayoutParams());

            // 修改布局参数的 margin 值
            params.setMargins(leftMargin,topMargin,leftMargin,leftMargin); // 设置左、上、右、下的 margin 值

            // 将修改后的布局参数应用到布局上
            holder.getBinding().layoutItem.setLayoutParams(params);
        } else {
            holder.getBinding().layoutItem.setLayoutParams(new LinearLayout.LayoutParams(holder.getBinding().layoutItem.getLayoutParams()));
        }
        holder.getBinding().tvName.setText(data.getSceneName());
        holder.getBinding().tvBoxName.setText(data.getBoxName());

        // getIcon() indexes the scene icon array, e.g. icon 0 gives the first entry. The default
        // mipmap is used when that entry holds no resource.
        TypedArray sceneIcons = context.getResources().obtainTypedArray(R.array.scene_icons);
        Integer resourceId = sceneIcons.getResourceId(data.getIcon(), R.mipmap.ic_scene_default);

        // The id is already read into resourceId, so the array can be recycled before the image is
        // set.
        sceneIcons.recycle();
        holder.getBinding().ivIcon.setImageResource(resourceId);
    }

}
