/*
 * Shows one photo full screen, taking its details from intent extras and, where those are missing,
 * from a Wedding2 handed in as "item". A WeddingPost, either passed in or built empty here,
 * supplies the comment and like lists for the two tab fragments in the sliding panel. The photo
 * loads in two steps, small copy then full size, through Glide targets that draw into photoView.
 * When no Wedding2 came along and the URL names a file after '=', the post is fetched from the
 * server and PostLoadListener receives it.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.elririo.telemedia.bride.lybuzz.fragment.CommentsFragment;
import com.elririo.telemedia.bride.lybuzz.fragment.DiggListFragment;
import com.elririo.telemedia.bride.lybuzz.model.Wedding2;
import com.elririo.telemedia.bride.lybuzz.model.WeddingPost;
import uk.co.senab.photoview.PhotoViewAttacher;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.elririo.telemedia.bride.lybuzz.util.CircleTransform;
import com.elririo.telemedia.bride.lybuzz.util.NetworkUtils;

import org.json.JSONObject;
import org.ocpsoft.prettytime.PrettyTime;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Full-screen photo with its poster, caption and a sliding panel of Comments and Diggs tabs.
 * Extras: "image" (full-size URL) and "cImage" (the smaller copy shown first), "profilePic",
 * "name", "msg" (caption), "time" (yyyy-MM-dd HH:mm:ss), "comments" and "diggs" (counts, int or
 * "-" when unknown), "postID", "profileID" (owner of a profile or cover picture), "share", "data"
 * (the post's JSON, whose "message" is the caption) and "item" (the post itself, a Wedding2, or a
 * Comment whose author's picture is shown). Opened without a post, it loads the post by the
 * photo's file name.
 */
public class PhotoViewActivity extends AppCompatActivity {

    /**
     * Never null after onCreate: either the WeddingPost passed in or an empty one built there.
     */
    WeddingPost post;
    TextView nameView, descView;
    /**
     * photoUri is "" when no full-size URL is known, and never null after onCreate.
     */
    String photoUri = "", postId;
    String profileId, share;
    SlidingTabLayout tabs;
    CommentsFragment commentAdapter;
    DiggListFragment likesAdapter;
    boolean liking = false;
    PhotoViewAttacher photoAttacher;
    ImageView photoView;
    SlidingUpPanelLayout slidingPanel;
    Dialog commentDialog;

    /**
     * Must run after post and postId are set; Comments comes first and Diggs second, matching the
     * tab indices 0 and 1 used for the titles.
     */
    private List buildTabFragments() {
        List fragments = new ArrayList();
        commentAdapter = CommentsFragment.newInstance(post.getVibes(), postId, 0);
        likesAdapter = DiggListFragment.newInstance(post.getLikes(), postId, 0);
        fragments.add(commentAdapter);
        fragments.add(likesAdapter);
        return fragments;
    }

