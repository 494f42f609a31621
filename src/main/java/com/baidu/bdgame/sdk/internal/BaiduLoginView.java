/*
 * Builds and drives the account login form: initViews inflates the layout and finds every widget,
 * then bindListeners attaches one listener object per widget and starts two asynchronous account
 * loads. The callbacks of those loads prefill the form and build the history dropdown. A login
 * takes one of several paths: a saved credential (loginWithAccount, or submitLogin when the
 * password field still holds the placeholder), typed input sent through the SapiAccountManager
 * account service (loginWithInput), the stored session (loginWithSession), or fastRegister. The
 * package-private fields are shared state that the listener and callback classes read and write
 * directly. updateLoginButtonState must run after any change to the inputs or to the verify-code
 * row.
 */
package com.baidu.bdgame.sdk.internal;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.platformsdk.LoginActivity;
import com.baidu.platformsdk.controller.ViewController;
import com.baidu.sapi2.SapiAccountManager;
import com.baidu.sapi2.dto.LoginDTO;
import com.baidu.sapi2.utils.StatEvent;
import com.baidu.sapi2.utils.StatService;

/**
 * Acts as the touch listener for the three inputs and the login button, so a touch on any of them
 * can report the one-time login statistic.
 */
public class BaiduLoginView implements View.OnTouchListener {

    int identityHash;

    /**
     * Starts true and is cleared by the first reportEvent call, so reportEvent sends at most one
     * statistic event per instance.
     */
    private boolean statEventPending = true;

    ViewController viewController;
    LoginListener listener;
    /**
     * Becomes true through showRegisterEntry, which runs when the single-account load yields no
     * phone-bound account.
     */
    boolean registerMode = false;

    /**
     * Read in bindListeners to decide whether the logo and the alternative-login row are shown and
     * given click handlers.
     */
    private boolean showOtherLogin;

    private View loginView;
    EditText focusHolder;
    EditText accountInput;
    ImageView clearAccountButton;
    ImageView accountArrow;

    EditText passwordInput;
    ImageView clearPasswordButton;
    private TextView findPasswordText;

    private LinearLayout verifyCodeLayout;
    EditText verifyCodeInput;
    ImageView verifyCodeImage;
    ImageView clearVerifyCodeButton;
    private ImageView verifyCodeLoading;
    private ImageView changeVerifyCodeButton;

    private Button loginButton;
    private Button oneKeyRegisterButton;
    TextView createAccountText;

    private LinearLayout baiduChannelLayout;
    private LinearLayout otherLoginLayout;
    private Button otherLoginButton91;
    private Button otherLoginDkButton;
    private ImageView logoImage;

    /**
     * Container that AccountHistoryList fills with saved-account rows; AccountSelectedListener
     * hides it after a pick.
     */
    LinearLayout historyLayout;

    /**
     * Saved account currently shown in the form; submitLogin checks it together with the password
     * field's tag to decide whether to log in with the stored credential instead of the typed
     * password.
     */
    AccountInfo selectedAccount;
    /**
     * Created by AccountListCallback only when the saved-account list is non-empty, so it stays
     * null otherwise.
     */
    AccountHistoryList accountHistory;

    public BaiduLoginView(ViewController viewController, boolean showOtherLogin) {
        this.viewController = viewController;
        this.showOtherLogin = showOtherLogin;
        this.identityHash = hashCode();
        // Builds the whole form at once, so the widget fields are assigned by the time the
        // constructor returns, provided the layout contains every looked-up id.
        initViews();
    }

    /**
     * Logs in with a saved account's stored credential rather than typed text, and is reached from
     * AccountClickListener. It records a statistic and shows a message before the loading status
     * appears, and AccountLoginCallback receives the result.
     */
    void loginWithAccount(AccountInfo accountInfo) {
        LoginStats.record(viewController.getContext(), 5);
        MessageHelper.show(viewController.getActivity(),
                MessageTable.get(7));
        viewController.loadStatusShow(ResourceUtils.getString(
                viewController.getContext(), "bdp_dialog_loading_login"));
        AccountService.login(viewController.getContext(), accountInfo.getUsername(),
                accountInfo.getCredential(), new AccountLoginCallback(this));
    }

    void loginWithInput(LoginDTO.LoginType loginType) {
        // Only the account is normalized; password and verification code are sent exactly as
        // typed, so an empty code goes out as an empty captcha when no verify-code row is shown.
        String account = AccountTools.normalize(accountInput.getEditableText().toString());
        String password = passwordInput.getEditableText().toString();
        String verifyCode = verifyCodeInput.getEditableText().toString();

        LoginDTO dto = new LoginDTO();
        dto.account = account;
        dto.password = password;
        dto.captcha = verifyCode;
        dto.loginType = loginType;
        // The cast requires the controller's activity to be a LoginActivity, otherwise a
        // ClassCastException is thrown before any request is made. The callback is registered
        // before the request is started.
        LoginActivity activity = (LoginActivity) viewController.getActivity();
        activity.setLoginCallback(new LoginActivityCallback(this));

        // LoginResultCallback receives the outcome of this request.
        SapiAccountManager
                .getInstance()
                .getAccountService()
                .login(new LoginResultCallback(this), dto);
    }

