/*
 * Screen for entering a withdrawal. The save button is enabled only while the amount field holds
 * non-blank text. saveClick parses and negates the amount, chooses a title, passes both to
 * AccountSaveClickAsync and closes the screen.
 */
package com.meldalix.aliasger.rbalance;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

public class WithdrawActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);

        // Touching outside the window does not dismiss it, and the keyboard is shown on open.
        this.setFinishOnTouchOutside(false);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE );

        final EditText withdrawAmount = findViewById(R.id.withdrawAmount);

        final Button saveButton = findViewById(R.id.withdrawSave);

        withdrawAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Blank or whitespace-only input disables saving; any other text enables it, even
                // text that will not parse as a number.
                if (s.toString().trim().length()<=0) {
                    saveButton.setEnabled(false);
                } else {
                    saveButton.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    public void saveClick(View view) {
        EditText withdrawTitle = findViewById(R.id.withdrawTitle);
        EditText withdrawAmount = findViewById(R.id.withdrawAmount);

        // Negated so a withdrawal is stored as a negative amount, e.g. "25" becomes -25.0.
        Double withdrawAmountNum;
        try {
            withdrawAmountNum = -Double.parseDouble(withdrawAmount.getText().toString());
        } catch (NumberFormatException e) {
            // Unparseable text, such as "1.2.3", ends the click without saving or closing the
            // screen.
            return;
        }

        String title;

        // An empty or whitespace-only title falls back to "Withdraw".
        if (withdrawTitle.getText().toString().trim().length() == 0) {
            title = "Withdraw";
        } else {
            title = withdrawTitle.getText().toString().trim();
        }

        new AccountSaveClickAsync(this, title, withdrawAmountNum).execute();

        // The screen closes right after the task is started, without waiting for it to finish.
        finish();
    }


    public void cancelClick(View view) {
        finish();
    }
}
