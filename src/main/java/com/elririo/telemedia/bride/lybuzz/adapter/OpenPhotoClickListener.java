/*
 * Opens the photo viewer for a comment author's profile picture. It sends the Comment itself, the
 * displayed picture, an original-size address, the author's name and fixed caption and count
 * values.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.content.Intent;
import android.view.View;

import java.util.regex.Pattern;

import com.elririo.telemedia.bride.lybuzz.PhotoViewActivity;
import com.elririo.telemedia.bride.lybuzz.model.Comment;

class OpenPhotoClickListener implements View.OnClickListener {
    final CommentsAdapter adapter;
    final Comment item;
    OpenPhotoClickListener(final CommentsAdapter adapter, final Comment item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(final View view) {
        final Intent intent = new Intent(adapter.activity, PhotoViewActivity.class);
        intent.putExtra("item", item);
        intent.putExtra("cImage", item.getPicture());
        // Pattern.quote makes the dots and question mark in the thumbnail prefix match literally;
        // only the first match is swapped, and a picture without that prefix is sent unchanged.
        intent.putExtra("image", item.getPicture().replaceFirst(Pattern.quote("http://images.example/getImage4.php?image="), "http://images.example/getOriginalImage.php?image="));
        intent.putExtra("msg", "Profile Picture");
        intent.putExtra("comments", "-");
        intent.putExtra("diggs", "-");
        intent.putExtra("profilePic", item.getPicture());
        intent.putExtra("name", item.getFirstName() + " " + item.getLastName() );
        adapter.activity.startActivity(intent);
    }
}
