/*
 * Exposes a progress bar, divider, toolbar, title and web view from one layout, and offers
 * factories that inflate or bind that layout. All six factories end at the resource R.layout.g.
 * The overloads without a component fill in DataBindingUtil's default and forward to the
 * deprecated forms, which call the ViewDataBinding helpers.
 */
package com.belravex.hitachit.tomoya.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belravex.hitachit.tomoya.module_login.R;

public abstract class FgAccountServicePrivacyBinding extends ViewDataBinding {

	@NonNull
	public final ProgressBar progressBar;
	@NonNull
	public final View divider;
	@NonNull
	public final Toolbar toolbar;
	@NonNull
	public final TextView titleText;
	@NonNull
	public final WebView webView;

	/**
	 * Stores each view once in a final public field. The parent class receives only the component,
	 * the root and the count of observable fields.
	 */
	protected FgAccountServicePrivacyBinding(Object bindingComponent, View root, int localFieldCount, ProgressBar progressBar, View divider, Toolbar toolbar, TextView titleText, WebView webView) {
		super(bindingComponent, root, localFieldCount);
		this.progressBar = progressBar;
		this.divider = divider;
		this.toolbar = toolbar;
		this.titleText = titleText;
		this.webView = webView;
	}

	@NonNull
	public static FgAccountServicePrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FgAccountServicePrivacyBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FgAccountServicePrivacyBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static FgAccountServicePrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		// Delegates to inflateInternal, which returns the binding built for R.layout.g. With
		// attachToRoot true, the new tree is added to root.
		return inflateInternal(inflater, R.layout.g, root, attachToRoot, bindingComponent);
	}

	@NonNull
	@Deprecated
	public static FgAccountServicePrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
		// A null parent with attachToRoot false leaves the returned root detached, so the caller
		// places it.
		return inflateInternal(inflater, R.layout.g, null, false, bindingComponent);
	}

	@Nullable
	@Deprecated
	public static FgAccountServicePrivacyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
		// Binds to a view that already exists; the layout id passed here lets the library choose
		// the matching concrete binding.
		return (FgAccountServicePrivacyBinding) bind(bindingComponent, view, R.layout.g);
	}
}
