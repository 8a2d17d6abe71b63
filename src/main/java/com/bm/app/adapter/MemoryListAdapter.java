/*
 * Shows a replaceable list of taught question/answer entries. Each row shows the question and the
 * answer, each cut to 15 characters. setKnowledgeList swaps in new data and refreshes the view.
 * Tapping anywhere on a row passes that entry to the registered listener, if one is set.
 */
package com.bm.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bm.app.model.Knowledge;
import com.hht.aok.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 格式化记忆列表
 */
public class MemoryListAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private OnItemClickListener mItemClickListener;
    /**
     * Owned by the adapter. Callers' lists are copied into it rather than kept.
     */
    private List<Knowledge.knowledgeList> mData = new ArrayList<Knowledge.knowledgeList>();

    public MemoryListAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public void setKnowledgeList(List<Knowledge.knowledgeList> data) {
        // A null list is treated as empty, so passing null clears the rows.
        if (data == null) {
            data = new ArrayList<Knowledge.knowledgeList>();
        }
        // Clearing and then copying means later changes to the caller's list do not reach the
        // adapter until this is called again.
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemViewTag viewTag;
        if (convertView == null) {
            convertView = this.mInflater.inflate(R.layout.item_memory, null);
            viewTag = new ItemViewTag(convertView.findViewById(R.id.lb_title));
            convertView.setTag(viewTag);
        } else {
            viewTag = (ItemViewTag) convertView.getTag();
        }

        final Knowledge.knowledgeList item = mData.get(position);
        String question = item.getQuestion();
        String answer = item.getAnswer();
        // A 20-character question becomes its first 15 characters plus "...", 18 in all. A
        // question of exactly 15 characters is left unchanged.
        if (question.length() > 15) {
            question = question.substring(0, 15) + "...";
        }
        if (answer.length() > 15) {
            answer = answer.substring(0, 15) + "...";
        }
        StringBuffer buffer = new StringBuffer();
        buffer.append("问句：" + question + "\n").append("答句：" + answer);

        viewTag.lbtitle.setText(buffer);
        // The whole row is the click target. The entry bound to this row is captured as final, so
        // the listener receives that entry.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(item);
                }
            }
        });
        return convertView;
    }

    class ItemViewTag {
        private TextView lbtitle;

        public ItemViewTag(TextView lbtitle) {
            this.lbtitle = lbtitle;
        }
    }

    /**
     * 点击事件监听器
     */
    public interface OnItemClickListener {
        public void onItemClick(Knowledge.knowledgeList item);
    }
}
