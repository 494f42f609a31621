/*
 * Builds the account-and-password login view from named layout resources and wires listeners that
 * keep the clear icons, the history arrow, the history list and the login button's enabled state
 * in step with the text and focus of the fields. While binding, it asks AccountService for saved
 * accounts. On success it prefills the first account and attaches an AccountHistoryList popup used
 * for picking and removing accounts. The login button sends either the selected account's stored
 * password or the typed one to LoginService.login. Third-party buttons open
 * ThirdPartyLoginActivity, and edits are reported to the controller when it implements
 * InputAwareController.
 */
package com.baidu.bdgame.sdk.internal;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.platformsdk.LoginActivity;
import com.baidu.platformsdk.ThirdPartyLoginActivity;
import com.baidu.platformsdk.controller.ViewController;

import java.util.List;

public class AccountLoginPanel {

    EditText accountInput;

    /**
     * When this field gains focus, the history list collapses and the arrow icon resets to its
     * unfold state.
     */
    EditText focusCatcher;

    EditText passwordInput;

    ImageView accountClearButton;

    ImageView passwordClearButton;

    /**
     * Stays null until loadAccounts returns a non-empty list. The arrow and focus listeners check
     * it to decide whether a history list can be shown.
     */
    AccountHistoryList historyPopup;

    /**
     * Holds the history popup; the list is shown or hidden by toggling this layout's visibility.
     */
    LinearLayout historyLayout;

    ImageView accountArrowButton;

    /**
     * Set when an account is prefilled or picked from history. While it is set, login uses its
     * credential password rather than the text field.
     */
    AccountInfo selectedAccount;

    private View rootView;

    private TextView findPasswordText;

    private Button loginButton;
    private ImageView qqLoginButton;
    private ImageView renrenLoginButton;
    private ImageView sinaLoginButton;
    private ImageView txweiboLoginButton;
    private ImageView logoImage;
    private LinearLayout otherAccountLayout;
    private boolean showThirdParty;

    ViewController controller;

    /**
     * Request code passed to ThirdPartyLoginActivity.start for every provider.
     */
    private static final int THIRD_PARTY_REQUEST_CODE = 999;

    /**
     * The controller's activity is cast to LoginActivity, so this panel must be hosted by that
     * activity or the cast throws. The callback is registered before the third-party screen is
     * launched.
     */
    private void startThirdPartyLogin(ThirdPartyLoginType protocol) {
        ((LoginActivity) controller.getActivity()).setThirdPartyLoginCallback(new ResultCallback() {
            @Override
            public void onResult(int code, String message, Object result) {
                controller.loadStatusHide();
                if (code == 0) {
                    controller.setFinishActivityCallbackResult(code, message, result);
                }
            }
        });
        ThirdPartyLoginActivity.start(controller.getActivity(), THIRD_PARTY_REQUEST_CODE, protocol);
    }

    /**
     * Records tracking event 2 and shows the controller's loading status before starting the login
     * request.
     */
    private void loginWithAccount(final String password) {
        LoginStats.record(controller.getContext(), 2);
        controller.loadStatusShow(null);
        LoginService.login(controller.getContext(), 2, accountInput.getText().toString(), password, new ResultCallback() {
            @Override
            public void onResult(int code, String message, Object result) {
                controller.loadStatusHide();
                if (code == 0) {
                    controller.setFinishActivityCallbackResult(code, message, result);
                }
            }
        });
    }

    /**
     * Views are inflated and bound in the constructor, so the controller must already supply a
     * context and activity.
     */
    public AccountLoginPanel(ViewController controller, boolean thirdParty) {
        this.controller = controller;
        this.showThirdParty = thirdParty;
        this.initViews();
    }

