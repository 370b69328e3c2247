/*
 * Lists the Wi-Fi networks found by a scan so the user can pick one for CfgNetWlanAc. initViews
 * shows a loading dialog, builds the list with WifiApUtil, marks the connected SSID and hands the
 * list to WifiAdapter. updateEmptyView then dismisses the dialog and switches wifiListLayout; it
 * runs at once and again 8 s later. Event-bus events refresh the list. Tapping an item finishes
 * any open CfgNetWlanAc, opens a new one with the chosen WifiInfo and closes this screen.
 */
package com.belravex.hitachit.tomoya.module_mine.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belravex.hitachit.tomoya.library_base.activity.BaseActivity;
import com.belravex.hitachit.tomoya.library_base.base_utils.BaseNetWorkUtils;
import com.belravex.hitachit.tomoya.library_base.bean.WifiInfo;
import com.belravex.hitachit.tomoya.library_base.event.BaseEvent;
import com.belravex.hitachit.tomoya.library_base.event.IEventBus;
import com.belravex.hitachit.tomoya.library_base.event.WifiEvent;
import com.belravex.hitachit.tomoya.library_base.interf.OnItemClickListener;
import com.belravex.hitachit.tomoya.library_base.manager.AppManager;
import com.belravex.hitachit.tomoya.library_network.netty.tcp.WifiInfoEvent;
import com.belravex.hitachit.tomoya.library_network.utils.WifiApUtil;
import com.belravex.hitachit.tomoya.library_widget.dialog.LoadingDialog;
import com.belravex.hitachit.tomoya.module_mine.R;
import com.belravex.hitachit.tomoya.module_mine.adapter.WifiAdapter;
import com.belravex.hitachit.tomoya.module_mine.databinding.AcWifiInfoListBinding;
import com.belravex.hitachit.tomoya.module_mine.viewmodel.MineViewModel;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class WifiInfoListAc extends BaseActivity<AcWifiInfoListBinding, MineViewModel> implements IEventBus {
	/**
	 * Replaced in initViews and onEvent; null or empty makes updateEmptyView show wifiListLayout.
	 */
	private List<WifiInfo> wifiList;
	private WifiAdapter wifiAdapter;
	
	private LoadingDialog loadingDialog;
	
	/**
	 * Dismisses the dialog only while not finishing. wifiListLayout is VISIBLE for a null or empty
	 * list and GONE otherwise.
	 */
	private void updateEmptyView() {
		if (null != loadingDialog && !isFinishing()) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
		
		if (null == wifiList || wifiList.size() <= 0) {
			mViewDataBinding.wifiListLayout.setVisibility(View.VISIBLE);
		} else {
			mViewDataBinding.wifiListLayout.setVisibility(View.GONE);
		}
	}
	
	public static void launch(Context context) {
		Intent intent = new Intent(context, WifiInfoListAc.class);
		context.startActivity(intent);
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.j;
	}
	
	@Override
	protected boolean hasBackButton() {
		return true;
	}
	
	@Override
	protected boolean immersionBar() {
		return true;
	}
	
	@Override
	protected void initData() {
		super.initData();
	}
	
	@Override
	protected void initImmersionBar() {
		super.initImmersionBar();
		mImmersionBar
			.statusBarColor(R.color.e)
			.fitsSystemWindows(true)
			.statusBarDarkFont(false)
			.navigationBarColor(R.color.c)
			.init();
	}
	
	@Override
	protected void initViews() {
		super.initViews();
		// The adapter is created only once, even if initViews runs again.
		if (null == wifiAdapter) {
			wifiAdapter = new WifiAdapter(mReference.get());
		}
		
		if (null != loadingDialog && !mReference.get().isFinishing()) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
		
		if (null == loadingDialog) {
			loadingDialog = new LoadingDialog(mReference.get(), 10000L, R.style.a, R.string.p, false, true);
			// Any key event finishes the activity, and returning false leaves the key unconsumed.
			loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					finish();
					return false;
				}
			});
		}
		
		loadingDialog.show();
		
		// After 8000 ms the empty check runs again on the current list and dismisses any dialog
		// still open.
		mEventHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				updateEmptyView();
			}
		}, 8000);
		
		LinearLayoutManager layoutManager = new LinearLayoutManager(mReference.get());
		mViewDataBinding.wifiRecycler.setLayoutManager(layoutManager);
		mViewDataBinding.wifiRecycler.setHasFixedSize(true);
		mViewDataBinding.wifiRecycler.setAdapter(wifiAdapter);
		wifiAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(@NonNull View holder, int position) {
				// mIsResumed works as a tap lock: the first tap sets it, and later taps return
				// early until onResume resets it.
				if (mIsResumed) {
					return;
				}
				mIsResumed = true;
				
				if (null == wifiList || wifiList.size() <= 0) {
					return;
				}
				
				// Any CfgNetWlanAc already open is finished first, so only the new one remains.
				AppManager.getInstance().finishActivity(CfgNetWlanAc.class);
				
				// position indexes wifiList, the same list given to the adapter.
				WifiInfo wifiInfo = wifiList.get(position);
				CfgNetWlanAc.launch(mReference.get(), wifiInfo);

				finish();
			}
		});
		
		wifiList = WifiApUtil.sortScaResult(mReference.get());
		String connectedWifiName = BaseNetWorkUtils.getWifiSSID(mReference.get());
		if (!TextUtils.isEmpty(connectedWifiName)) {
			// A connected name containing "unknown" is skipped. Here the return value of
			// wifiListSet is not kept, unlike in onEvent.
			if (connectedWifiName.indexOf("unknown") == -1) {
				WifiApUtil.wifiListSet(wifiList, connectedWifiName, 0);
			}
		}
		wifiAdapter.setListAndNotifyDataSetChanged(wifiList);
		
		// Runs right after the list is filled, so the dialog shown above is dismissed at once.
		updateEmptyView();
	}
	
	@Override
	protected void initWindow() {
		super.initWindow();
		mViewDataBinding.toolbar.setTitle("");
		setSupportActionBar(mViewDataBinding.toolbar);
		mViewDataBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	@Subscribe
	public void onEvent(BaseEvent baseEvent) {
		// A WifiInfoEvent rebuilds the list and rechecks the empty view, without the "unknown"
		// check from initViews. A WifiEvent rebuilds the list only while the network is connected,
		// and it skips the empty check.
		if (baseEvent instanceof WifiInfoEvent) {
			String connectedWifiName = BaseNetWorkUtils.getWifiSSID(mReference.get());
			wifiList = WifiApUtil.wifiListSet(wifiList, connectedWifiName, 0);
			wifiAdapter.setListAndNotifyDataSetChanged(wifiList);
			updateEmptyView();
		} else if (baseEvent instanceof WifiEvent) {
			if (((WifiEvent)baseEvent).isNetworkConnected()) {
				String connectedWifiName = BaseNetWorkUtils.getWifiSSID(mReference.get());
				wifiList = WifiApUtil.wifiListSet(wifiList, connectedWifiName, 0);
				wifiAdapter.setListAndNotifyDataSetChanged(wifiList);
			}
		}
	}
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return true;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Releases the tap lock so items respond again after returning to this screen.
		mIsResumed = false;
	}
}
