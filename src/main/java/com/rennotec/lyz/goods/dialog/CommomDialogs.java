/*
 * Shows a confirm/cancel dialog. The constructor stores the content text and listener, onCreate
 * inflates the layout and fills in the texts, and onClick reports the user's choice through
 * OnCloseListener. Cancel reports false and closes the dialog itself, but submit only reports
 * true, so the listener decides whether to dismiss on confirm.
 */
package com.rennotec.lyz.goods.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.rennotec.lyz.goods.R;

/**
 * 通用提示框：标题、内容、确定和取消
 */
public class CommomDialogs extends Dialog implements View.OnClickListener {

    private TextView contentTxt;
    private TextView titleTxt;
    private TextView submitTxt;
    private TextView cancelTxt;

    private String content;
    private String title;
    private OnCloseListener listener;

    public CommomDialogs(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    /**
     * Can be called before or after the dialog is created. Before onCreate titleTxt is still null,
     * so only the field is stored and onCreate applies it later. Returns this so calls can be
     * chained.
     */
    public CommomDialogs setTitle(String title) {
        this.title = title;
        if (titleTxt != null) {
            titleTxt.setText(title);
        }
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom);
        setCanceledOnTouchOutside(false);
        contentTxt = findViewById(R.id.tv_content);
        titleTxt = findViewById(R.id.tv_title);
        submitTxt = findViewById(R.id.submit);
        cancelTxt = findViewById(R.id.cancel);
        submitTxt.setOnClickListener(this);
        cancelTxt.setOnClickListener(this);
        contentTxt.setText(content);
        // A null or empty title leaves the layout's default title text in place.
        if (!TextUtils.isEmpty(title)) {
            titleTxt.setText(title);
        }
    }

    @Override
    public void onClick(View v) {
        // The listener may be null: cancel still dismisses, and submit then does nothing.
        if (v.getId() == R.id.cancel) {
            if (listener != null) {
                listener.onClick(this, false);
            }
            dismiss();
        } else if (v.getId() == R.id.submit) {
            if (listener != null) {
                listener.onClick(this, true);
            }
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
