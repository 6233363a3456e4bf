/*
 * Runs NetworkUtils.sendRequest with a query and a list of items on an AsyncTask background
 * thread. It then hands the response string to handleResult on the UI thread. Any exception during
 * the request is printed, and the result is null. handleResult is empty, so the response is
 * currently dropped after it arrives.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.os.AsyncTask;

import com.elririo.telemedia.bride.lybuzz.util.NetworkUtils;

import java.util.List;

class LoadDataTask extends AsyncTask
{
    final ViewPagerActivity activity;

    private String query;
    private List items;

    public LoadDataTask(ViewPagerActivity activity, String query, List items) {
        this.activity = activity;
        this.query  = query;
        this.items =items;
    }

    /**
     * The string arguments are ignored. Only the query and items given to the constructor are
     * sent.
     */
    protected String loadInBackground(String... p1)
    {
        String response = null;
        try
        {
            response = NetworkUtils.sendRequest(items,query);
        }catch (Exception e)
        {
            e.printStackTrace();
        }

        return response;
    }

    protected void handleResult(String result)
    {

    }

    @Override protected Object doInBackground(Object[] params) {
        return loadInBackground((String[]) params);
    }

    /**
     * The result is null if the request threw an exception in the background.
     */
    @Override protected void onPostExecute(Object result) {
        handleResult((String) result);
    }
}
