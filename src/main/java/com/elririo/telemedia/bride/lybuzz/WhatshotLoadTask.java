package com.elririo.telemedia.bride.lybuzz;

import android.os.AsyncTask;

import com.elririo.telemedia.bride.lybuzz.model.Feed;
import com.elririo.telemedia.bride.lybuzz.model.Message;
import com.elririo.telemedia.bride.lybuzz.model.Wedding2;

import org.json.JSONObject;

// Stores the home feed sections and notifications, then hands the todo list to the UI
class WhatshotLoadTask extends AsyncTask
{
    /**
     * Gives the background step its profile parsing and the UI step its buzz screen reference.
     */
    final BridelyBuzzApplication app;

    WhatshotLoadTask(BridelyBuzzApplication application)
    {
        super();
        app = application;
    }

    /**
     * Runs off the main thread, so it only touches the shared data store and the application,
     * never views.
     */
    protected org.json.JSONArray fetchWhatshot(JSONObject ...param)
        {
            org.json.JSONArray todoList = null;
            try
            {
                JSONObject result = param[0];
                Feed photos = new Feed(result.getJSONObject("Whatshot").getJSONArray("photo"), 0);
                for(int i=0;i<photos.getItems().size();i++)
                {
                    Wedding2 entry = (Wedding2) photos.getItems().get(i);
                    BridelyBuzzApplication.dataStore.addFeedItem(entry);
                }

                Feed news = new Feed(result.getJSONObject("Whatshot").getJSONArray("news"), 2);
                for(int i=0;i<news.getItems().size();i++)
                {
                    Wedding2 entry = (Wedding2) news.getItems().get(i);
                    BridelyBuzzApplication.dataStore.addFeedItem(entry);
                }

                Feed trending = new Feed(result.getJSONObject("Whatshot").getJSONArray("trending"), 1);
                for(int i=0;i<trending.getItems().size();i++)
                {
                    Wedding2 entry = (Wedding2) trending.getItems().get(i);
                    BridelyBuzzApplication.dataStore.addFeedItem(entry);
                }

                // Profile parsing runs after the three feeds, so if it fails the notifications are
                // not stored.
                app.parseProfile(result);

                org.json.JSONArray alerts = result.getJSONArray("notifications");
                int count = alerts.length();
                for(int i = 0;i<count;i++)
                {
                    BridelyBuzzApplication.dataStore.addMessage(new Message(alerts.getJSONObject(i), 1));
                }
                todoList = result.getJSONArray("todo");
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
            }
            // Stays null unless every step above succeeded, which updateUi checks for.
            return todoList;
        }

        protected void updateUi(org.json.JSONArray todoList)
        {
            try
            {
                int count = BridelyBuzzApplication.dataStore.getNotificationCount();
                // The notification count goes onto the tab only when it is above zero and the buzz
                // screen exists.
                if(app.buzz != null && count > 0)
                {
                    app.buzz.hotFragment.updateTabSubtitle(""+count);
                }

                if(app.buzz != null)
                {
                    if(todoList != null)
                    {
                        app.buzz.hotFragment.onFeedsLoaded(todoList);
                    }

                    app.buzz.refreshHotFragment();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            // Expects exactly one JSONObject as the first parameter; the cast fails for any other
            // array type.
            return fetchWhatshot((org.json.JSONObject[])objects);
        }

        @Override
        protected void onPostExecute(Object o) {
            updateUi((org.json.JSONArray)o);
        }
    }