    /**
     * The login-button rule depends on whether this row is visible, so the button state is
     * recomputed after every toggle. GONE also removes the row's space from the layout.
     */
    void setVerifyCodeVisible(boolean isVisible) {
        if (isVisible) {
            verifyCodeLayout.setVisibility(View.VISIBLE);
        } else {
            verifyCodeLayout.setVisibility(View.GONE);
        }
        updateLoginButtonState();
    }

    /**
     * Widgets are found by resource name through ResourceUtils. If the inflated layout lacks a
     * looked-up id, findViewById returns null and the listener binding that follows fails.
     */
    private void initViews() {
        Context context = viewController.getContext();

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null root, so the form is not attached to anything until the caller
        // places the view returned by getView.
        this.loginView = inflater.inflate(
                ResourceUtils.getLayoutId(context, "bdp_controller_account_login_baidu"), null);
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
        verifyCodeLayout = loginView
                .findViewById(ResourceUtils.getId(context, "linVerifycode"));
        verifyCodeInput = loginView
                .findViewById(ResourceUtils.getId(context, "edtVerifycode"));
        clearVerifyCodeButton = loginView
                .findViewById(ResourceUtils.getId(context, "imgVerifycodeDel"));
        verifyCodeImage = loginView
                .findViewById(ResourceUtils.getId(context, "imgVerifycode"));
        verifyCodeLoading = loginView
                .findViewById(ResourceUtils.getId(context, "imgVerifycodeLoading"));
        changeVerifyCodeButton = loginView
                .findViewById(ResourceUtils.getId(context, "imgChangeVerifycode"));
        loginButton = loginView.findViewById(ResourceUtils.getId(context, "btnLogin"));
        oneKeyRegisterButton = loginView
                .findViewById(ResourceUtils.getId(context, "btnOneKeyRegister"));
        createAccountText = loginView
                .findViewById(ResourceUtils.getId(context, "txtCreateAccount"));
        baiduChannelLayout = loginView
                .findViewById(ResourceUtils.getId(context, "linBaiduChannel"));
        otherLoginLayout = loginView
                .findViewById(ResourceUtils.getId(context, "linOtherLogin"));
        otherLoginButton91 = loginView
                .findViewById(ResourceUtils.getId(context, "btnOtherLogin91"));
        otherLoginDkButton = loginView
                .findViewById(ResourceUtils.getId(context, "btnOtherLoginDk"));
        logoImage = loginView.findViewById(ResourceUtils.getId(context, "imgLogo"));
        historyLayout = loginView
                .findViewById(ResourceUtils.getId(context, "linHistory"));
        // Must run last, after every field is assigned, because it dereferences nearly every
        // widget.
        bindListeners();
    }

    /**
     * Swaps the captcha image for a loading animation, or back again. INVISIBLE rather than GONE
     * keeps both images' space, so the row does not shift. The loading view's background must be
     * an AnimationDrawable or the cast throws.
     */
    final void setVerifyCodeLoading(boolean loading) {
        if (loading) {
            verifyCodeImage.setVisibility(View.INVISIBLE);
            verifyCodeLoading.setVisibility(View.VISIBLE);
            AnimationDrawable animationDrawable = (AnimationDrawable) verifyCodeLoading
                    .getBackground();
            animationDrawable.start();
        } else {
            verifyCodeImage.setVisibility(View.VISIBLE);
            verifyCodeLoading.setVisibility(View.INVISIBLE);
            AnimationDrawable animationDrawable = (AnimationDrawable) verifyCodeLoading
                    .getBackground();
            animationDrawable.stop();
        }
    }

