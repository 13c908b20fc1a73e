/*
 * Shows the holiday-add screen: onCreate sets the activity_holiday_add layout, then binds
 * ButterKnife fields, which needs the content view to be set first.
 */
package com.normelia.moa.ui.activity.Holiday;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.normelia.moa.R;

public class HolidayAddActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_holiday_add);
        ButterKnife.bind(this);
    }
}
