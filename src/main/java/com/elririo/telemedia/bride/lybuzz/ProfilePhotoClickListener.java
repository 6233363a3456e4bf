/*
 * Opens the post author's profile picture in the photo viewer, taking the picture URL from the
 * item's venue field.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.content.Intent;
import android.view.View;

import java.util.regex.Pattern;

class ProfilePhotoClickListener implements View.OnClickListener
{
    final BuzzActivity activity;

    ProfilePhotoClickListener(BuzzActivity buzzActivity)
    {
        activity = buzzActivity;
    }

    @Override
    public void onClick(View v)
    {
        Intent i = new Intent(activity.getApplicationContext(), PhotoViewActivity.class);
        i.putExtra("cImage", activity.item.getVenue());
        // Only the first match of the prefix is replaced; other URLs stay as they are.
        i.putExtra("image", activity.item.getVenue().replaceFirst(Pattern.quote("http://api.service.example/getImage4.php?image="), "http://api.service.example/getOriginalImage.php?image="));
        i.putExtra("msg", "Profile Picture");
        // Dashes fill the count fields, which here are strings rather than numbers.
        i.putExtra("comments", "-");
        i.putExtra("diggs", "-");
        i.putExtra("profilePic", activity.item.getVenue());/*user profile pic*/
        i.putExtra("name", activity.item.getCoupleName());/*user name*/
        activity.startActivity(i);
    }
}
