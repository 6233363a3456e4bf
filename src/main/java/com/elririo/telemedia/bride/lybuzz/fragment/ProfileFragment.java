/*
 * Shows a user's profile screen: the name, a cover image, a round picture, four statistics
 * counters, a sliding panel of five tab pages and a post box. newInstance stores the user id,
 * names and picture URL as arguments. onCreateView binds and styles the views and sizes the panel.
 * onViewCreated draws those basics, builds the tabs once, then either reads the signed-in user's
 * cached profile or requests one. onProfileLoaded parses a profile response, fills the header
 * through populateProfile and hands each JSON section to its tab. The edit dialogs and
 * onActivityResult share dialogImage, photoFileName and imagePath to preview images returned from
 * other activities.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzz;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.SlidingTabLayout;
import com.elririo.telemedia.bride.lybuzz.model.PartyMember;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.elririo.telemedia.bride.lybuzz.util.CircleTransform;
import com.elririo.telemedia.bride.lybuzz.util.DepthPageTransformer;
import com.elririo.telemedia.bride.lybuzz.util.ImageResizer;
import com.elririo.telemedia.bride.lybuzz.util.NetworkUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Package-private fields such as vibesTab and postText are read directly by listener classes like
 * PostClickListener through the fragment reference they are built with.
 */
public class ProfileFragment extends Fragment {

    public SlidingUpPanelLayout slidingPanel;
    ImageView coverImage;
    ImageView pictureImage;
    TextView nameText;
    EditText postText;
    ImageButton editNameButton;
    BridelyBuzz buzzActivity;
    String userId;
    private TextView initialText;
    private TextView weddingsCount;
    private TextView bridalCount;
    private TextView committeeCount;
    private TextView guestsCount;
    private SlidingTabLayout tabs;
    private ViewPager viewPager;
    /**
     * Name of the image file under the external storage root. createImageFile replaces the initial
     * value with a timestamped name. Result cases 1001, 1007 and 1019 rebuild the path from it, so
     * it must still hold the name that was handed out by getImageUri.
     */
    private String photoFileName = "temporary_holder.jpg";
    PartyMember profile;
    private boolean tabsInitialized = false;
    /**
     * Raw list of the five tab fragments in page order: vibes, photos, weddings, friends, info. It
     * is created once and reused by every adapter that onViewCreated builds.
     */
    private List tabFragments;
    private AboutProfileFragment infoTab;
    private WeddingListFragment2 weddingsTab;
    private FriendsListFragment2 friendsTab;
    private WeddingPhotoFragment photosTab;
    /**
     * Package-private; PostClickListener calls postComment on it, so a post click only works after
     * buildTabFragments has run.
     */
    WeddingVibeFragment vibesTab;
    RelativeLayout footer;
    String tempPath;
    int pageIndex = 0;
    /**
     * Path of the most recently returned image, written by onActivityResult; it stays empty until
     * the first successful result.
     */
    String imagePath = "";
    /**
     * Shared by all three edit dialogs; each show method overwrites it, so it only refers to the
     * dialog opened last.
     */
    Dialog editDialog;
    Dialog secondaryDialog;
    /**
     * Assigned by showUploadDialog and by the 1020 branch of onActivityResult.
     */
    Dialog uploadDialog;
    /**
     * Set by showUpdateNameDialog and prefilled there from profile.
     */
    EditText firstNameEdit;
    EditText lastNameEdit;
    /**
     * Tab index selected when the tabs are first built, from 0 (vibes) to 4 (info). It must be set
     * before onViewCreated runs; later values are ignored because the page is only selected on the
     * first build.
     */
    public int startPage = 0;
    /**
     * Preview image inside the current edit dialog. showEditProfileDialog and
     * showUpdatePictureDialog assign it, showUpdateNameDialog leaves it unchanged, and
     * onActivityResult cases 1001, 1007 and 1008 draw into it.
     */
    private ImageView dialogImage;
    /**
     * Copy of the displayed name with a transparent foreground span over every character; it is
     * rebuilt after each profile load or default display.
     */
    private Spannable nameSpan;

    /**
     * The keys stored here must match the keys onViewCreated reads. Null names are joined by
     * string concatenation there and appear as the word null.
     */
    public static ProfileFragment newInstance(String userId, String fName, String lName, String pic) {
        ProfileFragment f = new ProfileFragment();

        Bundle args = new Bundle();
        args.putString("userID", userId);
        args.putString("fName", fName);
        args.putString("lName", lName);
        args.putString("pic", pic);
        f.setArguments(args);

        return f;
    }

