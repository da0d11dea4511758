/*
 * Makes radio buttons anywhere under this layout act as one group. After inflation, collect walks
 * the child tree, records every RadioButton and listens to it, and checking one button unchecks
 * all the others.
 */
package com.zl.taoqbao.customer.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.List;

/**
 * A LinearLayout whose RadioButtons, also those nested in rows, form one single-choice group.
 */
public class MultiLineRadioGroup extends LinearLayout implements CompoundButton.OnCheckedChangeListener {
    /**
     * Filled once after inflation, so buttons added in code later are not part of the group.
     */
    private final List<RadioButton> buttons = new ArrayList<RadioButton>();

    public MultiLineRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        collect(this);
    }

    private void collect(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                // Setting this listener replaces any listener the button had before.
                buttons.add((RadioButton) child);
                ((RadioButton) child).setOnCheckedChangeListener(this);
            } else if (child instanceof ViewGroup) {
                collect((ViewGroup) child);
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Unchecks are ignored, so the setChecked(false) calls below cause no further work.
        if (isChecked) {
            for (RadioButton other : buttons) {
                if (other != button) {
                    // With A checked, checking B unchecks A and C, which leaves only B checked.
                    other.setChecked(false);
                }
            }
        }
    }

    /**
     * The texts of the checked buttons: at most one.
     */
    public List<String> getCheckedValues() {
        List<String> values = new ArrayList<String>();
        for (RadioButton button : buttons) {
            if (button.isChecked()) {
                values.add(button.getText().toString());
            }
        }
        return values;
    }
}
