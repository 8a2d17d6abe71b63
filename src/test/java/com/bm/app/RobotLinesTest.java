/*
 * Checks SecretaryUtil's fixed robot lines: expression keys map to a sound name and a label, each
 * with its own fallback for null, and over many draws the random pickers must hit exactly their
 * known sets of lines.
 */
package com.bm.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.bm.app.apputils.SecretaryUtil;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RobotLinesTest {

    @Test
    public void expressionsMapTheirNamesAndFallBack() {
        assertEquals("sound_normal", SecretaryUtil.getExpression("normal"));
        assertEquals("sound_happy", SecretaryUtil.getExpression("happy"));
        assertEquals("sound_unhappy", SecretaryUtil.getExpression("unhappy"));
        // Null falls back to sound_unhappy here, but its label falls back to 普通, so the two
        // fallbacks differ.
        assertEquals("sound_unhappy", SecretaryUtil.getExpression(null));
        assertEquals("普通", SecretaryUtil.getExpressionName("normal"));
        assertEquals("开心", SecretaryUtil.getExpressionName("happy"));
        assertEquals("不开心", SecretaryUtil.getExpressionName("unhappy"));
        assertEquals("普通", SecretaryUtil.getExpressionName(null));
    }

    @Test
    public void randomLinesReachEachOfTheirLinesAndNoOther() {
        // Tips include the user name; the check below that no tip starts with "null" catches a tip
        // built while the name was unset.
        SecretaryUtil.setUserName("小明");
        Set<String> tips = new HashSet<String>();
        Set<String> noAnswer = new HashSet<String>();
        Set<String> expressions = new HashSet<String>();
        // If each of the 16 tips were equally likely, the chance that 600 draws miss one would be
        // about 16 × (15/16)^600, roughly 3e-16.
        for (int i = 0; i < 600; i++) {
            tips.add(SecretaryUtil.getRandomWordsTips());
            noAnswer.add(SecretaryUtil.getRandomWordsNoAnswer());
            expressions.add(SecretaryUtil.getRandomExpression());
        }
        // Exactly 16 distinct tips must appear, no more and no fewer.
        assertEquals(16, tips.size());
        for (String tip : tips) {
            assertFalse(tip, tip.startsWith("null"));
        }
        assertEquals(Set.of("我不明白你在说什么", "无聊了就来跟我聊天吧", "该如何回答你呢，教教我吧！"), noAnswer);
        assertEquals(Set.of("sound_normal", "sound_happy", "sound_unhappy"), expressions);
    }
}
