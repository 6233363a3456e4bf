/*
 * Posts a photo in two parts: a MediaUploadRequest carries the comment and metadata, and
 * ImageUploadService uploads the file itself under the same server name kept in fragment.tempPath.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.android.volley.Request;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.service.ImageUploadService;

class MediaUploadClickListener implements View.OnClickListener {
    final ProfileFragment fragment;
    final EditText commentInput;

    MediaUploadClickListener(final ProfileFragment fragment, final EditText commentInput) {
        this.fragment = fragment;
        this.commentInput = commentInput;
    }

    @Override
    public void onClick(final View v) {

        // tempPath is the server file name, sent as the media id and handed to the upload service,
        // as in "media_42_1700000000000.jpg".
        fragment.tempPath = "media_" + BridelyBuzzApplication.defaultId + "_" + System.currentTimeMillis() + ".jpg";
        // tempPath is assigned before this request is built because its getParams reads the field
        // when Volley builds the body.
        final MediaUploadRequest sendComment = new MediaUploadRequest(this, Request.Method.POST, "https://backend.example/uploadMediaFile.php", new NoOpResponseListener(fragment), new ErrorLogListener3(fragment));
        BridelyBuzzApplication.getInstance().addToRequestQueue(sendComment, "httpRequest");
        // The upload dialog closes right after queuing, without waiting for a reply.
        fragment.uploadDialog.dismiss();

        // The metadata post is sent even with a blank imagePath, but the file upload service
        // starts only when imagePath has non-whitespace text.
        if (fragment.imagePath.trim().length() != 0) {
            Intent intent = new Intent(fragment.getActivity(),
                    ImageUploadService.class);
            intent.putExtra("local_fileName", fragment.imagePath);
            intent.putExtra("server_fileName", fragment.tempPath);
            fragment.getActivity().startService(intent);
        }
    }
}
