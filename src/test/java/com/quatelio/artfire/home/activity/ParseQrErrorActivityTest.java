package com.quatelio.artfire.home.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.quatelio.artfire.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ParseQrErrorActivityTest {

    /** UrlRouter opens this screen with the scanned text it could not route. */
    @Test
    public void showsTheCodeThatCouldNotBeOpened() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ParseQrErrorActivity.class).putExtra("code", "WIFI:S:studio;;");
        ParseQrErrorActivity screen = Robolectric.buildActivity(ParseQrErrorActivity.class, intent).setup().get();

        assertEquals("WIFI:S:studio;;", ((TextView) screen.findViewById(R.id.tv_code)).getText().toString());
    }
}
