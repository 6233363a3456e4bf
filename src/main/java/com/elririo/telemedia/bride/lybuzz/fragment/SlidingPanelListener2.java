/*
 * Every sliding-panel event gets an empty callback, so attaching this listener changes no panel or
 * fragment state.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelSlideListener;

class SlidingPanelListener2 implements PanelSlideListener {
    final WeddingFragment fragment;

    SlidingPanelListener2(final WeddingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPanelAnchored(final View view) {
    }

    @Override
    public void onPanelCollapsed(final View view) {
    }

    @Override
    public void onPanelHidden(final View view) {
    }

    @Override
    public void onPanelExpanded(final View view) {
    }

    /**
     * Called again and again while the panel is dragged, so any work added here runs on every step
     * of the slide.
     */
    @Override
    public void onPanelSlide(final View view, final float n) {
    }
}
