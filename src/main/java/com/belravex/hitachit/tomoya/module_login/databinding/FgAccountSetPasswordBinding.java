/*
 * Gives typed access to the views of a password entry layout and the static factories for it. Each
 * factory resolves to inflateInternal or ViewDataBinding.bind with R.layout.h. The plain overloads
 * forward to the deprecated ones, adding DataBindingUtil's default component. The fields are set
 * once in the constructor from views that the subclass pulls out of the inflated tree.
 */
package com.belravex.hitachit.tomoya.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belravex.hitachit.tomoya.library_widget.widget.CanSeeEditText;
import com.belravex.hitachit.tomoya.module_login.R;

public abstract class FgAccountSetPasswordBinding extends ViewDataBinding {

	@NonNull
	public final AppCompatButton confirmButton;
	@NonNull
	public final CanSeeEditText passwordEdit;
	@NonNull
	public final CanSeeEditText confirmPasswordEdit;
	@NonNull
	public final View divider;
	@NonNull
	public final Toolbar toolbar;
	@NonNull
	public final TextView titleText;
	@NonNull
	public final TextView hintText;
	@NonNull
	public final TextView messageText;

	/**
	 * The subclass in this document passes 0 for localFieldCount because it observes no fields.
	 * The eight view arguments arrive in the order the subclass casts them.
	 */
	protected FgAccountSetPasswordBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton confirmButton, CanSeeEditText passwordEdit, CanSeeEditText confirmPasswordEdit, View divider, Toolbar toolbar, TextView titleText, TextView hintText, TextView messageText) {
		super(bindingComponent, root, localFieldCount);
		this.confirmButton = confirmButton;
		this.passwordEdit = passwordEdit;
		this.confirmPasswordEdit = confirmPasswordEdit;
		this.divider = divider;
		this.toolbar = toolbar;
		this.titleText = titleText;
		this.hintText = hintText;
		this.messageText = messageText;
	}

	@NonNull
	public static FgAccountSetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Uses the default component from DataBindingUtil and passes through to the deprecated
		// four-argument form.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FgAccountSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FgAccountSetPasswordBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static FgAccountSetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		// With attachToRoot true the inflated tree joins root; otherwise root only supplies layout
		// parameters.
		return inflateInternal(inflater, R.layout.h, root, attachToRoot, bindingComponent);
	}

	@NonNull
	@Deprecated
	public static FgAccountSetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
		// Passes a null parent and attachToRoot false, so the returned root is detached until the
		// caller adds it.
		return inflateInternal(inflater, R.layout.h, null, false, bindingComponent);
	}

	@Nullable
	@Deprecated
	public static FgAccountSetPasswordBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
		// Binds an existing view; the cast relies on the library returning the binding registered
		// for R.layout.h.
		return (FgAccountSetPasswordBinding) bind(bindingComponent, view, R.layout.h);
	}
}
