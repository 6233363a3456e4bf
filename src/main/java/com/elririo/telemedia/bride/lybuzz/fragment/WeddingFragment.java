/*
 * Shows one wedding: a header with a cover image and a day or year countdown, five tabbed child
 * fragments in a sliding-up panel, and edit, follow, post and upload controls. onCreateView reads
 * the wedding id, builds the tabs and queues the details request, and then fills the header from
 * the local data store through updateCountdown. When the server answers, showWeddingDetails fills
 * the tabs, statistics and countdown, and it loads the cover only if the local store gave no
 * record. weddingRecord, coverUrl, weddingTitle and weddingDate are shared by these two paths and
 * by the edit dialog. Picked photos and contacts come back through onActivityResult, and a picked
 * contact also goes through a CursorLoader.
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
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.SlidingTabLayout;
import com.elririo.telemedia.bride.lybuzz.model.Wedding3;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.elririo.telemedia.bride.lybuzz.util.DepthPageTransformer;
import com.elririo.telemedia.bride.lybuzz.util.ImageResizer;
import com.elririo.telemedia.bride.lybuzz.util.NetworkUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Also serves as the loader callback, but only loader id 1 is ever created; any other id yields no
 * loader.
 */
public class WeddingFragment extends Fragment implements LoaderManager.LoaderCallbacks {

    public SlidingUpPanelLayout slidingPanel;
    private ImageView coverImage;
    private TextView countdownText, statusText;
    private TextView statWeddings, statBridal, statCommittee, statGuests, statFollowing;
    private TextView groomFirstName,groomLastName,brideFirstName, brideLastName;
    /**
     * Holds the header image view that both cover-loading paths draw into.
     */
    private ImageViewHolder headerHolder;
    private WeddingPhotoFragment photoList;
    private PeopleListFragment peopleList;
    private OwnerFragment bridalPartyList;
    private CalendarFragment galleryList;
    /**
     * Visible only when the app's defaultId matches the wedding's owner, bride or groom, judged
     * first from the local record and then from server data.
     */
    private LinearLayout editLayout;
    EditText postText;
    RelativeLayout footerLayout;
    /**
     * The only column that the id-1 CursorLoader projects and that onDataLoaded reads.
     */
    private final String dataColumn = "data1";
    /**
     * Set from the 567 result. onCreateLoader queries it, and onDataLoaded ignores loader results
     * while it is null.
     */
    private Uri pickedUri;
    /**
     * Last normalized number passed to loadProfile.
     */
    String profileId;
    String partnerId;
    WeddingVibeFragment vibeList;
    /**
     * createImageFile replaces this with a timestamp name. The 1007 result rebuilds the photo path
     * from it, so it must not change between creating the file and receiving the result.
     */
    private String tempPhotoName = "temporary_holder.jpg";
    /**
     * Path of the most recently chosen or captured image, set by the 1007, 1008 and 1020 results.
     * It stays empty until one of them succeeds.
     */
    String imagePath = "";
    /**
     * Local copy from the data store. Null means the store supplied none, and that makes
     * showWeddingDetails load the cover from the server and lets showWedding forward to the About
     * tab.
     */
    Wedding3 weddingRecord = null;
    /**
     * Filled by updateCountdown or showWeddingDetails; showEditDialog uses it to prefill the title
     * field.
     */
    private String weddingTitle = "";
    String weddingId = "";
    /**
     * editDialog and uploadDialog are rebuilt each time they open. progressDialog is assigned by
     * UpdateClickListener.
     */
    Dialog shareDialog, uploadDialog, editDialog, galleryDialog, progressDialog;
    private String brideId;
    private String groomId;
    private String weddingDate = "";
    /**
     * An empty value means there is no cover, and the header and edit dialog then show the
     * built-in drawable.
     */
    private String coverUrl = "";
    int pageIndex = 0;
    /**
     * Page that the pager opens on in onCreateView.
     */
    public int currentTab = 0;

