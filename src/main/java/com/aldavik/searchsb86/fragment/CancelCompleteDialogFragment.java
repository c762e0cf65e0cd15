package com.aldavik.searchsb86.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.aldavik.searchsb86.CallBack;
import com.aldavik.searchsb86.R;
import com.aldavik.searchsb86.util.SystemBarUtils;

/**
 * A non-cancelable confirmation dialog whose only way out is the OK button, which reports
 * "Complete" to the callback.
 */
public class CancelCompleteDialogFragment extends AppCompatDialogFragment {

    private CallBack callBack;

    /**
     * Used by the system to rebuild the dialog after a configuration change; the callback is
     * only held in a field and never saved, so the rebuilt dialog has none.
     */
    public CancelCompleteDialogFragment() {
        this(null);
    }

    public CancelCompleteDialogFragment(CallBack callBack) {
        this.callBack = callBack;
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        // Inflating against the window content gives the root layout params without attaching it;
        // the dialog attaches it itself.
        View view = inflater.inflate(R.layout.fragment_dialog_logout_confirm, window.findViewById(android.R.id.content), false);

        window.setBackgroundDrawableResource(R.drawable.shape_bg_white_10dp);
        // The dialog takes 85% of the screen width, for example 918 px on a 1080 px screen.
        window.setLayout((int) (SystemBarUtils.getScreenWidth(getContext()) * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.tvOk).setOnClickListener(v -> {
            // The dialog is dismissed before the callback runs, so the callback sees a closed
            // dialog; a rebuilt dialog, which has no callback, only closes.
            dismiss();
            if (callBack != null) callBack.sendMessage("Complete", "Complete");
        });
    }
}
