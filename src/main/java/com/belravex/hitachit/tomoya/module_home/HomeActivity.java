/*
 * Activity whose only override hands BaseActivity the layout id R.layout.d through getLayoutId.
 */
package com.belravex.hitachit.tomoya.module_home;

import com.belravex.hitachit.tomoya.library_base.activity.BaseActivity;

public class HomeActivity extends BaseActivity {

	@Override
	protected int getLayoutId() {
		return R.layout.d;
	}
}
