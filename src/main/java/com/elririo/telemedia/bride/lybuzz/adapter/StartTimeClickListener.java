/*
 * Opens the wedding info edit dialog for the start time.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.view.View;

/**
 * Uses the title "Start Time", the field key startDate and the number 8.
 */
class StartTimeClickListener implements View.OnClickListener { final WeddingInfoAdapter owner; StartTimeClickListener(WeddingInfoAdapter owner) { this.owner = owner; } @Override public void onClick(View v) { owner.showEditDialog("Start Time", "startDate", 8); } }
