/*
 * Shows the members who shared a post in a RecyclerView and lets the user share the post's link.
 * newInstance packs the list, post id, type, description and link into arguments. onCreate reads
 * the scalar arguments; onCreateView loads the list, marks whether the current user is already in
 * it, and wires the share button. shareLink opens a chooser and posts a share record for postId.
 * The fragment and the adapter hold the same shares list, so addShare appends to it and then
 * notifies the adapter.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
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

import com.android.volley.Request;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.adapter.DiggAdapter;
import com.elririo.telemedia.bride.lybuzz.model.PartyMember;

import java.util.ArrayList;

public class ShareListFragment extends Fragment {

    /*** default type ***/
    public static int defaultType = 1;

    /*** share adapter ***/
    private DiggAdapter shareAdapter;

    /*** contains list of shares ***/
    ArrayList shares = null;

    /*** stores the post id ***/
    String postId = "";

    /*** indicates that current partymember has digged this post ***/
    public boolean digged = false;

    /*** button for digging ***/
    public FloatingActionButton diggButton;

    /*** instance of this class ***/
    private ShareListFragment instance;

    /*** wait layout ***/
    private RelativeLayout waitLayout;

    /*** empty layout ***/
    RelativeLayout emptyLayout;

    /*** type of this list ***/
    private int type = 0;

    /**
     * Set from the arguments in onCreate and sent as the share subject and text.
     */
    private String description,link;

    boolean loaded = false;


    /**
     * The list must hold Parcelable items because it is stored with putParcelableArrayList.
     * Bundle(1) is only a starting capacity and grows to fit the five entries.
     */
    public static ShareListFragment newInstance(ArrayList shareList,String postId,int type,String description,String link) {
        ShareListFragment fragment = new ShareListFragment();
        Bundle bundle = new Bundle(1);
        bundle.putParcelableArrayList("list",shareList);
        bundle.putString("postID",postId);
        bundle.putString("description",description);//to share
        bundle.putString("link",link);//to share
        bundle.putInt("type", type);

        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * startActivity returns at once, so the request is queued whether or not the user finishes a
     * share from the chooser. The request sends postId as newsID.
     */
    final void shareLink(){

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, description);
        shareIntent.putExtra(Intent.EXTRA_TEXT, link);
        startActivity(Intent.createChooser(shareIntent, "Share link!"));


        ShareNewsItemRequest request = new ShareNewsItemRequest(this, Request.Method.POST,
                "http://service.example/shareNewsItem.php", new ToggleMemberListener(this), new ErrorDialogListener2(this));

        BridelyBuzzApplication.getInstance().addToRequestQueue(request, "httpRequest");

    }


    /**
     * Needs onCreateView to have run, because waitLayout is set there.
     */
    public void hideWaitLayout() {
        waitLayout.setVisibility(View.GONE);
    }

    /**
     * Changes the same list the adapter displays and then notifies it. soundPlayed is reset right
     * before playSound is called.
     */
    public void addShare(PartyMember partyMember) {
        shares.add(partyMember);
        shareAdapter.notifyDataSetChanged();
        BridelyBuzzApplication.getInstance().soundPlayed = false;
        BridelyBuzzApplication.getInstance().playSound();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // This empty list is replaced in onCreateView by the list from the arguments.
        shares = new ArrayList();
        // type defaults to 0 when absent; postID, link and description become null when absent.
        type = getArguments().getInt("type", 0);
        postId = getArguments().getString("postID");
        link = getArguments().getString("link");
        description = getArguments().getString("description");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.share_list, container, false);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.comments_list);
        recyclerView.setHasFixedSize(true);


        // Replaces the list set in onCreate. Without a "list" argument this is null, and the size
        // call below throws.
        shares = getArguments().getParcelableArrayList("list");

        System.out.println("SHARE SIZE:::" + shares.size());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        /*** check if current partymember has digged this post ***/
        String[] ud = BridelyBuzzApplication.dataStore.getUserDetails();
        // Builds a PartyMember for the current user from selected user-detail entries. contains
        // relies on PartyMember equality to find it in shares.
        PartyMember partyMember = new PartyMember(BridelyBuzzApplication.defaultId,
                ud[1], ud[2], ud[7],
                ud[11]);
        if (shares.contains(partyMember)) digged = true;

        shareAdapter = new DiggAdapter(getActivity(), shares);

        recyclerView.setAdapter(shareAdapter);

        diggButton = (FloatingActionButton) view.findViewById(R.id.digg_fab);

        // The undigg icon is set when the user already digged, but the button is hidden below in
        // every case.
        if (digged) {
            Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.undigg);
            diggButton.setImageBitmap(bm);
        }

        /*** hide the button ***/
        diggButton.setVisibility(View.GONE);

        /*** wait layout for dialog ***/
        waitLayout = (RelativeLayout) view.findViewById(R.id.wait_layout);

        emptyLayout = (RelativeLayout) view.findViewById(R.id.empty_layout);

        // The empty layout shows only when the list has no shares. addShare does not update it.
        if(shares.size()==0){
            emptyLayout.setVisibility(View.VISIBLE);
        }else{
            emptyLayout.setVisibility(View.GONE);
        }

        // The comment_btn view acts as the share button.
        Button shareButton = (Button) view.findViewById(R.id.comment_btn);
        shareButton.setOnClickListener(new ShareButtonClickListener(this));
        return view;
    }


}