    /**
     * Each listener is a separate class holding this view and changing its package-private fields.
     * The method ends by starting the saved-account loads and computing the initial button state
     * from whatever text the fields hold at that point.
     */
    private void bindListeners() {
        accountInput.setOnTouchListener(this);
        accountInput.addTextChangedListener(new AccountTextWatcher(this));
        accountInput.setOnFocusChangeListener(new AccountFocusListener(this));
        clearAccountButton.setOnClickListener(new ClearAccountClickListener(this));
        focusHolder.setOnFocusChangeListener(new FocusHolderFocusListener(this));
        accountArrow.setOnClickListener(new AccountArrowClickListener(this));
        passwordInput.setOnTouchListener(this);
        passwordInput.addTextChangedListener(new PasswordTextWatcher(this));
        passwordInput.setOnFocusChangeListener(new PasswordFocusListener(this));
        passwordInput.setOnEditorActionListener(new PasswordEditorActionListener(this));
        clearPasswordButton.setOnClickListener(new ClearPasswordClickListener(this));
        findPasswordText.setOnClickListener(new FindPasswordClickListener(this));
        verifyCodeInput.setOnTouchListener(this);
        verifyCodeInput.addTextChangedListener(new VerifyCodeTextWatcher(this));
        verifyCodeInput.setOnFocusChangeListener(new VerifyCodeFocusListener(this));
        clearVerifyCodeButton.setOnClickListener(new ClearVerifyCodeClickListener(this));
        changeVerifyCodeButton.setOnClickListener(new ChangeVerifyCodeClickListener(this));
        loginButton.setOnTouchListener(this);
        loginButton.setOnClickListener(new LoginClickListener(this));
        // The button's visibility follows OneKeyChecker, but its click listener is attached either
        // way.
        if (!OneKeyChecker.isSupported(viewController.getContext())) {
            oneKeyRegisterButton.setVisibility(View.GONE);
        } else {
            oneKeyRegisterButton.setVisibility(View.VISIBLE);
        }
        oneKeyRegisterButton.setOnClickListener(new OneKeyRegisterClickListener(this));

        // The alternative-login click listeners are attached only in this branch, so with
        // showOtherLogin false those buttons get no handlers here.
        if (showOtherLogin) {
            baiduChannelLayout.setVisibility(View.VISIBLE);
            otherLoginButton91.setOnClickListener(new OtherLogin91ClickListener(this));
            otherLoginDkButton.setOnClickListener(new OtherLoginDkClickListener(this));
            logoImage.setVisibility(View.VISIBLE);
            updateOtherLoginButtons();
        } else {
            logoImage.setVisibility(View.GONE);
            baiduChannelLayout.setVisibility(View.GONE);
        }

        // Loads one account; AccountInfoCallback then turns the create-account text into either a
        // one-tap login or the register entry.
        AccountService.loadAccount(viewController.getContext(),
                new AccountInfoCallback(this));

        // Loads the saved-account list with argument 0, where DkLoginView passes 1;
        // AccountListCallback prefills the form and builds the history dropdown.
        AccountService.loadAccounts(viewController.getContext(), 0,
                new AccountListCallback(this));
        updateLoginButtonState();
    }

    /**
     * Always hides the loading status. Only when the flag is true does it set the finish result on
     * the controller, with code 0, the login string and no extra data.
     */
    final void finishLogin(boolean showToast) {
        viewController.loadStatusHide();
        if(showToast) {
            Context context = viewController.getContext();
            viewController.setFinishActivityCallbackResult(
                    0,
                    context.getString(ResourceUtils.getString(context, "bdp_passport_login")),
                    null);
        }
    }

    /**
     * Chooses between a saved-credential login and a typed login. It recomputes the hex digest of
     * the normalized username and compares it with the tag that AccountListCallback or
     * AccountSelectedListener stored on the password field.
     */
    final void submitLogin() {
        MessageHelper.show(viewController.getContext(),
                StatBuilders.create(203).build(true));
        final String username = AccountTools.normalize(accountInput.getEditableText().toString());
        String md5 = Digests.hexDigest(username.getBytes());
        // the password field still holds the placeholder filled in for the saved account
        if (selectedAccount != null
                && username.equals(selectedAccount.getUsername())
                && md5.equals(passwordInput.getTag())) {
            // Both checks must hold: the username still equals the selected account, and the tag
            // equals its digest. After picking saved account "a" and then editing the username to
            // "b", the first check fails and the typed MERGE login runs instead.
            viewController.loadStatusShow(ResourceUtils.getString(viewController.getContext(),
                    "bdp_dialog_loading_login"));
            AccountService.login(viewController.getContext(), username,
                    selectedAccount.getCredential(), new AccountLoginCallback(this));
        } else {
            // Typed credentials go through loginWithInput with the MERGE login type.
            loginWithInput(LoginDTO.LoginType.MERGE);
        }
    }

