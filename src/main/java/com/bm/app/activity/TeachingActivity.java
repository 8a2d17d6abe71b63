/*
 * Lets the user teach a question/answer pair, tagged with a chosen expression, to a server.
 * onCreate loads the screen and a reusable custom toast view, then binds the two text fields and
 * the radio group. submit checks the network, then that both texts are present and at most 50
 * characters each. It builds the form fields and signs them, then posts them asynchronously. The
 * callback closes the loading indicator and shows a toast, clearing both fields only on success.
 * onResume and onPause forward to the analytics agent.
 */
package com.bm.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bm.app.apputils.CommonUtil;
import com.bm.app.apputils.Constants;
import com.bm.app.apputils.PathMaker;
import com.bm.app.apputils.PhoneUtil;
import com.bm.app.apputils.SecretaryUtil;
import com.bm.app.apputils.Utilities;
import com.bm.framework.Sign;
import com.hht.aok.R;
import com.umeng.analytics.game.UMGameAgent;

import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

public class TeachingActivity extends Activity {

    private EditText txtQuestion;
    private EditText txtAnswer;
    private RadioGroup rgFeeling;

    /**
     * 自定义Toast
     */
    private View layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teaching);

        LayoutInflater inflater = getLayoutInflater();
        // The custom toast view is inflated once here and passed to every showToast call in submit
        // and its callback.
        layout = inflater.inflate(R.layout.custom, findViewById(R.id.llToast));

        initViews();
    }

    private void initViews() {
        txtQuestion = findViewById(R.id.teaching_text_editor_question);
        txtAnswer = findViewById(R.id.teaching_text_editor_answer);
        rgFeeling = findViewById(R.id.rg_feeling);
    }

    public void back(View view) {
        finish();
    }

    public void submit(View view) {
        PhoneUtil.checkUser();
        if (!Utilities.checkNetwork(this)) {
            PhoneUtil.showToast(this, layout, false, "网络未连接");
            return;
        }
        if (CommonUtil.isEmpty(txtQuestion.getText().toString()) || CommonUtil.isEmpty(txtAnswer.getText().toString())) {
            PhoneUtil.showToast(this, layout, false, "问句和答句都不能为空哦~");
            return;
        }
        // Length is the Java string length in UTF-16 units. A 50-character Chinese sentence passes
        // and 51 characters are rejected.
        if (txtQuestion.getText().toString().length() > 50 || txtAnswer.getText().toString().length() > 50) {
            PhoneUtil.showToast(this, layout, false, "问句和答句每个都不能超过50个字哦~");
            return;
        }

        AjaxParams params = new AjaxParams();
        params.put("uuid", SecretaryUtil.getImei());
        params.put("user_id", SecretaryUtil.getUserId());
        params.put("question", txtQuestion.getText().toString());
        params.put("answer", txtAnswer.getText().toString());

        // The map repeats the posted fields because Sign.buildParams takes a Map. Keep it in step
        // with params so the signature covers exactly the fields sent, minus sign itself.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("uuid", SecretaryUtil.getImei());
        map.put("user_id", SecretaryUtil.getUserId());
        map.put("question", txtQuestion.getText().toString());
        map.put("answer", txtAnswer.getText().toString());

        // The expression goes into both collections. If the checked id matches none of the three
        // cases, no expression field is sent.
        RadioButton radio = this.findViewById(this.rgFeeling.getCheckedRadioButtonId());
        switch (radio.getId()) {
            case R.id.radioButtonNormal:
                params.put("expression", "normal");
                map.put("expression", "normal");
                break;
            case R.id.radioButtonHappy:
                params.put("expression", "happy");
                map.put("expression", "happy");
                break;
            case R.id.radioButtonUnhappy:
                params.put("expression", "unhappy");
                map.put("expression", "unhappy");
                break;
        }
        // Signing happens after the expression is added, so the signature covers it. The result
        // goes only into params, never into the map.
        String sign = Sign.buildParams(map, "YOUR_SIGN_SECRET");
        params.put("sign", sign);

        // The loading indicator stays up until onSuccess or onFailure closes it.
        PhoneUtil.showLoading(this, "正在提交");
        FinalHttp fh = new FinalHttp();
        AjaxCallBack<String> callBack = new AjaxCallBack<String>() {
            @Override
            public void onLoading(long count, long current) {
            }

            @Override
            public void onSuccess(String t) {
                PhoneUtil.closeLoading();
                // The views are re-bound before the fields are cleared, so the cleared fields are
                // the ones currently on screen.
                initViews();
                PhoneUtil.showToast(TeachingActivity.this, layout, true, "提交成功");
                txtQuestion.setText("");
                txtAnswer.setText("");
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                PhoneUtil.closeLoading();
                PhoneUtil.showToast(TeachingActivity.this, layout, false, "提交失败");
            }
        };
        fh.post(PathMaker.makePath(Constants.URL_ADD_KNOWLEDGE), params, callBack);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UMGameAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMGameAgent.onPause(this);
    }

}
