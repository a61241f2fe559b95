package com.melvora.ytky.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.widget.EditText;
import android.widget.TextView;

import com.melvora.ytky.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The SMS code entry: one digit per box, typing reported as started, four digits handed over once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhoneCodeTest {

    @Test
    public void fourDigitsCompleteTheCodeAndAFifthIsRefused() {
        PhoneCode phoneCode = new PhoneCode(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Hyly), null);
        List<String> events = new ArrayList<>();
        phoneCode.setOnInputListener(new PhoneCode.OnInputListener() {
            @Override
            public void onInputComplete(String code) {
                events.add("complete " + code);
            }

            @Override
            public void onInputStarted() {
                events.add("started");
            }
        });
        EditText input = phoneCode.findViewById(R.id.et_code);

        input.append("4");
        input.append("7");
        assertEquals("7", ((TextView) phoneCode.findViewById(R.id.tv_code2)).getText().toString());
        assertEquals("", ((TextView) phoneCode.findViewById(R.id.tv_code3)).getText().toString());
        input.append("0");
        input.append("2");
        input.append("9");

        assertEquals("4702", input.getText().toString());
        assertEquals("2", ((TextView) phoneCode.findViewById(R.id.tv_code4)).getText().toString());
        assertEquals("[started, started, started, complete 4702]", events.toString());
    }
}