    /**
     * Shows each alternative-login button only when its checker reports that app as installed;
     * INVISIBLE keeps the button's slot. The row hides only when neither is present, so hasDk true
     * and has91 false leaves the row visible with one empty slot.
     */
    final void updateOtherLoginButtons() {
        boolean hasDk = ThirdPartyChecker.isDkInstalled(viewController.getContext());
        boolean has91 = ThirdPartyChecker.is91Installed(viewController.getContext());
        otherLoginDkButton.setVisibility(hasDk ? View.VISIBLE : View.INVISIBLE);
        otherLoginButton91.setVisibility(has91 ? View.VISIBLE : View.INVISIBLE);
        otherLoginLayout.setVisibility(has91 || hasDk ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Enables login only when account and password are non-empty and, while the verify-code row is
     * visible, the code is non-empty too. For example, account "a", password "p" and an empty code
     * with the row shown leave the button disabled. Text is checked by length only, so whitespace
     * counts as input.
     */
    final void updateLoginButtonState() {
        String account = accountInput.getEditableText().toString();
        String password = passwordInput.getEditableText().toString();
        String verifyCode = verifyCodeInput.getEditableText().toString();
        if (TextUtils.isEmpty(account)) {
            loginButton.setEnabled(false);
        } else if (TextUtils.isEmpty(password)) {
            loginButton.setEnabled(false);
        } else if (verifyCodeLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(verifyCode)) {
            loginButton.setEnabled(false);
        } else {
            loginButton.setEnabled(true);
        }
    }

    /**
     * Switches the create-account text to the register label and replaces its click listener,
     * which drops any one-tap login listener set earlier by AccountInfoCallback.
     */
    final void showRegisterEntry() {
        registerMode = true;
        createAccountText.setText(ResourceUtils.getString(viewController.getContext(),
                "bdp_account_username_register"));
        createAccountText.setOnClickListener(new RegisterClickListener(this));
    }

    /**
     * Logs in with the session value that SapiAccountManager holds under the given key, paired
     * with the normalized typed username; the password field is not read.
     */
    final void loginWithSession() {
        viewController.loadStatusShow(ResourceUtils.getString(viewController.getContext(),
                "bdp_dialog_loading_login"));
        String bduss = SapiAccountManager.getInstance().getSession("bduss");
        String username = AccountTools.normalize(accountInput.getEditableText().toString());
        AccountService.loginWithBduss(viewController.getContext(), username, bduss,
                new AccountLoginCallback(this));
    }

    /**
     * Shows a message built through StatBuilders, then asks the account service for a fast
     * registration; FastRegisterCallback handles the outcome.
     */
    final void fastRegister() {
        MessageHelper
                .show(viewController.getContext(),
                        StatBuilders.create(207).build(true));
        SapiAccountManager.getInstance().getAccountService()
                .fastReg(new FastRegisterCallback(this), 10);
    }

    /**
     * Asks whether the entry is a phone number or a username: the positive button picks phone and
     * the negative picks username, and each listener receives the builder as well as this view.
     * Nothing is shown while the activity is finishing, so no dialog is attached to a window that
     * is going away.
     */
    final void showLoginTypeDialog() {
        Activity activity = viewController.getActivity();
        if (!activity.isFinishing()) {
            DialogBuilder dialogBuilder = new DialogBuilder(activity);
            dialogBuilder.setTitle(activity.getString(
                    ResourceUtils.getString(activity, "bdp_account_login_type_confirm")));
            dialogBuilder.setPositiveButton(
                    activity.getString(ResourceUtils.getString(activity,
                            "bdp_account_login_type_confirm_phone")),
                    new ConfirmPhoneListener(this, dialogBuilder));
            dialogBuilder.setNegativeButton(
                    activity.getString(ResourceUtils.getString(activity,
                            "bdp_account_login_type_confirm_username")),
                    new ConfirmUsernameListener(this, dialogBuilder));
            dialogBuilder.show();
        }
    }

    /**
     * Requests a captcha image only when the account service already holds a non-empty captcha
     * key; otherwise the call does nothing.
     */
    final void fetchCaptcha() {
        String captchaKey = SapiAccountManager.getInstance().getAccountService()
                .getCaptchaKey();
        if (!TextUtils.isEmpty(captchaKey)) {
            SapiAccountManager.getInstance().getAccountService()
                    .getCaptcha(new CaptchaCallback(this));
        }
    }


    /**
     * 获取视图
     *
     * @return 视图
     */
    public View getView() {
        // The constructor already ran initViews, so this branch rebuilds the form only if
        // loginView is still null. Every call sends the page-view event, unlike reportEvent, which
        // sends only once.
        if (loginView == null) {
            initViews();
        }

        StatService.onEvent(StatEvent.PV_LOGIN);

        return loginView;
    }

    public void setListener(LoginListener listener) {
        this.listener = listener;
    }

    /**
     * 统计
     *
     * @param type the stat event
     * @see StatEvent
     */
    protected void reportEvent(StatEvent type) {
        // The first event type wins and later calls with any type are dropped, so the OP_LOGIN
        // event from onTouch is sent at most once per instance.
        if (statEventPending) {
            statEventPending = false;
            StatService.onEvent(type);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        reportEvent(StatEvent.OP_LOGIN);
        // Returning false leaves the touch unconsumed, so the widget still focuses, takes typing
        // or clicks as usual.
        return false;
    }

}
