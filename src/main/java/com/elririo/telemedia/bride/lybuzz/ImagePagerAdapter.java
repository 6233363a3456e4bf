/*
 * Builds one photo-viewer page per entry in the activity's items list. Each page gets its inflated
 * layout, the item's text and avatar, a zoomable photo loaded by Picasso, and a sliding panel
 * holding a nested tab pager of comments and digg-list fragments. Page buttons call back into
 * diggPost and showCommentDialog, which send form data through LoadDataTask. The last built page's
 * views and position stay in fields that ImageLoadCallback, PhotoTabPagerAdapter and
 * PhotoPageChangeListener2 read, so those follow whichever page was instantiated most recently.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.elririo.telemedia.bride.lybuzz.fragment.CommentsFragment;
import com.elririo.telemedia.bride.lybuzz.fragment.DiggListFragment;
import uk.co.senab.photoview.PhotoViewAttacher;
import uk.co.senab.photoview.PhotoView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.elririo.telemedia.bride.lybuzz.util.ImageLoadListener;
import com.elririo.telemedia.bride.lybuzz.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Pager adapter showing each photo together with its comment and digg tabs.
 */
class ImagePagerAdapter extends PagerAdapter {
    /**
     * Index of the page most recently built by createItemView. PhotoTabPagerAdapter reads it for
     * tab titles, so the titles show that page's counts, which may not be the page on screen.
     */
    int position = 0;
    PhotoViewAttacher photoAttacher;
    RelativeLayout itemView;
    ImageView p1, comment, digg;
    TextView p1Name, desc1;
    PhotoView photoView;
    TextView diggs, comments;
    private ViewPager viewPager;
    private PhotoTabPagerAdapter adapter;
    private SlidingTabLayout tabs;
    /**
     * Owning activity; its items list is the data source, and its dialog and slidingPanel fields
     * are set from here.
     */
    final ViewPagerActivity activity;


    ImagePagerAdapter(ViewPagerActivity activity) {
        this.activity = activity;

    }


    /**
     * Returns the comments and digg-list fragments for one item, in that order, matching tab
     * positions 0 and 1 in PhotoTabPagerAdapter.getPageTitle.
     */
    private List createFragments(int position) {
        List fList = new ArrayList();
        System.out.println("=====GETFRAGMENT======" + position);

        CommentsFragment commentsFragment = CommentsFragment.newInstance(activity.items.get(position).getVibes(), activity.items.get(position).getKey(), 0);
        DiggListFragment diggListFragment = DiggListFragment.newInstance(activity.items.get(position).getLikes(), activity.items.get(position).getKey(), 0);
        fList.add(commentsFragment);
        fList.add(diggListFragment);
        return fList;
    }


