/*
 * Checks the preference store behind PhoneUtil and SecretaryUtil without a server: values read
 * back as saved, unset keys read as null or 0, and empty text is refused.
 */
package com.bm.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bm.app.apputils.Constants;
import com.bm.app.apputils.PhoneUtil;
import com.bm.app.apputils.SecretaryUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void valuesRoundTripAndEmptyOnesAreNotStored() {
        assertNull(PhoneUtil.loadString("name"));
        assertEquals(0, PhoneUtil.loadInt("count"));
        assertTrue(PhoneUtil.saveString("name", "小明"));
        // A blank value is refused with false and leaves the stored "小明" in place, as the next
        // line checks.
        assertFalse(PhoneUtil.saveString("name", " "));
        assertEquals("小明", PhoneUtil.loadString("name"));
        assertTrue(PhoneUtil.saveInt("count", 7));
        assertEquals(7, PhoneUtil.loadInt("count"));

        // The scene state read by SecretaryUtil is the int PhoneUtil saved under the same key: 0
        // until saved, then 1.
        assertEquals(0, SecretaryUtil.getBgState(Constants.SPKey.BG_02));
        PhoneUtil.saveInt(Constants.SPKey.BG_02, 1);
        assertEquals(1, SecretaryUtil.getBgState(Constants.SPKey.BG_02));
        SecretaryUtil.setRobotName("阿呆");
        // The literal "null" counts as empty and is not stored, so the earlier name survives.
        SecretaryUtil.setRobotName("null");
        assertEquals("阿呆", SecretaryUtil.getRobotName());
    }

    @Test
    public void voiceLabelFollowsTheStoredVoice() {
        // With no voice stored, the label is 聊天无语音回复, the same as for an unknown name below.
        assertEquals("聊天无语音回复", SecretaryUtil.getVoiceStr());
        SecretaryUtil.setVoice("vixqa");
        assertEquals("湖南话", SecretaryUtil.getVoiceStr());
        SecretaryUtil.setVoice("unknown");
        assertEquals("聊天无语音回复", SecretaryUtil.getVoiceStr());
    }
}
