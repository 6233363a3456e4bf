/*
 * Opens the wedding info edit dialog for the venue.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.view.View;

/**
 * Uses the title "Venue", the field key venue and the number 10.
 */
class VenueClickListener implements View.OnClickListener { final WeddingInfoAdapter owner; VenueClickListener(WeddingInfoAdapter owner) { this.owner = owner; } @Override public void onClick(View v) { owner.showEditDialog("Venue", "venue", 10); } }
