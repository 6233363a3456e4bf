/*
 * Posts a comment typed into the comment dialog. On click it gathers the current user id, the post
 * key, the typed text, a commentTime field and the post's type as form pairs. It then hands them
 * to a LoadDataTask run against the viewing activity.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class CommentPostListener implements View.OnClickListener {
     final ImagePagerAdapter pagerAdapter;
     final String postId;
     final EditText commentInput;
     final String commentType ;
    CommentPostListener(ImagePagerAdapter pagerAdapter, String postId, EditText commentInput, String commentType){
       this.pagerAdapter = pagerAdapter;
       this.postId = postId;
       this.commentInput = commentInput;
       this.commentType = commentType;
    }
    @Override
    public void onClick(View v) {
        String url = "http://backend.example/addComment.php";
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("userID", BridelyBuzzApplication.defaultId));
        nameValuePairs.add(new BasicNameValuePair("postID", postId));
        // Text is read at click time; an empty input is sent as an empty message.
        nameValuePairs.add(new BasicNameValuePair("msg", commentInput.getText().toString()));
        nameValuePairs.add(new BasicNameValuePair("commentTime", "2002-1-1 0:0:1"));
        nameValuePairs.add(new BasicNameValuePair("type", commentType));
        LoadDataTask task = new LoadDataTask(pagerAdapter.activity, url, nameValuePairs);
        task.execute();
        // The dialog is closed as soon as the task is started, without waiting for its result.
        pagerAdapter.activity.dialog.dismiss();
    }
}
