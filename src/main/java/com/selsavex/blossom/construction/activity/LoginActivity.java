/*
 * Login screen that signs in by user name and password through the OAuth token service. Past
 * account names are kept as a JSON array in this activity's preferences under "account_recorder".
 * They are offered in an autocomplete drop-down whose rows have delete buttons. At start, a
 * "fromDesigner" intent fills the fields and logs in at once. Otherwise a stored "is_login" flag
 * in the "UserInfo" preferences skips straight to MainActivity. On a reply with status 1, the
 * token and authorization code go to the app singleton and to the session account. The flag is
 * then set, the name is recorded, and MainActivity opens with any designer and notification
 * extras.
 */
package com.selsavex.blossom.construction.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.error.VolleyError;
import com.android.volley.rpc.RpcFramework;
import com.android.volley.rpc.UI_Handler;
import com.selsavex.blossom.business.JsonHandler;
import com.selsavex.blossom.construction.BaseActivity;
import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.util.Logger;
import com.selsavex.blossom.construction.reconsitution.manager.session.AccountMode;
import com.selsavex.blossom.construction.reconsitution.manager.session.SessionManager;
import com.selsavex.blossom.construction.reconsitution.ui.activity.main.MainActivity;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.CommonAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.ViewHolder;
import com.selsavex.blossom.construction.service_api.Oauth2APIService;
import com.selsavex.blossom.construction.statistics.StatisticsManager;
import com.selsavex.blossom.modle.JsonResponse;
import com.selsavex.blossom.modle.imple.AccessTokenBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Account history loaded from preferences, newest first; this same list is passed to the
     * adapter and written back to preferences on add and delete.
     */
    private ArrayList<String> accountList;
    private AutoCompleteTextView mEmailView;
    private EditText mPasswordView;
    private Button loginBtn;
    private CommonAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ((ImageView) findViewById(R.id.iv_logo)).setImageResource(R.drawable.logo_jia);
        ((TextView) findViewById(R.id.tv_logo)).setText(R.string.title_zxpt_construction_manage);
        // Loaded before the adapter is built, since the adapter is created with this list.
        accountList = getAccountList();
        mEmailView = (AutoCompleteTextView) findViewById(R.id.email);
        mEmailView.setDropDownBackgroundResource(R.drawable.spinnerback);
        adapter = new CommonAdapter<String>(LoginActivity.this, accountList,
                R.layout.item_account) {
            @Override
            public void onBindViewHolder(ViewHolder holder, String item) {
                holder.setText(R.id.account, item);
                // Each row's position goes on its delete view so that onClick can find which entry
                // to remove.
                holder.getView(R.id.del).setTag(holder.getPosition());
                // Delete clicks are routed to the activity's onClick and handled by the R.id.del
                // case.
                holder.setOnClickListener(R.id.del, LoginActivity.this);
            }
        };
        mEmailView.setAdapter(adapter);
        mEmailView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (mEmailView == null || adapter == null) {
                    return;
                }
                // Picking a suggestion puts the full account name into the field.
                mEmailView.setText(adapter.getItem(i));
            }
        });
        mPasswordView = (EditText) findViewById(R.id.password);
        mPasswordView
                .setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView textView, int id,
                            KeyEvent keyEvent) {
                        // Either the layout's custom IME action id or DONE starts the login;
                        // returning true marks the action as handled.
                        if (id == R.integer.imeActionId
                                || id == EditorInfo.IME_ACTION_DONE) {
                            attemptLogin();
                            return true;
                        }
                        return false;
                    }
                });

        loginBtn =(Button) findViewById(R.id.email_sign_in_button);
        loginBtn.setOnClickListener(this);

        findViewById(R.id.forget_pswd).setOnClickListener(this);
        findViewById(R.id.recoder).setOnClickListener(this);
        // Auto login is tried first, and the stored flag is checked only when no designer login
        // ran; nextActivity gets a 0 delay here.
        if (!autoLogin(getIntent())) {
            SharedPreferences settings = getSharedPreferences("UserInfo", MODE_PRIVATE);
            if (settings.getBoolean("is_login", false)) {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                nextActivity(intent, 0);
            }
        }

    }

    /**
     * 当有fromDesigner扩展时自动登录
     */
    private boolean autoLogin(Intent intent) {
        // Relies on the email, password and login button views already being assigned in onCreate,
        // since it fills them and then clicks the button.
        if (intent.getBooleanExtra("fromDesigner", false)) {
            mEmailView.setText(getIntent().getStringExtra("userName"));
            mPasswordView.setText(getIntent().getStringExtra("psw"));
            // Going through onClick runs the same checks and request as a manual tap.
            onClick(loginBtn);
            return true;
        }
        return false;
    }

    private ArrayList<String> getAccountList() {
        String str = getPreferences(Activity.MODE_PRIVATE).getString("account_recorder", null);
        // A null parse result, such as when nothing is stored yet, is replaced by an empty list.
        List<String> list = JSON.parseArray(str, String.class);
        return list == null ? new ArrayList<String>() : (ArrayList<String>) list;
    }

    /**
     * 添加历史记录
     */
    public void addAccount(String account) {
        Logger.d("add account=" + account);
        // Names already present are ignored and not moved: with [b, a], adding a leaves it
        // unchanged, while adding c gives [c, b, a].
        if (accountList == null || accountList.contains(account))
            return;
        accountList.add(0, account);
        String json = JSON.toJSONString(accountList);
        getPreferences(Activity.MODE_PRIVATE).edit()
                .putString("account_recorder", json).apply();
    }

    /**
     * 处理点击事件
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.del:
                // Reads the position stored in onBindViewHolder to pick the entry to delete.
                int pos = (int) view.getTag();
                if (adapter != null) {
                    adapter.deleteItem(adapter.getItem(pos));
                    // The adapter holds accountList itself, so writing that list back saves the
                    // removal.
                    getPreferences(Activity.MODE_PRIVATE).edit()
                            .putString("account_recorder", JSON.toJSONString(accountList)).apply();
                }
                break;
            case R.id.email_sign_in_button:
                attemptLogin();
                break;
            case R.id.forget_pswd:
                startActivity(new Intent(this, ForgetPswdActivity.class));
                break;
            case R.id.recoder:
                // The history button opens the autocomplete drop-down with all saved accounts.
                if (mEmailView!=null)
                    mEmailView.showDropDown();
                break;
        }
    }

    /**
     * Attempts to sign in the account specified by the login form.
     * If there are form errors (missing fields, etc.), the
     * errors are presented and no actual login attempt is made.
     */
    public void attemptLogin() {

        // Reset errors.
        mEmailView.setError(null);
        mPasswordView.setError(null);

        // Store values at the time of the login attempt.
        String email = mEmailView.getText().toString();
        String password = mPasswordView.getText().toString();

        // The password is checked before the email, so with both empty the focus ends on the email
        // field, the last one assigned.
        boolean cancel = false;
        View focusView = null;

        // Check that a password was entered.
        if (TextUtils.isEmpty(password)) {
            mPasswordView.setError(getString(R.string.error_invalid_password));
            focusView = mPasswordView;
            cancel = true;
        }
        
        if (TextUtils.isEmpty(email)) {
            mEmailView.setError(getString(R.string.error_field_required));
            focusView = mEmailView;
            cancel = true;
        } else if (!isEmailValid(email)) {
            mEmailView.setError(getString(R.string.error_invalid_email));
            focusView = mEmailView;
            cancel = true;
        }
        
        
        if (cancel) {
            // focusView is always set whenever cancel is true, because each branch that sets
            // cancel also sets it.
            focusView.requestFocus();
        } else {
            // Progress opens before the request; the callbacks in login close it with a success or
            // failure message.
            showProgress(R.string.loging, false);
            login(email, password);
        }
    }

    private boolean isEmailValid(String email) {
        // TODO: Replace this with your own logic
        return true;
    }

    private boolean isPasswordValid(String password) {
        return password.length() > 8;
    }

    public void login(final String userName, String psw) {
        // Resets the session before each attempt so the reply fills a fresh account.
        SessionManager.getInstance().reInit();
        UI_Handler<JsonResponse> uiHandler = new UI_Handler<JsonResponse>() {

            @Override
            public void onErrorResponse(VolleyError error) {
                closeProgress(R.string.login_fail, 1500);
            }

            @Override
            public void onResponse(JsonResponse jsonResponse) {
                if (jsonResponse.isSuccess()) {
                    AccessTokenBean bean = (AccessTokenBean) jsonResponse.jsonBean;
                    // Only status 1 counts as signed in; any other status shows the server
                    // message, or the default failure text when that message is empty.
                    if (bean.getStatus() == 1) {
                        ConstructApp.getInstance().setAccessToken(
                                bean.getAccess_token());
                        ConstructApp
                                .getInstance()
                                .setAuthorization_code(
                                        bean.getAuthorization_code());
                        // This flag makes the next onCreate skip the form when there is no
                        // designer login.
                        getSharedPreferences("UserInfo", Context.MODE_PRIVATE).edit().putBoolean("is_login", true).apply();
                        // The newer screens send the token of the session's account.
                        AccountMode accountMode = SessionManager.getInstance().getAccountInfo();
                        // The user name, token and authorization code are saved on the session
                        // account before it is passed to SessionManager.login.
                        accountMode.setName(userName).setQjOauthToken(bean.getAccess_token())
                                .setAuthorizationCode(bean.getAuthorization_code()).save();
                        SessionManager.getInstance().login(accountMode);

                        ConstructApp.getInstance().setUserAccount(userName);
                        // The name is recorded only after a successful login.
                        addAccount(userName);
                        closeProgress(R.string.login_success, 1000);
                        Intent intent = getIntent();
                        Intent i = new Intent(getApplicationContext(), MainActivity.class);
                        // The designer flag and project id are forwarded only in the designer
                        // flow, while NOTIFY_MSG is always forwarded, even when absent.
                        if (intent.getBooleanExtra("fromDesigner", false)) {
                            i.putExtra("fromDesigner", true);
                            i.putExtra("project_id", intent.getStringExtra("project_id"));
                        }
                        i.putExtra("intent.extra.NOTIFY_MSG",intent.getSerializableExtra("intent.extra.NOTIFY_MSG"));
                        // MainActivity opens 1500 ms later, after the 1000 ms success message has
                        // been shown.
                        nextActivity(i,1500);
                    } else {
                        String errorMessage = bean.getMessage();
                        if(TextUtils.isEmpty(errorMessage)) {
                           errorMessage = getResources().getString(R.string.login_fail);
                        }
                        closeProgress(errorMessage, 1500);
                    }
                } else {
                    closeProgress(R.string.login_fail, 1500);
                }
            }
        };

        try {
            Oauth2APIService api = RpcFramework.produce(Oauth2APIService.class, new JsonHandler(AccessTokenBean.class),
                    uiHandler);
            // Sends the name and password to the token service; the reply comes back through the
            // uiHandler built above.
            api.getAccessToken(userName, psw);
        } catch (Exception e) {
            // An exception while building or issuing the call is printed and reported to
            // StatisticsManager.
            e.printStackTrace();
            StatisticsManager.getInstance().sendException(e);
        }
    }


}
