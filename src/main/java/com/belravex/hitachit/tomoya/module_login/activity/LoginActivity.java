/*
 * Sets up the login screen's navigation after the base activity has inflated layout a. The graph
 * is inflated, optionally given a userName default, and only then installed, so the first
 * destination already sees that value.
 */
package com.belravex.hitachit.tomoya.module_login.activity;

import androidx.navigation.NavArgument;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavType;
import androidx.navigation.fragment.NavHostFragment;

import com.belravex.hitachit.tomoya.library_base.activity.BaseActivity;
import com.belravex.hitachit.tomoya.library_base.viewmodel.BaseViewModel;
import com.belravex.hitachit.tomoya.module_login.R;
import com.belravex.hitachit.tomoya.module_login.databinding.AcLoginBinding;

/**
 * Hosts the login graph (AccountLoginFg first). An extra "userName" becomes the graph's userName
 * argument, which AccountLoginFg puts in the phone field.
 */
public class LoginActivity extends BaseActivity<AcLoginBinding, BaseViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.a;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Layout a must contain a NavHostFragment with id login_nav_host; otherwise host is null
        // and the next line throws.
        NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.login_nav_host);
        NavController navController = host.getNavController();
        NavGraph graph = navController.getNavInflater().inflate(R.xml.login_navigation);
        String userName = getIntent().getStringExtra("userName");
        // Without the extra, the graph gets no userName argument at all rather than an empty
        // default.
        if (userName != null) {
            graph.addArgument("userName", new NavArgument.Builder().setType(NavType.StringType).setDefaultValue(userName).build());
        }
        // setGraph runs last so the start destination is created from the graph with its arguments
        // already in place.
        navController.setGraph(graph);
    }
}
