/*
 * Opens the wedding info edit dialog for the wedding decor.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.view.View;

/**
 * Uses the title "Wedding Decor", the field key weddingType and the number 7.
 */
class DecorClickListener implements View.OnClickListener { final WeddingInfoAdapter owner; DecorClickListener(WeddingInfoAdapter owner) { this.owner = owner; } @Override public void onClick(View v) { owner.showEditDialog("Wedding Decor", "weddingType", 7); } }
