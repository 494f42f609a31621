/*
 * Builds a reduced login form with only account and password. initViews inflates its layout and
 * finds the widgets, then bindListeners attaches the Dk listener classes and starts loading the
 * saved-account list for the history dropdown. The package-private fields are shared state that
 * those listeners and DkAccountListCallback read and write. Unlike BaiduLoginView, it has no
 * verify-code row, statistics or alternative logins.
 */
package com.baidu.bdgame.sdk.internal;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.platformsdk.controller.ViewController;

public class DkLoginView {

    private View loginView;
    EditText focusHolder;
    EditText accountInput;
    ImageView clearAccountButton;
    ImageView accountArrow;

    EditText passwordInput;
    ImageView clearPasswordButton;
    private TextView findPasswordText;

    private Button loginButton;
    private ImageView logoImage;

    LinearLayout historyLayout;

    AccountInfo selectedAccount;
    AccountHistoryList accountHistory;

    ViewController viewController;
    /**
     * When true, bindListeners hides the logo with GONE, so it takes no space.
     */
    private boolean hideLogo;

    public DkLoginView(ViewController viewController, boolean hideLogo) {
        this.viewController = viewController;
        this.hideLogo = hideLogo;
        // The form is built at construction, so getView normally returns it without rebuilding.
        initViews();
    }

    /**
     * Widgets are found by resource name through ResourceUtils. All of them must be assigned
     * before bindListeners runs, because it dereferences each one.
     */
    private void initViews() {
        Context context = viewController.getContext();

        LayoutInflater inflater = LayoutInflater.from(context);
        this.loginView = inflater.inflate(
                ResourceUtils.getLayoutId(context, "bdp_controller_account_login_dk"), null);
        focusHolder = loginView.findViewById(ResourceUtils.getId(context, "edtFocus"));
        accountInput = loginView.findViewById(ResourceUtils.getId(context, "edtAccount"));
        clearAccountButton = loginView
                .findViewById(ResourceUtils.getId(context, "imgAccountDel"));
        accountArrow = loginView
                .findViewById(ResourceUtils.getId(context, "imgArrow"));
        passwordInput = loginView.findViewById(ResourceUtils.getId(context, "edtPass"));
        clearPasswordButton = loginView
                .findViewById(ResourceUtils.getId(context, "imgPassDel"));
        findPasswordText = loginView
                .findViewById(ResourceUtils.getId(context, "txtFindPass"));
        loginButton = loginView.findViewById(ResourceUtils.getId(context, "btnLogin"));
        logoImage = loginView.findViewById(ResourceUtils.getId(context, "imgLogo"));
        historyLayout = loginView
                .findViewById(ResourceUtils.getId(context, "linHistory"));
        bindListeners();
    }

    /**
     * Passes 1 to loadAccounts where BaiduLoginView passes 0, and DkAccountListCallback then
     * prefills the form. The button state is computed last, from whatever text the fields hold at
     * that point.
     */
    private void bindListeners() {
        accountInput.addTextChangedListener(new DkAccountTextWatcher(this));
        accountInput.setOnFocusChangeListener(new DkAccountFocusListener(this));
        clearAccountButton.setOnClickListener(new DkClearAccountClickListener(this));
        focusHolder.setOnFocusChangeListener(new DkFocusHolderFocusListener(this));
        accountArrow.setOnClickListener(new DkAccountArrowClickListener(this));
        passwordInput.addTextChangedListener(new DkPasswordTextWatcher(this));
        passwordInput.setOnFocusChangeListener(new DkPasswordFocusListener(this));
        clearPasswordButton.setOnClickListener(new DkClearPasswordClickListener(this));
        findPasswordText.setOnClickListener(new DkFindPasswordClickListener(this));
        loginButton.setOnClickListener(new DkLoginClickListener(this));
        if (hideLogo) {
            logoImage.setVisibility(View.GONE);
        } else {
            logoImage.setVisibility(View.VISIBLE);
        }
        AccountService.loadAccounts(viewController.getContext(), 1,
                new DkAccountListCallback(this));
        updateLoginButtonState();
    }

    /**
     * Enables login only when both account and password text are non-empty; whitespace counts as
     * text because TextUtils.isEmpty checks length only.
     */
    final void updateLoginButtonState() {
        String account = accountInput.getEditableText().toString();
        String password = passwordInput.getEditableText().toString();
        if (TextUtils.isEmpty(account)) {
            loginButton.setEnabled(false);
        } else if (TextUtils.isEmpty(password)) {
            loginButton.setEnabled(false);
        } else {
            loginButton.setEnabled(true);
        }
    }

    /**
     * Calls onViewReady only when the controller also implements LoginHost; any other controller
     * is left alone.
     */
    final void notifyHost() {
        if (viewController instanceof LoginHost) {
            ((LoginHost) viewController).onViewReady();
        }
    }

    /**
     * 获取视图
     *
     * @return 视图
     */
    public View getView() {
        // Acts only as a guard, since the constructor already built the form; unlike
        // BaiduLoginView, no statistic is sent here.
        if (loginView == null) {
            initViews();
        }
        return loginView;
    }

}