    /**
     * Stores the id under "weddingID", which onCreateView reads back. A fragment created any other
     * way has no arguments, and onCreateView fails on them.
     */
    public static WeddingFragment newInstance(String weddingID) {
        WeddingFragment fragment = new WeddingFragment();
        Bundle args = new Bundle();
        args.putString("weddingID", weddingID);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fills the header from the local store. Any exception, such as a null record from getWedding,
     * is printed and stops the remaining header updates, and weddingRecord then stays null. The
     * cover is drawn at screen width by half that height, so a width of 1080 gives 1080x540. The
     * tap-to-preview listener is attached only when there is no cover URL.
     */
    private void updateCountdown() {
        try {
            // Fetched from the store only once; later calls reuse the cached record.
            if (weddingRecord == null) {
                weddingRecord = BridelyBuzzApplication.dataStore.getWedding(this.weddingId);
            }

            try {
                // Caught on its own so that a failed permission check still lets the cover and
                // countdown render.
                if (BridelyBuzzApplication.defaultId.equals(weddingRecord.getSecondaryUserId()) || BridelyBuzzApplication.defaultId.equals(weddingRecord.getPrimaryUserId()) || BridelyBuzzApplication.defaultId.equals(weddingRecord.getOwnerId())) {
                    this.editLayout.setVisibility(View.VISIBLE);
                } else {
                    this.editLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            coverUrl = weddingRecord.getPicture();

            if (coverUrl.trim().length() != 0) {
                com.squareup.picasso.Picasso.with(getActivity())
                        .load(weddingRecord.getPicture())
                        .resize(BridelyBuzzApplication.getInstance().getScreenWidth(),
                                (int) (BridelyBuzzApplication.getInstance().getScreenWidth() * 0.5f))
                        .centerCrop()
                        .placeholder(R.drawable.wedding_cover2)
                        .error(R.drawable.wedding_cover2)
                        .into(headerHolder.image);
            } else {
                com.squareup.picasso.Picasso.with(getActivity())
                        .load(R.drawable.wedding_cover2)
                        .resize(BridelyBuzzApplication.getInstance().getScreenWidth(),
                                (int) (BridelyBuzzApplication.getInstance().getScreenWidth() * 0.5f))
                        .centerCrop()
                        .into(headerHolder.image);
                headerHolder.image.setOnClickListener(new PhotoPreviewClickListener(this));
            }

            weddingDate = weddingRecord.getDate();
            // The branches below treat this value as a count of days: positive before the date,
            // negative after it.
            int secondsRemaining = NetworkUtils.daysUntil(weddingDate);
            weddingTitle = weddingRecord.getName();
            SpannableString ms;
            // Within a year either side, the count is shown in days with its sign dropped for past
            // dates. 10 shows 10 Days to the Wedding, -1 shows 1 Day of Marriage and -40 shows 40
            // Days of Marriage. 0 and 1 also take the plural label.
            if (secondsRemaining <= 365 && secondsRemaining >= -365) {
                if (secondsRemaining > 1) {
                    ms = new SpannableString("Days \nto the \nWedding");
                } else if (secondsRemaining == 0 || secondsRemaining == 1) {
                    ms = new SpannableString("Days \nto the \nWedding");
                } else if (secondsRemaining == -1) {
                    ms = new SpannableString("Day \nof \nMarriage");
                    secondsRemaining *= -1;
                } else {
                    ms = new SpannableString("Days \nof \nMarriage");
                    secondsRemaining *= -1;
                }
                countdownText.setText("" + secondsRemaining);
            } else {
                // Beyond a year, integer division toward zero turns days into whole years. 400
                // gives 1, a Year to the Wedding, and -800 gives -2, shown as 2 Years of Marriage.
                // More than 110 years blanks the number, and in the past it blanks the label too.
                int secondsLeftInYears = secondsRemaining / 365;
                if (secondsLeftInYears < 0) {
                    secondsLeftInYears *= -1;
                    if (secondsLeftInYears > 1) {
                        if (secondsLeftInYears > 110) {
                            ms = new SpannableString("");
                        } else {
                            ms = new SpannableString("Years \nof \nMarriage");
                        }
                    } else {
                        ms = new SpannableString("Year \nof \nMarriage");
                    }
                } else {
                    if (secondsLeftInYears > 1) {
                        ms = new SpannableString("Years \nto the \nWedding");
                    } else  {
                        ms = new SpannableString("Year \nto the \nWedding");
                    }
                }
                if (secondsLeftInYears > 110) {
                    countdownText.setText("");
                } else {
                    countdownText.setText("" + secondsLeftInYears);
                }
            }
            statusText.setText(ms);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties the vibe and About tabs first, so the server data replaces their contents rather
     * than adding to them. Both fragments come from createPages, which must already have run.
     */
    private void loadWeddingDetails() {
        vibeList.clearVibes();
        bridalPartyList.clear();

        WeddingDetailsRequest myReq = new WeddingDetailsRequest(
                this,
                Request.Method.POST,
                "http://api.backend.example/getAllWeddingDetails2.php",
                new XmlResponseListener(WeddingFragment.this),
                new ErrorListener2(this));
        BridelyBuzzApplication.getInstance().addToRequestQueue(myReq, "httpRequest");
    }

    /**
     * Parses the details JSON. It expects a "wedding" object with idBride, idGroom, ownerID and
     * cover; "vibes", "photos" and "people" arrays; a "statistics" object; and an "about" object
     * whose "wedding" array holds the date and then the title. Only the id and cover reads are
     * guarded on their own. Any other missing key or bad JSON skips every later step, so a missing
     * "statistics" leaves the cover and countdown untouched.
     */
    final void showWeddingDetails(String data1) {
        try {
            JSONObject jObj = new JSONObject(data1);

            // Repeats updateCountdown's edit-permission test with the server's trimmed ids and
            // overrides its result. brideId and groomId are kept for later use.
            try {
                brideId = jObj.getJSONObject("wedding").getString("idBride").trim();
                groomId = jObj.getJSONObject("wedding").getString("idGroom").trim();

                if (BridelyBuzzApplication.defaultId.equals(jObj.getJSONObject("wedding").getString("ownerID").trim())
                        || BridelyBuzzApplication.defaultId.equals(jObj.getJSONObject("wedding").getString("idGroom").trim())
                        || BridelyBuzzApplication.defaultId.equals(jObj.getJSONObject("wedding").getString("idBride").trim())) {
                    this.editLayout.setVisibility(View.VISIBLE);
                } else {
                    this.editLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            vibeList.mergeVibes(jObj.getJSONArray("vibes"));
            photoList.addPhotosFromArrays(jObj.getJSONArray("photos"));
            peopleList.populateList(jObj.getJSONArray("people").toString());

            // All five counter keys must be present; the first missing one stops the method here.
            JSONObject obj2 = jObj.getJSONObject("statistics");
            statWeddings.setText(obj2.getString("bridal"));
            statBridal.setText(obj2.getString("committee"));
            statCommittee.setText(obj2.getString("guests"));
            statGuests.setText(obj2.getString("photos"));
            statFollowing.setText(obj2.getString("vibes"));

            // The server cover is used only when the local store gave no record, because
            // updateCountdown has already drawn the local one.
            if (weddingRecord == null) {
                coverUrl = "";
                try {
                    coverUrl = jObj.getJSONObject("wedding").getString("cover");
                } catch (Exception ef) {
                    ef.printStackTrace();
                }

                if (coverUrl.trim().length() != 0) {
                    // Splits the first eight characters of the cover id into a directory path, two
                    // at a time: "abcdefgh.jpg" gives "uploads/3/ab/cd/ef/gh/". An id shorter than
                    // eight characters throws here, and the countdown below is then skipped.
                    String filename = "uploads/3/" + coverUrl.subSequence(0, 2) + "/" + coverUrl.subSequence(2, 4) + "/" + coverUrl.subSequence(4, 6) + "/" + coverUrl.subSequence(6, 8) + "/";
                    // The rewritten coverUrl, which carries the screen width as a size parameter,
                    // is also what showEditDialog later displays.
                    coverUrl = "http://api.backend.example/getImage4.php?image=" + coverUrl + "&width=" + BridelyBuzzApplication.getInstance().getScreenWidth() + "&path=" + filename;
                    com.squareup.picasso.Picasso.with(getActivity())
                            .load(coverUrl)
                            .resize(BridelyBuzzApplication.getInstance().getScreenWidth(),
                                    (int) (BridelyBuzzApplication.getInstance().getScreenWidth() * 0.5f))
                            .centerCrop()
                            .placeholder(R.drawable.wedding_cover2)
                            .error(R.drawable.wedding_cover2)
                            .into(headerHolder.image);
                } else {
                    com.squareup.picasso.Picasso.with(getActivity())
                            .load(R.drawable.wedding_cover2)
                            .resize(BridelyBuzzApplication.getInstance().getScreenWidth(),
                                    (int) (BridelyBuzzApplication.getInstance().getScreenWidth() * 0.5f))
                            .centerCrop()
                            .into(headerHolder.image);
                    headerHolder.image.setOnClickListener(new PhotoPreviewClickListener2(this));
                }
            }

            // Index 0 of about.wedding is the date and index 1 is the title; the countdown rules
            // that follow match updateCountdown's.
            weddingDate = jObj.getJSONObject("about").getJSONArray("wedding").getString(0);
            int secondsRemaining = NetworkUtils.daysUntil(weddingDate);
            weddingTitle = jObj.getJSONObject("about").getJSONArray("wedding").getString(1);
            SpannableString ms;
            if (secondsRemaining <= 365 && secondsRemaining >= -365) {
                if (secondsRemaining > 1) {
                    ms = new SpannableString("Days \nto the \nWedding");
                } else if (secondsRemaining == 0 || secondsRemaining == 1) {
                    ms = new SpannableString("Days \nto the \nWedding");
                } else if (secondsRemaining == -1) {
                    ms = new SpannableString("Day \nof \nMarriage");
                    secondsRemaining *= -1;
                } else {
                    ms = new SpannableString("Days \nof \nMarriage");
                    secondsRemaining *= -1;
                }
                countdownText.setText("" + secondsRemaining);
            } else {
                int secondsLeftInYears = secondsRemaining / 365;
                if (secondsLeftInYears < 0) {
                    secondsLeftInYears *= -1;
                    if (secondsLeftInYears > 1) {
                        if (secondsLeftInYears > 110) {
                            ms = new SpannableString("");
                        } else {
                            ms = new SpannableString("Years \nof \nMarriage");
                        }
                    } else {
                        ms = new SpannableString("Year \nof \nMarriage");
                    }
                } else {
                    if (secondsLeftInYears > 1) {
                        ms = new SpannableString("Years \nto the \nWedding");
                    } else  {
                        ms = new SpannableString("Year \nto the \nWedding");
                    }
                }
                if (secondsLeftInYears > 110) {
                    countdownText.setText("");
                } else {
                    countdownText.setText("" + secondsLeftInYears);
                }
            }
            statusText.setText(ms);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /** Lists a wedding the local store doesn't hold (another member's) on the About tab. */
    public void showWedding(Wedding3 wedding) {
        // Forwards only while weddingRecord is null, which happens when the local store did not
        // supply this wedding.
        if (weddingRecord == null) {
            bridalPartyList.showWedding(wedding);
        }
    }

    /**
     * Creates the five tab fragments and keeps each one in a field so that server data can be
     * routed to it. The list order is the pager's page order: vibes, photos, people, calendar,
     * owner. On first creation brideId and groomId are still unset, because only
     * showWeddingDetails fills them.
     */
    private List createPages(String weddingID) {
        List pages = new ArrayList();

        vibeList = WeddingVibeFragment.newInstance(BridelyBuzzApplication.defaultId, 1, weddingID);
        photoList = WeddingPhotoFragment.newInstance(weddingID, 1, weddingID);
        peopleList = PeopleListFragment.newInstance(weddingID);
        galleryList = CalendarFragment.newInstance(weddingID, 1);
        bridalPartyList = OwnerFragment.newInstance(weddingID, brideId, groomId);

        pages.add(vibeList);
        pages.add(photoList);
        pages.add(peopleList);
        pages.add(galleryList);
        pages.add(bridalPartyList);

        return pages;
    }

    /**
     * Builds a fresh dialog on each call and keeps it in editDialog, which UpdateClickListener
     * dismisses. The fields start from the last loaded title and date. coverImage is repointed at
     * the dialog's image, so a 1007 camera result lands here, and that result needs the dialog to
     * have been opened first.
     */
    final void showEditDialog() {
        editDialog = new Dialog(getActivity());
        editDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        editDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        editDialog.setContentView(R.layout.edit_wedding);
        final EditText weddingTitleVal = (EditText) editDialog.findViewById(R.id.update_wedding_title);
        weddingTitleVal.setText(weddingTitle);

        final EditText weddingDateVal = (EditText) editDialog.findViewById(R.id.update_wedding_date);
        weddingDateVal.setText(weddingDate);

        coverImage = (ImageView) editDialog.findViewById(R.id.update_wedding_img);

        if (coverUrl.trim().length() != 0) {
            com.squareup.picasso.Picasso.with(getActivity())
                    .load(coverUrl)
                    .resize(BridelyBuzzApplication.getInstance().getScreenWidth(),
                            (int) (BridelyBuzzApplication.getInstance().getScreenWidth() * 0.5f))
                    .centerCrop()
                    .placeholder(R.drawable.wedding_cover2)
                    .error(R.drawable.wedding_cover2)
                    .into(coverImage);
        } else {
            com.squareup.picasso.Picasso.with(getActivity())
                    .load(R.drawable.wedding_cover2)
                    .resize(BridelyBuzzApplication.getInstance().getScreenWidth(),
                            (int) (BridelyBuzzApplication.getInstance().getScreenWidth() * 0.5f))
                    .centerCrop()
                    .into(coverImage);
        }

        ((Button) editDialog.findViewById(R.id.update_wedding_btn)).setOnClickListener(new UpdateClickListener(this, weddingTitleVal, weddingDateVal));

        ImageView galleryBtn = (ImageView) editDialog.findViewById(R.id.gallery);
        // Gallery and camera buttons are optional in the layout and are wired only when present;
        // the contact picker button is required.
        if (galleryBtn != null) {
            galleryBtn.setOnClickListener(new GalleryClickListener(this));
        }
        ImageView cameraBtn = (ImageView) editDialog.findViewById(R.id.camera);
        if (cameraBtn != null) {
            cameraBtn.setOnClickListener(new CameraIntentClickListener(this));
        }
        editDialog.findViewById(R.id.pick_phonebook).setOnClickListener(new PartnerPickClickListener(this));

        editDialog.show();
    }

    /**
     * Each call creates a new file and updates tempPhotoName. createImageFile yields null when
     * external storage is not mounted, and that null goes straight to Uri.fromFile.
     */
    final Uri photoUri() {
        return Uri.fromFile(createImageFile());
    }

    /**
     * Keeps the number in profileId and posts it to the profile lookup, whose result goes to
     * PartnerLookupListener.
     */
    private void loadProfile(String phoneNumber) {
        profileId = phoneNumber;

        PhoneNumberRequest myReq = new PhoneNumberRequest(
                this,
                Request.Method.POST,
                "http://api.backend.example/showProfile.php",
                new PartnerLookupListener(this),
                new ErrorListener2(this),
                phoneNumber);
        BridelyBuzzApplication.getInstance().addToRequestQueue(myReq, "httpRequest");
    }

    /**
     * Names the file with the current time in milliseconds. A failed createNewFile is printed, and
     * the File object is still returned.
     */
    private File createImageFile() {
        File photoFile = null;

        if (isStorageMounted()) {
            tempPhotoName = System.currentTimeMillis() + ".jpg";
            photoFile = new File(Environment.getExternalStorageDirectory(), tempPhotoName);
            try {
                photoFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return photoFile;

    }

    private boolean isStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A host that is not an AppCompatActivity throws ClassCastException, which is caught so
        // the view still builds.
        try {
            ActionBar actionBar = ((AppCompatActivity) (getActivity())).getSupportActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        weddingId = getArguments().getString("weddingID");

        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.wedding_layout, container, false);

        countdownText = (TextView) view.findViewById(R.id.percentage);
        statusText = (TextView) view.findViewById(R.id.status);
        headerHolder = new ImageViewHolder();
        TextView follow = (TextView) view.findViewById(R.id.follow);
        follow.setOnClickListener(new FollowClickListener(this));

        headerHolder.image = (ImageView) view.findViewById(R.id.splash);
        groomFirstName = (TextView) view.findViewById(R.id.profile_groom_f_name);
        groomLastName = (TextView) view.findViewById(R.id.profile_groom_l_name);
        brideFirstName = (TextView) view.findViewById(R.id.profile_bride_f_name);
        brideLastName = (TextView) view.findViewById(R.id.profile_bride_l_name);
        editLayout = (LinearLayout) view.findViewById(R.id.edit_layout);

        // The pages and their fields must exist before loadWeddingDetails clears two of them
        // further down.
        List fragments = createPages(weddingId);
        ViewPager tabPager = (ViewPager) view.findViewById(R.id.viewpager);
        tabPager.setPageTransformer(true, new DepthPageTransformer());
        TabPagerAdapter2 tabPagerAdapter = new TabPagerAdapter2(this, getChildFragmentManager(), fragments);

        tabPager.setAdapter(tabPagerAdapter);
        SlidingTabLayout slidingTabLayout = (SlidingTabLayout) view.findViewById(R.id.sliding_tabs);
        slidingTabLayout.setCustomTabView(R.layout.tab, R.id.action_title);

        // A limit of 5 keeps every other page alive, so responses can update tabs that are off
        // screen.
        tabPager.setOffscreenPageLimit(5);
        slidingTabLayout.setViewPager(tabPager);
        slidingTabLayout.setCustomTabColorizer(new ColorProvider2(this));
        slidingTabLayout.setOnPageChangeListener(new PagePositionChangeListener(this));

        tabPager.setCurrentItem(this.currentTab);
        editLayout.setOnClickListener(new RefreshClickListener2(this));

        statWeddings = (TextView) view.findViewById(R.id.profile_weddings);
        statBridal = (TextView) view.findViewById(R.id.profile_bridal);
        statCommittee = (TextView) view.findViewById(R.id.profile_committee);
        statGuests = (TextView) view.findViewById(R.id.profile_guests);
        statFollowing = (TextView) view.findViewById(R.id.profile_following);

        ((TextView) view.findViewById(R.id.profile_weddings_txt)).setTypeface(BridelyBuzzApplication.fontThin);
        ((TextView) view.findViewById(R.id.profile_bridal_txt)).setTypeface(BridelyBuzzApplication.fontThin);
        ((TextView) view.findViewById(R.id.profile_committee_txt)).setTypeface(BridelyBuzzApplication.fontThin);
        ((TextView) view.findViewById(R.id.profile_guests_txt)).setTypeface(BridelyBuzzApplication.fontThin);
        ((TextView) view.findViewById(R.id.profile_following_txt)).setTypeface(BridelyBuzzApplication.fontThin);

        slidingPanel = (SlidingUpPanelLayout) view.findViewById(R.id.sliding_layout);
        Configuration config = getResources().getConfiguration();
        // Panel height is derived from the screen's short and long edges
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            int short_edge;
            int long_edge;
            if (BridelyBuzzApplication.getInstance().getScreenHeight() > BridelyBuzzApplication.getInstance().getScreenWidth()) {
                short_edge = BridelyBuzzApplication.getInstance().getScreenWidth();
                long_edge = BridelyBuzzApplication.getInstance().getScreenHeight();
            } else {
                short_edge = BridelyBuzzApplication.getInstance().getScreenHeight();
                long_edge = BridelyBuzzApplication.getInstance().getScreenWidth();
            }
            // Landscape uses the short edge minus a third of the long edge, with integer division:
            // 1080x1920 gives 1080 - 640 = 440 pixels.
            slidingPanel.setPanelHeight(short_edge - long_edge / 3);
        } else {
            int short_edge;
            int long_edge;
            if (BridelyBuzzApplication.getInstance().getScreenHeight() > BridelyBuzzApplication.getInstance().getScreenWidth()) {
                short_edge = BridelyBuzzApplication.getInstance().getScreenWidth();
                long_edge = BridelyBuzzApplication.getInstance().getScreenHeight();
            } else {
                short_edge = BridelyBuzzApplication.getInstance().getScreenHeight();
                long_edge = BridelyBuzzApplication.getInstance().getScreenWidth();
            }
            // Portrait uses the long edge minus half the short edge: 1080x1920 gives 1920 - 540 =
            // 1380 pixels.
            slidingPanel.setPanelHeight(long_edge - short_edge / 2);
        }
        slidingPanel.setPanelSlideListener(new SlidingPanelListener2(this));

        // The request is queued before updateCountdown fills the header from the local store.
        loadWeddingDetails();

        postText = (EditText) view.findViewById(R.id.text);
        Button sendVibe = (Button) view.findViewById(R.id.post);
        footerLayout = (RelativeLayout) view.findViewById(R.id.footer);
        sendVibe.setOnClickListener(new SendClickListener(this));
        ImageView uploadPhoto = (ImageView) view.findViewById(R.id.upload);
        uploadPhoto.setOnClickListener(new UploadClickListener(this));

        // Keeps the soft keyboard hidden when the screen opens, even though postText can take
        // focus.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        updateCountdown();
        return view;
    }

    /**
     * Does nothing when no view has focus, because the window token comes from the focused view.
     */
    final void hideKeyboard() {
        if (getActivity().getCurrentFocus() != null) {
            View view = getActivity().getCurrentFocus();
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Reached from onLoadFinished. It reads only the first row, normalizes its number and looks up
     * the profile. An empty cursor or a null pickedUri does nothing.
     */
    public void onDataLoaded(Loader loader, Cursor data) {
        if (pickedUri != null && loader.getId() == 1) {
            if (data.moveToFirst()) {
                String phoneNumber = NetworkUtils.normalizePhoneNumber(data.getString(data.getColumnIndex(dataColumn)));
                loadProfile(phoneNumber);
            }

        }
    }

    @Override
    public Loader onCreateLoader(int id, Bundle args) {
        CursorLoader loader;
        // Only id 1 is served, and it queries pickedUri for the single dataColumn; other ids get
        // null.
        if (id == 1) {
            String[] projection = {dataColumn};
            loader = new CursorLoader(getActivity(), pickedUri, projection, null, null, null);
        } else {
            loader = null;
        }
        return loader;
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // The cast holds because the only loader created here is the id-1 CursorLoader.
        onDataLoaded(loader, (Cursor) data);
    }

    /**
     * Nothing from the cursor is kept, so there is nothing to release.
     */
    @Override
    public void onLoaderReset(Loader loader) {
    }

    /**
     * Runs after onCreateView, so every text view it styles is already bound. setTextSize(20) uses
     * scaled-pixel units.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        statusText.setTypeface(BridelyBuzzApplication.fontThin);
        countdownText.setTypeface(BridelyBuzzApplication.fontThin);

        statWeddings.setTypeface(BridelyBuzzApplication.fontThin);
        statBridal.setTypeface(BridelyBuzzApplication.fontThin);
        statCommittee.setTypeface(BridelyBuzzApplication.fontThin);
        statGuests.setTypeface(BridelyBuzzApplication.fontThin);
        statFollowing.setTypeface(BridelyBuzzApplication.fontThin);

        groomFirstName.setTypeface(BridelyBuzzApplication.fontThin);
        groomFirstName.setTextSize(20);
        groomLastName.setTypeface(BridelyBuzzApplication.fontThin);
        groomLastName.setTextSize(20);
        brideFirstName.setTypeface(BridelyBuzzApplication.fontThin);
        brideFirstName.setTextSize(20);
        brideLastName.setTypeface(BridelyBuzzApplication.fontThin);
        brideLastName.setTextSize(20);
    }

    /**
     * Dispatches on request code, and every branch except 10107 acts only on RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Cursor cursor;
        switch (requestCode) {
            case 567:
                if (resultCode == Activity.RESULT_OK) {
                    // Restarting loader 1 queries again with the new URI even if an earlier pick
                    // has already loaded.
                    pickedUri = data.getData();
                    getLoaderManager().restartLoader(1, null, this);
                }
                break;
            case 1007:
                if (resultCode == Activity.RESULT_OK) {
                    // The photo file was named by tempPhotoName, so the path is rebuilt from the
                    // same directory and name. The decoded bitmap replaces the edit dialog's cover
                    // preview.
                    imagePath = Environment.getExternalStorageDirectory() + "/" + tempPhotoName;
                    Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                    coverImage.setImageBitmap(bitmap);

                }
                break;
            case 1008:
                if (resultCode == Activity.RESULT_OK) {
                    Uri selectedImage12 = data.getData();
                    String[] filePathColumn12 = {MediaStore.Images.Media.DATA};

                    Cursor cursor12 = getActivity().getContentResolver().query(selectedImage12, filePathColumn12, null, null, null);
                    // A cursor with no row or no such column gives -1. The cursor is then closed
                    // and imagePath keeps its old value.
                    int columnIndex12 = cursor12.moveToFirst() ? cursor12.getColumnIndex(filePathColumn12[0]) : -1;
                    if (columnIndex12 == -1) {
                        cursor12.close();
                        break;
                    }
                    String picturePath12 = cursor12.getString(columnIndex12);
                    cursor12.close();
                    // This branch only records the path and shows nothing.
                    imagePath = picturePath12;
                }
                break;
            case 1020:
                if (resultCode == Activity.RESULT_OK) {
                    Uri selectedImage = data.getData();
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    cursor = getActivity().getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                    int columnIndex = cursor.moveToFirst() ? cursor.getColumnIndex(filePathColumn[0]) : -1;
                    if (columnIndex == -1) {
                        cursor.close();
                        break;
                    }
                    String picturePath = cursor.getString(columnIndex);
                    cursor.close();

                    imagePath = picturePath;
                    Bitmap btmp = null;
                    try {
                        // Decodes a preview through ImageResizer with 360 as its size argument. If
                        // decoding fails, the dialog opens with an empty image.
                        ImageResizer imageResizer = new ImageResizer(new File(picturePath), 360);
                        btmp = imageResizer.getBitmap();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // A new upload dialog is built for each pick, and CommentUploadClickListener
                    // receives its caption field.
                    uploadDialog = new Dialog(getActivity());
                    uploadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    uploadDialog.setContentView(R.layout.upload_media);
                    EditText txt = (EditText) uploadDialog.findViewById(R.id.to_post_msg);
                    ImageView img = (ImageView) uploadDialog.findViewById(R.id.to_post_img);
                    img.setImageBitmap(btmp);
                    Button button = (Button) uploadDialog.findViewById(R.id.to_upload_btn);
                    button.setOnClickListener(new CommentUploadClickListener(this, txt));
                    uploadDialog.show();
                }
                break;
            case 10107:
                // Forwarded to the photo tab whatever the result code.
                photoList.onActivityResult(requestCode, resultCode, data);
                break;
            default:
                break;
        }

    }
}
