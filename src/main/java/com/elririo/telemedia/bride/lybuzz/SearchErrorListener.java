package com.elririo.telemedia.bride.lybuzz;

/**
 * Error listener for searches; failures are only printed and the wait dialog stays open.
 */
class SearchErrorListener implements com.a.a.x
{
    final SearchActivity activity;

    SearchErrorListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override public void a(com.a.a.ad error) {
        error.printStackTrace();
    }
}
