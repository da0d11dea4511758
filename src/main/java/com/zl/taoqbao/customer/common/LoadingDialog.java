/*
 * Keeps at most one loading dialog in a static field. show dismisses any earlier dialog before it
 * builds and shows a new one. dismiss, which ResponseHandler and ErrorHandler call when a request
 * ends, closes the current dialog.
 */
package com.zl.taoqbao.customer.common;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.zl.taoqbao.customer.R;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class LoadingDialog {
    private static Dialog dialog;

    public static Dialog show(Context context) {
        if (dialog != null) {
            dialog.dismiss();
        }

        View view = LayoutInflater.from(context).inflate(R.layout.layout_loading_dialog, null);
        dialog = new Dialog(context, R.style.Dialog_bocop);
        dialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        dialog.show();
        // Set after show; only touches outside are blocked, and the back key can still cancel it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public static void dismiss() {
        if (dialog!=null){
            dialog.dismiss();
        }
    }
}
