/*
 * Opens the detail screen for a tapped search result. The row position indexes the activity's
 * results list directly, which matches the adapter because UpdateResultsRunnable adds results in
 * list order. A result of type "person" sends type 0 and a result of type "wedding" sends type 1,
 * each with the result's ID.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elririo.telemedia.bride.lybuzz.model.SearchResult;

class SearchResultClickListener implements AdapterView.OnItemClickListener
{
    final SearchActivity searchActivity;

    SearchResultClickListener(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        // The activity's self-reference is the context, and SearchResultsViewActivity is the
        // target.
        Intent intent = new Intent(this.searchActivity.searchActivity, SearchResultsViewActivity.class);

        // Any other type still starts the activity, but with no type or id extras.
        if (((SearchResult) this.searchActivity.results.get(position)).getType().equals("person"))
        {
            intent.putExtra("type", 0);
            intent.putExtra("id", ((SearchResult)this.searchActivity.results.get(position)).getId());
        }
        else if (((SearchResult)this.searchActivity.results.get(position)).getType().equals("wedding"))
        {
            intent.putExtra("type", 1);
            intent.putExtra("id",((SearchResult)this.searchActivity.results.get(position)).getId());
        }

        this.searchActivity.startActivity(intent);
    }
}
