package com.calrovan.editor.login;

import app.androidx.SpanUtilsKt;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrovan.editor.databinding.DialogPrivacyReconfirmBinding;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.IntRange;

@Metadata(mv = {1, 5, 1}, k = 1, xi = 48, d1 = {"\0\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 \f2\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0001\fB\u0015\u0012\u000e\u0010\u0003\u001a\n\u0012\u0004\u0012\u00020\u0005\u0018\u00010\u0004\u00a2\u0006\u0002\u0010\u0006J\u0012\u0010\t\u001a\u00020\u00052\b\u0010\n\u001a\u0004\u0018\u00010\u000bH\u0016R\u0019\u0010\u0003\u001a\n\u0012\u0004\u0012\u00020\u0005\u0018\u00010\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\b\u00a8\u0006\r"}, d2 = {"Lcom/calrovan/editor/login/ReConfirmDialog;", "Lcom/calrovan/editor/base/SimpleDialogFragment;", "Lcom/calrovan/editor/databinding/DialogPrivacyReconfirmBinding;", "confirmCallback", "Lkotlin/Function0;", "", "(Lkotlin/jvm/functions/Function0;)V", "getConfirmCallback", "()Lkotlin/jvm/functions/Function0;", "build", "savedInstanceState", "Landroid/os/Bundle;", "Companion", "app_release"})
public final class ReConfirmDialog extends com.calrovan.editor.base.SimpleDialogFragment<com.calrovan.editor.databinding.DialogPrivacyReconfirmBinding> {
    @org.jetbrains.annotations.Nullable
    public final kotlin.jvm.functions.Function0<kotlin.Unit> confirmCallback;
    @org.jetbrains.annotations.NotNull
    public static final com.calrovan.editor.login.ReConfirmDialog.Companion Companion = new com.calrovan.editor.login.ReConfirmDialog.Companion(null);
    
    public ReConfirmDialog(@org.jetbrains.annotations.Nullable
    kotlin.jvm.functions.Function0<kotlin.Unit> confirmCallback) {
        super();
        this.confirmCallback = confirmCallback;
    }
    
    @java.lang.Override
    public void build(@org.jetbrains.annotations.Nullable
    android.os.Bundle savedInstanceState) {
        onView(view -> {
            int color = view.getResources().getColor(com.calrovan.editor.R.color.privacy_select_color);
            DialogPrivacyReconfirmBinding binding = getBinding();
            CharSequence text = null;
            TextView content;
            if (binding == null) {
                content = null;
            } else {
                content = binding.tvPrivacyTitle;
            }
            if (content != null) {
                content.setMovementMethod(LinkMovementMethod.getInstance());
            }
            DialogPrivacyReconfirmBinding textBinding = getBinding();
            TextView target;
            if (textBinding == null) {
                target = null;
            } else {
                target = textBinding.tvPrivacyTitle;
            }
            if (target != null) {
                DialogPrivacyReconfirmBinding sourceBinding = getBinding();
                if (sourceBinding != null) {
                    TextView source = sourceBinding.tvPrivacyTitle;
                    if (source != null) {
                        text = source.getText();
                    }
                }
                // Characters 4..8 link to the user policy, characters 9..13 to the privacy policy.
                SpannableStringBuilder builder = new SpannableStringBuilder(String.valueOf(text));
                IntRange userPolicyRange = new IntRange(4, 8);
                builder.setSpan(new UserPolicySpan(this), userPolicyRange.getFirst(), userPolicyRange.getLast(), 18);
                SpannableStringBuilder coloredBuilder = SpanUtilsKt.setForegroundColor(builder, color, new IntRange(4, 8));
                IntRange privacyPolicyRange = new IntRange(9, 13);
                coloredBuilder.setSpan(new PrivacyPolicySpan(this), privacyPolicyRange.getFirst(), privacyPolicyRange.getLast(), 18);
                target.setText(SpanUtilsKt.setForegroundColor(coloredBuilder, color, new IntRange(9, 13)));
            }
            DialogPrivacyReconfirmBinding closeBinding = getBinding();
            if (closeBinding != null) {
                ImageView close = closeBinding.ivPrivacyClose;
                if (close != null) {
                    close.setOnClickListener(clicked -> dismissAllowingStateLoss());
                }
            }
            DialogPrivacyReconfirmBinding confirmBinding = getBinding();
            if (confirmBinding != null) {
                TextView confirm = confirmBinding.tvPrivacyConfirm;
                if (confirm != null) {
                    confirm.setOnClickListener(clicked -> {
                        dismissAllowingStateLoss();
                        Function0<Unit> callback = getConfirmCallback();
                        if (callback != null) {
                            callback.invoke();
                        }
                    });
                }
            }
            return Unit.INSTANCE;
        });
    }
    
    @org.jetbrains.annotations.Nullable
    public final kotlin.jvm.functions.Function0<kotlin.Unit> getConfirmCallback() {
        return confirmCallback;
    }
    
    public static final class Companion {
        
        public Companion() {
            super();
        }
        
        @org.jetbrains.annotations.NotNull
        public final com.calrovan.editor.login.ReConfirmDialog newInstance(@org.jetbrains.annotations.Nullable
        kotlin.jvm.functions.Function0<kotlin.Unit> confirmCallback) {
            ReConfirmDialog dialog = new ReConfirmDialog(confirmCallback);
            dialog.setArguments(new Bundle());
            return dialog;
        }
        
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
