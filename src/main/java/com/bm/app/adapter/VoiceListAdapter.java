/*
 * Supplies a fixed list of five voices to a list view. Each row shows the icon, the label and a
 * button. The button reads 使用中 on a disabled background when the voice's name equals
 * SecretaryUtil.getVoice(), and 使用 on a selector otherwise. A button click hands the Voice to the
 * registered listener. The in-use state is recomputed on each getView, so the display follows the
 * stored voice only after rows are re-bound.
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
import com.bm.app.model.Voice;
import com.hht.aok.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 格式化声音列表
 */
public class VoiceListAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Filled once by initData and not changed afterwards, so positions map to the same voices for
     * the adapter's life.
     */
    private List<Voice> mData = new ArrayList<Voice>();
    private OnItemClickListener mItemClickListener;

    public VoiceListAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        initData();
    }

    /**
     * 初始化声音数据
     */
    private void initData(){
        // All five voices share the same icon drawable. The rows differ only by key and label.
        Voice item = new Voice(R.drawable.voice, 1, "vixx", "小新", 1, 0);
        mData.add(item);
        item = new Voice(R.drawable.voice, 2, "xiaoyu", "普通话1", 1, 0);
        mData.add(item);
        item = new Voice(R.drawable.voice, 3, "vixf", "普通话2", 1, 0);
        mData.add(item);
        item = new Voice(R.drawable.voice, 4, "vixk", "河南话", 1, 0);
        mData.add(item);
        item = new Voice(R.drawable.voice, 5, "vixqa", "湖南话", 1, 0);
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
        // The row id is the position, which stays stable because the list is fixed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemViewTag viewTag;
        if (convertView == null) {
            // Rows are inflated without a parent. The holder keeps the child views so recycled
            // rows reuse them.
            convertView = this.mInflater.inflate(R.layout.item_voice, null);
            viewTag = new ItemViewTag(convertView.findViewById(R.id.item),
                    convertView.findViewById(R.id.grid_icon),
                    convertView.findViewById(R.id.lb_explain),
                    convertView.findViewById(R.id.btn_buy));
            convertView.setTag(viewTag);
        } else {
            viewTag = (ItemViewTag) convertView.getTag();
        }

        final Voice item = this.mData.get(position);
        viewTag.mIcon.setBackgroundResource(item.getIcon());
        viewTag.mExplain.setText(item.getExplain());

        // This compares against the current voice on every bind. For example, when getVoice()
        // returns "xiaoyu", only the 普通话1 row shows 使用中 and the other four show 使用.
        if (item.getName().equals(SecretaryUtil.getVoice())) {
            viewTag.mBuy.setBackgroundResource(R.drawable.btn_ok_disable);
            viewTag.mBuy.setText("使用中");
        } else {
            viewTag.mBuy.setBackgroundResource(R.drawable.btn_ok_selector);
            viewTag.mBuy.setText("使用");
        }
        // The listener is replaced on each bind so a recycled row does not keep its old position.
        // The Voice is fetched when the click happens, and clicks are ignored while no listener is
        // set.
        viewTag.mBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (VoiceListAdapter.this.mItemClickListener != null) {
                    VoiceListAdapter.this.mItemClickListener.onItemClick(VoiceListAdapter.this.mData.get(position));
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
         * Receives the Voice whose button was pressed.
         */
        public void onItemClick(Voice item);
    }
}
