/*
 * A loading dialog that inflates its layout in the constructor and cannot be closed by touching
 * outside it. Because the views exist from construction, setMessage works before show.
 */
package com.rennotec.lyz.goods.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.rennotec.lyz.goods.R;

/**
 * 加载框：转圈和提示文字
 */
public class LoadingDialog extends Dialog {

    private TextView tvMessage;

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
        tvMessage = findViewById(R.id.tv_loading_message);
    }

    public void setMessage(String message) {
        tvMessage.setText(message);
    }
}
