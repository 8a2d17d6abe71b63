/*
 * Exercises TeachingActivity.submit against the test server with a registered user. A good pair
 * with the happy expression reaches the server and clears both fields. Blank, too long, offline
 * and server-down submissions each show their own toast and store nothing. Toast text is read from
 * the custom tvTextToast view.
 */
package com.bm.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.bm.app.activity.TeachingActivity;
import com.bm.app.apputils.PhoneUtil;
import com.bm.app.apputils.SecretaryUtil;
import com.hht.aok.R;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TeachTest extends ServerTestBase {

    private TeachingActivity teaching;
    private EditText question;
    private EditText answer;

    @Before
    public void registerAndOpen() throws Exception {
        // Pairs are stored per user id, so registration must finish before the screen submits
        // anything.
        PhoneUtil.checkUser();
        waitUntil(() -> SecretaryUtil.getUserId() != null);
        teaching = Robolectric.buildActivity(TeachingActivity.class).setup().get();
        question = teaching.findViewById(R.id.teaching_text_editor_question);
        answer = teaching.findViewById(R.id.teaching_text_editor_answer);
    }

    /**
     * Resets toasts so the wait sees only this submission's toast; if none comes within 5 s, the
     * null toast fails the test.
     */
    private String submit(String q, String a) throws Exception {
        question.setText(q);
        answer.setText(a);
        ShadowToast.reset();
        teaching.submit(null);
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvTextToast)).getText().toString();
    }

    @Test
    public void taughtPairReachesTheServer() throws Exception {
        // Selects the happy expression, which must reach the server as "happy".
        teaching.findViewById(R.id.radioButtonHappy).performClick();
        assertEquals("提交成功", submit("你好吗", "我很好"));
        // The latest dialog is the loading one shown during the request; it must be closed once
        // the request succeeds.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertFalse(loading.isShowing());

        List<Map<String, String>> pairs = server.pairs(SecretaryUtil.getUserId());
        assertEquals(1, pairs.size());
        assertEquals("你好吗", pairs.get(0).get("question"));
        assertEquals("我很好", pairs.get(0).get("answer"));
        assertEquals("happy", pairs.get(0).get("expression"));
        // Success clears both fields; failure keeps them, as the server-down case checks.
        assertEquals("", question.getText().toString());
        assertEquals("", answer.getText().toString());

        teaching.back(null);
        assertTrue(teaching.isFinishing());
    }

    @Test
    public void badInputNoNetworkAndServerDownSendNothing() throws Exception {
        // A blank answer counts as empty.
        assertEquals("问句和答句都不能为空哦~", submit("你好", " "));
        // 51 characters is one past the limit the message names.
        assertEquals("问句和答句每个都不能超过50个字哦~", submit("你好", "好".repeat(51)));

        ConnectivityManager connectivity = (ConnectivityManager) teaching.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network the check fails; the saved network is restored afterwards so the
        // next submission goes out.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals("网络未连接", submit("你好", "我很好"));
        // No dialog was ever shown, so the input and network checks both run before the loading
        // dialog appears.
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(connectivity).setActiveNetworkInfo(network);

        // A stopped server makes the connection fail, which reaches the screen as a failure
        // callback.
        server.stop();
        assertEquals("提交失败", submit("你好", "我很好"));
        assertEquals("你好", question.getText().toString());
        assertEquals("我很好", answer.getText().toString());
        assertTrue(server.pairs(SecretaryUtil.getUserId()).isEmpty());
    }
}
