/*
 * Shows the invitation sent screen with its title bar hidden. The done button finishes the whole
 * hosting activity rather than only leaving this fragment.
 */
package com.dravitia.designforce.fragment;

import android.os.Bundle;

import butterknife.OnClick;

import com.dravitia.designforce.R;

public class InvitationSentFragment extends FragmentBase {

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_invitation_sent;
    }

    @Override
    protected String onSetTitle() {
        return getActivity().getString(R.string.invitation_sent_fragment_title);
    }

    @Override
    public void onFragmentSetup(Bundle savedInstanceState) {
        hideTitleBar();
    }

    @OnClick(R.id.btnDone)
    void doneClicked() {
        getActivity().finish();
    }
}
