/*
 * Opens the wedding info edit dialog for the end time.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.view.View;

/**
 * Uses the title "End Time", the field key endDate and the number 9.
 */
class EndTimeClickListener implements View.OnClickListener { final WeddingInfoAdapter owner; EndTimeClickListener(WeddingInfoAdapter owner) { this.owner = owner; } @Override public void onClick(View v) { owner.showEditDialog("End Time", "endDate", 9); } }
