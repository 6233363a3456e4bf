package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

import com.elririo.telemedia.bride.lybuzz.slidingpanel.PanelStateListener;

/**
 * Panel listener that ignores every panel event; the fragment reference is kept but unused here.
 */
class NoOpPanelListener implements PanelStateListener {
   final WeddingPlannerFragment fragment;
  NoOpPanelListener(WeddingPlannerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPanelClosed(View panel) {

  }

  @Override
  public void onPanelSlide(View panel, float slideOffset) {

  }

  @Override
  public void onPanelAnchored(View panel) {

  }

  @Override
  public void onPanelOpened(View panel) {

  }

  @Override
  public void onPanelHidden(View panel) {

  }

}
