/*
 * Shows a two-column grid of news items of one type and loads more from a server as the user
 * scrolls. newInstance stores the type in the arguments, onCreate reads it back, and onCreateView
 * inflates the layout, takes that type's list from the application data store and hands it to a
 * PhotoGridAdapter kept in a static field. A scroll listener added in onViewCreated drives
 * loadMore, which posts a request. Its response and error listeners work through the
 * package-visible fields loading, lastRequestOffset and loadingLayout, and addNewsFromJson merges
 * the reply into the list.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.android.volley.Request;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.adapter.PhotoGridAdapter;
import com.elririo.telemedia.bride.lybuzz.model.WhatsHotItem;
import com.elririo.telemedia.bride.lybuzz.util.NetworkUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewsListFragment extends Fragment {
    /**
     * Static, so every instance shares it; each onCreateView replaces it with the adapter of the
     * view it has just built.
     */
    public static PhotoGridAdapter adapter;
    private static int firstVisibleItem;

    int firstVisible = 0;
    int visibleCount = 0;

    /**
     * The type goes into the arguments Bundle, which the framework keeps when the fragment is
     * re-created, rather than into a field.
     */
    public static final NewsListFragment newInstance(int i) {
        NewsListFragment moreFragment = new NewsListFragment();
        Bundle bundle = new Bundle(1);
        bundle.putInt("type", i);
        moreFragment.setArguments(bundle);
        return moreFragment;
    }

    /**
     * Each element of the news array is itself a JSON array handed whole to WhatsHotItem. Every
     * item is stored in the data store, but it is added to newsList only if no equal item is
     * already there. The loading flag and spinner are cleared before parsing, so a malformed reply
     * still ends the load, and items parsed before an exception stay added.
     */
    void addNewsFromJson(String str) {
        if (offset == 0) {
            newsList = new ArrayList<>();
        }
        loading = false;
        loadingLayout.setVisibility(View.GONE);
        try {
            JSONArray jSONArray = new JSONObject(str).getJSONArray("news");

            WhatsHotItem whatsHotItem = null;
            for (int i = 0; i < jSONArray.length(); i++) {


                whatsHotItem = new WhatsHotItem(jSONArray.getJSONArray(i));
                BridelyBuzzApplication.dataStore.addFeedItem(whatsHotItem);
                if (!newsList.contains(whatsHotItem)) {
                    newsList.add(whatsHotItem);
                }
            }
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public  void loadMore() {

        System.out.println("LOADING");
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            System.out.println("NO INTERNET");
            return;
        }
        // A request goes out only for an offset beyond the last one asked for. Recording the
        // offset first stops later scroll events at the same offset from queueing duplicates.
        if (((long) offset) > lastRequestOffset) {
            lastRequestOffset = (long) offset;
            try {

                loadingLayout.setVisibility(View.VISIBLE);
                NewsListRequest newsListRequest = new NewsListRequest(this, Request.Method.POST,
                        "http://wg.example/more_news2.php", new NewsListResponseListener(this), new NewsListErrorListener(this));
                BridelyBuzzApplication.getInstance().addToRequestQueue(newsListRequest, "httpRequest");


            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    private RecyclerView recyclerView;
    int type = 0;
    int offset = 0;
    int limit =18;
    public ArrayList<WhatsHotItem> newsList = new ArrayList<>();

    boolean loading = false;
    RelativeLayout loadingLayout;
    long lastRequestOffset = 0;

    GridLayoutManager layoutManager;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        type = getArguments().getInt("type", 0);
        newsList = new ArrayList<WhatsHotItem>();
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate;
        if (type == 1) {
            inflate = layoutInflater.inflate(R.layout.more_2_layout, viewGroup, false);
        } else {
            inflate = layoutInflater.inflate(R.layout.more_layout, viewGroup, false);
        }

        recyclerView = (RecyclerView) inflate.findViewById(R.id.gridView1);
         recyclerView.setHasFixedSize(true);


        layoutManager = new GridLayoutManager(getActivity(), 2);
         recyclerView.setLayoutManager(layoutManager);



        int screenWidth = BridelyBuzzApplication.getInstance().getScreenWidth() / 2;


        // The data store is keyed by the type as a string, so type 1 looks up "1".
        newsList = (BridelyBuzzApplication.dataStore.getNewsByType("" + type));


        adapter = new PhotoGridAdapter(getActivity(), newsList, type);
         recyclerView.setAdapter(adapter);

        firstVisibleItem = layoutManager.findFirstVisibleItemPosition();




        (this.loadingLayout = (RelativeLayout) inflate.findViewById(R.id.loading_layout)).setVisibility(View.GONE);
        return inflate;
    }

    public void onDestroy() {
        super.onDestroy();
        newsList = null;
    }

    /**
     * recyclerView is assigned only in onCreateView, which runs first, so the scroll listener can
     * be attached here.
     */
    public void onViewCreated(View view, Bundle bundle) {
         recyclerView.addOnScrollListener(new NewsScrollListener(this));
        super.onViewCreated(view, bundle);
    }
}
