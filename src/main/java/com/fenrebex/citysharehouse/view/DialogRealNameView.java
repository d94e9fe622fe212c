/*
 * Builds and shows one new AlertDialog per call, with the given message and the shared confirm and
 * cancel labels. Each button closes the dialog and then reports to the callback. The single
 * instance holds no state.
 */
package com.fenrebex.citysharehouse.view;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.fenrebex.citysharehouse.R;

/**
 * Asks the user to confirm a step (real-name check, deposit, credit check) with a message and
 * confirm/cancel buttons that report to a DialogConfirmCancelInt.
 */
public class DialogRealNameView {

    private static DialogRealNameView instance;

    public static DialogRealNameView getInstance() {
        if (instance == null) {
            instance = new DialogRealNameView();
        }
        return instance;
    }

    public void initRealNameDialog(Context context, String content, final DialogConfirmCancelInt callBack) {
        // Closing the dialog with back or an outside tap calls neither callback method, since only
        // the two buttons report.
        new AlertDialog.Builder(context)
                .setMessage(content)
                .setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is closed before the callback runs, so it is gone even if the
                        // callback opens another screen or dialog.
                        dialog.dismiss();
                        callBack.clickConfirmBtn();
                    }
                })
                .setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        callBack.clickCancelBtn();
                    }
                })
                .show();
    }
}
