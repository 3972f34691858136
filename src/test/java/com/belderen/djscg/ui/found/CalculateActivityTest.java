/*
 * Robolectric tests that start the interest calculator and the debt detail screen directly by
 * intent, with no backend or login. The calculator test enters amount, rate and term, presses
 * confirm and reads the result view, then checks how an empty field and a lone decimal point each
 * change that result.
 */
package com.belderen.djscg.ui.found;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.belderen.djscg.Harness;
import com.belderen.djscg.R;
import com.belderen.djscg.ui.product.DebtDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.belderen.djscg.Harness.app;
import static com.belderen.djscg.Harness.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The interest calculator and the debt detail page (nothing starts them). */
@RunWith(RobolectricTestRunner.class)
public class CalculateActivityTest {

    @Test
    public void computesInterestAndWarnsOnAnEmptyField() {
        CalculateActivity calc = Harness.start(CalculateActivity.class, new Intent(app(), CalculateActivity.class));
        ((EditText) calc.findViewById(R.id.invest_amount)).setText("10000");
        ((EditText) calc.findViewById(R.id.rate)).setText("6");
        ((EditText) calc.findViewById(R.id.invest_term)).setText("12");
        // 10000 at a rate of 6 with a term of 12 must read 600.00, which is 6% of 10000, shown
        // with two decimals.
        click(calc, R.id.b_confirm);
        TextView result = calc.findViewById(R.id.result);
        assertEquals("600.00", result.getText().toString());

        // an empty term: the warning, and the last result stays
        ((EditText) calc.findViewById(R.id.invest_term)).setText("");
        click(calc, R.id.b_confirm);
        // ShadowToast keeps the text of the latest toast, so the warning can be checked without a
        // window; the result view keeps its earlier 600.00.
        assertEquals(calc.getString(R.string.warning_empty), ShadowToast.getTextOfLatestToast());
        assertEquals("600.00", result.getText().toString());

        // "." alone is accepted by the decimal field but is no number: the last result goes
        ((EditText) calc.findViewById(R.id.invest_term)).setText("12");
        ((EditText) calc.findViewById(R.id.invest_amount)).setText(".");
        click(calc, R.id.b_confirm);
        // Unlike an empty field, an input that cannot be parsed clears the result rather than
        // keeping it.
        assertEquals("", result.getText().toString());
    }

    @Test
    public void debtDetailShowsItsPage() {
        DebtDetailActivity debt = Harness.start(DebtDetailActivity.class, new Intent(app(), DebtDetailActivity.class));
        // Only checks that the debt detail screen starts and lays out some text.
        assertFalse(Harness.texts(debt.getWindow().getDecorView()).isEmpty());
    }
}
