/*
 * Shows the scene, voice and memory lists. Picking a scene or voice stores the choice through
 * SecretaryUtil and redraws that list, and the teach button opens TeachingActivity. Each onResume
 * runs PhoneUtil.checkUser and then reloads the memories with a signed POST, whose JSON Gson turns
 * into a Knowledge for the memory adapter. Because the reload sits in onResume, pairs taught on
 * the teaching screen appear on return.
 */
package com.bm.app.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.bm.app.adapter.BgListAdapter;
import com.bm.app.adapter.MemoryListAdapter;
import com.bm.app.adapter.VoiceListAdapter;
import com.bm.app.apputils.Constants;
import com.bm.app.apputils.PathMaker;
import com.bm.app.apputils.PhoneUtil;
import com.bm.app.apputils.SecretaryUtil;
import com.bm.app.model.Bg;
import com.bm.app.model.Knowledge;
import com.bm.app.model.Voice;
import com.bm.framework.Sign;
import com.google.gson.Gson;
import com.hht.aok.R;

import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

/**
 * 主页：场景、声音和记忆列表
 */
public class MainActivity extends BaseActivity {

    private BgListAdapter bgAdapter;
    private VoiceListAdapter voiceAdapter;
    private MemoryListAdapter memoryAdapter;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    protected void installViews() {
        setContentView(R.layout.activity_main);
        bgAdapter = new BgListAdapter(mContext);
        voiceAdapter = new VoiceListAdapter(mContext);
        memoryAdapter = new MemoryListAdapter(mContext);
        ((ListView) findViewById(R.id.lv_bg)).setAdapter(bgAdapter);
        ((ListView) findViewById(R.id.lv_voice)).setAdapter(voiceAdapter);
        ((ListView) findViewById(R.id.lv_memory)).setAdapter(memoryAdapter);
    }

    @Override
    protected void registerEvents() {
        findViewById(R.id.btn_teach).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, TeachingActivity.class));
            }
        });
        bgAdapter.setOnItemClickListener(new BgListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Bg item) {
                SecretaryUtil.setCurrentBg(item.getNum());
                // Redraws so each row's in-use label follows the number just stored;
                // MainScreenTest checks that only the picked scene then reads 使用中.
                bgAdapter.notifyDataSetChanged();
            }
        });
        voiceAdapter.setOnItemClickListener(new VoiceListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Voice item) {
                SecretaryUtil.setVoice(item.getName());
                voiceAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration finishes asynchronously (the tests wait for the user id), so on a first
        // start loadMemory may read a null user id.
        PhoneUtil.checkUser();
        loadMemory();
    }

    private void loadMemory() {
        AjaxParams params = new AjaxParams();
        params.put(Constants.UrlParamsters.UUID, SecretaryUtil.getImei());
        params.put(Constants.UrlParamsters.USER_ID, SecretaryUtil.getUserId());

        // The sign is computed over this map, not over params, so every field sent must go into
        // both with the same value, or the sign will not match the request.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put(Constants.UrlParamsters.UUID, SecretaryUtil.getImei());
        map.put(Constants.UrlParamsters.USER_ID, SecretaryUtil.getUserId());
        params.put(Constants.UrlParamsters.SIGN, Sign.buildParams(map, "YOUR_SIGN_SECRET"));

        // Only onSuccess is overridden, so a failed request leaves the memory list as it was.
        new FinalHttp().post(PathMaker.makePath(Constants.URL_SEARCH_KNOWLEDGE), params,
                new AjaxCallBack<String>() {
                    @Override
                    public void onSuccess(String t) {
                        try {
                            // A malformed body throws, and an empty one gives a null Knowledge
                            // whose NullPointerException is caught too; a reply without
                            // knowledgeList passes a null list on as is.
                            Knowledge knowledge = new Gson().fromJson(t, Knowledge.class);
                            memoryAdapter.setKnowledgeList(knowledge.getKnowledgeList());
                        } catch (Exception e) {
                            // 获取记忆失败，列表保持不变
                        }
                    }
                });
    }
}
