/*
 * Handles a tap on a post's couple name by showing that couple's search results.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.content.Intent;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzz;
import com.elririo.telemedia.bride.lybuzz.SearchResultsViewActivity;
import com.elririo.telemedia.bride.lybuzz.model.Wedding2;

/**
 * What happens depends on the hosting activity. From BridelyBuzz it starts
 * SearchResultsViewActivity with type 0, the theme value as id, the couple name as fName, an empty
 * lName and venue as pic. Inside SearchResultsViewActivity it calls openSearch with the theme
 * value instead, and in any other activity the tap does nothing.
 */
class SearchClickListener2 implements View.OnClickListener { final Wedding2 item; final PostAdapter adapter; SearchClickListener2(PostAdapter adapter, Wedding2 item) { this.item = item; this.adapter = adapter; } @Override public void onClick(View v) { if (this.adapter.activity instanceof BridelyBuzz) { Intent intent = new Intent(this.adapter.activity, SearchResultsViewActivity.class); intent.putExtra("type", 0); intent.putExtra("id", item.getTheme()); intent.putExtra("fName", item.getCoupleName()); intent.putExtra("lName", ""); intent.putExtra("pic", item.getVenue()); this.adapter.activity.startActivity(intent); } else if (this.adapter.activity instanceof SearchResultsViewActivity) { ((SearchResultsViewActivity) this.adapter.activity).openSearch(item.getTheme()); } } }
