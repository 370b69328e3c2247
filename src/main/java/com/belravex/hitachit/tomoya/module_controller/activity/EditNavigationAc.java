/*
 * Hosts a tabbed editor for one box. The UserBoxInfo passed to launch travels through the intent
 * into initViews, which builds a ViewPager of fragments and a MagicIndicator tab strip from one
 * string array. The pager adapter calls back through getFragment for each page, and tab taps come
 * back through onTabClick. Both adapters hold this activity as their listener until onDestroy
 * clears them.
 */
package com.belravex.hitachit.tomoya.module_controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.belravex.hitachit.tomoya.library_base.activity.BaseActivity;
import com.belravex.hitachit.tomoya.library_db.entity.UserBoxInfo;
import com.belravex.hitachit.tomoya.library_widget.dialog.LoadingDialog;
import com.belravex.hitachit.tomoya.module_controller.R;
import com.belravex.hitachit.tomoya.module_controller.adapter.TabNavigatorAdapter;
import com.belravex.hitachit.tomoya.module_controller.adapter.TabPagerAdapter;
import com.belravex.hitachit.tomoya.module_controller.callback.OnTabClickListener;
import com.belravex.hitachit.tomoya.module_controller.callback.TabPagerListener;
import com.belravex.hitachit.tomoya.module_controller.databinding.AcEditNavigationBinding;
import com.belravex.hitachit.tomoya.module_controller.fragment.CurtainFragment;
import com.belravex.hitachit.tomoya.module_controller.fragment.IlluminationFragment;
import com.belravex.hitachit.tomoya.module_controller.fragment.SenenFragment;
import com.belravex.hitachit.tomoya.module_controller.viewmodel.ControllerViewModel;

import java.util.Arrays;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * Description：编辑导航栏
 */
public class EditNavigationAc extends BaseActivity<AcEditNavigationBinding, ControllerViewModel> implements TabPagerListener, OnTabClickListener {
    /**
     * Created once in initViews with the tab count and reused if initViews runs again; it calls
     * getFragment to build each page.
     */
    private TabPagerAdapter tabPagerAdapter;
    private TabNavigatorAdapter tabNavigatorAdapter;
    private LoadingDialog loadingDialog;
    private CommonNavigator commonNavigator;
    /**
     * Box read from the "userboxinfo" extra; every page fragment is given this same object.
     */
    private UserBoxInfo userBoxInfo;

    /**
     * Stores the box under the key that initViews reads back; startActivity is used without a
     * request code, so no result goes back to the caller.
     */
    public static void launch(Activity activity, UserBoxInfo userBoxInfo) {
        Intent intent = new Intent(activity, EditNavigationAc.class); // 创建意图
        intent.putExtra("userboxinfo", userBoxInfo);
        activity.startActivity(intent); // 启动意图
    }

    @Override
    protected int getLayoutId() {
        return R.layout.l; // 返回布局ID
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
    protected void initImmersionBar() {
        super.initImmersionBar();
        // 开启ImmersionBar链式调用
        mImmersionBar.statusBarColor(R.color.g) // 设置状态栏背景颜色
                .fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.e)
                .init();
    }

    @Override
    protected void initViews() {
        super.initViews();
        userBoxInfo = (UserBoxInfo) getIntent().getSerializableExtra("userboxinfo");
        // Both adapters are built from this one array, so the page count and the tab count always
        // match.
        String[] tabs = this.getResources().getStringArray(R.array.d);
        if (tabPagerAdapter == null)
            tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), tabs.length);
        tabPagerAdapter.setListener(this);
        mViewDataBinding.viewPager.setAdapter(tabPagerAdapter);
        // A limit equal to the tab count keeps every page alive once created, so switching tabs
        // does not rebuild the fragments.
        mViewDataBinding.viewPager.setOffscreenPageLimit(tabs.length);
        if (commonNavigator == null)
            commonNavigator = new CommonNavigator(mReference.get());
        if (tabNavigatorAdapter == null)
            tabNavigatorAdapter = new TabNavigatorAdapter(Arrays.asList(tabs));
        tabNavigatorAdapter.setOnTabClickListener(this);
        commonNavigator.setAdapter(tabNavigatorAdapter);
        mViewDataBinding.magicIndicator.setNavigator(commonNavigator);
        // Binding makes the indicator follow pager swipes; taps on a tab go the other way, through
        // onTabClick to setCurrentItem.
        ViewPagerHelper.bind(mViewDataBinding.magicIndicator, mViewDataBinding.viewPager);
        mViewDataBinding.viewPager.setCurrentItem(0);
    }

    @Override
    protected void initWindow() {
        super.initWindow();
        mViewDataBinding.toolbar.setTitle("");
        setSupportActionBar(mViewDataBinding.toolbar);
        mViewDataBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null && !mReference.get().isFinishing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        // Both adapters are used here without null checks, so this expects initViews to have run;
        // clearing the listeners removes their references to this activity.
        tabNavigatorAdapter.setOnTabClickListener(null);
        tabPagerAdapter.setListener(null);
    }

    @Override
    public void onTabClick(View view, int index) {
        mViewDataBinding.viewPager.setCurrentItem(index);
    }

    /**
     * Positions 0 and 1 map to their own fragments, and every other position falls to
     * CurtainFragment, so a tab array longer than three would repeat that fragment.
     */
    @Override
    public Fragment getFragment(int position) {
        switch (position) {
            case 0:
                return SenenFragment.newInstance(userBoxInfo);
            case 1:
                return IlluminationFragment.newInstance(userBoxInfo);
            default:
                return CurtainFragment.newInstance(userBoxInfo);
        }
    }
}
