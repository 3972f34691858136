/*
 * Checks bank card grouping in two forms: the static form that spaces every four digits, and the
 * live form, where a TextWatcher regroups the text on each keystroke or backspace. The live tests
 * also check where the cursor ends up. type and backspace edit at the cursor one character at a
 * time, so the watcher runs once per key, as it does with real typing.
 */
package com.belderen.djscg.utils;

import static org.junit.Assert.assertEquals;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    private EditText card;

    @Before
    public void setUp() {
        card = new EditText(RuntimeEnvironment.getApplication());
        // wired as in DredgeBankAccountActivity
        card.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // before is the number of characters replaced: 0 for a typed digit and 1 for a
                // backspace, which is how the formatter tells the two apart.
                Utils.bankCardFormat(card, s, start, before);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void type(String digits) {
        for (char c : digits.toCharArray()) {
            // Each character is inserted at the cursor on its own, so the watcher fires once per
            // digit.
            card.getText().insert(card.getSelectionEnd(), String.valueOf(c));
        }
    }

    private void backspace() {
        int end = card.getSelectionEnd();
        // Removes the character before the cursor, the way a backspace does, so the cursor must be
        // at 1 or later.
        card.getText().delete(end - 1, end);
    }

    @Test
    public void formatsCardNumberInGroupsOfFour() {
        assertEquals("6222 0212 3456 7890 123", Utils.bankCardFormat2("6222021234567890123"));
    }

    @Test
    public void typingGroupsDigitsAndKeepsTheCursorAfterTheTypedDigit() {
        type("622202123");
        assertEquals("6222 0212 3", card.getText().toString());
        // Nine digits make the groups 4, 4 and 1 with two spaces, 11 characters in all, and the
        // cursor stays at the end.
        assertEquals(11, card.getSelectionEnd());

        card.setSelection(2);
        type("9");
        // The cursor sat between "62" and "22"; the 9 goes in there, the digits regroup, and the
        // cursor lands at 3, just after the 9.
        assertEquals("6292 2021 23", card.getText().toString());
        assertEquals(3, card.getSelectionEnd());
    }

    @Test
    public void deletingRegroupsAndStepsBackOverASpace() {
        type("622202123");
        card.setSelection(2);
        // Removing the second digit leaves eight digits, which regroup as "6220 2123", and the
        // cursor moves to 1.
        backspace();
        assertEquals("6220 2123", card.getText().toString());
        assertEquals(1, card.getSelectionEnd());

        // backspace right after a space keeps the grouping and moves before the space
        card.setSelection(5);
        backspace();
        assertEquals("6220 2123", card.getText().toString());
        assertEquals(4, card.getSelectionEnd());
    }
}
