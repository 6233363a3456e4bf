/*
 * Opens the wedding info edit dialog for the wedding title.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.view.View;

/**
 * Uses the title "Wedding Title", the field key weddingTitle and the number 0.
 */
class TitleClickListener implements View.OnClickListener { final WeddingInfoAdapter owner; TitleClickListener(WeddingInfoAdapter owner) { this.owner = owner; } @Override public void onClick(View v) { owner.showEditDialog("Wedding Title", "weddingTitle", 0); } }
