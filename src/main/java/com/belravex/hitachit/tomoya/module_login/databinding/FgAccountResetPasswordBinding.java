/*
 * Holds typed references to the views of one layout, plus static factories that produce a concrete
 * binding for it. Every factory ends in either inflateInternal or ViewDataBinding.bind, with the
 * same layout resource R.layout.f. The three non-deprecated overloads only add DataBindingUtil's
 * default component and forward to the deprecated overloads that take a component argument. The
 * instance they return is therefore the subclass the library maps to that layout, and the public
 * fields are filled once by this constructor.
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

public abstract class FgAccountResetPasswordBinding extends ViewDataBinding {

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
	 * localFieldCount is how many observable fields the subclass tracks; the subclass in this
	 * document passes 0. Every view argument is stored in a final field, so the references stay
	 * fixed for the binding's lifetime.
	 */
	protected FgAccountResetPasswordBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton confirmButton, CanSeeEditText passwordEdit, CanSeeEditText confirmPasswordEdit, View divider, Toolbar toolbar, TextView titleText, TextView hintText, TextView messageText) {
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
	public static FgAccountResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FgAccountResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FgAccountResetPasswordBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static FgAccountResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		// attachToRoot follows LayoutInflater rules: when it is true the new tree is added to
		// root, and when it is false root is used only for layout parameters.
		return inflateInternal(inflater, R.layout.f, root, attachToRoot, bindingComponent);
	}

	@NonNull
	@Deprecated
	public static FgAccountResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
		// Inflates with a null parent and attachToRoot false, so the returned root has no parent
		// and the caller must add it to a hierarchy.
		return inflateInternal(inflater, R.layout.f, null, false, bindingComponent);
	}

	@Nullable
	@Deprecated
	public static FgAccountResetPasswordBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
		// Wraps a view that has already been inflated instead of inflating a new tree. The layout
		// id tells the binding mapper which concrete class to build.
		return (FgAccountResetPasswordBinding) bind(bindingComponent, view, R.layout.f);
	}
}