    /**
     * Opens a titleless dialog with a transparent background that previews the given bitmap next
     * to a message box. The upload button's listener receives this fragment and that message
     * field. requestWindowFeature comes before setContentView because Android requires window
     * features to be requested before content is added.
     */
    private void showUploadDialog(Bitmap input) {
        uploadDialog = new Dialog(getActivity());
        uploadDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color
            .TRANSPARENT));
        uploadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        uploadDialog.setContentView(R.layout.upload_media);

        EditText message = (EditText) uploadDialog.findViewById(R.id.to_post_msg);
        ImageView previewImage = (ImageView) uploadDialog.findViewById(R.id
            .to_post_img);

        previewImage.setImageBitmap(input);

        Button uploadButton = (Button) uploadDialog.findViewById(R.id.to_upload_btn);

        uploadButton.setOnClickListener(new MediaUploadClickListener(this, message));


        uploadDialog.show();
    }

    /**
     * Parses the about JSON into profile and redraws the header from it. The profile is cached,
     * and the drawer refreshed, only when its id is not "-1" and it belongs to the signed-in user.
     * A JSONException is only printed, so profile and the header keep their earlier state.
     */
    private void populateProfile(String aboutData) {
        try {
            profile = new PartyMember(new JSONObject(aboutData));

            if (!profile.id.equals("-1") && userId.equals(BridelyBuzzApplication.defaultId)) {
                BridelyBuzzApplication.dataStore.saveProfile(profile);

                if (buzzActivity != null)
                    buzzActivity.refreshDrawer();
            }

            nameText.setText(profile.firstName + " " + profile.lastName);

            // A remote cover is sized to the screen width by half that width; for example, 1080
            // wide gives 1080 by 540. The bundled cover is used as placeholder and on error, and
            // the click listener is attached only when a cover URL exists.
            if (profile.cover.length() != 0) {
                try {
                    Glide.with(getActivity())
                        .load(profile.cover)
                        .centerCrop()
                        .placeholder(R.drawable.wedding_cover2)
                        .error(R.drawable.wedding_cover2)
                        .override(BridelyBuzzApplication.getInstance().getScreenWidth(),
                            (int) (BridelyBuzzApplication.getInstance().getScreenWidth() * 0.5f))
                        .centerCrop()
                        .crossFade()
                        .into(coverImage);

                    coverImage.setOnClickListener(new AboutCoverClickListener(this));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {

                // With no cover URL, the bundled cover is drawn at the same size, and no cover
                // click listener is attached here.
                Glide.with(getActivity())
                    .load(Integer.valueOf(R.drawable.wedding_cover2))
                    .centerCrop()
                    .override(BridelyBuzzApplication.getInstance().getScreenWidth(),
                        (int) (BridelyBuzzApplication.getInstance().getScreenWidth() * 0.5f))
                    .centerCrop()
                    .crossFade()
                    .into(coverImage);

            }

            // A picture URL is drawn as a 240 by 240 circle and hides the initials. Without one, a
            // bundled square is drawn as a circle and the initials are shown.
            if (profile.picture.length() != 0) {
                CircleTransform circleTransform = new CircleTransform(buzzActivity);
                Glide.with(getActivity())
                    .load(profile.picture)
                    .centerCrop()
                    .override(240, 240)
                    .error(R.drawable.default_avatar_1)
                    .centerCrop()
                    .crossFade()
                    .transform(new BitmapTransformation[]{circleTransform})
                    .into(pictureImage);

                // The picture becomes clickable only when a picture URL exists.
                pictureImage.setOnClickListener(new AboutPictureClickListener(this));

                initialText.setVisibility(View.GONE);

            } else {
                CircleTransform circleTransform = new CircleTransform(buzzActivity);

                Glide.with(getActivity())
                    .load(Integer.valueOf(R.drawable.square_1))
                    .centerCrop()
                    .override(240, 240)
                    .centerCrop()
                    .crossFade()
                    .transform(new BitmapTransformation[]{circleTransform})
                    .into(pictureImage);

                initialText.setVisibility(View.VISIBLE);
                // The initials come from the parsed first and last names, replacing any set from
                // the arguments.
                initialText.setText(NetworkUtils.getInitials(profile.firstName, profile.lastName));

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only looks up, styles and wires views here. The arguments are read later, in onViewCreated,
     * after every view field is set.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
        savedInstanceState) {
        View returnView = inflater.inflate(R.layout.profile_layout, container, false);
        setHasOptionsMenu(true);

        getActivity().overridePendingTransition(R.anim.grow_from_bottom, R.anim.shrink_from_bottom);

        editNameButton = (ImageButton) returnView.findViewById(R.id.profile_name_edit);
        nameText = (TextView) returnView.findViewById(R.id.profile_name);

        nameText.setTypeface(BridelyBuzzApplication.fontThin);

        coverImage = (ImageView) returnView.findViewById(R.id.profile_cover);
        pictureImage = (ImageView) returnView.findViewById(R.id.profile_picture);

        weddingsCount = (TextView) returnView.findViewById(R.id.profile_weddings);
        bridalCount = (TextView) returnView.findViewById(R.id.profile_bridal);
        committeeCount = (TextView) returnView.findViewById(R.id.profile_committee);
        guestsCount = (TextView) returnView.findViewById(R.id.profile_guests);

        ((TextView) returnView.findViewById(R.id.profile_weddings_txt)).setTypeface(BridelyBuzzApplication
            .fontThin);
        ((TextView) returnView.findViewById(R.id.profile_bridal_txt)).setTypeface(BridelyBuzzApplication
            .fontThin);
        ((TextView) returnView.findViewById(R.id.profile_committee_txt)).setTypeface(BridelyBuzzApplication
            .fontThin);
        ((TextView) returnView.findViewById(R.id.profile_guests_txt)).setTypeface(BridelyBuzzApplication
            .fontThin);

        initialText = (TextView) returnView.findViewById(R.id.p1_initial);
        initialText.setTypeface(BridelyBuzzApplication.fontThin);

        weddingsCount.setTypeface(BridelyBuzzApplication.fontThin);
        bridalCount.setTypeface(BridelyBuzzApplication.fontThin);
        committeeCount.setTypeface(BridelyBuzzApplication.fontThin);
        guestsCount.setTypeface(BridelyBuzzApplication.fontThin);

        viewPager = (ViewPager) returnView.findViewById(R.id.viewpager);
        viewPager.setPageTransformer(true, new DepthPageTransformer());

        tabs = (SlidingTabLayout) returnView.findViewById(R.id.sliding_tabs);
        tabs.setCustomTabView(R.layout.tab, R.id.action_title);

        slidingPanel = (SlidingUpPanelLayout) returnView.findViewById(R.id.sliding_layout);

        // larger and smaller screen dimension, independent of orientation
        int w = BridelyBuzzApplication.getInstance().getScreenHeight() > BridelyBuzzApplication.getInstance().getScreenWidth() ? BridelyBuzzApplication
            .getInstance().getScreenHeight() : BridelyBuzzApplication.getInstance().getScreenWidth();
        int h = BridelyBuzzApplication.getInstance().getScreenHeight() > BridelyBuzzApplication.getInstance().getScreenWidth() ? BridelyBuzzApplication
            .getInstance().getScreenWidth() : BridelyBuzzApplication.getInstance().getScreenHeight();


        // Worked example on a 1080 by 1920 screen, where w is 1920 and h is 1080. Portrait gives
        // 1920 - 1080/2 = 1380 pixels, and landscape gives 1080 - 1920/3 = 440 pixels. Integer
        // division drops any remainder.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
            slidingPanel.setPanelHeight(h - w / 3);
        else
            slidingPanel.setPanelHeight(w - h / 2);

        postText = (EditText) returnView.findViewById(R.id.text);
        Button send = (Button) returnView.findViewById(R.id.post);
        footer = (RelativeLayout) returnView.findViewById(R.id.footer);
        // PostClickListener reads vibesTab and postText when clicked. vibesTab is only created in
        // onViewCreated, after this method returns.
        send.setOnClickListener(new PostClickListener(this));

        ImageView upload = (ImageView) returnView.findViewById(R.id.upload);
        upload.setOnClickListener(new UploadClickListener(this));
        return returnView;
    }

    /**
     * Draws the header from the arguments at once, before any profile data exists, then sets up
     * the tabs and chooses where the profile data comes from.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        userId = getArguments().getString("userID");

        String fName = getArguments().getString("fName");
        String lName = getArguments().getString("lName");
        String pic = getArguments().getString("pic");

        // Shows the argument names until a loaded profile replaces them.
        nameText.setText(fName + " " + lName);

        // Always starts from the bundled cover; a remote cover replaces it only once a profile is
        // loaded.
        Glide.with(getActivity())
            .load(Integer.valueOf(R.drawable.wedding_cover2))
            .centerCrop()
            .override(BridelyBuzzApplication.getInstance().getScreenWidth(),
                (int) (BridelyBuzzApplication.getInstance().getScreenWidth() * 0.5f))
            .crossFade()
            .into(coverImage);

        // A non-empty picture URL is drawn as a circle with the default avatar as placeholder.
        // Otherwise a bundled square is drawn and initials are set from the argument names. The
        // visibility of initialText is left as the layout sets it.
        if (pic != null && pic.length() != 0) {
            CircleTransform circleTransform = new CircleTransform(buzzActivity);
            Glide.with(getActivity())
                .load(pic)
                .centerCrop()
                .placeholder(R.drawable.default_avatar_1)
                .crossFade()
                .transform(new BitmapTransformation[]{circleTransform})
                .into(pictureImage);
        } else {
            CircleTransform circleTransform = new CircleTransform(buzzActivity);

            Glide.with(getActivity())
                .load(Integer.valueOf(R.drawable.square_1))
                .centerCrop()
                .placeholder(R.drawable.default_avatar_1)
                .crossFade()
                .transform(new BitmapTransformation[]{circleTransform})
                .into(pictureImage);
            initialText.setText(NetworkUtils.getInitials(fName, lName));

        }

        // The flag keeps the tab fragments from being rebuilt when the view is created again.
        // Each new view gets an adapter over the same fragments, and startPage is applied only
        // on the first build.
        boolean firstBuild = !tabsInitialized;
        if (firstBuild) {
            tabsInitialized = true;
            tabFragments = buildTabFragments();
        }

        // With five tabs, a limit of 5 covers every page, so none is dropped when another tab is
        // selected.
        viewPager.setOffscreenPageLimit(5);
        // getChildFragmentManager nests the tab fragments under this fragment. A new adapter is
        // needed for each new ViewPager, even though the fragment list is reused.
        viewPager.setAdapter(new ProfilePagerAdapter(this, getChildFragmentManager(), tabFragments));
        tabs.setViewPager(viewPager);
        // Tabs start with the dark color scheme; showDefaultProfile switches them to the light
        // one.
        tabs.setCustomTabColorizer(new DarkColorScheme(this));
        tabs.setOnPageChangeListener(new TabPageChangeListener(this));

        if (firstBuild)
            viewPager.setCurrentItem(startPage);

        // The signed-in user's own profile is drawn from the local cache and sends no request
        // here. Any other id goes to fetchProfile, which shows a placeholder profile instead when
        // nobody is signed in.
        if (userId.equals(BridelyBuzzApplication.defaultId)) {
            loadSavedProfile();
            refreshEditControls();
        } else {
            fetchProfile();
        }
    }

    /**
     * Creates the five tab fragments in page order, each given userId, and stores each in its
     * field. The vibes tab gets this fragment as its listener. Every call replaces those fields,
     * so they point at the most recently built set.
     */
    private List buildTabFragments() {

        List fragments = new ArrayList();
        vibesTab = WeddingVibeFragment.newInstance(userId, 0, "");
        vibesTab.setListener(this);
        fragments.add(vibesTab);

        photosTab = WeddingPhotoFragment.newInstance(userId, 0, "");
        fragments.add(photosTab);

        weddingsTab = WeddingListFragment2.newInstance(userId);
        fragments.add(weddingsTab);

        friendsTab = FriendsListFragment2.newInstance(userId);
        fragments.add(friendsTab);

        infoTab = AboutProfileFragment.newInstance(userId);
        fragments.add(infoTab);

        return fragments;
    }

    /**
     * Takes a profile response string whose profile object holds about, statistics, vibes,
     * friends, photos and weddings. A blank or whitespace-only response is ignored. All steps run
     * in one try in order, so a missing key or a parse error stops at that point, and the sections
     * handled before it stay applied.
     */
    final void onProfileLoaded(String response) {
        if (response.trim().length() != 0) {
            try {
                JSONObject rootObject = new JSONObject(response);

                JSONObject pData = rootObject.getJSONObject("profile");

                String aboutData = pData.getJSONObject("about").toString();
                // The weddings tab's first name is cleared first and set again after
                // populateProfile. If parsing fails there, profile keeps its earlier value and
                // that value is what gets passed on.
                weddingsTab.setFirstName("");

                populateProfile(aboutData);
                infoTab.setProfile(profile);

                weddingsTab.setFirstName(profile.firstName);

                // The counts are read as strings and shown as they arrive. They are cached only
                // when the profile is the signed-in user's own.
                JSONObject statsData = pData.getJSONObject("statistics");

                weddingsCount.setText(statsData.getString("weddings"));
                bridalCount.setText(statsData.getString("bridal"));
                committeeCount.setText(statsData.getString("committee"));
                guestsCount.setText(statsData.getString("guest"));

                if (userId.equals(BridelyBuzzApplication.defaultId))
                    BridelyBuzzApplication.dataStore.saveStatistics(statsData.getString("weddings"),
                        statsData.getString("bridal"), statsData.getString("committee"), statsData.getString
                            ("guest"));

                // Spans the whole current name text, which populateProfile has just set to the
                // parsed first and last name.
                nameSpan = new SpannableString(nameText.getText());
                nameSpan.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, nameSpan.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                // Needs profile set, because the own-profile branch rebuilds the name from it.
                refreshEditControls();

                JSONArray vibeArray = pData.getJSONArray("vibes");

                // The vibes tab receives the raw array together with the activity reference, which
                // may still be null.
                vibesTab.displayVibes(vibeArray, buzzActivity);

                JSONObject friendsData = pData.getJSONObject("friends");

                System.out.println("|||FRIENDS||||" + friendsData.toString());

                // The friends tab receives the friends object as a JSON string, not as a parsed
                // object.
                friendsTab.fetchContactInfo(friendsData.toString());

                JSONArray albumData = pData.getJSONArray("photos");

                photosTab.addPhotosFromObjects(albumData);

                JSONObject w2Data = pData.getJSONObject("weddings");

                weddingsTab.loadWeddings(w2Data);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Example: a defaultId of "-1" hides the edit button even on the user's own page. The
     * own-profile branch does not change the button's visibility, so the button keeps the layout's
     * state. That branch reads profile, so profile must be set first.
     */
    private void refreshEditControls() {
        if (BridelyBuzzApplication.defaultId == null || BridelyBuzzApplication.defaultId.length() == 0 ||
            BridelyBuzzApplication.defaultId.equals("-1"))
            editNameButton.setVisibility(View.GONE);
        else if (userId.equals(BridelyBuzzApplication.defaultId)) {

            nameText.setText(profile.firstName + " " + profile.lastName);

            editNameButton.setOnClickListener(new EditMenuClickListener(this));

        } else {

            editNameButton.setVisibility(View.GONE);

        }
    }

    /**
     * When there is no signed-in id (null, empty or "-1"), no request is sent and a placeholder
     * profile is shown. Otherwise a POST ContactsRequest built with this fragment is queued under
     * the tag httpRequest. Its response and error go to the two listener objects passed with it.
     */
    private void fetchProfile() {
        if (BridelyBuzzApplication.defaultId == null || BridelyBuzzApplication.defaultId.length() == 0 ||
            BridelyBuzzApplication.defaultId.equals("-1")) {
            showDefaultProfile();
        } else {

            ContactsRequest sr = new ContactsRequest(this, Request.Method.POST,
                "http://api.example/getProfile5.php",
                new ForwardingResponseListener(this),
                new ErrorLogListener3(this));


            BridelyBuzzApplication.getInstance().addToRequestQueue(sr, "httpRequest");

        }
    }

    /**
     * Redraws the header from dataStore's cached profile and statistics without any request.
     * Statistics are read as an array of at least four strings in the order weddings, bridal,
     * committee, guests. Any exception is printed and skips the remaining steps.
     */
    private void loadSavedProfile() {
        try {
            profile = BridelyBuzzApplication.dataStore.getProfile();

            nameText.setText(profile.firstName + " " + profile.lastName);

            if (buzzActivity != null)
                buzzActivity.refreshDrawer();

            // Same sizing as the cover in populateProfile, but without crossFade, and with
            // CoverFileViewClickListener attached instead.
            if (profile.cover.length() != 0) {
                try {
                    Glide.with(getActivity())
                        .load(profile.cover)
                        .centerCrop()
                        .placeholder(R.drawable.wedding_cover2)
                        .error(R.drawable.wedding_cover2)
                        .override(BridelyBuzzApplication.getInstance().getScreenWidth(),
                            (int) (BridelyBuzzApplication.getInstance().getScreenWidth() * 0.5f))
                        .centerCrop()
                        .into(coverImage);

                    coverImage.setOnClickListener(new CoverFileViewClickListener(this));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {

                Glide.with(getActivity())
                    .load(Integer.valueOf(R.drawable.wedding_cover2))
                    .centerCrop()
                    .override(BridelyBuzzApplication.getInstance().getScreenWidth(),
                        (int) (BridelyBuzzApplication.getInstance().getScreenWidth() * 0.5f))
                    .centerCrop()
                    .crossFade()
                    .into(coverImage);

            }

            if (profile.picture.length() != 0) {
                CircleTransform circleTransform = new CircleTransform(buzzActivity);
                Glide.with(getActivity())
                    .load(profile.picture)
                    .centerCrop()
                    .override(240, 240)
                    .error(R.drawable.default_avatar_1)
                    .centerCrop()
                    .crossFade()
                    .transform(new BitmapTransformation[]{circleTransform})
                    .into(pictureImage);

                // Own-profile picture clicks get ProfilePicFileViewClickListener, unlike the
                // listener set in populateProfile.
                pictureImage.setOnClickListener(new ProfilePicFileViewClickListener(this));

                initialText.setVisibility(View.GONE);

            } else {
               CircleTransform circleTransform = new CircleTransform(buzzActivity);

                Glide.with(getActivity())
                    .load(Integer.valueOf(R.drawable.square_1))
                    .centerCrop()
                    .override(240, 240)
                    .centerCrop()
                    .crossFade()
                    .transform(new BitmapTransformation[]{circleTransform})
                    .into(pictureImage);

                initialText.setVisibility(View.VISIBLE);
                initialText.setText(NetworkUtils.getInitials(profile.firstName, profile.lastName));

            }

            // Index 0 to 3 fill weddings, bridal, committee and guests, in that order.
            String[] stats = BridelyBuzzApplication.dataStore.getStatistics();

            weddingsCount.setText(stats[0]);
            bridalCount.setText(stats[1]);
            committeeCount.setText(stats[2]);
            guestsCount.setText(stats[3]);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used when nobody is signed in. It builds a new set of tab fragments under the light tab
     * color scheme, sets zero counters and a fixed placeholder name, and uses bundled images.
     * buildTabFragments replaces the tab fields here, while tabFragments still holds the set made
     * in onViewCreated.
     */
    private void showDefaultProfile() {
        try {
            List fragments = buildTabFragments();

            viewPager.setOffscreenPageLimit(5);
            viewPager.setAdapter(new ProfilePagerAdapter(this, getChildFragmentManager(), fragments));
            tabs.setViewPager(viewPager);
            tabs.setCustomTabColorizer(new LightColorScheme(this));

            // fetchProfile calls this method only when the signed-in id is missing, so
            // refreshEditControls takes its first branch and hides the edit button without reading
            // profile.
            refreshEditControls();

            weddingsCount.setText("0");
            bridalCount.setText("0");
            committeeCount.setText("0");
            guestsCount.setText("0");

            nameText.setText("Jane Doe");

            Glide.with(getActivity())
                .load(Integer.valueOf(R.drawable.wedding_cover2))
                .centerCrop()
                .override(BridelyBuzzApplication.getInstance().getScreenWidth(),
                    (int) (BridelyBuzzApplication.getInstance().getScreenWidth() * 0.5f))
                .centerCrop()
                .crossFade()
                .into(coverImage);

            CircleTransform circleTransform = new CircleTransform(buzzActivity);

            Glide.with(getActivity())
                .load(Integer.valueOf(R.drawable.default_avatar_1))
                .centerCrop()
                .override(240, 240)
                .centerCrop()
                .crossFade()
                .transform(new BitmapTransformation[]{circleTransform})
                .into(pictureImage);

            // The span covers the placeholder name set just above.
            nameSpan = new SpannableString(nameText.getText());
            nameSpan.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, nameSpan.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the edit_profile layout as a titleless dialog. The current cover drawable is previewed
     * when profile has a non-blank cover. The update button, gallery and camera get listeners
     * built with this fragment. gallery and camera are null-checked, so a layout without them
     * still opens. profile must be set before calling.
     */
    final void showEditProfileDialog() {
        editDialog = new Dialog(getActivity());
        editDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color
            .TRANSPARENT));
        editDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        editDialog.setContentView(R.layout.edit_profile);

        dialogImage = (ImageView) editDialog.findViewById(R.id.update_profile_img);

        System.out.println("coverImage:::" + dialogImage);

        // Without a cover URL, the bundled cover is loaded into the header's coverImage, and
        // dialogImage keeps whatever the layout defines.
        if (profile.cover.trim().length() != 0)
            dialogImage.setImageDrawable(coverImage.getDrawable());
        else
            Glide.with(getActivity())
                .load(Integer.valueOf(R.drawable.wedding_cover2))
                .centerCrop()
                .override(BridelyBuzzApplication.getInstance().getScreenWidth(),
                    (int) (BridelyBuzzApplication.getInstance().getScreenWidth() * 0.5f))
                .centerCrop()
                .crossFade()
                .into(coverImage);

        Button updateButton = (Button) editDialog.findViewById(R.id.update_wedding_btn);

        updateButton.setOnClickListener(new CoverUploadClickListener(this));

        ImageView gallery = (ImageView) editDialog.findViewById(R.id.gallery);

        if (gallery != null) gallery.setOnClickListener(new CoverGalleryClickListener(this));

        ImageView camera = (ImageView) editDialog.findViewById(R.id.camera);

        if (camera != null) camera.setOnClickListener(new ProfileCameraClickListener(this));


        editDialog.show();
    }

    /**
     * Prefills both name fields from profile, so profile must be set. Unlike the other edit
     * dialogs, this one does not reassign dialogImage.
     */
    final void showUpdateNameDialog() {
        editDialog = new Dialog(getActivity());
        editDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color
            .TRANSPARENT));
        editDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        editDialog.setContentView(R.layout.update_name_dialog);

        firstNameEdit = (EditText) editDialog.findViewById(R.id.profile_first_name);
        firstNameEdit.setText(profile.firstName);

        lastNameEdit = (EditText) editDialog.findViewById(R.id.profile_last_name);
        lastNameEdit.setText(profile.lastName);


        Button menuOption = (Button) editDialog.findViewById(R.id.profile_update_btn);

        menuOption.setOnClickListener(new NameUpdateClickListener(this));

        ImageView gallery = (ImageView) editDialog.findViewById(R.id.gallery);

        if (gallery != null) gallery.setOnClickListener(new NameGalleryClickListener(this));

        ImageView camera = (ImageView) editDialog.findViewById(R.id.camera);

        if (camera != null) camera.setOnClickListener(new CoverCameraClickListener(this));

        editDialog.show();
    }

    /**
     * Reuses the edit_profile layout with a changed title. dialogImage shows the current picture
     * drawable, or the bundled cover at screen width by half when profile.picture is blank.
     */
    final void showUpdatePictureDialog() {
        editDialog = new Dialog(getActivity());
        editDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color
            .TRANSPARENT));
        editDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        editDialog.setContentView(R.layout.edit_profile);

        dialogImage = (ImageView) editDialog.findViewById(R.id.update_profile_img);

        TextView title = (TextView) editDialog.findViewById(R.id.create_profile_title);

        title.setText("Update Profile Picture");

        if (profile.picture.trim().length() != 0)
            dialogImage.setImageDrawable(pictureImage.getDrawable());
        else
            Glide.with(getActivity())
                .load(Integer.valueOf(R.drawable.wedding_cover2))
                .centerCrop()
                .override(BridelyBuzzApplication.getInstance().getScreenWidth(),
                    (int) (BridelyBuzzApplication.getInstance().getScreenWidth() * 0.5f))
                .centerCrop()
                .crossFade()
                .into(dialogImage);

        Button updateButton = (Button) editDialog.findViewById(R.id.update_wedding_btn);

        updateButton.setOnClickListener(new PictureUploadClickListener(this));


        ImageView gallery = (ImageView) editDialog.findViewById(R.id.gallery);

        if (gallery != null) gallery.setOnClickListener(new PictureGalleryClickListener(this));

        ImageView camera = (ImageView) editDialog.findViewById(R.id.camera);

        if (camera != null) camera.setOnClickListener(new PhotoCameraClickListener(this));


        editDialog.show();
    }

    /**
     * Each call creates a new empty file named after the current time and returns its file Uri.
     * The name is kept in photoFileName, so result cases can locate the file afterwards.
     */
    final Uri getImageUri() {
        return Uri.fromFile(createImageFile());
    }

    /**
     * Returns null when external storage is not mounted, and photoFileName then keeps its previous
     * value. An IOException from createNewFile is only printed, and the File is still returned.
     */
    private File createImageFile() {
        File file = null;
        if (isExternalStorageMounted()) {
            photoFileName = System.currentTimeMillis() + ".jpg";
            file = new File(Environment.getExternalStorageDirectory(), photoFileName);
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * Only MEDIA_MOUNTED counts; other states, including read-only media, return false.
     */
    private boolean isExternalStorageMounted() {
        boolean state = false;
        String extStorageState = Environment.getExternalStorageState();
        if (extStorageState.equals(Environment.MEDIA_MOUNTED)) {
            state = true;
        }
        return state;
    }

    /**
     * Uses the window token of the view that currently has focus, and does nothing when no view
     * has focus.
     */
    final void hideKeyboard() {
        if (getActivity().getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                .getWindowToken(), 0);
        }

    }

    /**
     * Empties the post box, then hides the keyboard through postText's own window token, so this
     * works wherever focus is. Any exception, such as getActivity returning null once detached, is
     * printed.
     */
    public void clearPostInput() {

        postText.setText("");

        try {
            InputMethodManager inputMethodManager = (InputMethodManager)
                getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(postText.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * buzzActivity is passed to CircleTransform and displayVibes, and drawer refreshes are skipped
     * while it is null.
     */
    public void setBuzzActivity(BridelyBuzz buzzActivity) {
        this.buzzActivity = buzzActivity;
    }

    /**
     * Routes image results by request code. Cases 1001, 1007 and 1019 read the file named by
     * photoFileName. Cases 1008, 1003 and 1020 resolve a content Uri to a file path through
     * MediaStore. Case 10107 goes to the photos tab. Every successful path is stored in imagePath.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        System.out.println("PHF requestCode" + requestCode);

        Bitmap myBitmap;
        Uri selectedImageUri;
        // This local hides the tempPath field, so the field is not written by this method.
        String tempPath;
        String[] projection;
        Cursor cursor;
        File imageFile;
        ImageResizer imageResizer;

        switch (requestCode) {

            case 1001:

                if (resultCode == Activity.RESULT_OK) {

                    // The path is rebuilt from photoFileName, which must still hold the name that
                    // getImageUri generated before the other activity started.
                    tempPath = Environment.getExternalStorageDirectory() + "/" + photoFileName;

                    imagePath = tempPath;

                    myBitmap = BitmapFactory.decodeFile(imagePath);
                    try {

                        // Loaded center-cropped into the current dialog's preview; load errors are
                        // printed.
                        Glide.with(getActivity())
                            .load(imagePath)
                            .centerCrop()
                            .crossFade()
                            .into(dialogImage);

                    } catch (Exception e) {

                        e.printStackTrace();

                    }

                }

                break;

            // Same file as case 1001, but shown as a circle with the default avatar as
            // placeholder.
            case 1007:

                if (resultCode == Activity.RESULT_OK) {

                    tempPath = Environment.getExternalStorageDirectory() + "/" + photoFileName;

                    imagePath = tempPath;

                    myBitmap = BitmapFactory.decodeFile(imagePath);
                    try {

                        System.out.println("Cover 3::" + dialogImage);


                        CircleTransform circleTransform = new CircleTransform(buzzActivity);
                        Glide.with(getActivity())
                            .load(imagePath)
                            .centerCrop()
                            .placeholder(R.drawable.default_avatar_1)
                            .crossFade()
                            .transform(new BitmapTransformation[]{circleTransform})
                            .into(dialogImage);


                    } catch (Exception e) {

                        e.printStackTrace();

                    }
                }

                break;

            // Decodes the whole file at full size and opens the upload dialog with it. decodeFile
            // returns null for an undecodable file, which leaves the preview empty.
            case 1019:

                if (resultCode == Activity.RESULT_OK) {

                    tempPath = Environment.getExternalStorageDirectory() + "/" + photoFileName;
                    imagePath = tempPath;

                    myBitmap = BitmapFactory.decodeFile(imagePath);

                    showUploadDialog(myBitmap);

                }

                break;

            // Only this case and 1001, 1007 and 1019 check resultCode; this one also requires a
            // non-null intent.
            case 1008:

                if (resultCode == Activity.RESULT_OK && intent != null) {

                    selectedImageUri = intent.getData();

                    projection = new String[]{MediaStore.Images.Media.DATA};

                    cursor = getActivity().getContentResolver().query(selectedImageUri,
                        projection, null, null, null);

                    // The file path is read from the first row of the MediaStore DATA column,
                    // when that row and column exist.
                    int column = cursor.moveToFirst() ? cursor.getColumnIndex(projection[0]) : -1;
                    if (column == -1) {
                        cursor.close();
                        // Leaves the switch; the checks after it do not match 1008, so the method
                        // ends.
                        break;
                    }

                    tempPath =
                        cursor.getString(column);

                    cursor.close();

                    imagePath = tempPath;


                    try {

                        imageFile = new File(tempPath);

                        // The picked image is scaled by ImageResizer with a width limit of 1080
                        // before it is shown in dialogImage.
                        imageResizer = new ImageResizer(imageFile, 1080);

                        Bitmap retval = imageResizer.getBitmap();


                        dialogImage.setImageBitmap(retval);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            // Forwarded unchanged to the photos tab.
            case 10107:

                photosTab.onActivityResult(requestCode, resultCode, intent);

                break;
            default:
                break;
        }

        // Codes 1003 and 1020 are checked after the switch, not inside it.
        // The intent is not checked for null here, unlike in the switch cases.
        if (requestCode == 1003 && resultCode == Activity.RESULT_OK) {

            selectedImageUri = intent.getData();

            projection = new String[]{MediaStore.Images.Media.DATA};

            cursor = getActivity().getContentResolver().query(selectedImageUri,
                projection, // Which columns to return
                null, // WHERE clause; which rows to return (all rows)
                null, // WHERE clause selection arguments (none)
                null); // Order-by clause (ascending by name)
            int column = cursor.moveToFirst() ? cursor.getColumnIndex(projection[0]) : -1;
            if (column == -1) {
                cursor.close();
                // return is used here because this code runs after the switch, where break has no
                // effect.
                return;
            }

            //Location to picture
            tempPath =
                cursor.getString(column);

            cursor.close();

            imagePath = tempPath;

        }

        // Case 1020 resolves the picked path like case 1003, then opens an upload dialog with a
        // scaled preview.
        if (requestCode == 1020 && resultCode == Activity.RESULT_OK) {


            selectedImageUri = intent.getData();

            projection = new String[]{MediaStore.Images.Media.DATA};

            cursor = getActivity().getContentResolver().query(selectedImageUri,
                projection, // Which columns to return
                null, // WHERE clause; which rows to return (all rows)
                null, // WHERE clause selection arguments (none)
                null); // Order-by clause (ascending by name)

            int column = cursor.moveToFirst() ? cursor.getColumnIndex(projection[0]) : -1;
            if (column == -1) {
                cursor.close();
                return;
            }

            //Location to picture
            tempPath =
                cursor.getString(column);

            cursor.close();

            imagePath = tempPath;


            // 70% of the screen width, truncated to an int; for example, 1080 gives 756.
            int maxImageWidth = (int) (BridelyBuzzApplication.getInstance().getScreenWidth() * 0.7);

            // Stays null if resizing throws, in which case the dialog opens with an empty preview.
            Bitmap input = null;

            try {

                imageFile = new File(tempPath);

                imageResizer = new ImageResizer(imageFile, maxImageWidth);

                Bitmap retval = imageResizer.getBitmap();

                input = retval;


            } catch (Exception e) {
                e.printStackTrace();
            }

            // Unlike showUploadDialog, no transparent background is set here, and the button gets
            // CommentPhotoClickListener with the message field.
            uploadDialog = new Dialog(getActivity());
            uploadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            uploadDialog.setContentView(R.layout.upload_media);

            EditText message = (EditText) uploadDialog.findViewById(R.id.to_post_msg);
            ImageView previewImage = (ImageView) uploadDialog.findViewById(R.id
                .to_post_img);

            previewImage.setImageBitmap(input);

            Button uploadButton = (Button) uploadDialog.findViewById(R.id.to_upload_btn);

            uploadButton.setOnClickListener(new CommentPhotoClickListener(this, message));


            uploadDialog.show();

        }

    }

}
