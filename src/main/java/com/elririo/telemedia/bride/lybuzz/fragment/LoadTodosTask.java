package com.elririo.telemedia.bride.lybuzz.fragment;

import android.os.AsyncTask;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.model.BudgetItem;
import com.elririo.telemedia.bride.lybuzz.model.Notice;
import com.elririo.telemedia.bride.lybuzz.model.Wedding3;

import java.util.ArrayList;
import java.util.Iterator;

class LoadTodosTask extends AsyncTask {
    final TodoListFragment owner;

    LoadTodosTask(TodoListFragment todolistfragment) {
        super();
        owner = todolistfragment;
    }

    protected String loadItems(String params[]) {
        ArrayList localNotices = BridelyBuzzApplication.dataStore.getTodos();
        if(localNotices.size() == 0)
        {
            if(BridelyBuzzApplication.dataStore.getTodos().size() == 0)
                try
                {
                    owner.loadTodosFromRaw();
                }
                catch(Exception ex)
                {
                    ex.printStackTrace();
                }
            localNotices = BridelyBuzzApplication.dataStore.getTodos();
        }
        Notice todo;
        for(Iterator iterator = BridelyBuzzApplication.dataStore.getEvents().iterator(); iterator.hasNext(); owner.todos.add(todo))
            todo = (Notice)iterator.next();

        ArrayList weddings = BridelyBuzzApplication.dataStore.getWeddings(BridelyBuzzApplication.defaultId);
        if(weddings.size() != 0)
        {
            BudgetItem budgetItem;
            // Only the first wedding returned for the default id adds budget items, and each one
            // is wrapped as a Notice so it fits the same list.
            for(Iterator iterator1 = BridelyBuzzApplication.dataStore.getBudgetItems(((Wedding3)weddings.get(0)).getWeddingId()).iterator(); iterator1.hasNext(); owner.todos.add(new Notice(budgetItem)))
                budgetItem = (BudgetItem)iterator1.next();
        }

        Notice notice;
        for(Iterator iterator3 = localNotices.iterator(); iterator3.hasNext(); owner.todos.add(notice))
            notice = (Notice)iterator3.next();

        return "";
    }

    /**
     * Runs on the main thread through onPostExecute; any exception is printed and the view is left
     * as it was.
     */
    protected void showItems(String result)
    {
        try
        {
            if(owner.todos.size() == 0)
                owner.emptyLayout.setVisibility(View.VISIBLE);
            else
                owner.emptyLayout.setVisibility(View.GONE);
            owner.adapter.notifyDataSetChanged();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    @Override
    protected Object doInBackground(Object params[])
    {
        return loadItems((String[])params);
    }

    @Override
    protected void onPostExecute(Object obj)
    {
        showItems((String)obj);
    }
}
