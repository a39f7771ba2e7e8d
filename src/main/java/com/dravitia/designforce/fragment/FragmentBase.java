/*
 * Gives each screen a shared frame of title bar, back button, action button and content area.
 * onCreateView inflates that frame, inflates the subclass layout into its content area, binds
 * annotated views and caches the title bar views. Only then does it call onFragmentSetup and
 * onSetTitle, so subclasses can use every bound view during setup. Screens ask for new fragments
 * through a listener, and fall back to the hosting activity when none was set.
 */
package com.dravitia.designforce.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravitia.designforce.R;
import com.dravitia.designforce.utils.Log;

public abstract class FragmentBase extends Fragment {

  /**
   * True after onDestroyView and false again after the next onCreateView, so viewsNull tells
   * whether the bound views have been cleared.
   */
  boolean isDestroyed = false;

  public boolean viewsNull() {
    return isDestroyed;
  }

  public interface FragmentChangeRequestListener {
    void onAddFragmentRequest(Fragment fragment);
  }

  private ViewGroup content;
  private View root;

  View titleBar;
  TextView tvTitle;
  ImageView btnAction;
  TextView tvAction;

  @Nullable
  protected FragmentChangeRequestListener listener;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    root = inflater.inflate(R.layout.fragment_base, container, false);
    content = (ViewGroup) root.findViewById(R.id.content);

    // Attaching to content places the subclass layout inside the frame, so the binding on root
    // below finds views from both layouts.
    inflater.inflate(getLayoutResource(), content, true);

    ButterKnife.inject(this, root);

    titleBar = root.findViewById(R.id.titleBar);
    tvTitle = (TextView) root.findViewById(R.id.tvTitle);
    btnAction = (ImageView) root.findViewById(R.id.btnAction);
    tvAction = (TextView) root.findViewById(R.id.tvAction);

    onFragmentSetup(savedInstanceState);

    // The title is set after setup, and a subclass that returns null leaves the title text empty.
    tvTitle.setText(onSetTitle());

    isDestroyed = false;

    return root;
  }

  protected View findViewById(int id) {
    return root.findViewById(id);
  }

  protected abstract int getLayoutResource();

  protected abstract String onSetTitle();

  public abstract void onFragmentSetup(Bundle savedInstanceState);

  protected void hideTitleBar() {
    titleBar.setVisibility(View.GONE);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    content = null;
    // Nulls the bound view fields so the fragment stops referring to views that have been
    // destroyed.
    ButterKnife.reset(this);

    isDestroyed = true;
  }

  @OnClick(R.id.btnBack)
  void back() {
    Activity a = getActivity();
    if (a != null) {
      a.onBackPressed();
    } else {
      Log.e("Failed to navigate back because we have no activity.");
    }
  }

  public boolean onBackPressed() {
    return false;
  }

  protected View defaultSnackbarRoot() {
    return root;
  }

  public Snackbar snack(String message) {
    return Snackbar.make(defaultSnackbarRoot(), message, Snackbar.LENGTH_LONG);
  }

  public void setActionButton(int imageResource, View.OnClickListener onClickListener) {
    btnAction.setImageResource(imageResource);
    btnAction.setOnClickListener(onClickListener);
  }

  public void setActionText(String text, View.OnClickListener onClickListener) {
    tvAction.setText(text);
    tvAction.setOnClickListener(onClickListener);
  }

  public void setFragmentChangeListener(FragmentChangeRequestListener listener) {
    this.listener = listener;
  }

  /**
   * Prefers an explicitly set listener. Otherwise it adopts the activity as the listener and keeps
   * it for later calls. If neither exists, the request is only logged and no fragment is added.
   */
  public void addFragment(Fragment fragmentToAdd) {
    if (listener != null) {
      listener.onAddFragmentRequest(fragmentToAdd);
      return;
    }

    // Try to get the listener from the activity. If that fails, then we can't add the fragment.
    Activity a = getActivity();
    if (a instanceof FragmentChangeRequestListener) {
      Log.e("FragmentChangeRequestListener was null. Setting the activity " + a + " as the listener.");

      listener = (FragmentChangeRequestListener) a;
      listener.onAddFragmentRequest(fragmentToAdd);
      return;
    }

    Log.e("Failed to add fragment because no listener was set up to receive it.");
  }
}
