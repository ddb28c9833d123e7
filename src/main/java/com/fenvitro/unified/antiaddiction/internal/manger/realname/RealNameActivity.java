/*
 * A real-name verification dialog. The user enters a name and ID number, which are checked locally
 * by `RealNameManager` and then submitted through `RealNameApi`. The result is shown as a toast
 * and dispatched to `RealNameManager`. On success, pending review or a null result the dialog
 * closes, and success also triggers `TimeLimitManager.refreshAppStatus`. `EventManager` receives
 * event code 0 when shown, 1 when skipped and 2 on a local validation error. Input is saved
 * through `AccountManager` on submit and on every stop. The static `isRunning` flag tracks whether
 * a dialog is open.
 */
package com.fenvitro.unified.antiaddiction.internal.manger.realname;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.Layout;
import android.text.TextUtils;
import android.text.method.NumberKeyListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.applog.tracker.Tracker;
import com.fenvitro.unified.antiaddiction.R;
import com.fenvitro.unified.antiaddiction.api.event.EventManager;
import com.fenvitro.unified.antiaddiction.api.event.RealNameEvent;

import unnamed.AccountInfo2;
import unnamed.AccountManager;
import unnamed.DisplayUtils;
import unnamed.Logger;
import unnamed.RealNameApi;
import unnamed.RealNameCallback;
import unnamed.RealNameManager;
import unnamed.RealNameResult;
import unnamed.TimeLimitManager;
import unnamed.ToastUtils;

public class RealNameActivity extends Activity {

    public EditText nameInput;
    public EditText idNumberInput;
    public TextView descView;

    public ProgressDialog progressDialog;
    public AccountInfo2 userInfo;

    /**
     * Static, so it is shared across instances. It is set in `start` before the activity exists,
     * so it is already true during launch. It is cleared in `finish`, `onDestroy` and `onStop`.
     */
    public static boolean isRunning = false;
    public int source;

    /**
     * 启动实名认证页面，source 为触发来源
     */
    public static void start(Context context, int source) {
        Logger.info("RealNameActivity", "start");
        isRunning = true;
        // The intent is built from and started on the application context, so
        // `FLAG_ACTIVITY_NEW_TASK` is required.
        Intent intent = new Intent(context.getApplicationContext(), RealNameActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("source", source);
        context.getApplicationContext().startActivity(intent);
    }

    /**
     * The progress dialog and the saved input come before the request, so the entries persist
     * whatever the outcome.
     */
    public final void requestRealName(String name, String idNumber) {
        Logger.info("RealNameActivity", "realName, name: " + name);
        showProgress();
        saveInput();

        RealNameApi.submit(this, name, idNumber, new RealNameCallback() {
            @Override
            public void onFinish(final RealNameResult result) {
                // The API callback may arrive on any thread, so the toast and view work are moved
                // onto the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Logger.info("RealNameActivity", "realName onFinish: " + result);
                        hideProgressDialog();

                        // A null result gives `realname_error`; otherwise success gives
                        // `realname_success`, pending review gives `realname_processing`, and
                        // anything else gives `realname_fail`.
                        int resultMsgId = 0;
                        if (result != null) {
                            if (result.isSuccess()) {
                                resultMsgId = R.string.realname_success;
                            } else {
                                //认证待审核
                                if (result.isProcessing()) {
                                    resultMsgId = R.string.realname_processing;
                                } else {
                                    resultMsgId = R.string.realname_fail;
                                }
                            }
                        } else {
                            resultMsgId = R.string.realname_error;
                        }
                        if (resultMsgId != 0) {
                            ToastUtils.showToast(RealNameActivity.this, resultMsgId);
                        }
                        //分发认证结果
                        RealNameManager.INSTANCE.dispatchResult(result);
                        //判断是否需要结束当前页面
                        if (result == null || result.isSuccess() || result.isProcessing()) {
                            finish();

                            // 认证成功立即请求接口
                            if (null != result && result.isSuccess()) {
                                Logger.info("RealNameActivity", "realName success, checkNow");
                                TimeLimitManager.INSTANCE.refreshAppStatus(RealNameActivity.this);
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    public void finish() {
        Logger.info("RealNameActivity", "finish");
        isRunning = false;
        super.finish();
    }

    @SuppressLint("SetTextI18n")
    public final void initViews() {
        Button skip = (Button) findViewById(R.id.btn_skip);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                Logger.info("RealNameActivity", "close");
                // Skipping dispatches a null result, the same value listeners get for a failed
                // request, and then sends event code 1.
                RealNameManager.INSTANCE.dispatchResult(null);
                finish();
                //取消实名认证的回调
                EventManager.INSTANCE.callbackRealNameEvent(new RealNameEvent(source, 1));
            }
        });

        nameInput = (EditText) findViewById(R.id.editText_name);
        // `userInfo` is loaded in `onCreate` before `initViews`, so the fields can be prefilled
        // from it.
        nameInput.setText(userInfo.getName());

        descView = (TextView) findViewById(R.id.textView_desc);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            descView.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }
        // Two U+3000 ideographic spaces indent the first line of the tip.
        descView.setText("\u3000\u3000" + getResources().getString(R.string.realname_tip));

        idNumberInput = (EditText) findViewById(R.id.editText_idNumber);
        idNumberInput.setText(userInfo.getIdNumber());
        // Only the digits and X or x can be typed; the phone input type selects a numeric-style
        // keyboard.
        idNumberInput.setKeyListener(new NumberKeyListener() {
            @NonNull
            @Override
            public char[] getAcceptedChars() {
                return new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'X', 'x'};
            }

            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_PHONE;
            }
        });

        Button submit = (Button) findViewById(R.id.button_submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                String name = nameInput.getText().toString();
                String idNumber = idNumberInput.getText().toString();
                Logger.info("RealNameActivity", "submit, name: " + name);
                // An empty or null error string means the input is valid. Otherwise the error is
                // toasted and event code 2 is sent carrying `STATUS_LOCAL_ERROR`, and nothing is
                // submitted.
                String errorStr = RealNameManager.validateNameAndIdNumber(
                        RealNameActivity.this, name, idNumber);
                if (TextUtils.isEmpty(errorStr)) {
                    Logger.info("RealNameActivity", "localCheckSuccess");
                    requestRealName(name, idNumber);
                } else {
                    Logger.info("RealNameActivity", "localCheckError: " + errorStr);
                    ToastUtils.showToast(RealNameActivity.this, errorStr);
                    //提交实名认证结果的回调
                    EventManager.INSTANCE.callbackRealNameEvent(new RealNameEvent(source, 2,
                            new RealNameResult(RealNameResult.STATUS_LOCAL_ERROR, errorStr)));
                }
            }
        });