    /**
     * Every view is looked up by resource name through ResourceUtils. bindListeners runs last
     * because its listeners use all of these fields, and any id missing from the layout would
     * leave a null field there.
     */
    private void initViews() {
        Context context = controller.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        rootView = inflater.inflate(ResourceUtils.getLayoutId(context, "bdp_controller_account_login_91"), null);

        focusCatcher = rootView.findViewById(ResourceUtils.getId(context, "edtFocus"));
        accountInput = rootView.findViewById(ResourceUtils.getId(context, "edtAccount"));
        accountClearButton = rootView.findViewById(ResourceUtils.getId(context, "imgAccountDel"));
        accountArrowButton = rootView.findViewById(ResourceUtils.getId(context, "imgArrow"));
        passwordInput = rootView.findViewById(ResourceUtils.getId(context, "edtPass"));
        passwordClearButton = rootView.findViewById(ResourceUtils.getId(context, "imgPassDel"));
        findPasswordText = rootView.findViewById(ResourceUtils.getId(context, "txtFindPass"));
        loginButton = rootView.findViewById(ResourceUtils.getId(context, "btnLogin"));

        otherAccountLayout = rootView.findViewById(ResourceUtils.getId(context, "linOtherAccount"));
        qqLoginButton = rootView.findViewById(ResourceUtils.getId(context, "imgQqLogin"));
        renrenLoginButton = rootView.findViewById(ResourceUtils.getId(context, "imgRenrenLogin"));
        sinaLoginButton = rootView.findViewById(ResourceUtils.getId(context, "imgSinaLogin"));
        txweiboLoginButton = rootView.findViewById(ResourceUtils.getId(context, "imgTxweiboLogin"));

        logoImage = rootView.findViewById(ResourceUtils.getId(context, "imgLogo"));
        historyLayout = rootView.findViewById(ResourceUtils.getId(context, "linHistory"));

        bindListeners();
    }

