/*
 * Shows the comments of a post, event or news item in a RecyclerView and lets the user add a text
 * comment or pick a gallery photo to upload. onCreate reads the comment list, post id and type
 * from the arguments. onCreateView binds the list to a CommentsAdapter and wires the post, photo
 * and comment buttons to listener classes that call back into this fragment's package-private
 * fields and methods. postComment picks the request class and endpoint from the type and queues
 * the request on the application's Volley queue. addComment and refreshComments update the shown
 * list. onActivityResult shows a picked image as a preview in an upload dialog.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.volley.Request;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.adapter.CommentsAdapter;
import com.elririo.telemedia.bride.lybuzz.model.Comment;
import com.elririo.telemedia.bride.lybuzz.util.ImageResizer;
import com.elririo.telemedia.bride.lybuzz.util.NetworkUtils;

import java.io.File;
import java.util.ArrayList;

public class CommentsFragment extends Fragment{

    CommentsAdapter adapter;
    EditText commentInput;
    /**
     * Created anew by each showCommentDialog call.
     */
    Dialog commentDialog;
    /**
     * Created in onActivityResult after an image is picked.
     */
    Dialog uploadDialog;

    /**
     * Filled from the "list" argument in onCreate. The adapter receives this same list, so
     * insertions appear after notifyDataSetChanged.
     */
    ArrayList comments = null;

    String postId = "";
    /**
     * File-system path of the most recently picked image, taken from the media store's DATA
     * column.
     */
    String imagePath = "";

    // which kind of comment is posted: post, event or news
    private int type=0;
    public static int POST_TYPE=0;
    public static int EVENT_TYPE=1;
    public static int NEWS_TYPE=2;

    EditText commentEditText;
    RelativeLayout waitLayout,emptyLayout;

    public CommentsFragment() {
    }

    /**
     * Stores the list under "list", the id under "postID" and the type under "type", the keys that
     * onCreate reads.
     */
    public static CommentsFragment newInstance(ArrayList comments, String postId, int type) {

        CommentsFragment fragment = new CommentsFragment();
        Bundle args = new Bundle(1);
        args.putParcelableArrayList("list",comments);
        args.putString("postID",postId);
        args.putInt("type",type);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Blank or whitespace-only text, a null or empty post id, or no network each return without
     * sending anything. A type other than 0, 1 or 2 shows the wait layout but queues nothing. Each
     * request receives the EditText itself rather than its text, and every request is tagged
     * "httpRequest".
     */
    private void postComment(EditText commentEditText) {

        if (commentEditText.getText().toString().trim().length() == 0)
            return;

        if(postId == null || postId.length() == 0) {

            System.out.println("PSOT IS IS NULL"+postId);
            return;
        }

        if(NetworkUtils.isNetworkAvailable(getActivity())) {
            waitLayout.setVisibility(View.VISIBLE);


            // Post comments use CommentsResponseListener and PrintErrorListener, while event and
            // news comments share PostResponseListener and ErrorDialogListener.
            if (type == POST_TYPE) {
                PostCommentRequest myReq = new PostCommentRequest(
                        this,
                        Request.Method.POST,
                        "http://server.example/addComment.php",
                        new CommentsResponseListener(this),
                        new PrintErrorListener(this),
                        commentEditText);

                BridelyBuzzApplication.getInstance().addToRequestQueue(myReq, "httpRequest");
            }
            else if (type == EVENT_TYPE) {

                System.out.println("EVENT COMMENTS  POSTID"+postId);



                EventCommentRequest myReq = new EventCommentRequest(
                        this,
                        Request.Method.POST,
                        "http://server.example/addEventComment.php",
                        new PostResponseListener(this),
                        new ErrorDialogListener(this),
                        commentEditText);

                BridelyBuzzApplication.getInstance().addToRequestQueue(myReq,"httpRequest");

            } else if (type == NEWS_TYPE) {

                System.out.println("EVENT COMMENTS  POSTID"+postId);

                EventCommentCopyRequest myReq = new EventCommentCopyRequest(
                        this,
                        Request.Method.POST,
                        "http://server.example/addNewsComment.php",
                        new PostResponseListener(this),
                        new ErrorDialogListener(this),
                        commentEditText);

                BridelyBuzzApplication.getInstance().addToRequestQueue(myReq,"httpRequest");

            }

        }
    }

    /**
     * Static entry point that PostCommentClickListener calls to reach the private postComment.
     */
    static void submitComment(CommentsFragment fragment, EditText commentEditText) {
        fragment.postComment(commentEditText);
    }


    final void showCommentDialog() {

        commentDialog = new Dialog(getActivity());

        commentDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // requestWindowFeature must come before setContentView, otherwise Android throws when the
        // feature is requested after content is added.
        commentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        commentDialog.setContentView(R.layout.comment_dialog);

        commentInput=(EditText)commentDialog.findViewById(R.id.post_comment);

        Button btn=(Button)commentDialog.findViewById(R.id.post_btn);
        btn.setOnClickListener(new ApplyClickListener(this));

        commentDialog.show();
    }

    /**
     * With no focused view there is no window token to pass, so nothing is hidden.
     */
    final void hideKeyboard(){

        if (getActivity().getCurrentFocus()!=null) {
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }

    }

    public void refreshComments(){

        adapter.notifyDataSetChanged();
    }

    public void addComment(Comment coment){

        // Inserting at index 0 puts the newest comment at the top of the list.
        comments.add(0,coment);

        if(comments.size()==0)
            emptyLayout.setVisibility(View.VISIBLE);
        else
            emptyLayout.setVisibility(View.GONE);

        adapter.notifyDataSetChanged();

    }

    public void setPostId(String postId){

        this.postId=postId;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 1003 is the image picker's request code.
        if (requestCode == 1003  && resultCode == Activity.RESULT_OK) {

            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};

            Cursor cursor = getActivity().getContentResolver().query(selectedImage,filePathColumn, null, null, null);
            // An empty cursor (moveToFirst false) gives -1, the same as a missing column, and both
            // paths close the cursor.
            int columnIndex = cursor.moveToFirst() ? cursor.getColumnIndex(filePathColumn[0]) : -1;

            if (columnIndex == -1) {
                cursor.close();
                return;
            }
            String picturePath = cursor.getString(columnIndex);
            cursor.close();

            imagePath=picturePath;
            Bitmap bitmap = null;

            try {

                // Scales the picked file with ImageResizer, passing 360. If that throws, bitmap
                // stays null and the dialog opens with an empty preview.
                ImageResizer imageResizer = new ImageResizer(new File(imagePath),360);
                bitmap = imageResizer.getBitmap();

            } catch (Exception e) {

                e.printStackTrace();
            }

            uploadDialog = new Dialog(getActivity());

            uploadDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            uploadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            uploadDialog.setContentView(R.layout.upload_media);

            EditText comment=(EditText)uploadDialog.findViewById(R.id.to_post_msg);
            ImageView photo=(ImageView)uploadDialog.findViewById(R.id.to_post_img);
            photo.setImageBitmap(bitmap);
            Button btn=(Button)uploadDialog.findViewById(R.id.to_upload_btn);

            // The upload listener receives the caption EditText from the dialog along with this
            // fragment.
            btn.setOnClickListener(new UploadPhotoClickListener(this, comment));

            uploadDialog.show();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Starts as an empty list, so an exception while reading the argument still leaves
        // comments usable.
        this.comments = new ArrayList();

        postId = getArguments().getString("postID");
        // Defaults to 0, POST_TYPE, when the argument is missing.
        type = getArguments().getInt("type",0);
        try{

            this.comments = getArguments().getParcelableArrayList("list");
        } catch(Exception e){

            e.printStackTrace();
        }

        System.out.println("COMMENT FRAGEMENT::: SIZE:::" + comments.size());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.comments_list, container, false);

        RecyclerView rv = (RecyclerView)rootView.findViewById(R.id.comments_list);

        rv.setHasFixedSize(true);

        rv.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter=new CommentsAdapter(getActivity(),comments);
        rv.setAdapter(adapter);

        commentEditText=(EditText)rootView.findViewById(R.id.text);

        Button btn=(Button)rootView.findViewById(R.id.post);

        btn.setOnClickListener(new PostCommentClickListener(this));
        // 1003 is the request code that onActivityResult checks for.
        rootView.findViewById(R.id.comment_photo).setOnClickListener(new GalleryPickListener(this, 1003));

        waitLayout=(RelativeLayout)rootView.findViewById(R.id.wait_layout);
        emptyLayout=(RelativeLayout)rootView.findViewById(R.id.empty_layout);

        // The empty-state layout appears only when there are no comments to show.
        if(comments.size()==0)
            emptyLayout.setVisibility(View.VISIBLE);
        else
            emptyLayout.setVisibility(View.GONE);

        Button btnCmnt=(Button)rootView.findViewById(R.id.comment_btn);
        btnCmnt.setOnClickListener(new ParentClickListener(this));

        return rootView;
    }

}
