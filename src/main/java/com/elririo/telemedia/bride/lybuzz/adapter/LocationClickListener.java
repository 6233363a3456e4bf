/*
 * Opens the wedding info edit dialog for the wedding location.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.view.View;

/**
 * Uses the title "Wedding Location", the field key weddingLocation and the number 6.
 */
class LocationClickListener implements View.OnClickListener { final WeddingInfoAdapter owner; LocationClickListener(WeddingInfoAdapter owner) { this.owner = owner; } @Override public void onClick(View v) { owner.showEditDialog("Wedding Location", "weddingLocation", 6); } }
