/*
 * Pins down CommonUtil's text helpers, PathMaker's URL joining and PhoneUtil's device id with
 * plain assertions, run under Robolectric so the Android calls work.
 */
package com.bm.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bm.app.apputils.CommonUtil;
import com.bm.app.apputils.Constants;
import com.bm.app.apputils.PathMaker;
import com.bm.app.apputils.PhoneUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void textRules() {
        // isEmpty treats blank text and the literal "null" as empty, while isNull below accepts
        // only the literal.
        assertTrue(CommonUtil.isEmpty(" "));
        assertTrue(CommonUtil.isEmpty("null"));
        assertFalse(CommonUtil.isEmpty("a"));
        assertFalse(CommonUtil.isNull(" "));
        assertTrue(CommonUtil.isNull("null"));
        assertEquals("", CommonUtil.nullToEmpty(null));
        assertEquals(12, CommonUtil.stringToInt("12"));
        // -1 is the failure value, for trailing letters and for blank text alike.
        assertEquals(-1, CommonUtil.stringToInt("12a"));
        assertEquals(-1, CommonUtil.stringToInt(" "));
        assertEquals(1.5, CommonUtil.stringToDouble("1.5"), 0);
        assertEquals(-1, CommonUtil.stringToDouble("x"), 0);
        assertTrue(CommonUtil.isNumeric("123"));
        // isNumeric accepts the empty string and rejects a leading minus sign.
        assertTrue(CommonUtil.isNumeric(""));
        assertFalse(CommonUtil.isNumeric("-1"));
        assertTrue(CommonUtil.isContains(new String[] { "a", "b" }, "b"));
        assertFalse(CommonUtil.isContains(null, "b"));
    }

    @Test
    public void pathJoinsItsSegmentsInOrder() {
        // The expected URL is the domain, the context path and the segment, joined by '/' in that
        // order.
        assertEquals(Constants.Url.DOMAIN + "/" + Constants.Url.CONTEXT_PATH + "/" + Constants.Url.ADD_USER,
                PathMaker.makePath(Constants.URL_ADD_USER));
    }

    @Test
    public void deviceIdFallsBackToTheMacAddress() {
        // getImei must equal the MAC address here, the fallback this test pins down; getIMEI is a
        // separate method with its own fixed result.
        assertEquals(PhoneUtil.getLocalMacAddress(), PhoneUtil.getImei());
        assertEquals("1986533702213354", PhoneUtil.getIMEI());
    }
}
