package com.elririo.telemedia.bride.lybuzz.adapter;

import android.view.View;

/**
 * Opens the edit dialog for the style, saved under key "weddingStyle" at position 4.
 */
class StyleClickListener implements View.OnClickListener { final WeddingInfoAdapter owner; StyleClickListener(WeddingInfoAdapter owner) { this.owner = owner; } @Override public void onClick(View v) { owner.showEditDialog("Wedding Style", "weddingStyle", 4); } }
