/*
 * Refills the result list from the activity's results on the UI thread. It clears the adapter,
 * adds every result in order when there are any, and notifies the list. A null or empty result
 * therefore leaves the list empty.
 */
package com.elririo.telemedia.bride.lybuzz;

class UpdateResultsRunnable implements Runnable
{
    final SearchActivity searchActivity;

    UpdateResultsRunnable(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override public void run()
    {
        // Clearing first means rows from a previous search never remain.
        this.searchActivity.resultAdapter.clear();
        if(searchActivity.results != null && searchActivity.results.size() > 0)
        {
            this.searchActivity.resultAdapter.notifyDataSetChanged();

            for(int i=0; i< searchActivity.results.size(); i++)
            {
                searchActivity.resultAdapter.add(searchActivity.results.get(i));
            }
        }
        // This runs on both paths, so the list redraws even after only being cleared.
        this.searchActivity.resultAdapter.notifyDataSetChanged();
    }
}
