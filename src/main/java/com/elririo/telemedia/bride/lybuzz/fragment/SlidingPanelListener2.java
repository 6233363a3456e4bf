package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

import com.elririo.telemedia.bride.lybuzz.slidingpanel.PanelStateListener;

class SlidingPanelListener2 implements PanelStateListener {
    final WeddingFragment fragment;

    SlidingPanelListener2(final WeddingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPanelAnchored(final View view) {
    }

    @Override
    public void onPanelClosed(final View view) {
    }

    @Override
    public void onPanelHidden(final View view) {
    }

    @Override
    public void onPanelOpened(final View view) {
    }

    @Override
    public void onPanelSlide(final View view, final float n) {
    }
}