    /**
     * Sends a digg for the post key and type as form pairs through LoadDataTask; nothing here
     * waits for or reads the reply.
     */
    void diggPost(final String key, String type) {
        String url = "http://backend.example/diggPost.php";
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("userID", BridelyBuzzApplication.defaultId));
        nameValuePairs.add(new BasicNameValuePair("postID", key));
        nameValuePairs.add(new BasicNameValuePair("type", type));
        LoadDataTask task = new LoadDataTask(activity, url, nameValuePairs);
        task.execute();

    }

    /**
     * Creates a fresh comment dialog and stores it on activity.dialog so CommentPostListener can
     * close it. It then wires the post button to send the typed text for this key and type.
     */
    final void showCommentDialog(final String key, final String type) {
        activity.dialog = new Dialog(activity.self);
        activity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        activity.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.dialog.setContentView(R.layout.comment_dialog);
        final EditText comment = (EditText) activity.dialog.findViewById(R.id.post_comment);
        final Button postBtn = (Button) activity.dialog.findViewById(R.id.post_btn);
        postBtn.setOnClickListener(new CommentPostListener(this, key, comment, type));
        activity.dialog.show();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return activity.items.size();
    }

    /**
     * Inflates and fills one page and adds it to the container. Order matters: itemView and
     * photoAttacher must be set before ImageLoadCallback is created, since it copies them. The tab
     * pager also needs its adapter before tabs.setViewPager reads its titles.
     */
    public View createItemView(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        itemView = (RelativeLayout) inflater.inflate(R.layout.activity_view_photo_item, null);
        itemView.setTag("pos" + position);

        this.position = position;
        System.out.println("GET POSITION:::" + position);
        photoView = (PhotoView) itemView.findViewById(R.id.iv_photo);
        desc1 = (TextView) itemView.findViewById(R.id.desc1);

        diggs = (TextView) itemView.findViewById(R.id.diggs);
        comments = (TextView) itemView.findViewById(R.id.comments);


        desc1.setTypeface(BridelyBuzzApplication.fontRegular);
        desc1.setText(activity.items.get(position).getId());

        photoAttacher = new PhotoViewAttacher(photoView);
        photoAttacher.setZoomable(true);

        p1Name = (TextView) itemView.findViewById(R.id.p1_name);
        p1Name.setText(activity.items.get(position).getCoupleName());
        p1Name.setTypeface(BridelyBuzzApplication.fontThin);
        ImageLoadListener als = new ImageLoadListener(activity.getResources());
        p1 = (ImageView) itemView.findViewById(R.id.p1);
        // An exception thrown while starting the avatar load is logged instead of aborting page
        // creation.
        try {


            Picasso.with(activity.self)
                    .load(activity.items.get(position).getVenue())
                    .transform(als)
                    .placeholder(R.drawable.default_avatar_1)
                    .error(R.drawable.default_avatar_1)
                    .into(p1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final ImageLoadCallback callback = new ImageLoadCallback(this);
        comment = (ImageView) itemView.findViewById(R.id.comment_on);
        digg = (ImageView) itemView.findViewById(R.id.digg);
        comment.setOnClickListener(new CommentButtonListener(this, position));
        digg.setOnClickListener(new DiggButtonListener(this, position));

        activity.slidingPanel = (SlidingUpPanelLayout) itemView.findViewById(R.id.sliding_layout);
        activity.slidingPanel.setPanelHeight(NetworkUtils.dpToPx(48.0F, activity.getApplicationContext()));
        List fList = createFragments(position);
        System.out.println("POSITION^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^" + position + " Color:::" + (((250 * position) / 10)));
        viewPager = (ViewPager) itemView.findViewById(R.id.viewpager);
        // Background red grows with position as (250 * position) / 10: page 0 gives red 0 and page
        // 4 gives red 100, with green and blue fixed at 250.
        viewPager.setBackgroundColor(Color.rgb((250 * position) / 10, 250, 250));
        adapter = new PhotoTabPagerAdapter(this, activity.getSupportFragmentManager(), fList);
        viewPager.setAdapter(adapter);

        tabs = (SlidingTabLayout) itemView.findViewById(R.id.sliding_tabs);
        tabs.setCustomTabView(R.layout.tab2, R.id.action_title);
        // A limit of two offscreen pages keeps both tabs alive, so switching between comments and
        // diggs does not rebuild them.
        viewPager.setOffscreenPageLimit(2);
        tabs.setViewPager(viewPager);
        tabs.setCustomTabColorizer(new TabColorizer2(this));

        activity.slidingPanel = (SlidingUpPanelLayout) itemView.findViewById(R.id.sliding_layout);
        activity.slidingPanel.setPanelHeight(NetworkUtils.dpToPx(48.0F, activity));

        tabs.setOnPageChangeListener(new PhotoPageChangeListener2(this));
        // The main photo loads last and reports to the callback that hides this page's spinner; on
        // error, the activity's placeholder drawable is shown.
        Picasso.with(activity.self)
                .load(activity.items.get(position).getImageUrl())
                .error(activity.placeholderDrawable)
                .into(photoView, callback);

        // The view fills the container, and returning it as the page key is what isViewFromObject
        // and destroyItem rely on.
        container.addView(itemView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return itemView;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = createItemView(container, position);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
