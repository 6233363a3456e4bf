/*
 * Opens the current post in the photo viewer along with its text, author, time and counts.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.content.Intent;
import android.view.View;

import java.util.regex.Pattern;

class PostDetailClickListener implements View.OnClickListener
{
    final BuzzActivity activity;

    PostDetailClickListener(BuzzActivity buzzActivity)
    {
        activity = buzzActivity;
    }

    @Override
    public void onClick(View v)
    {
        Intent i = new Intent(activity.getApplicationContext(), PhotoViewActivity.class);
        i.putExtra("item", activity.item);
        i.putExtra("cImage", activity.item.getImageUrl());
        // The full-size link is made by swapping the known image-service prefix; a URL without
        // that prefix passes through unchanged.
        i.putExtra("image", activity.item.getImageUrl().replaceFirst(Pattern.quote("http://api.service.example/getImage4.php?image="), "http://api.service.example/getOriginalImage.php?image="));/*Post Picture*/
        i.putExtra("postID", activity.item.getKey());
        i.putExtra("name", activity.item.getCoupleName());/*user name*/
        i.putExtra("time", activity.item.getSortDate());/*post time*/
        i.putExtra("profilePic", activity.item.getVenue());/*user profile pic*/
        i.putExtra("msg", activity.item.getId());/*Post Text*/
        // The counts are sent as ints, while share is sent as a string.
        i.putExtra("comments", activity.item.getVibes().size());
        i.putExtra("diggs", activity.item.getLikes().size());
        i.putExtra("share", "0");
        activity.startActivity(i);
    }
}
