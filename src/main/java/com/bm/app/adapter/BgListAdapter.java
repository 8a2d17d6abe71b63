/*
 * Supplies a fixed list of seven background scenes to a list view. Each row shows the scene image,
 * its label and a button. The button reads 使用中 on a disabled-style background when the scene's
 * number equals SecretaryUtil.getCurrentBg(), and 使用 otherwise. A button click hands the row's Bg
 * to the registered listener. The in-use marking is worked out on each getView, so it changes on
 * screen only when rows are re-bound.
 */
package com.bm.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.app.apputils.SecretaryUtil;
import com.bm.app.model.Bg;
import com.hht.aok.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 格式化背景图像列表
 */
public class BgListAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Filled once in the constructor and never changed afterwards.
     */
    private List<Bg> mData = new ArrayList<Bg>();
    private OnItemClickListener mItemClickListener;

    public BgListAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        initData();
    }

    /**
     * 初始化背景图像数据
     */
    private void initData() {
        // Each scene's state is read from SecretaryUtil.getBgState here, once, when the adapter is
        // built. Later state changes do not show until a new adapter is made.
        Bg item = new Bg(R.drawable.bg00, 0, "bg_00", "场景1", SecretaryUtil.getBgState("bg_00"), 0);
        mData.add(item);
        item = new Bg(R.drawable.bg01, 1, "bg_01", "场景2", SecretaryUtil.getBgState("bg_01"), 0);
        mData.add(item);
        item = new Bg(R.drawable.bg02, 2, "bg_02", "场景3", SecretaryUtil.getBgState("bg_02"), 0);
        mData.add(item);
        item = new Bg(R.drawable.bg03, 3, "bg_03", "场景4", SecretaryUtil.getBgState("bg_03"), 0);
        mData.add(item);
        item = new Bg(R.drawable.bg04, 4, "bg_04", "场景5", SecretaryUtil.getBgState("bg_04"), 0);
        mData.add(item);
        item = new Bg(R.drawable.bg05, 5, "bg_05", "场景6", SecretaryUtil.getBgState("bg_05"), 0);
        mData.add(item);
        item = new Bg(R.drawable.bg06, 6, "bg_06", "场景7", SecretaryUtil.getBgState("bg_06"), 0);
        mData.add(item);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public int getCount() {
        return this.mData.size();
    }

    @Override
    public Object getItem(int position) {
        return this.mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, which stays stable because the list is fixed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemViewTag viewTag;
        if (convertView == null) {
            // Rows are inflated without a parent. The holder caches the child views so recycled
            // rows skip findViewById.
            convertView = this.mInflater.inflate(R.layout.item_bg, null);
            viewTag = new ItemViewTag(convertView.findViewById(R.id.item),
                    convertView.findViewById(R.id.grid_icon),
                    convertView.findViewById(R.id.lb_explain),
                    convertView.findViewById(R.id.btn_buy));
            convertView.setTag(viewTag);
        } else {
            viewTag = (ItemViewTag) convertView.getTag();
        }

        final Bg item = this.mData.get(position);
        viewTag.mIcon.setBackgroundResource(item.getIcon());
        viewTag.mExplain.setText(item.getExplain());

        // For example, when getCurrentBg() returns 2, the scene whose getNum() is 2 shows 使用中 and
        // every other row shows 使用.
        if (item.getNum() == SecretaryUtil.getCurrentBg()) {
            viewTag.mBuy.setBackgroundResource(R.drawable.green_btn_disable);
            viewTag.mBuy.setText("使用中");
        } else {
            viewTag.mBuy.setBackgroundResource(R.drawable.green_btn);
            viewTag.mBuy.setText("使用");
        }
        // A new listener is set on each bind, replacing the one left by a recycled row. The
        // position is captured, and the Bg is looked up when the click happens. With no listener
        // registered, clicks do nothing.
        viewTag.mBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (BgListAdapter.this.mItemClickListener != null) {
                    BgListAdapter.this.mItemClickListener.onItemClick(BgListAdapter.this.mData.get(position));
                }
            }
        });
        return convertView;
    }

    class ItemViewTag {
        private RelativeLayout mItem;
        private ImageView mIcon;
        private TextView mExplain;
        private Button mBuy;

        public ItemViewTag(RelativeLayout item, ImageView icon, TextView explain, Button buy) {
            this.mItem = item;
            this.mIcon = icon;
            this.mExplain = explain;
            this.mBuy = buy;
        }
    }

    /**
     * 点击事件监听器
     */
    public interface OnItemClickListener {
        /**
         * Receives the Bg whose button was pressed.
         */
        public void onItemClick(Bg item);
    }

}