    void showCommentDialog(String postId) {
        // No dialog opens for a null or empty id, since the comment would have no post to belong
        // to.
        if (postId != null && postId.length() != 0) {
            commentDialog = new Dialog(this);
            // A transparent window background lets only the layout's own shape show.
            commentDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            commentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            commentDialog.setContentView(R.layout.comment_dialog);
            EditText input = (EditText) commentDialog.findViewById(R.id.post_comment);
            Button postButton = (Button) commentDialog.findViewById(R.id.post_btn);
            // The listener gets the input field itself, so it reads the text at the moment the
            // button is tapped.
            postButton.setOnClickListener(new CommentSubmitListener(this, postId, input));
            commentDialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_photo_item2);

        String image = getIntent().getStringExtra("image");
        String cImage = getIntent().getStringExtra("cImage");
        String profilePic = getIntent().getStringExtra("profilePic");
        String name = getIntent().getStringExtra("name");
        String msg = getIntent().getStringExtra("msg");
        String time = getIntent().getStringExtra("time");
        String data = getIntent().getStringExtra("data");
        postId = getIntent().getStringExtra("postID");
        profileId = getIntent().getStringExtra("profileID");
        share = getIntent().getStringExtra("share");
        // Read untyped because the counts may arrive as an int or as the text "-".
        Object comments = getIntent().getExtras() == null ? null : getIntent().getExtras().get("comments");
        Object diggs = getIntent().getExtras() == null ? null : getIntent().getExtras().get("diggs");
        Parcelable item = getIntent().getParcelableExtra("item");

        // A post handed over fills what the other extras leave out.
        if (item instanceof Wedding2) {
            Wedding2 wedding2 = (Wedding2) item;
            // Extras that are present win; only the null ones are filled from the Wedding2's
            // getters.
            if (image == null) image = wedding2.getLink();
            if (cImage == null) cImage = wedding2.getImageUrl();
            if (profilePic == null) profilePic = wedding2.getVenue();
            if (name == null) name = wedding2.getCoupleName();
            if (msg == null) msg = wedding2.getId();
            if (time == null) time = wedding2.getSortDate();
            if (data == null) data = wedding2.getExtra();
            if (postId == null) postId = wedding2.getKey();
        }
        if (item instanceof WeddingPost) {
            post = (WeddingPost) item;
        } else {
            // An empty WeddingPost lets buildTabFragments run without a null check; a Wedding2
            // still passes on its comment and like lists.
            post = new WeddingPost(new JSONObject(), 0);
            if (item instanceof Wedding2) {
                post.setVibes(((Wedding2) item).getVibes());
                post.setLikes(((Wedding2) item).getLikes());
            }
        }
        // Kept non-null so the length and indexOf checks below need no null test.
        photoUri = image == null ? "" : image;

        photoView = (ImageView) findViewById(R.id.iv_photo);
        nameView = (TextView) findViewById(R.id.p1_name);
        descView = (TextView) findViewById(R.id.desc1);
        TextView timeView = (TextView) findViewById(R.id.p1_time);
        TextView initialView = (TextView) findViewById(R.id.p1_initial);
        ImageView avatarView = (ImageView) findViewById(R.id.p1);

        nameView.setText(name == null ? "" : name);
        // The plain caption shows first and is replaced below when "data" parses and has a
        // "message".
        descView.setText(msg == null ? "" : msg);
        try {
            // A null or malformed "data", or one without "message", throws and is ignored.
            descView.setText(new JSONObject(data).getString("message"));
        } catch (Exception e) {
            // no post JSON: the caption stays as given
        }
        timeView.setText("");
        if (time != null) {
            try {
                // A time in yyyy-MM-dd HH:mm:ss form becomes relative text such as "2 hours ago";
                // an unparseable one leaves the label empty.
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
                timeView.setText(new PrettyTime().format(date));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        CircleTransform circle = new CircleTransform(this);
        // With a picture URL the initials are hidden; otherwise the poster's initials sit over the
        // circular square_1 image.
        if (profilePic != null && profilePic.trim().length() != 0) {
            initialView.setVisibility(View.GONE);
            Glide.with(this).load(profilePic).centerCrop().placeholder(R.drawable.default_avatar_1)
                    .transform(circle).into(avatarView);
        } else {
            initialView.setVisibility(View.VISIBLE);
            initialView.setText(NetworkUtils.getInitials(name == null ? "" : name, ""));
            Glide.with(this).load(R.drawable.square_1).centerCrop().transform(circle).into(avatarView);
        }

        // The small copy shows first, then the full-size photo replaces it.
        photoAttacher = new PhotoViewAttacher(photoView);
        // Requested before the full-size copy; both targets draw into photoView.
        if (cImage != null && cImage.length() != 0) {
            Glide.with(this).load(cImage).asBitmap().into(new PhotoBitmapTarget(this, photoView));
        }
        if (photoUri.length() != 0) {
            Glide.with(this).load(photoUri).asBitmap().into(new PhotoBitmapLoadTarget(this, photoView));
        }

        ((ImageView) findViewById(R.id.digg)).setOnClickListener(new DiggClickListener(this));
        ((ImageView) findViewById(R.id.comment_on)).setOnClickListener(new CommentClickListener(this));

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(new CommentsPagerAdapter(this, getSupportFragmentManager(), buildTabFragments()));
        // A limit of 2 keeps both tab fragments alive while switching between them.
        viewPager.setOffscreenPageLimit(2);
        tabs = (SlidingTabLayout) findViewById(R.id.sliding_tabs);
        tabs.setCustomTabView(R.layout.tab2, R.id.action_title);
        tabs.setViewPager(viewPager);
        tabs.setCustomTabColorizer(new PhotoViewColors(this));
        tabs.setOnPageChangeListener(new PhotoPageChangeListener(this));
        // For a Wedding2 the titles keep their defaults; otherwise a count of 12 gives "12
        // Comments" and "-" gives "- Comments".
        if (!(item instanceof Wedding2)) {
            if (comments != null) tabs.setTabTitle(0, comments + " Comments");
            if (diggs != null) tabs.setTabTitle(1, diggs + " Diggs");
        }

        slidingPanel = (SlidingUpPanelLayout) findViewById(R.id.sliding_layout);
        // The collapsed panel is 48dp tall, converted to pixels for this screen.
        slidingPanel.setPanelHeight(NetworkUtils.dpToPx(48F, this));
        slidingPanel.setPanelSlideListener(new PhotoPanelListener(this));

        // Without a post, it is looked up by the photo's file name (after '=', with its extension).
        if (!(item instanceof Wedding2) && photoUri.indexOf("=") >= 0
                && photoUri.indexOf(".", photoUri.indexOf("=")) >= 0) {
            // For example a URL ending "?f=abc.jpg" qualifies, while one with no '=' or no '.'
            // after it does not.
            PhotoDownloadRequest request = new PhotoDownloadRequest(this, Request.Method.POST,
                    "http://api.weddings.example/getPost_by_id.php",
                    new PostLoadListener(this), new PhotoErrorListener(this));
            BridelyBuzzApplication.getInstance().addToRequestQueue(request, "httpRequest");
        }
    }
}
