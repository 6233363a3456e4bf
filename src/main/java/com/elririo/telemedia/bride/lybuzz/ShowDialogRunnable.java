/*
 * Shows the wait-dialog layout, then starts the search held in the activity's launch intent. The
 * listeners dismiss the dialog when the reply or error arrives.
 */
package com.elririo.telemedia.bride.lybuzz;

class ShowDialogRunnable implements Runnable
{
    final SearchActivity searchActivity;

    ShowDialogRunnable(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override public void run()
    {
        this.searchActivity.progressDialog.setContentView(R.layout.wait_dialog);
        this.searchActivity.progressDialog.show();
        // Called only after show(), so the dialog is already up when the request is queued.
        this.searchActivity.handleSearchIntent(this.searchActivity.intent);
    }
}
