/*
 * Asks for an email address and requests a password reset through the Parse cloud function
 * requestPasswordReset. The send click first checks the text against the platform email pattern.
 * Only a match puts the dialog into its loading state and starts the call, whose callback either
 * dismisses with a toast or shows an error and restores the input. setLoading switches the
 * progress bar, the buttons, cancelability, the field and the host activity's progress indicator
 * together, and any edit to the field hides the error.
 */
package com.dravitia.designforce.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dravitia.designforce.R;
import com.dravitia.designforce.common.models.parseResponse.ParseResponse;
import com.dravitia.designforce.utils.ParseCloudBuilder;
import com.parse.FunctionCallback;
import com.parse.ParseException;

public class ForgotPasswordDialog extends AlertDialog {
    @InjectView(R.id.btnCancel)
    Button btnCancel;
    @InjectView(R.id.btnSend)
    Button btnSend;
    @InjectView(R.id.etEmail)
    EditText etEmail;
    @InjectView(R.id.pbLoading)
    ProgressBar pbLoading;
    @InjectView(R.id.tvError)
    TextView tvError;

    /**
     * Kept to reach the host activity and the input method service; setLoading casts it to
     * Activity, so it must be one.
     */
    private Context context;

    /**
     * Prefill for the email field, applied once in onCreate.
     */
    String email;

    public ForgotPasswordDialog(Context context, String email) {
        super(context);
        this.context = context;
        this.email = email;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_forgot_password);
        // Allow the soft keyboard to show for the dialog's EditText
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        ButterKnife.inject(this);

        etEmail.setText(email);

        // Registered after the prefill, so setting the initial text does not fire it.
        etEmail.addTextChangedListener(new TextWatcher() {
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
                // Input that fails the pattern, such as an empty field, only shows the message: no
                // request is made and the dialog stays editable.
                if (!Patterns.EMAIL_ADDRESS.matcher(etEmail.getText().toString()).matches()) {
                    tvError.setText("Enter a valid email address");
                    tvError.setVisibility(View.VISIBLE);
                } else {
                    // Entering the loading state before the call disables the field and hides
                    // send, which stops a second request while this one is pending.
                    setLoading(true);
                    tvError.setVisibility(View.GONE);
                    new ParseCloudBuilder<>("requestPasswordReset", ParseResponse.class)
                            .put("email", etEmail.getText().toString())
                            .build(new FunctionCallback<ParseResponse>() {
                                @Override
                                public void done(ParseResponse parseResponse, ParseException e) {
                                    if (e == null) {
                                        dismiss();
                                        Toast.makeText(getContext(), "Email Sent", Toast.LENGTH_SHORT).show();
                                    } else {
                                        // Error codes map to messages: a failed connection and a
                                        // script error from the cloud function each get their own
                                        // text, and every other code falls through to the generic
                                        // one.
                                        switch (e.getCode()) {
                                            case ParseException.CONNECTION_FAILED:
                                                tvError.setText("Check network connection");
                                                break;
                                            case ParseException.SCRIPT_ERROR:
                                                tvError.setText("No user exists with this email");
                                                break;
                                            default:
                                                tvError.setText("Unknown error");
                                        }
                                        tvError.setVisibility(View.VISIBLE);
                                        // Leaving the loading state last re-enables the field and
                                        // brings back the buttons, so the user can retry.
                                        setLoading(false);
                                    }
                                }
                            });
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void setLoading(boolean loading) {
        pbLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
        btnCancel.setVisibility(loading ? View.GONE : View.VISIBLE);
        btnSend.setVisibility(loading ? View.GONE : View.VISIBLE);
        // While loading, back presses and outside touches cannot close the dialog.
        setCancelable(!loading);
        ((Activity) context).setProgressBarIndeterminate(loading);
        etEmail.setEnabled(!loading);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        dismissKeyboard();
    }

    private void dismissKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etEmail.getWindowToken(), 0);
    }
}
