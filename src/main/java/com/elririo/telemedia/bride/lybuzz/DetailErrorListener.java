package com.elririo.telemedia.bride.lybuzz;

/**
 * Error listener for detail requests; failures are only printed.
 */
class DetailErrorListener implements com.a.a.x
{
    final SearchResultsViewActivity activity;

    DetailErrorListener(SearchResultsViewActivity activity) {
        this.activity = activity;
    }

    @Override public void a(com.a.a.ad error) {
        error.printStackTrace();
    }
}
