/*
 * Drives the real main screen under Robolectric against the server that ServerTestBase starts.
 * Each test builds a fresh MainActivity, clicks a row's btn_buy through the adapter, and checks
 * both what SecretaryUtil stored and the labels the list redraws. The last test makes the full
 * teaching round trip: main pauses, TeachingActivity submits a pair, and resuming main reloads the
 * memories from the server.
 */
package com.bm.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.bm.app.activity.MainActivity;
import com.bm.app.activity.TeachingActivity;
import com.bm.app.apputils.SecretaryUtil;
import com.hht.aok.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends ServerTestBase {

    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void open() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    /**
     * Builds the row fresh from the adapter and clicks its btn_buy, which fires the item listener
     * MainActivity set; positions count from 0, so 2 is the third scene.
     */
    private void use(int listId, int position) {
        ListView list = main.findViewById(listId);
        list.getAdapter().getView(position, null, list).findViewById(R.id.btn_buy).performClick();
    }

    @Test
    public void pickingASceneMovesInUseToIt() {
        use(R.id.lv_bg, 2);
        assertEquals(2, SecretaryUtil.getCurrentBg());
        List<String> scenes = rows(main.findViewById(R.id.lv_bg));
        // rows() joins lb_explain and btn_buy, so each entry is the scene's text and then its
        // button label.
        assertEquals("场景1 使用", scenes.get(0));
        assertEquals("场景3 使用中", scenes.get(2));
    }

    @Test
    public void pickingAVoiceStoresAndMarksIt() {
        use(R.id.lv_voice, 3);
        // The voice at position 3 is stored under its name, and getVoiceStr maps that name to its
        // label.
        assertEquals("vixk", SecretaryUtil.getVoice());
        assertEquals("河南话", SecretaryUtil.getVoiceStr());
        List<String> voices = rows(main.findViewById(R.id.lv_voice));
        assertEquals("河南话 使用中", voices.get(3));
        assertEquals("小新 使用", voices.get(0));
    }

    @Test
    public void pairTaughtShowsInMemoriesOnReturn() throws Exception {
        // Pairs are stored per user id, so registration has to finish before anything is taught.
        waitUntil(() -> SecretaryUtil.getUserId() != null);
        main.findViewById(R.id.btn_teach).performClick();
        Intent teach = shadowOf(main).getNextStartedActivity();
        assertEquals(TeachingActivity.class.getName(), teach.getComponent().getClassName());

        // Pausing here makes the later resume run onResume again, and so loadMemory, just as
        // returning from the teaching screen does.
        controller.pause();
        TeachingActivity teaching = Robolectric.buildActivity(TeachingActivity.class, teach).setup().get();
        ((EditText) teaching.findViewById(R.id.teaching_text_editor_question)).setText("今天的天气怎么样呢我想出去走一走");
        ((EditText) teaching.findViewById(R.id.teaching_text_editor_answer)).setText("晴天");
        // submit and back are click handlers called directly with no view.
        teaching.submit(null);
        // Going back before the server holds the pair would let the memory reload race the save.
        waitUntil(() -> !server.pairs(SecretaryUtil.getUserId()).isEmpty());
        teaching.back(null);

        controller.resume();
        ListView memories = main.findViewById(R.id.lv_memory);
        waitUntil(() -> memories.getAdapter().getCount() > 0);
        // The 16-character question shows as its first 15 characters followed by ...
        assertEquals(List.of("问句：今天的天气怎么样呢我想出去走一...\n答句：晴天"), rows(memories));
    }
}
