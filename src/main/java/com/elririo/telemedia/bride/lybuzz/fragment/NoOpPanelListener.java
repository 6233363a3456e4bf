/*
 * Sliding panel listener whose five callbacks are all empty. Collapsing, sliding, anchoring,
 * expanding or hiding the panel triggers nothing in the planner fragment.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelSlideListener;

class NoOpPanelListener implements PanelSlideListener {
   final WeddingPlannerFragment fragment;
  NoOpPanelListener(WeddingPlannerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPanelCollapsed(View panel) {

  }

  @Override
  public void onPanelSlide(View panel, float slideOffset) {

  }

  @Override
  public void onPanelAnchored(View panel) {

  }

  @Override
  public void onPanelExpanded(View panel) {

  }

  @Override
  public void onPanelHidden(View panel) {

  }

}
