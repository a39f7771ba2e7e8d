/*
 * Shows a text-entry dialog whose title, subtitle, starting text and input type come from the
 * caller, and hands the send action back through OnOkClick. onCreate inflates the layout, binds
 * the views and wires the buttons. The caller's callback then drives the dialog with setLoading
 * and setError while its work runs, and it closes the dialog itself when done.
 */
package com.dravitia.designforce.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dravitia.designforce.R;

public class EditTextDialog extends AlertDialog {
    @InjectView(R.id.alertTitle)
    TextView alertTitle;
    @InjectView(R.id.btnCancel)
    Button btnCancel;
    @InjectView(R.id.btnSend)
    Button btnSend;
    @InjectView(R.id.etText)
    public EditText etText;
    @InjectView(R.id.pbLoading)
    ProgressBar pbLoading;
    @InjectView(R.id.tvError)
    TextView tvError;
    @InjectView(R.id.tv_subtitle)
    TextView tv_subtitle;

    String title;
    String subtitle;
    String edit;
    /**
     * Raw InputType flags, passed as they are to the EditText's setInputType.
     */
    int type;

    /**
     * Called on every send click without a null check, so it must be non-null.
     */
    OnOkClick sendListener;

    public interface OnOkClick {
        void onClick(EditTextDialog dialog);
    }

    public EditTextDialog(Context context, String title, String subtitle, String edit, int type, OnOkClick sendListener) {
        super(context);
        this.title = title;
        this.subtitle = subtitle;
        this.edit = edit;
        this.type = type;
        this.sendListener = sendListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edittext);
        // Allow the soft keyboard to show for the dialog's EditText
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        // Binding must follow setContentView, because the injector requires every view to exist,
        // and the setText calls below need these fields filled.
        ButterKnife.inject(this);

        alertTitle.setText(title);
        tv_subtitle.setText(subtitle);
        etText.setText(edit);
        etText.setInputType(type);

        // Added after the initial setText, so filling in the starting text does not fire it; from
        // then on every edit hides the error shown by setError.
        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tvError.setVisibility(View.GONE);
            }
        });

        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing here closes the dialog; the listener decides whether to call setLoading,
                // setError or dismiss.
                sendListener.onClick(EditTextDialog.this);
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void setError(String error){
        // Ending the loading state first brings back the buttons and re-enables editing, so the
        // user can correct the input.
        setLoading(false);
        tvError.setText(error);
        tvError.setVisibility(View.VISIBLE);
    }

    public void setLoading(boolean loading) {
        pbLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
        btnCancel.setVisibility(loading ? View.GONE : View.VISIBLE);
        btnSend.setVisibility(loading ? View.GONE : View.VISIBLE);
        etText.setEnabled(!loading);
        // While loading, back presses and outside touches cannot close the dialog, and only the
        // progress bar shows in place of the two buttons.
        setCancelable(!loading);
    }

    @Override
    public void dismiss(){
        // The keyboard is hidden before super.dismiss removes the window.
        dismissKeyboard();
        super.dismiss();
    }

    private void dismissKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etText.getWindowToken(), 0);
    }
}
