/*
 * Shows scenes in groups: each row is a title above a nested two-column grid of scene tiles. When
 * a row holder is created it gets its own SceneAdapter, built from this adapter's drag map and
 * callback, so every grid shares the same map. Binding a row sets the title margins and passes
 * that group's scenes to the nested grid.
 */
package com.belravex.hitachit.tomoya.module_home.adapter;

import android.content.Context;
import android.util.ArrayMap;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.belravex.hitachit.tomoya.library_base.adapter.BaseAdapterRvList;
import com.belravex.hitachit.tomoya.library_db.bean.SceneList;
import com.belravex.hitachit.tomoya.library_db.entity.BaseDragEntity;
import com.belravex.hitachit.tomoya.module_home.R;
import com.belravex.hitachit.tomoya.module_home.databinding.AdapterSceneListBinding;
import com.wang.container.holder.BaseViewHolder;

public class SceneListAdapter extends BaseAdapterRvList<AdapterSceneListBinding, SceneList> {
    private SceneAdapter.CallBack callBack;
    private Context context;
    private ArrayMap<Long, BaseDragEntity> dragEntities;
    public SceneListAdapter(Context context,ArrayMap<Long, BaseDragEntity> dragEntities,SceneAdapter.CallBack callBack) {
        this.callBack = callBack;
        this.context = context;
        this.dragEntities=dragEntities;
    }

    @Override
    public void onBindListViewHolder(@NonNull BaseViewHolder<AdapterSceneListBinding> holder, int i, SceneList device) {
        int top = context.getResources().getDimensionPixelSize(R.dimen.a);
        int lr = context.getResources().getDimensionPixelSize(R.dimen.d);
        LinearLayout.LayoutParams layoutParams =null;
        // The first row's top margin is dimen a and later rows use dimen d. The left, right and
        // bottom margins are always dimen d.
        if(i==0){
             layoutParams =new LinearLayout.LayoutParams(holder.getBinding().textView.getLayoutParams());
            layoutParams.setMargins(lr,top,lr,lr);
        }else{
            layoutParams  =new LinearLayout.LayoutParams(holder.getBinding().textView.getLayoutParams());
            layoutParams.setMargins(lr,lr,lr,lr);
        }
            holder.getBinding().textView.setLayoutParams(layoutParams);

        // Gives the group's scenes to the nested grid through the base class's setItemRvData.
        setItemRvData(holder.getBinding().recyclerView,holder,device.getSceneEntitys());

    }

    @NonNull
    @Override
    public BaseViewHolder<AdapterSceneListBinding> onCreateListViewHolder(@NonNull ViewGroup viewGroup) {
        BaseViewHolder<AdapterSceneListBinding> baseViewHolder = super.onCreateListViewHolder(viewGroup);
        //设置LayoutManager
        baseViewHolder.getBinding().recyclerView.setLayoutManager(new GridLayoutManager(viewGroup.getContext(),2));
        // Each nested SceneAdapter gets the same dragEntities map and callback, so drag state is
        // kept in one map across all groups.
        SceneAdapter adapter=new SceneAdapter(context,dragEntities,callBack);
        //设置Adapter
        baseViewHolder.getBinding().recyclerView.setAdapter(adapter);
        // The nested grid does not scroll by itself; the outer list scrolls the whole page.
        baseViewHolder.getBinding().recyclerView.setNestedScrollingEnabled(false);
        return baseViewHolder;
    }
}
