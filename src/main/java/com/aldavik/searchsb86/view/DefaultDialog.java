package com.aldavik.searchsb86.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 提示对话框：一段文字和确定、取消两个按钮。确定执行 onYes(由它自己关闭对话框)，取消直接关闭；
 * cancelText 为 "" 时不显示取消。
 */
public class DefaultDialog extends Dialog {

    public DefaultDialog(Context context, int themeResId, String msg, View.OnClickListener onYes) {
        this(context, themeResId, msg, onYes, "确定", "取消");
    }

    public DefaultDialog(Context context, int themeResId, String msg, View.OnClickListener onYes, String okText, String cancelText) {
        super(context, themeResId);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(10 * density);
        layout.setBackground(background);

        TextView message = new TextView(context);
        message.setText(msg);
        message.setTextColor(0xFF333333);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        message.setGravity(Gravity.CENTER);
        message.setPadding(padding, padding * 3 / 2, padding, padding * 3 / 2);
        layout.addView(message);

        View line = new View(context);
        line.setBackgroundColor(0xFFE5E5E5);
        layout.addView(line, ViewGroup.LayoutParams.MATCH_PARENT, 1);

        LinearLayout buttons = new LinearLayout(context);
        int height = (int) (48 * density);
        if (!TextUtils.isEmpty(cancelText)) {
            TextView cancel = button(context, cancelText, 0xFF999999);
            cancel.setOnClickListener(v -> dismiss());
            buttons.addView(cancel, new LinearLayout.LayoutParams(0, height, 1));
            View divider = new View(context);
            divider.setBackgroundColor(0xFFE5E5E5);
            buttons.addView(divider, 1, height);
        }
        TextView ok = button(context, okText, 0xFF2F6BF0);
        ok.setOnClickListener(onYes);
        buttons.addView(ok, new LinearLayout.LayoutParams(0, height, 1));
        layout.addView(buttons);

        setContentView(layout);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static TextView button(Context context, String text, int color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        return button;
    }
}
