/*
 * Makes a span of text clickable so that tapping it opens the privacy policy page in the activity
 * hosting the given dialog.
 */
package com.calrovan.editor.login;

import app.androidx.WebUtils;

import app.androidx.WebUtils;

public final class PrivacyPolicySpan extends android.text.style.ClickableSpan {
    public final com.calrovan.editor.login.ReConfirmDialog dialog;
    
    public PrivacyPolicySpan(com.calrovan.editor.login.ReConfirmDialog dialog) {
        super();
        this.dialog = dialog;
    }
    
    @java.lang.Override
    public void onClick(@org.jetbrains.annotations.NotNull
    android.view.View widget) {
        // The page address is fixed, and the clicked view is not used; only the dialog's activity
        // is.
        WebUtils.openUrl(dialog.requireActivity(), "http://download.policy.example/resources/com.example.app/html/PrivacyPolicy-zh.html");
    }
}
