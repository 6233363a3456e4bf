/*
 * Opens the wedding info edit dialog for the wedding colour.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.view.View;

/**
 * Passes the title "Wedding Color", the field key weddingColor and the number 5 to showEditDialog.
 */
class ColorClickListener2 implements View.OnClickListener { final WeddingInfoAdapter owner; ColorClickListener2(WeddingInfoAdapter owner) { this.owner = owner; } @Override public void onClick(View v) { owner.showEditDialog("Wedding Color", "weddingColor", 5); } }
