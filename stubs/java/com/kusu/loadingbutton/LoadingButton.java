// Stand-in for com.kusu.loadingbutton.LoadingButton (a button that shows a progress state while it
// waits), which no registry serves. It is a plain button: while loading it is disabled.
package com.kusu.loadingbutton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class LoadingButton extends AppCompatButton {
    public LoadingButton(Context context) {
        super(context);
    }

    public LoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setButtonText(String text) {
        setText(text);
    }

    public void showLoading() {
        setEnabled(false);
    }

    public void hideLoading() {
        setEnabled(true);
    }
}
