/*
 * Stand-in for the Baidu passport SDK's (com.baidu.sapi2) account service; it keeps no accounts.
 * login signs in any account and password that are not blank and sets the manager's "bduss" to a
 * fresh random token; blank ones fail. After 3 failed logins in a row a captcha is required:
 * getCaptchaKey is no longer null and every login answers CAPTCHA_REQUIRED until one carries the
 * text of the last getCaptcha image (a plain bitmap; its text is also logged). A MERGE login whose
 * account is 11 digits answers AMBIGUOUS_ACCOUNT, since a phone number and a user name could both
 * match; PHONE and USERNAME logins sign in. fastReg makes a new random account and signs it in.
 * Every answer is synchronous.
 */
package com.baidu.sapi2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;

import com.baidu.sapi2.dto.LoginDTO;

import java.security.SecureRandom;
import java.util.UUID;

public class SapiAccountService {
    private static final String TAG = "SapiAccountService";
    private static final int FAILURES_BEFORE_CAPTCHA = 3;
    private static final String CAPTCHA_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private static final String NAME_CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";

    private final SapiAccountManager manager;
    private final SecureRandom random = new SecureRandom();
    private int failures;
    private String captchaKey;
    private String captchaText;

    SapiAccountService(SapiAccountManager manager) {
        this.manager = manager;
    }

    public synchronized void login(SapiCallback cb, LoginDTO dto) {
        if (captchaKey != null
                && (captchaText == null || dto.captcha == null
                        || !captchaText.equalsIgnoreCase(dto.captcha.trim()))) {
            cb.onResult(SapiCallback.CAPTCHA_REQUIRED, "Enter the verification code shown", null);
            return;
        }
        if (isBlank(dto.account) || isBlank(dto.password)) {
            failures++;
            if (failures >= FAILURES_BEFORE_CAPTCHA && captchaKey == null) {
                captchaKey = UUID.randomUUID().toString();
            }
            cb.onResult(SapiCallback.FAILURE, "Account and password must not be blank", null);
            return;
        }
        if (dto.loginType == LoginDTO.LoginType.MERGE && dto.account.trim().matches("\\d{11}")) {
            cb.onResult(SapiCallback.AMBIGUOUS_ACCOUNT,
                    "Is " + dto.account.trim() + " a phone number or a user name?", null);
            return;
        }
        signIn();
        cb.onResult(SapiCallback.SUCCESS, "Signed in", null);
    }

    /**
     * Answers the new account's name: a letter and then letters or digits, length characters in
     * all.
     */
    public synchronized void fastReg(SapiCallback cb, int length) {
        StringBuilder name = new StringBuilder();
        name.append(NAME_CHARS.charAt(random.nextInt(26)));
        while (name.length() < length) {
            name.append(NAME_CHARS.charAt(random.nextInt(NAME_CHARS.length())));
        }
        signIn();
        cb.onResult(SapiCallback.SUCCESS, "Registered", name.toString());
    }

    public synchronized String getCaptchaKey() {
        return captchaKey;
    }

    /**
     * Draws new random captcha text on a bitmap and answers it; a login must then carry this text.
     */
    public synchronized void getCaptcha(SapiCallback cb) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            text.append(CAPTCHA_CHARS.charAt(random.nextInt(CAPTCHA_CHARS.length())));
        }
        captchaText = text.toString();
        Log.i(TAG, "captcha " + captchaKey + ": " + captchaText);

        Bitmap image = Bitmap.createBitmap(120, 48, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(32);
        canvas.drawText(captchaText, 12, 36, paint);
        cb.onResult(SapiCallback.SUCCESS, null, image);
    }

    private void signIn() {
        failures = 0;
        captchaKey = null;
        captchaText = null;
        manager.putSession("bduss", UUID.randomUUID().toString().replace("-", ""));
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }
}
