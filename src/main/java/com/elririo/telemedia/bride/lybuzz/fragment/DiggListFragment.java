/*
 * Screen that lists who has liked a post, event or news item and lets the signed-in user add their
 * own like. newInstance packs the list, post ID and type into the arguments; onCreate reads the
 * type, and onCreateView reads the rest, sets alreadyDigged when the user is already in the list
 * and wires the floating button. digg picks one of three backend POSTs by type, behind a network
 * check and the diggInProgress flag. The public helpers update the list, the wait overlay and the
 * empty view from outside.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.volley.Request;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.adapter.DiggAdapter;
import com.elririo.telemedia.bride.lybuzz.model.PartyMember;
import com.elririo.telemedia.bride.lybuzz.util.NetworkUtils;

import java.util.ArrayList;

public class DiggListFragment extends Fragment {

    /**
     * Type codes compared with the type argument; 0, the default, selects the post branch in digg.
     */
    public static int TYPE_EVENT = 1;

    public static int TYPE_NEWS_ITEM = 2;

    RelativeLayout emptyLayout;

    DiggAdapter adapter;

    /**
     * Set to an empty list in onCreate, then replaced in onCreateView by the list from the
     * arguments, so the adapter shows and the helpers change that argument list.
     */
    ArrayList diggers = null;

    public FloatingActionButton diggFab;

    private DiggListFragment self;

    String postId = "";

    /**
     * Set in onCreateView when the current user is already in the list; for events it sends digg
     * to the undigg endpoint and puts the undigg image on the button.
     */
    public boolean alreadyDigged = false;

    private RelativeLayout waitLayout;

    private int type = 0;

    /**
     * Set before a request is queued; while it is true, further taps send nothing.
     */
    boolean diggInProgress = false;

    public static DiggListFragment newInstance(ArrayList items, String postId, int type) {
        DiggListFragment fragment = new DiggListFragment();
        // The capacity is only an initial size; the bundle grows to hold all three entries.
        Bundle args = new Bundle(1);
        args.putParcelableArrayList("list", items);
        args.putString("postID", postId);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    final void digg() {
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            PartyMember user = new PartyMember();
            user.userId = BridelyBuzzApplication.defaultId;
            // contains relies on PartyMember equality against a member that holds only the user
            // ID. Events skip this check so that a user who already liked can undo it.
            if (diggers.contains(user) && type != TYPE_EVENT) {
                Toast.makeText(getActivity(), "Already liked", Toast.LENGTH_SHORT).show();
            } else {
                if (!diggInProgress) {
                    diggInProgress = true;
                    showWait();
                    // A null or empty post ID sends no request.
                    if (postId != null && postId.length() != 0) {
                        if (type == 0) {
                            // Posts (type 0) use the likes listeners; events and news items share
                            // the digg and network-error listeners.
                            PostDiggRequest request = new PostDiggRequest(this, Request.Method.POST,
                                    "http://app-backend.example/diggPost.php", new LikesResponseListener(this),
                                    new LikesErrorListener(this));
                            BridelyBuzzApplication.getInstance().addToRequestQueue(request, "httpRequest");
                        } else if (type == TYPE_EVENT) {
                            // Example: alreadyDigged true posts to the undigg event endpoint,
                            // false posts to the digg one.
                            EventDiggRequest request = new EventDiggRequest(this, Request.Method.POST, alreadyDigged
                                    ? "http://app-backend.example/undiggEvent.php"
                                    : "http://app-backend.example/diggEvent.php",
                                    new DiggResponseListener(this), new NetworkErrorListener(this));
                            BridelyBuzzApplication.getInstance().addToRequestQueue(request, "httpRequest");
                        } else if (type == TYPE_NEWS_ITEM) {
                            NewsDiggRequest request = new NewsDiggRequest(this, Request.Method.POST,
                                    "http://app-backend.example/likeNewsItem.php", new DiggResponseListener(this),
                                    new NetworkErrorListener(this));
                            BridelyBuzzApplication.getInstance().addToRequestQueue(request, "httpRequest");
                        }
                    }
                }
            }
        }
    }

    public void showWait() {
        waitLayout.setVisibility(View.VISIBLE);
    }

    public void addDigger(PartyMember user) {
        if (diggers!=null)
            diggers.add(user);
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void hideWait() {
        waitLayout.setVisibility(View.GONE);
    }

    public void addDiggerAndRefresh(PartyMember user) {
        if (diggers!=null)
            diggers.add(user);
        // The empty view tracks the list size after the add, and the adapter is redrawn before the
        // sound plays.
        if (diggers.size()==0) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
        BridelyBuzzApplication.getInstance().soundPlayed = false;
        BridelyBuzzApplication.getInstance().playSound();
    }

    public void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        self = this;
        diggers = new ArrayList();
        // A missing type falls back to 0, the post case.
        type = getArguments().getInt("type", 0);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View rootView = inflater.inflate(R.layout.digg_list, container, false);
        postId = getArguments().getString("postID");
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.comments_list);
        recyclerView.setHasFixedSize(true);
        // The list must be supplied through newInstance, because it is used below without a null
        // check; the adapter shares this same list object.
        diggers = getArguments().getParcelableArrayList("list");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        String[] userInfo = BridelyBuzzApplication.dataStore.getUserDetails();
        // The stored user-details array must hold at least twelve entries for these reads, and the
        // resulting member is used only for the contains check.
        PartyMember thisUser = new PartyMember(BridelyBuzzApplication.defaultId, userInfo[1],
                userInfo[2], userInfo[7], userInfo[11]);
        if (diggers.contains(thisUser)) {
            alreadyDigged = true;
        }
        adapter = new DiggAdapter(getActivity(), diggers);
        recyclerView.setAdapter(adapter);
        diggFab = (FloatingActionButton) rootView.findViewById(R.id.digg_fab);
        if (alreadyDigged)
            diggFab.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.undigg));
        diggFab.setOnClickListener(new RefreshClickListener(self));

        waitLayout = (RelativeLayout) rootView.findViewById(R.id.wait_layout);
        emptyLayout = (RelativeLayout) rootView.findViewById(R.id.empty_layout);
        // The empty view shows only when nobody has liked the item yet.
        if (diggers.size()==0) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }

        Button commentBtn = (Button) rootView.findViewById(R.id.comment_btn);
        commentBtn.setOnClickListener(new ReloadClickListener(this));
        return rootView;
    }
}
