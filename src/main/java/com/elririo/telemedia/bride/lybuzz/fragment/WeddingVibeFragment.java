/*
 * Shows a paged list of posts for a user wall (type 0) or a wedding (type 1). onViewCreated seeds
 * the list from the app data store, and VibeScrollListener calls loadVibes as the end comes near.
 * VibeListResponseListener hands each page to parseVibes. postComment sends a new message, and
 * mergeVibes folds its reply into the list. The loading and posting flags keep at most one page
 * load and one post in flight.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import android.support.v7.widget.DefaultItemAnimator;

import com.android.volley.Request;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzz;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.adapter.PostAdapter;
import com.elririo.telemedia.bride.lybuzz.model.WeddingPost;
import com.elririo.telemedia.bride.lybuzz.util.DialogUtils;
import com.elririo.telemedia.bride.lybuzz.util.NetworkUtils;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

public class WeddingVibeFragment extends Fragment {

    /**
     * Holds WeddingPost items and is the same list that onViewCreated hands to PostAdapter; merges
     * and appends change it in place and then notify the adapter.
     */
    ArrayList vibes = null;
    private RecyclerView.Adapter adapter;
    LinearLayoutManager layoutManager;
    /**
     * Both are updated by VibeScrollListener on every scroll to detect when the end of the list is
     * near.
     */
    int firstVisibleItem = 0;
    int visibleItemCount = 0;
    RelativeLayout loadingLayout;
    private RecyclerView vibeList;
    private final int pageSize = 9;
    /**
     * Index of the first post to request next; VibeScrollListener sets it to the current list
     * size.
     */
    int offset = 0;
    /**
     * True while a page request is in flight; the scroll listener sets it and
     * VibeListResponseListener clears it.
     */
    boolean loading = false;
    /**
     * 0 selects the user-wall endpoints, and any other value the wedding endpoints; onCreate reads
     * it from the arguments.
     */
    int type = 0;
    String profileUserId = "-2";
    String weddingId = "-1";
    /**
     * Thumbnail size in dp, multiplied by the screen density before it is passed to each
     * WeddingPost, e.g. 56 dp at density 2.0 gives 112 px.
     */
    private final int thumbSizeDp = 56;
    ProfileFragment listener;
    Dialog loginDialog;
    /**
     * Blocks a second submission in postComment until the response or error listener clears it.
     */
    boolean posting = false;

    /**
     * Puts the inputs in the arguments bundle, which onCreate reads back, so they survive when the
     * fragment is re-created.
     */
    public static WeddingVibeFragment newInstance(String profile_userID, int type, String weddingID) {
        WeddingVibeFragment fragment = new WeddingVibeFragment();
        Bundle bundle = new Bundle(1);
        bundle.putString("profile_userID", profile_userID);
        bundle.putString("weddingID", weddingID);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Adds only the posts not already listed, judged by WeddingPost equality, but saves every post
     * to the data store, duplicates included. It then refreshes the adapter. Any exception,
     * including a detached activity, stops the rest of the page.
     */
    void parseVibes(String response) {
        try {
            DisplayMetrics metrics = getActivity().getResources().getDisplayMetrics();
            final int thumbSize = (int) (metrics.density * thumbSizeDp);
            JSONObject jsonObject = new JSONObject(response);
            JSONArray jsonArray = jsonObject.getJSONArray("vibes");
            int count = jsonArray.length();
            for (int i = 0; i < count; i++) {
                WeddingPost item = new WeddingPost(jsonArray.getJSONObject(i),thumbSize);
                item.setWeddingId(weddingId);
                if (!vibes.contains(item)) {
                    vibes.add(item);
                }
                BridelyBuzzApplication.dataStore.savePost(item);
            }
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues a page request only when the network is available and the fragment is attached; the
     * reply goes to VibeListResponseListener and failures to VibeErrorListener.
     */
    final void loadVibes() {
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            loadingLayout.setVisibility(View.VISIBLE);
            if (getActivity() != null) {
                if (NetworkUtils.isNetworkAvailable(getActivity())) {
                    // type 0 loads the user's own posts, otherwise the wedding's posts
                    VibeListRequest loadVibeRequest = new VibeListRequest(WeddingVibeFragment.this, Request.Method.POST, type == 0 ? "http://server.example/getPost_user.php" : "http://server.example/getPost2.php"
                            , new VibeListResponseListener(WeddingVibeFragment.this), new VibeErrorListener(WeddingVibeFragment.this)
                    );
                    BridelyBuzzApplication.getInstance().addToRequestQueue(loadVibeRequest, "httpRequest");
                }
            }
        }
    }

    /**
     * On the viewer's own profile it skips duplicates, saves each post and sorts the list by
     * WeddingPost's natural order. On any other profile it appends every post without checking or
     * saving. A bad item is logged and skipped.
     */
    private void showVibes(final JSONArray jsonArray, final Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        final int thumbSize = (int) (metrics.density * thumbSizeDp);
        if (profileUserId.equals(BridelyBuzzApplication.defaultId)) {
            int count = jsonArray.length();
            for (int i = 0; i < count; i++) {
                try {
                    WeddingPost item = new WeddingPost(jsonArray.getJSONObject(i),thumbSize);
                    if (!vibes.contains(item)) {
                        vibes.add(item);
                    }
                    BridelyBuzzApplication.dataStore.savePost(item);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Sorting relies on WeddingPost's Comparable order; posts added in the other branch
            // stay in server order.
            Collections.sort(vibes);
        } else {
            int count = jsonArray.length();
            for (int i = 0; i < count; i++) {
                try {
                    vibes.add(new WeddingPost(jsonArray.getJSONObject(i),thumbSize));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        adapter.notifyDataSetChanged();
        if (isVisible()) {
            try {
                if (isAdded()) {
                    adapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Empties the list only after onViewCreated has created the adapter; the adapter is not
     * notified here.
     */
    public void clearVibes() {
        try {
            if (adapter != null) {
                vibes.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null, empty or "-1" default id counts as logged out and shows a login dialog. Blank input
     * is ignored. Otherwise type 0 posts to the wall endpoint and any other type to the wedding
     * endpoint.
     */
    public void postComment(EditText postInput) {
        if (!posting) {
            // Set before any check so that a quick second tap is ignored; every early exit below
            // resets it.
            posting = true;
            if (BridelyBuzzApplication.defaultId == null ||BridelyBuzzApplication.defaultId.length() == 0||BridelyBuzzApplication.defaultId.equals("-1")) {
                posting = false;
                loginDialog = DialogUtils.showOkDialog(getActivity(), "Login",
                        "Kindly login to be able to post", new LoginDialogDismissListener7(WeddingVibeFragment.this));
            } else {
                if (postInput.getText().toString().trim().length() != 0) {
                    if (type == 0) {
                        try {
                            loadingLayout.setVisibility(View.VISIBLE);
                            WallPostRequest postMessageRequest = new WallPostRequest(this, Request.Method.POST,
                                    "http://server.example/postMessagetoWall.php", new PostMessageResponseListener(this),
                                    new VibeErrorListener(this), postInput);
                            BridelyBuzzApplication.getInstance().addToRequestQueue(postMessageRequest, "httpRequest");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            loadingLayout.setVisibility(View.VISIBLE);
                            PostMessageRequest postMessageRequest = new PostMessageRequest(this, Request.Method.POST,
                                    "http://server.example/postMessage.php", new PostMessageResponseListener(this),
                                    new VibeErrorListener(this), postInput);
                            BridelyBuzzApplication.getInstance().addToRequestQueue(postMessageRequest, "httpRequest");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Clearing the field after queueing is fine, because both request types copied
                    // the text in their constructors.
                    postInput.setText("");
                } else {
                    posting = false;
                }
            }
        }
    }

    public void setListener(ProfileFragment listener) {
        this.listener = listener;
    }

    /**
     * A post already in the list, judged by equality, is replaced in place. A new post goes to its
     * index in the reply, e.g. the third item lands at index 2, or is appended if the list is
     * shorter. Posts are saved only on the viewer's own profile.
     */
    public void mergeVibes(JSONArray jsonArray) {
        try {
            DisplayMetrics metrics = getActivity().getResources().getDisplayMetrics();
            final int thumbSize = (int) (metrics.density * thumbSizeDp);
            int count = jsonArray.length();
            for (int i = 0; i < count; i++) {
                WeddingPost item = new WeddingPost(jsonArray.getJSONObject(i),thumbSize);
                item.setWeddingId(weddingId);
                if (vibes.contains(item)) {
                    int position = vibes.indexOf(item);
                    if (position > -1) {
                        vibes.set(position, item);
                    }
                } else {
                    if (vibes.size() > i) {
                        vibes.add(i, item);
                    } else {
                        vibes.add(item);
                    }
                }
                if(profileUserId.equals(BridelyBuzzApplication.defaultId)) {
                    BridelyBuzzApplication.dataStore.savePost(item);
                }
            }
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Falls back to the fragment's own activity when the one passed in is null; showVibes needs a
     * non-null activity for display metrics.
     */
    public void displayVibes(JSONArray mergeJSONArray, Activity activity) {
        if (activity == null) {
            try {
                activity = getActivity();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        showVibes(mergeJSONArray, activity);
    }


    /**
     * Appends a further page without checking for duplicates and tags each post with this wedding
     * id. Posts are saved only on the viewer's own profile, and nothing happens when no activity
     * is found.
     */
    public void appendVibes(JSONArray moreJSONArray, Activity activity) {
        if (activity == null) {
            try {
                activity = getActivity();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (activity != null) {
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            final int thumbSize = (int) (metrics.density * thumbSizeDp);
            int count = moreJSONArray.length();
            for (int i = 0; i < count; i++) {
                try {
                    WeddingPost item = new WeddingPost(moreJSONArray.getJSONObject(i), thumbSize);
                    item.setWeddingId(weddingId);
                    vibes.add(item);
                    if (profileUserId.equals(BridelyBuzzApplication.defaultId)) {
                        BridelyBuzzApplication.dataStore.savePost(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Keeps an existing list if this instance is re-created, then reads the arguments set by
     * newInstance, so getArguments must not be null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (vibes == null) {
            vibes = new ArrayList();
        }
        profileUserId = getArguments().getString("profile_userID");
        type = getArguments().getInt("type");
        weddingId = getArguments().getString("weddingID");
    }

    /**
     * Inflates the list, gives it a 2000 ms add animation, sets the app-wide image width to the
     * screen width less 88 dp, and attaches the endless-scroll listener.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        try {
            view = inflater.inflate(R.layout.wedding_vibe, container, false);
            vibeList = (RecyclerView) view.findViewById(R.id.vibe_list);
            vibeList.setHasFixedSize(true);
            DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
            defaultItemAnimator.setAddDuration(2000);
            vibeList.setItemAnimator(defaultItemAnimator);
            BridelyBuzz.imageWidth = BridelyBuzzApplication.getInstance().getScreenWidth() - NetworkUtils.dpToPx(88.0f, getActivity());
            loadingLayout = (RelativeLayout) view.findViewById(R.id.loading_layout);
        } catch (Exception e) {
            e.printStackTrace();
        }
        vibeList.addOnScrollListener(new VibeScrollListener(WeddingVibeFragment.this));
        return view;
    }

    /**
     * Attaches the layout manager that the scroll listener reads, then seeds the list from the
     * data store. It loads the user's posts for type 0 on the viewer's own profile, the wedding's
     * posts for type 1, and otherwise an empty list. The adapter is bound to that list.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        layoutManager = new LinearLayoutManager(getActivity());
        vibeList.setLayoutManager(layoutManager);
        if (profileUserId.equals(BridelyBuzzApplication.defaultId) && type == 0) {
            vibes = BridelyBuzzApplication.dataStore.getUserPosts(profileUserId);
        } else if (type == 1 && weddingId != null) {
            vibes = BridelyBuzzApplication.dataStore.getWeddingPosts(weddingId);
        } else {
            vibes = new ArrayList();
        }
        adapter = new PostAdapter(getActivity(), vibes);
        vibeList.setAdapter(adapter);
    }
}