    private void bindListeners() {

        accountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, final int start, final int before, final int count) {
                updateLoginButton();
                // Whenever the typed text differs from the field's tag, the selected account is
                // forgotten and the password is cleared, so a stored credential is not sent under
                // an edited name.
                if (!s.toString().equals(accountInput.getTag())) {
                    selectedAccount = null;
                    passwordInput.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Icons change only while the field has focus, so text set from code while
                // unfocused leaves them alone. With empty text the arrow and history show;
                // otherwise the clear icon shows and history hides.
                boolean isAccountEmpty = TextUtils.isEmpty(s);
                if(accountInput.isFocused()) {
                    accountArrowButton.setVisibility(View.GONE);
                    if(isAccountEmpty) {
                        accountArrowButton.setVisibility(View.VISIBLE);
                        accountClearButton.setVisibility(View.GONE);
                        historyLayout.setVisibility(View.VISIBLE);
                    } else {
                        historyLayout.setVisibility(View.GONE);
                        accountClearButton.setVisibility(View.VISIBLE);
                    }
                    notifyController();
                }
            }
        });

        accountInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Both icons are hidden first and then at most one is shown again. Losing focus
                // therefore leaves neither icon and skips notifying the controller.
                accountClearButton.setVisibility(View.GONE);
                accountArrowButton.setVisibility(View.GONE);

                if(hasFocus) {
                    if(accountInput.length() > 0) {
                        accountClearButton.setVisibility(View.VISIBLE);
                    } else {
                        accountArrowButton.setVisibility(View.VISIBLE);
                        // History opens on focus only after accounts have loaded.
                        if(historyPopup != null) {
                            historyLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    notifyController();
                }
            }
        });

        accountClearButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Clearing the text also runs the text watchers, which refresh the login button.
                accountInput.setText("");
                passwordInput.setText("");
                accountArrowButton.setVisibility(View.VISIBLE);
                accountClearButton.setVisibility(View.GONE);
            }

        });

        focusCatcher.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    accountArrowButton.setImageResource(ResourceUtils.getDrawableId(controller.getContext(), "bdp_account_icon_unfold_selector"));
                    historyLayout.setVisibility(View.GONE);
                }
            }
        });

        accountArrowButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // With a loaded history, the arrow toggles the list based on isShown and swaps the
                // fold and unfold icons. Without one, it only moves focus to the account field,
                // whose focus listener then updates the icons.
                if(historyPopup != null) {
                    if(!historyLayout.isShown()) {
                        historyLayout.setVisibility(View.VISIBLE);
                        accountArrowButton.setImageResource(ResourceUtils.getDrawableId(controller.getContext(), "bdp_account_icon_fold_selector"));
                    } else {
                        accountArrowButton.setImageResource(ResourceUtils.getDrawableId(controller.getContext(), "bdp_account_icon_unfold_selector"));
                        historyLayout.setVisibility(View.GONE);
                    }
                } else {
                    accountInput.requestFocus();
                }
            }
        });

        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateLoginButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean isPasswordEmpty = TextUtils.isEmpty(s);
                // Same focus-only rule as the account field: the clear icon tracks whether the
                // password is empty.
                if(passwordInput.isFocused()) {
                    if(isPasswordEmpty) {
                        passwordClearButton.setVisibility(View.GONE);
                    } else {
                        passwordClearButton.setVisibility(View.VISIBLE);
                    }
                    notifyController();
                }
            }

        });

        passwordInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                passwordClearButton.setVisibility(View.GONE);
                if(hasFocus && passwordInput.length() > 0) {
                    passwordClearButton.setVisibility(View.VISIBLE);
                }

                if(hasFocus) {
                    // Focusing the password collapses any open history and resets the arrow to its
                    // unfold icon.
                    if(historyPopup != null && historyLayout.getVisibility() != View.GONE) {
                        historyLayout.setVisibility(View.GONE);
                        accountArrowButton.setImageResource(ResourceUtils.getDrawableId(controller.getContext(), "bdp_account_icon_unfold_selector"));
                    }
                    notifyController();
                }
            }

        });

        passwordClearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordInput.setText("");
            }
        });

        findPasswordText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the find-password text only moves focus to the root view.
                rootView.requestFocus();
            }
        });

        loginButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // A selected account's stored credential takes priority over the field, which may
                // be showing a placeholder rather than the real password.
                if(selectedAccount != null) {
                    loginWithAccount(selectedAccount.getCredential().getPassword());
                } else {
                    String password = passwordInput.getText().toString();
                    loginWithAccount(password);
                }
            }

        });

        // With third-party login on, the provider row replaces the logo and each button passes its
        // provider string. Otherwise the logo shows and the row stays hidden.
        if(showThirdParty) {
            otherAccountLayout.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);
            qqLoginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startThirdPartyLogin(new ThirdPartyLoginType("qq", controller.getActivity()));
                }
            });

            renrenLoginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startThirdPartyLogin(new ThirdPartyLoginType("renren", controller.getActivity()));
                }
            });

            sinaLoginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startThirdPartyLogin(new ThirdPartyLoginType("sina", controller.getActivity()));
                }
            });

            txweiboLoginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startThirdPartyLogin(new ThirdPartyLoginType("txweibo", controller.getActivity()));
                }
            });
        } else {
            otherAccountLayout.setVisibility(View.GONE);
            logoImage.setVisibility(View.VISIBLE);
        }

        // Loaded with argument 2; the callback answers before loadAccounts returns.
        AccountService.loadAccounts(controller.getContext(), 2, new ResultCallback() {
            @Override
            public void onResult(int code, String message, Object result) {
                onAccountsLoaded(code, message, (List) result);
            }

            public void onAccountsLoaded(int errorCode, String statusMessage, List accounts) {

                // Nothing changes unless the call succeeds with errorCode 0 and at least one
                // account.
                if(errorCode == 0 && accounts != null && accounts.size() > 0) {
                    // Prefills only when both fields are still empty, so anything typed before the
                    // load finished is kept.
                    if(TextUtils.isEmpty(accountInput.getText()) && TextUtils.isEmpty(passwordInput.getText())) {
                        selectedAccount = (AccountInfo) accounts.get(0);

                        accountInput.setTag(selectedAccount.getUsername());
                        accountInput.setText(selectedAccount.getUsername());
                        if(selectedAccount.getCredential() != null && !TextUtils.isEmpty(selectedAccount.getCredential().getPassword())) {
                            // The password field shows the first 12 characters of Digests.hexDigest
                            // of the account name, and the full hash goes into its tag. The hash
                            // must be at least 12 characters long, or substring throws.
                            String md5Pass = Digests.hexDigest(selectedAccount.getUsername().getBytes());
                            passwordInput.setText(md5Pass.substring(0, 12));
                            passwordInput.setTag(md5Pass);
                        } else {
                            passwordInput.setText("");
                        }
                    }
                    // The popup is created and shown inside historyLayout. Emptying it hides the
                    // layout and resets the arrow icon.
                    historyPopup = new AccountHistoryList(controller.getContext(), accounts);
                    historyPopup.show(historyLayout, new AccountHistoryEmptyListener(){
                        @Override
                        public void onEmpty() {
                            historyLayout.setVisibility(View.GONE);
                            accountArrowButton.setImageResource(ResourceUtils.getDrawableId(controller.getContext(), "bdp_account_icon_unfold_selector"));
                        }
                    });
                    historyPopup.setOnSelectListener(new OnAccountSelectListener() {
                        @Override
                        public void onAccountSelected(AccountInfo account) {
                            // Picking an account sets selectedAccount before changing the text,
                            // fills the password placeholder the same way as the prefill, and
                            // closes the list.
                            selectedAccount = account;
                            accountInput.setTag(account.getUsername());
                            accountInput.setText(account.getUsername());
                            if(selectedAccount.getCredential() != null && !TextUtils.isEmpty(selectedAccount.getCredential().getPassword())) {
                                String md5Pass = Digests.hexDigest(account.getUsername().getBytes());
                                passwordInput.setText(md5Pass.substring(0, 12));
                                passwordInput.setTag(md5Pass);
                            } else {
                                passwordInput.setText("");
                            }
                            historyLayout.setVisibility(View.GONE);
                            accountArrowButton.setImageResource(ResourceUtils.getDrawableId(controller.getContext(), "bdp_account_icon_unfold_selector"));
                        }
                    });
                    historyPopup.setOnRemoveListener(new OnAccountRemoveListener(){
                        @Override
                        public void onAccountRemoved(AccountInfo account) {
                            String currentInput = accountInput.getText().toString();
                            // The fields are cleared only when the removed account's name equals
                            // the current account text exactly.
                            if(account.getUsername().equals(currentInput)) {
                                accountInput.setText("");
                                passwordInput.setText("");
                            }
                        }
                    });
                    // The arrow becomes visible once a history exists, even if the account field
                    // is not focused.
                    accountArrowButton.setVisibility(View.VISIBLE);
                }
            }
        });
        // Sets the initial button state from whatever the fields hold after the load.
        updateLoginButton();
    }

    /**
     * Login is enabled only when both fields are non-empty; for example, account "abc" with an
     * empty password leaves it disabled.
     */
    final void updateLoginButton() {
        String account = accountInput.getEditableText().toString();
        String password = passwordInput.getEditableText().toString();

        if(TextUtils.isEmpty(account)) {
            loginButton.setEnabled(false);
        } else if(TextUtils.isEmpty(password)) {
            loginButton.setEnabled(false);
        } else {
            loginButton.setEnabled(true);
        }

    }

    /**
     * Only controllers that implement InputAwareController are told about input changes; others
     * are skipped.
     */
    final  void notifyController() {
        if(controller instanceof InputAwareController) {
            ((InputAwareController)controller).onInputChanged();
        }
    }

    public View getView() {
        // rootView is always set by the constructor. If it were ever null, calling initViews again
        // would re-inflate, rebind every listener and reload the accounts.
        if(rootView == null) {
            this.initViews();
        }
        return rootView;
    }
}
