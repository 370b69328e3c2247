/*
 * Shows a list of controller entries as cards in a RecyclerView, with an optional footer row
 * chosen by item type. The superclass holds the shared items list and context. setData replaces
 * the list's contents and refreshes everything. onCreateViewHolder and onBindViewHolder both treat
 * view type 1 as the footer and any other type as a card. Each card bind restores its default
 * margins, widens the first and last cards, fills in the name and device count, and then shows
 * either a default image or the entry's image loaded through Glide.
 */
package com.belravex.hitachit.tomoya.module_controller.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.florent37.glidepalette.BitmapPalette;
import com.github.florent37.glidepalette.GlidePalette;
import com.belravex.hitachit.tomoya.library_db.entity.BaseDragEntity;
import com.belravex.hitachit.tomoya.library_db.entity.UserBoxInfo;
import com.belravex.hitachit.tomoya.module_controller.R;

import io.reactivex.annotations.Nullable;

import java.util.List;

public class WireControllerAdapter extends SimpleAdapter<UserBoxInfo, RecyclerView.ViewHolder> {
    public WireControllerAdapter(Context context, List<BaseDragEntity> items) {
        super(context, items);
    }

    @Override public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Item type 1 maps to the footer view type, and every other item type maps to card type 0,
        // so the create and bind methods only ever see 0 or 1.
        switch (((UserBoxInfo) items.get(position)).getItemType()) {
            case 1:
                return 1;
            default:
                return 0;
        }
    }

    @Override public boolean onItemDrag(int position) {
        return false;
    }

    @Override public boolean onItemDrop(int position) {
        return false;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) return;
        UserBoxInfo item = (UserBoxInfo) items.get(position);
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case 0:
                ViewHolder vh = (ViewHolder) holder;
                // Restoring a copy of defaultParams before the first and last checks is what
                // removes margins left on a recycled holder by an earlier first or last position.
                vh.cardView.setLayoutParams(new LinearLayout.LayoutParams(vh.defaultParams));
                // 第一项重新设置Margin
                if (position == 0) {
                    // The first card gets the d margin on the left, top and right, and the b
                    // margin at the bottom, both read as pixel sizes.
                    int topMargin = context.getResources().getDimensionPixelSize(R.dimen.b);
                    int parMargin = context.getResources().getDimensionPixelSize(R.dimen.d);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(vh.cardView.getLayoutParams());
                    lp.setMargins(parMargin, parMargin, parMargin, topMargin);
                    vh.cardView.setLayoutParams(lp);
                }
                // 最后一个卡片项（Footer之前的一项，或没有Footer时的最后一项）重新设置Margin
                if (getItemViewType(items.size() - 1) == 1) {
                    // Margins start from the layout defaults on every bind, so only the first and
                    // last cards get the adjusted margins.
                    if (position == items.size() - 2) {
                        // 设置Margin
                        int topMargin = context.getResources().getDimensionPixelSize(R.dimen.b);
                        // With a footer in the last slot, the last card sits just before it: with
                        // 5 items and the footer at index 4, index 3 gets b on top and d on the
                        // left, right and bottom.
                        int parMargin = context.getResources().getDimensionPixelSize(R.dimen.d);
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(vh.cardView.getLayoutParams());
                        lp.setMargins(parMargin, topMargin, parMargin, parMargin);
                        vh.cardView.setLayoutParams(lp);
                    }
                } else {
                    // With no footer, the last item is itself the last card; a lone card at
                    // position 0 matches both checks, and this later assignment wins.
                    if (position == items.size() - 1) {
                        // 设置Margin
                        int topMargin = context.getResources().getDimensionPixelSize(R.dimen.b);
                        int parMargin = context.getResources().getDimensionPixelSize(R.dimen.d);
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(vh.cardView.getLayoutParams());
                        lp.setMargins(parMargin, topMargin, parMargin, parMargin);
                        vh.cardView.setLayoutParams(lp);
                    }
                }
                // Status
                if (item.getNetStatus() == 0) {
                    // A net status of 0 appends the U string in parentheses, and any other status
                    // appends the W string.
                    vh.nameView.setText(item.getBoxName() + "(" + context.getResources().getString(R.string.U) + ")");
                } else {
                    vh.nameView.setText(item.getBoxName() + "(" + context.getResources().getString(R.string.W) + ")");
                }
                // Device Count
                String title = String.format(context.getString(R.string.y), item.getDevCount() + "");
                // The device count is passed to the y format string as a String argument.
                vh.countView.setText(title);
                // The count is hidden only when the box name equals the d string, and is made
                // visible again otherwise, so a recycled holder does not stay hidden.
                if (item.getBoxName().equals(context.getResources().getString(R.string.d))) {
                    vh.countView.setVisibility(View.GONE);
                } else {
                    vh.countView.setVisibility(View.VISIBLE);
                }
                Resources resources = context.getResources();

                // With no image URL, both texts use color h and the count shows drawable J on its
                // left.
                if (TextUtils.isEmpty(item.getImageUrl())) {
                    vh.nameView.setTextColor(context.getResources().getColor(R.color.h));
                    vh.countView.setTextColor(context.getResources().getColor(R.color.h));
                    Drawable drawable = resources.getDrawable(R.mipmap.J);
                    vh.countView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    // Clearing any pending Glide request on this ImageView stops an earlier load
                    // for a recycled holder from replacing the default image set next.
                    Glide.with(context).clear(vh.imageView);
                    vh.imageView.setImageResource(R.mipmap.a);
                }
                // 设置背景
                if (TextUtils.isEmpty(item.getImageUrl())) {
                    vh.nameView.setBackgroundResource(R.drawable.b);
                    vh.countView.setBackgroundResource(R.drawable.b);
                } else {
                    vh.nameView.setBackgroundResource(R.drawable.a);
                    vh.countView.setBackgroundResource(R.drawable.a);
                    // Decodes as RGB_565, caches the decoded resource on disk, requests a
                    // 0.8-scale thumbnail, shows image a while loading and on error, and
                    // crossfades over 1000 ms through the URL-keyed GlidePalette listener.
                    Glide.with(context)
                            .load(item.getImageUrl())
                            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE)
                                    .format(DecodeFormat.PREFER_RGB_565))
                            .thumbnail(0.8f)
                            .format(DecodeFormat.PREFER_RGB_565)
                            .error(R.mipmap.a)
                            .placeholder(R.mipmap.a)
                            .listener(GlidePalette.with(item.getImageUrl())
                                    .use(1)
                                    .crossfade(true, 1000)
                                    .intoCallBack(new BitmapPalette.CallBack() {
                                        @Override
                                        public void onPaletteLoaded(@Nullable Palette palette) {
                                        }
                                    })
                            ).into(vh.imageView);
                }
                break;
            case 1:
                FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
                break;
        }
    }

    /**
     * View type 1 inflates footer layout C, and every other type inflates card layout B, matching
     * getItemViewType.
     */
    @NonNull @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                View footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.C, parent, false);
                return new FooterViewHolder(footerView);
            default:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.B, parent, false);
                return new ViewHolder(view);
        }
    }

    /**
     * The superclass's list is filled in place rather than replaced; the last-card margin check
     * only looks for a footer entry in the final slot.
     */
    public void setData(List<UserBoxInfo> params) {
        items.clear();
        items.addAll(params);
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        TextView nameView, countView;
        ImageView imageView;
        ViewGroup.MarginLayoutParams defaultParams;

        public ViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.i);
            nameView = itemView.findViewById(R.id.Y1);
            countView = itemView.findViewById(R.id.c1);
            imageView = itemView.findViewById(R.id.r);
            // The margins are copied once, before any bind changes them, so every bind can return
            // the card to these defaults.
            defaultParams = new ViewGroup.MarginLayoutParams((ViewGroup.MarginLayoutParams) cardView.getLayoutParams());
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public FooterViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.U0);
        }
    }
}
