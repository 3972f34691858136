/*
 * MatcherUtil is a singleton that queues input and regex pairs; match() checks them all and clears
 * the queue whether they pass or fail. The shared queue carries over between tests, so each test
 * relies on the previous match() having emptied it.
 */
package com.belderen.djscg.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MatcherUtilTest {

    /**
     * Queues one pair and matches at once, which tests that pair alone only if the queue was
     * already empty.
     */
    private static boolean matches(String input, String regex) {
        MatcherUtil.getInstance().add(new MyStructure(input, regex));
        return MatcherUtil.getInstance().match();
    }

    @Test
    public void queuedIdCardAndPhoneMatch() {
        MatcherUtil.getInstance().add(new MyStructure("11010519491231002X", MatcherUtil.IDCARD));
        MatcherUtil.getInstance().add(new MyStructure("13812345678", MatcherUtil.PHONE));
        assertTrue(MatcherUtil.getInstance().match());
    }

    @Test
    public void oneBadEntryFailsAndTheQueueIsCleared() {
        // A 15-character ID and a 10-digit phone number both fail, and a single failure fails the
        // whole queue.
        MatcherUtil.getInstance().add(new MyStructure("110105491231002", MatcherUtil.IDCARD));
        MatcherUtil.getInstance().add(new MyStructure("1381234567", MatcherUtil.PHONE));
        assertFalse(MatcherUtil.getInstance().match());
        // the failed entries are gone: a valid one alone now passes
        assertTrue(matches("15912345678", MatcherUtil.PHONE));
        // whole-string match only
        assertFalse(matches("138123456789", MatcherUtil.PHONE));
        assertFalse(matches("1101051949123100", MatcherUtil.IDCARD));
    }

    @Test
    public void numbersOf16xAnd19xArePhones() {
        assertTrue(matches("16612345678", MatcherUtil.PHONE));
        assertTrue(matches("19912345678", MatcherUtil.PHONE));
    }

    @Test
    public void unitIsWhatFollowsTheNumber() {
        // home tab: rate, minimum amount and term are split into number and unit
        assertEquals("%", MatcherUtil.getUnitByString("8.5%"));
        assertEquals("天", MatcherUtil.getUnitByString("30天"));
    }
}
