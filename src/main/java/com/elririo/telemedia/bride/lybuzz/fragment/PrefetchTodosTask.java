package com.elririo.telemedia.bride.lybuzz.fragment;

import android.os.AsyncTask;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.model.Notice;

import java.util.ArrayList;
import java.util.Iterator;

class PrefetchTodosTask extends AsyncTask
{

    String result;
    final TodoListFragment owner;

    PrefetchTodosTask(TodoListFragment todolistfragment)
    {
        super();
        owner = todolistfragment;
        result = "";
    }

    protected String loadItems(String params[])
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
        return "";
    }

    protected void showItems(String output)
    {
        try
        {
        	ArrayList localTodos = BridelyBuzzApplication.dataStore.getTodos();
            for(Iterator iterator = localTodos.iterator(); iterator.hasNext();)
            {
                Notice notice = (Notice)iterator.next();
                if(!owner.todos.contains(notice))
                    owner.todos.add(notice);
            }
            if(owner.todos.size() == 0)
                owner.emptyLayout.setVisibility(View.VISIBLE);
            else
                owner.emptyLayout.setVisibility(View.GONE);
            // The empty layout and the adapter are updated only after the merge, so they reflect
            // the final count.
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
