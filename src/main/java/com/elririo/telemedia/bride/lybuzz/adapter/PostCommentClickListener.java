/*
 * Posts a comment from the dialog in four steps. It bumps a count on the row's first item, rebinds
 * the list, queues an AddCommentRequest that reads this listener's fields, and closes the dialog.
 * The count changes locally whether or not the request later succeeds.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.view.View;
import android.widget.EditText;

import com.android.volley.Request;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.model.Feed;
import com.elririo.telemedia.bride.lybuzz.model.Wedding2;

class PostCommentClickListener implements View.OnClickListener {
    final WhatsHotAdapter adapter;
    final int position;
    final Wedding2 item;
    /**
     * Read by AddCommentRequest when Volley builds the body, so it must still hold the typed text
     * after the dialog closes.
     */
    final EditText commentInput;

    PostCommentClickListener(WhatsHotAdapter adapter, int position, Wedding2 item, EditText commentInput) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
        this.commentInput = commentInput;
    }

    @Override
    public void onClick(View view) {
        // bump the shown comment count before the request completes
        try {
            ((Wedding2) ((Feed) adapter.items
                    .get(position))
                    .getItems().get(0)).setTag(""
                    + (Integer.parseInt(this.item.getVibeCount()) + 1));
        } catch (Exception ec) {
            // Caught so a non-numeric vibe count, or a first item that is not a Wedding2, still
            // lets the comment be posted. For example, a vibe count of "3" stores tag "4", while
            // "abc" leaves the tag unchanged.
            ec.printStackTrace();
        }
        // Rebinds every row, not just this position.
        this.adapter.notifyDataSetChanged();
        try {
            // Any exception while building or queueing the request is printed, and the dialog
            // below is still dismissed.
            AddCommentRequest postRequest = new AddCommentRequest(this, Request.Method.POST,
                    "http://service.example/addComment.php",
                    new ResponseListener(this.adapter),
                    new ErrorResponseListener3(this.adapter));
            BridelyBuzzApplication.getInstance().addToRequestQueue(
                    postRequest, "httpRequest");
        } catch (Exception ev) {
            ev.printStackTrace();
        }
        // Dismisses the adapter's current dialog, which is the one most recently created by
        // showCommentDialog.
        adapter.commentDialog.dismiss();
    }
}
