/*
 * Shows one wedding post full screen: the photo with pinch zoom, the couple's avatar or initials,
 * name and message, like and comment buttons, and a sliding-up panel with comments and likes tabs.
 * The post arrives as a Parcelable argument built by newInstance, and onCreateView reads it, fills
 * the views, starts the Glide loads and wires the listeners. The helper classes in this package
 * hold a reference back to this fragment and use its package-private fields directly. postId feeds
 * the like and comment requests, liking guards repeat likes, photoAttacher and rootView serve both
 * image targets, and commentDialog is closed by the comment sender. showCommentDialog needs the
 * fragment attached to an activity, so it is only usable after onCreateView.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.ocpsoft.prettytime.PrettyTime;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzz;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.SlidingTabLayout;
import com.elririo.telemedia.bride.lybuzz.model.Wedding2;
import uk.co.senab.photoview.PhotoViewAttacher;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.elririo.telemedia.bride.lybuzz.util.CircleTransform;
import com.elririo.telemedia.bride.lybuzz.util.DepthPageTransformer;
import com.elririo.telemedia.bride.lybuzz.util.NetworkUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class PhotoViewFragment extends Fragment {
    private TextView descView;
    CommentsFragment infoTab;
    TextView initialView;
    /**
     * The post being shown; read from the arguments in onCreateView, and replaced with an empty
     * Wedding2 by buildTabFragments if it is null.
     */
    Wedding2 item;
    ImageView photoView;
    /**
     * Set to true by DiggClickListener when it queues a like; while true, further like taps send
     * nothing.
     */
    boolean liking;
    TextView nameView;
    /**
     * Link loaded by the second Glide call and parsed by PostByIdRequest, which cuts the file name
     * out of the text after its first '='. The constructor starts it empty rather than null.
     */
    String photoUri;
    /**
     * Zoom attacher over photoView, created in onCreateView; the image targets call update on it,
     * or create it when it is null.
     */
    PhotoViewAttacher photoAttacher;
    DiggListFragment commentTab;
    SlidingTabLayout tabs;
    /**
     * Assigned near the end of onCreateView; PhotoPageChangeListener expands it whenever a tab is
     * selected.
     */
    public SlidingUpPanelLayout panelLayout;
    /**
     * The most recent comment dialog; showCommentDialog replaces it on each call and
     * PostCommentClickListener3 dismisses it after queuing the comment.
     */
    Dialog commentDialog;
    /**
     * Root of the inflated layout; both image targets find the loading spinner through it, so it
     * must be set before any load completes.
     */
    ViewGroup rootView;
    private TextView timeView;
    private ImageView diggButton;
    private ImageView commentButton;
    private Drawable placeholderDrawable;
    private Drawable placeholderDrawable2;
    private ImageView avatarView;
    /**
     * Key of the post from item.getKey, sent as the postID field by the like and comment requests.
     */
    String postId;

    public PhotoViewFragment() {
        photoUri = "";
        liking = false;
    }

    /**
     * Stores the post in the arguments bundle so it survives fragment recreation; onCreateView
     * reads it back under the same "item" key.
     */
    public static PhotoViewFragment newInstance(Wedding2 wedding2) {
        PhotoViewFragment photoviewfragment = new PhotoViewFragment();
        Bundle bundle = new Bundle(1);
        bundle.putParcelable("item", wedding2);
        photoviewfragment.setArguments(bundle);
        return photoviewfragment;
    }

    /**
     * Builds the pager pages in a fixed order, comments first and likes second, so tab 0 is always
     * comments. Substituting an empty Wedding2 keeps the getters below from running on null.
     */
    private List buildTabFragments() {
        ArrayList arraylist = new ArrayList();
        if (item == null) {
            item = new Wedding2();
        }
        CommentsFragment commentsfragment = CommentsFragment.newInstance(item.getVibes(), item.getKey(), 0);
        DiggListFragment digglistfragment = DiggListFragment.newInstance(item.getLikes(), item.getKey(), 0);
        arraylist.add(commentsfragment);
        arraylist.add(digglistfragment);
        return arraylist;
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        // Inflated first, because every lookup below and both image targets go through rootView.
        rootView = (ViewGroup) layoutinflater.inflate(R.layout.activity_view_photo_item2, viewgroup, false);
        TextView textview = (TextView) rootView.findViewById(R.id.desc1);
        item = (Wedding2) getArguments().getParcelable("item");
        textview.setText(item.getId());
        // Light grey placeholder half as tall as it is wide; for an imageWidth of 1080 it is 1080
        // by 540, and at 2 bytes per RGB_565 pixel that is 1,166,400 bytes.
        Bitmap bitmap = Bitmap.createBitmap(BridelyBuzz.imageWidth, BridelyBuzz.imageWidth / 2, android.graphics.Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(android.graphics.Paint.Style.FILL);
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(0.0F, 0.0F, BridelyBuzzApplication.getInstance().getScreenWidth(), BridelyBuzzApplication.getInstance().getScreenWidth() / 2, paint);
        // Both drawables wrap the same bitmap object.
        placeholderDrawable = new BitmapDrawable(getResources(), bitmap);
        placeholderDrawable2 = new BitmapDrawable(getResources(), bitmap);
        photoView = (ImageView) rootView.findViewById(R.id.iv_photo);
        avatarView = (ImageView) rootView.findViewById(R.id.p1);
        descView = (TextView) rootView.findViewById(R.id.desc1);
        initialView = (TextView) rootView.findViewById(R.id.p1_initial);
        initialView.setTypeface(BridelyBuzzApplication.fontThin);
        nameView = (TextView) rootView.findViewById(R.id.p1_name);
        timeView = (TextView) rootView.findViewById(R.id.p1_time);
        // This local shadows the photoUri field. It holds getImageUrl for the first Glide load,
        // while the field gets getLink and drives the second load and PostByIdRequest.
        String photoUri = item.getImageUrl();
        item.getVibeCount();
        item.getStatusLabel();
        String message = item.getExtra();
        postId = item.getKey();
        if (item != null) {
            initialView.setText(NetworkUtils.getInitials(item.getCoupleName(), ""));
            this.photoUri = item.getLink();
            photoUri = item.getImageUrl();
            item.getVibeCount();
            item.getStatusLabel();
            message = item.getExtra();
            postId = item.getKey();
            nameView.setText(item.getCoupleName());
        } else {
            PostByIdRequest postbyidrequest = new PostByIdRequest(this, Request.Method.POST, "http://api.weddingapp.example/getPost_by_id.php", new PostResponseListener2(this), new PostErrorListener(this));
            BridelyBuzzApplication.getInstance().addToRequestQueue(postbyidrequest, "httpRequest");
        }
        // First load, from the image URL; PhotoImageTarget hides the spinner and syncs the zoom
        // attacher when the bitmap arrives.
        if (photoUri != null && photoUri.length() != 0) {
            Glide.with(this).load(photoUri).asBitmap().into(new PhotoImageTarget(this, photoView));
        }
        // For a sized link, one containing "&width", the endpoint name is swapped so the full
        // image is fetched. For example, "/getImage4?f=a.jpg&width=300" becomes
        // "/getOriginalImage?f=a.jpg&width=300".
        if (this.photoUri != null && this.photoUri.contains("&width")) {
            this.photoUri = this.photoUri.replace("getImage4", "getOriginalImage");
        }
        System.out.println("photoURI:::" + this.photoUri);
        CircleTransform circletransform = new CircleTransform(getActivity());
        // A venue value of 10 characters or fewer counts as no avatar: a stock square drawable is
        // shown cropped to a circle and the couple's initials are shown over it. A longer value is
        // loaded as the avatar image and the initials are hidden.
        if (item == null || item.getVenue() == null || item.getVenue().length() <= 10) {
            Glide.with(this).load(Integer.valueOf(R.drawable.square_1)).centerCrop().placeholder(R.drawable.default_avatar_1).crossFade().transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{circletransform}).into(avatarView);
            initialView.setVisibility(View.VISIBLE);
            if (item != null) {
                initialView.setText(NetworkUtils.getInitials(item.getCoupleName(), ""));
            }
        } else {
            initialView.setVisibility(View.GONE);
            Glide.with(this).load(item.getVenue()).centerCrop().placeholder(R.drawable.default_avatar_1).crossFade().transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{circletransform}).into(avatarView);
        }
        System.out.println("POST ID:::" + postId);
        // Description and time start blank; descView is filled from the message JSON further down.
        descView.setText("");
        timeView.setText("");
        Wedding2 wedding2 = null;
        if (null != null) {
            descView.setText(wedding2.getId());
            timeView.setText(wedding2.getSortDate());
            this.photoUri = wedding2.getImageUrl();
            try {
                String s2 = wedding2.getSortDate();
                Date date = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).parse(s2);
                PrettyTime timeagoformatter = new PrettyTime();
                timeView.setText(timeagoformatter.format(date));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        // Both listeners read this fragment's fields when tapped, so they use the postId current
        // at tap time.
        diggButton = (ImageView) rootView.findViewById(R.id.digg);
        diggButton.setOnClickListener(new DiggClickListener(this));
        commentButton = (ImageView) rootView.findViewById(R.id.comment_on);
        commentButton.setOnClickListener(new CommentClickListener(this));
        // Creating the attacher here means the image targets take their update branch when a
        // bitmap arrives, instead of creating one.
        photoAttacher = new PhotoViewAttacher(photoView);
        // Second load, from the link field, possibly rewritten above to the original-size
        // endpoint.
        if (this.photoUri != null && this.photoUri.length() != 0) {
            Glide.with(this).load(this.photoUri).asBitmap().into(new PhotoPreviewTarget(this, photoView));
        }
        try {
            // The extra field should be JSON with a "message" string; if it is null, not JSON or
            // lacks the key, the exception is printed and the description stays blank.
            JSONObject jsonobject = new JSONObject(message);
            descView.setText(jsonobject.getString("message"));
        } catch (Exception exception1) {
            exception1.printStackTrace();
        }
        ViewPager viewpager = (ViewPager) rootView.findViewById(R.id.viewpager);
        // The child fragment manager ties the two tab fragments to this fragment's lifecycle
        // rather than the activity's.
        viewpager.setAdapter(new PostPagerAdapter(this, getChildFragmentManager(), buildTabFragments()));
        viewpager.setPageTransformer(true, new DepthPageTransformer());
        tabs = (SlidingTabLayout) rootView.findViewById(R.id.sliding_tabs);
        tabs.setCustomTabView(R.layout.tab2, R.id.action_title);
        // An offscreen limit of 2 is at least the page count, so both tab fragments stay created
        // while the user switches between them.
        viewpager.setOffscreenPageLimit(2);
        tabs.setViewPager(viewpager);
        tabs.setCustomTabColorizer(new PhotoTabColorizer(this));
        panelLayout = (SlidingUpPanelLayout) rootView.findViewById(R.id.sliding_layout);
        // The collapsed panel height is 48 dp converted to pixels for this screen, enough to show
        // the tab strip.
        panelLayout.setPanelHeight(NetworkUtils.dpToPx(48F, getActivity()));
        tabs.setOnPageChangeListener(new PhotoPageChangeListener(this));
        return rootView;
    }

    /**
     * Builds a fresh dialog on every call and stores it in commentDialog, so the send button
     * closes the newest one; a null or empty post id shows nothing.
     */
    void showCommentDialog(String s) {
        if (s != null && s.length() != 0) {
            commentDialog = new Dialog(getActivity());
            // The transparent window background removes the default dialog backdrop around the
            // comment layout.
            commentDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Window features must be requested before setContentView adds content, so this order
            // cannot change.
            commentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            commentDialog.setContentView(R.layout.comment_dialog);
            EditText edittext = (EditText) commentDialog.findViewById(R.id.post_comment);
            Button button = (Button) commentDialog.findViewById(R.id.post_btn);
            // The listener captures this post id and the input field; the text itself is read only
            // when the request body is built.
            button.setOnClickListener(new PostCommentClickListener3(this, s, edittext));
            commentDialog.show();
        }
    }
}
