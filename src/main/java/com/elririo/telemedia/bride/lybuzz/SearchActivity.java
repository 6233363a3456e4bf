/*
 * Runs searches and lists their results. onCreate picks the query: for a search intent,
 * ShowDialogRunnable shows a wait dialog, saves the query as a recent suggestion and sends it.
 * Otherwise the "category" or "type" extra is sent, and with neither it opens the search UI. Each
 * search is queued as a POST SearchRequest through the application's request queue.
 * SearchResponseListener parses the reply into results and posts updateResultsRunnable to refill
 * the adapter, while SearchErrorListener dismisses the dialog and shows a toast. Tapping a row
 * opens SearchResultsViewActivity through SearchResultClickListener, which reads results by the
 * same position.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.app.Dialog;
import android.app.SearchManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.SearchRecentSuggestions;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.android.volley.Request;
import com.elririo.telemedia.bride.lybuzz.adapter.SearchResultAdapter;
import com.elririo.telemedia.bride.lybuzz.util.ImageLoadListener;

import java.util.ArrayList;

public class SearchActivity extends AppCompatActivity {

    Dialog progressDialog;
    /**
     * A reference to this activity itself, used as the context by the adapter and the click
     * listener.
     */
    SearchActivity searchActivity;
    SearchResultAdapter resultAdapter;
    ArrayList results = null;
    /**
     * Created with the activity and posted by the response listener each time a reply arrives.
     */
    Runnable updateResultsRunnable = new UpdateResultsRunnable(this);

    Intent intent;
    private Runnable searchRunnable;

    void handleSearchIntent(Intent srchIntent)
    {
        String q = srchIntent.getStringExtra(SearchManager.QUERY);
        // The mode given here must match the one the suggestion provider with this authority was
        // set up with.
        SearchRecentSuggestions suggestions = new SearchRecentSuggestions(SearchActivity.this, "com.ai.android.search.simplesp.SimpleSuggestionProvider1", 1);
        suggestions.saveRecentQuery(q , null);
        performSearch(q);
    }

    /**
     * Only queues the request. The reply arrives later through the listeners, which update results
     * and the dialog.
     */
    private void performSearch(String q)
    {
        SearchRequest myReq = new SearchRequest(SearchActivity.this,Request.Method.POST, "http://api.example/search.php",new SearchResponseListener(SearchActivity.this),new SearchErrorListener(SearchActivity.this),q);
        BridelyBuzzApplication.getInstance().addToRequestQueue(myReq,"httpRequest");
    }

    /**
     * Reads the display name from the first row that the intent's data URI returns. The query must
     * return at least one row for the read to succeed.
     */
    private String getContactNameFromIntent(Intent intent) {
        Uri data = intent.getData();
        Cursor c = getContentResolver().query(data, null, null, null, null);
        c.moveToFirst();
        String name = c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
        c.close();
        return name;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);

    }

    public void onClickSearch(View v)
    {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        // Typing keys while this activity is focused starts a local search.
        setDefaultKeyMode(DEFAULT_KEYS_SEARCH_LOCAL);
        this.searchActivity = this;
        this.intent = getIntent();
        // Shown by ShowDialogRunnable and dismissed by the response and error listeners.
        this.progressDialog = new Dialog(this);

        if (Intent.ACTION_SEARCH.equals(intent.getAction()))
        {
            this.searchRunnable = new ShowDialogRunnable(SearchActivity.this);
            // runOnUiThread on the UI thread runs the Thread's run() at once, which calls the
            // runnable directly. No new thread starts, so the dialog shows and the request is
            // queued before onCreate continues.
            runOnUiThread(new Thread(null,searchRunnable, "MagentoBackground"));
        }else if(getIntent().getStringExtra("category")!=null)
        {
            performSearch(getIntent().getStringExtra("category"));
        }else if(getIntent().getStringExtra("type")!=null)
        {
            performSearch(getIntent().getStringExtra("type"));
        }else
        {
            // With no query or extras, only the search UI opens and no request is sent.
            onSearchRequested();
        }

        // Set after the request is queued. This works because the reply is delivered later and
        // replaces this list.
        this.results = new ArrayList();
        ListView mList = (ListView) this.searchActivity.findViewById(R.id.search_list);

        this.resultAdapter = new SearchResultAdapter(searchActivity,R.layout.search_result_row, results,new ImageLoadListener(getResources()));
        mList.setAdapter(resultAdapter);
        mList.setOnItemClickListener(new SearchResultClickListener(SearchActivity.this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Returns true without adding items, so the menu is empty.
        return true;
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        // A new search intent is sent straight away, without saving a recent suggestion or showing
        // the wait dialog.
        if (Intent.ACTION_SEARCH.equals(intent.getAction()))
        {
            String query = intent.getStringExtra(SearchManager.QUERY);
            performSearch(query);
        }else if ("android.provider.Contacts.SEARCH_SUGGESTION_CLICKED".equals(intent.getAction()))
        {
            String name = getContactNameFromIntent(intent);
            performSearch(name);
        }else if ("android.provider.Contacts.SEARCH_SUGGESTION_CLICKED".equals(intent.getAction()))
        {
            String name = getContactNameFromIntent(intent);
            performSearch(name);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The ID is read but not used, and every item is reported as handled.
        item.getItemId();

        return true;
    }
}
