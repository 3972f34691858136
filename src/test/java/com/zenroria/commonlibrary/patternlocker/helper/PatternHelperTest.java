/*
 * Drives the PatternHelper state machine through a minimal subclass that stores the pattern in
 * memory with a "#" prefix. Setting a pattern takes two matching draws: the first yields
 * ONCE_SUCCESS, and the second yields SUCCESS and finishes. A short draw or a differing second
 * draw throws the first draw away. Checking compares each draw with the stored pattern and counts
 * down from three attempts; short draws and checks with no stored pattern also count as failures.
 * The third failure gives LIMIT_ERROR, sets finish and time-out, and leaves zero attempts. Every
 * test gets a new helper, so no state carries over between tests.
 */
package com.zenroria.commonlibrary.patternlocker.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PatternHelperTest {

    /** Minimal subclass: "encrypts" by prefixing, keeps the pattern in memory. */
    static class Helper extends PatternHelper {
        Helper(Context context) {
            // The messages below show 4 as the minimum number of points and 3 as the number of
            // check attempts.
            super(context, 4, 3);
        }

        @Override
        protected String encryptPassWord(String passWord) {
            // With this prefix the stored form of "0125" is "#0125", the value the tests pass to
            // setPattern.
            return "#" + passWord;
        }

        @Override
        protected void savePattern(String encryptPatternPWD, PatternCallBack callBack) {
            // The callback is never called; the pattern is just kept in memory through setPattern.
            setPattern(encryptPatternPWD);
        }
    }

    /**
     * JUnit makes a new instance for each test method, so each test starts with a fresh helper.
     */
    private final Helper helper = new Helper(RuntimeEnvironment.getApplication());

    @Test
    public void drawTwiceSetsPatternThenChecksIt() {
        assertTrue(helper.isSetPatternOk("0125", 4));
        assertEquals(PatternHelper.StatusType.ONCE_SUCCESS, helper.getStatusType());
        assertEquals("请再次绘制解锁图案", helper.getMessage());
        assertFalse(helper.isFinish());

        assertTrue(helper.isSetPatternOk("0125", 4));
        assertEquals(PatternHelper.StatusType.SUCCESS, helper.getStatusType());
        assertTrue(helper.isFinish());

        // The stored value has to be in the prefixed form, since checking encrypts the draw before
        // comparing.
        helper.setPattern("#0125");
        assertTrue(helper.isSetPassWord());
        assertTrue(helper.isCheckingPatternOk("0125", 4));
        assertEquals(PatternHelper.StatusType.VERIFY_SUCCESS, helper.getStatusType());
        assertEquals("解锁成功！", helper.getMessage());
    }

    @Test
    public void settingRejectsShortAndDifferentDrawsAndStartsOver() {
        // Three points is below the minimum of 4.
        assertFalse(helper.isSetPatternOk("012", 3));
        assertEquals(PatternHelper.StatusType.INPUT_ERROR, helper.getStatusType());
        assertEquals("至少连接4个点，请重新绘制", helper.getMessage());

        // a short draw after a first draw discards the first draw
        helper.isSetPatternOk("0125", 4);
        // The short draw discards "0125", so the next "0125" counts as a first draw again.
        helper.isSetPatternOk("01", 2);
        helper.isSetPatternOk("0125", 4);
        assertEquals(PatternHelper.StatusType.ONCE_SUCCESS, helper.getStatusType());

        // a different second draw fails and the next draw is a first draw again
        assertFalse(helper.isSetPatternOk("3456", 4));
        assertEquals(PatternHelper.StatusType.COMPAR_ERROR, helper.getStatusType());
        assertEquals("与上次绘制不一致，请重新绘制", helper.getMessage());
        helper.isSetPatternOk("3456", 4);
        assertEquals(PatternHelper.StatusType.ONCE_SUCCESS, helper.getStatusType());
        assertFalse(helper.isFinish());
    }

    @Test
    public void checkingCountsWrongAndShortDrawsUpToTheLimit() {
        // nothing saved: even a long draw fails
        assertFalse(helper.isSetPassWord());
        // With no stored pattern, even a long draw counts as a failure, which leaves 3 - 1 = 2
        // attempts.
        assertFalse(helper.isCheckingPatternOk("0125", 4));
        assertEquals(PatternHelper.StatusType.VERIFY_ERROR, helper.getStatusType());
        assertEquals("密码错误，还剩2次机会", helper.getMessage());

        helper.setPattern("#0125");
        // A draw below the minimum also uses up an attempt: 2 - 1 = 1 remains.
        assertFalse(helper.isCheckingPatternOk("01", 2));
        assertEquals("密码错误，还剩1次机会", helper.getMessage());
        assertFalse(helper.isFinish());

        // The third failure reaches the limit, so the helper finishes and no attempts remain.
        assertFalse(helper.isCheckingPatternOk("3456", 4));
        assertEquals(PatternHelper.StatusType.LIMIT_ERROR, helper.getStatusType());
        assertEquals("超过验证次数错误", helper.getMessage());
        assertTrue(helper.isFinish());
        assertTrue(helper.isTimesOut());
        assertEquals(0, helper.getRemainTimes());
    }
}