        // It is not cancelable, so it stays up until `hideProgressDialog` runs from the result
        // callback or `onDestroy`.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setTitle(R.string.realname_process_wait);
        progressDialog.setIndeterminate(true);
    }

    public final void showProgress() {
        // Guards against showing it twice if submit is tapped again while a request is pending.
        if (progressDialog.isShowing()) {
            return;
        }
        progressDialog.show();
    }

    public final void hideProgressDialog() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Writes the current text into `userInfo` and persists it. It is called on submit and on every
     * stop, so partly typed values are kept.
     */
    public final void saveInput() {
        String name = nameInput.getText().toString();
        String idNumber = idNumberInput.getText().toString();
        userInfo.setName(name);
        userInfo.setIdNumber(idNumber);
        AccountManager.INSTANCE.saveAccountInfo(this, userInfo);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_realname);

        //获取传递过来的source，未获取到则为-1
        source = getIntent().getIntExtra("source", -1);
        //获取用户账号信息
        userInfo = AccountManager.INSTANCE.getAccountInfo(this);

        initViews();

        // The window is sized like the age dialog: screen width minus 32dp, with wrapped height.
        // `setFinishOnTouchOutside(false)` keeps a tap outside the window from closing it.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        int padding = DisplayUtils.dp2px(this, 32);
        attributes.width = DisplayUtils.getScreenWidth(this) - padding;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);
        setFinishOnTouchOutside(false);

        //触发实名认证的回调
        EventManager.INSTANCE.callbackRealNameEvent(new RealNameEvent(source, 0));

    }

    @Override
    public void onDestroy() {
        Logger.info("RealNameActivity", "onDestroy");
        // The progress dialog is dismissed before the activity is torn down, so its window is not
        // left attached.
        hideProgressDialog();
        super.onDestroy();
        isRunning = false;
    }

    @Override
    public void onDetachedFromWindow() {
        Logger.info("RealNameActivity", "onDetachedFromWindow");
        super.onDetachedFromWindow();
    }

    @Override
    public void onStop() {
        Logger.info("RealNameActivity", "onStop");
        super.onStop();
        // The input is saved before any finish below. A stop that is not already a finish, such as
        // switching away, closes the dialog through `finish`, which clears `isRunning`.
        saveInput();
        if (isFinishing()) {
            isRunning = false;
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Tracker.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
