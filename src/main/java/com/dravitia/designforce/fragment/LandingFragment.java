/*
 * Shows a landing screen without a title bar that offers two paths: the sign-up button opens
 * CreateTeamFragment and the extra button opens LoginFragment. Each path passes on the
 * loginJoinListener given through setLoginJoinListener, so it should be set before a button is
 * tapped, or the next fragment receives null.
 */
package com.dravitia.designforce.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.dravitia.designforce.R;
import com.dravitia.designforce.activity.LoginJoinListener;

public class LandingFragment extends FragmentBase
{
    //
    // Data Elements from Setup
    //

    /**
     * Pointer that will have the implemented login/join
     */
    protected LoginJoinListener loginJoinListener;

    @OnClick(R.id.btnSignUp)
    public void openSignUp(View v){
        CreateTeamFragment createTeamFragment = new CreateTeamFragment();
        createTeamFragment.setLoginJoinListener(loginJoinListener);
        addFragment(createTeamFragment);
    }

    @OnClick(R.id.btnExtra)
    public void openLogin(View v){
        LoginFragment loginFragment = new LoginFragment();
        loginFragment.setLoginJoinListener(loginJoinListener);
        addFragment(loginFragment);        
    }

    /**
     * The field is read at click time, not during setup, so a call made after the view is built
     * still reaches the next fragment.
     */
    public void setLoginJoinListener(LoginJoinListener loginJoinListener) {
        this.loginJoinListener = loginJoinListener;
    }

    @Override
    protected int getLayoutResource()
    {
        return R.layout.fragment_landing;
    }

    @Override
    protected String onSetTitle()
    {
        return null;
    }

    @Override
    public void onFragmentSetup(Bundle savedInstanceState)
    {
        hideTitleBar();
    }
}
