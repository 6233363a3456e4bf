/*
 * Opens the photo screen for a post's avatar image.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.content.Intent;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.PhotoViewActivity;
import com.elririo.telemedia.bride.lybuzz.model.Wedding2;

/**
 * Does nothing when the venue string is empty, the same case in which bindPost shows initials
 * instead of a photo. Otherwise it sends venue as both cImage and profilePic, city as image and
 * the couple name as name, with a fixed "Profile Picture" caption and "-" for comments and diggs.
 */
class PhotoClickListener5 implements View.OnClickListener { final Wedding2 item; final PostAdapter adapter; PhotoClickListener5(PostAdapter adapter, Wedding2 item) { this.item = item; this.adapter = adapter; } @Override public void onClick(View v) { if (item.getVenue().length() != 0) { Intent intent = new Intent(this.adapter.activity, PhotoViewActivity.class); intent.putExtra("cImage", item.getVenue()); intent.putExtra("image", item.getCity()); intent.putExtra("msg", "Profile Picture"); intent.putExtra("comments", "-"); intent.putExtra("diggs", "-"); intent.putExtra("profilePic", item.getVenue()); intent.putExtra("name", item.getCoupleName()); this.adapter.activity.startActivity(intent); } } }
