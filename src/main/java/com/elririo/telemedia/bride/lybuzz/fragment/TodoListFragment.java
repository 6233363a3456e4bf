package com.elririo.telemedia.bride.lybuzz.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.elririo.telemedia.bride.lybuzz.AddEvent;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzz;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.adapter.TimelineAdapter;
import com.elririo.telemedia.bride.lybuzz.adapter.WeddingProfileAdapter;
import com.elririo.telemedia.bride.lybuzz.model.BudgetItem;
import com.elririo.telemedia.bride.lybuzz.model.Notice;
import com.elririo.telemedia.bride.lybuzz.model.Wedding3;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;

public class TodoListFragment extends Fragment
{

    TimelineAdapter adapter;
    public FloatingActionButton addFab;
    ArrayList todos = new ArrayList();
    /**
     * The wedding chooser built by pickWedding; WeddingItemClickListener dismisses it after a
     * choice.
     */
    Dialog dialog;
    RelativeLayout emptyLayout;
    /**
     * Set in onViewCreated and read by onDestroyView to print the task's status.
     */
    private LoadTodosTask loadTask;

    public TodoListFragment()
    {
    }

    public static TodoListFragment newInstance()
    {
        return new TodoListFragment();
    }

    /**
     * The wedding id reaches AddEvent as the "weddingID" extra.
     */
    void startAddEvent(String weddingId)
    {
        Intent intent = new Intent(getActivity(), AddEvent.class);
        intent.putExtra("weddingID", weddingId);
        startActivity(intent);
    }

    /**
     * Behavior depends on the number of weddings for the default id. With none, nothing happens.
     * With one, AddEvent opens directly. With two or more, a list dialog shows one row per
     * wedding, for example three rows for three weddings.
     */
    final void pickWedding()
    {
        ArrayList weddings = BridelyBuzzApplication.dataStore.getWeddings(BridelyBuzzApplication.defaultId);
        if(weddings.size() > 1)
        {
            dialog = new Dialog(getActivity());
            dialog.setTitle("Wedding to Add Todo");
            dialog.setContentView(R.layout.list_dialog);
            ListView wedding_items = (ListView)dialog.findViewById(R.id.list);
            wedding_items.setAdapter(new WeddingProfileAdapter(getActivity(), R.layout.search_result_row, weddings));
            wedding_items.setOnItemClickListener(new WeddingItemClickListener(this, weddings));
            dialog.show();
        } else
        if(weddings.size() == 1)
            startAddEvent(((Wedding3)weddings.get(0)).getWeddingId());
    }

    public void onTodosLoaded(JSONArray results)
    {
    }

    final void loadTodosFromRaw()
        throws IOException
    {
        int todos = getResources().getIdentifier("todo", "raw", getActivity().getPackageName());
        InputStream todosSource = getResources().openRawResource(todos);
        BufferedReader br = new BufferedReader                 (new InputStreamReader(todosSource));
        String line = "";
        try
        {
            while((line = br.readLine()) != null) 
            {
                String message[] = line.split(",");
                String date = message[0];
                String title = message[1];
                String msg = message[2];
                BridelyBuzzApplication.dataStore.addTodo(new Notice(date, title, msg));
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        finally
        {
            // Closing the reader in finally also closes the raw resource stream beneath it, even
            // after a bad line.
            br.close();
        }
    }

    public void refreshList()
    {
        todos.clear();
        ArrayList localNotices = BridelyBuzzApplication.dataStore.getTodos();
        if(localNotices.size() == 0)
            (new PrefetchTodosTask(this)).execute(new String[] {
                ""
            });
        Notice todo;
        for(Iterator iterator = BridelyBuzzApplication.dataStore.getEvents().iterator(); iterator.hasNext(); todos.add(todo))
            todo = (Notice)iterator.next();

        ArrayList weddings = BridelyBuzzApplication.dataStore.getWeddings(BridelyBuzzApplication.defaultId);
        if(weddings.size() != 0)
        {
            BudgetItem budgetItem;
            for(Iterator iterator1 = BridelyBuzzApplication.dataStore.getBudgetItems(((Wedding3)weddings.get(0)).getWeddingId()).iterator(); iterator1.hasNext(); todos.add(new Notice(budgetItem)))
                budgetItem = (BudgetItem)iterator1.next();
        }

        Notice local;
        for(Iterator iterator3 = localNotices.iterator(); iterator3.hasNext(); todos.add(local))
            local = (Notice)iterator3.next();

        // This first setVisibility is replaced by the count check right below it.
        emptyLayout.setVisibility(View.VISIBLE);
        if(todos.size() == 0)
            emptyLayout.setVisibility(View.VISIBLE);
        else
            emptyLayout.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
        try
        {
            // The host is cast to BridelyBuzz; any other host throws ClassCastException, which is
            // caught and printed. A count of zero is never sent, so an empty list leaves the tab
            // untouched.
            if(getActivity() != null && ((BridelyBuzz)getActivity()).hotFragment != null && todos.size() != 0)
                ((BridelyBuzz)getActivity()).hotFragment.updateTabCount(todos.size());
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // A fresh list replaces the field initializer's list before onCreateView builds the
        // adapter on it.
        todos = new ArrayList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View root = inflater.inflate(R.layout.to_do_list, container, false);
        RecyclerView comments_list = (RecyclerView)root.findViewById(R.id.comments_list);
        comments_list.setHasFixedSize(true);
        comments_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new TimelineAdapter(getActivity(), todos);
        addFab = (FloatingActionButton)root.findViewById(R.id.digg_fab);
        comments_list.setAdapter(adapter);
        emptyLayout = (RelativeLayout)root.findViewById(R.id.empty_layout);
        if(todos.size() == 0)
            emptyLayout.setVisibility(View.VISIBLE);
        else
            emptyLayout.setVisibility(View.GONE);
        Button addCommentBtn = (Button)root.findViewById(R.id.comment_btn);
        addCommentBtn.setOnClickListener(new CommentButtonListener(this));
        FloatingActionButton addFab = (FloatingActionButton)root.findViewById(R.id.add_to_do_fab);
        addFab.setOnClickListener(new AddTodoClickListener(this));
        return root;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // loadTask is read here without a null check, so this line relies on onViewCreated having
        // set it.
        System.out.println("On DEStroy VIEW TODO Frag" + loadTask.getStatus().name());
        try
        {
        	if (loadTask != null)
        		System.out.println("On DEStroy VIEW" + loadTask.getStatus().name());
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts only once the view exists, because showItems uses emptyLayout and the
        // adapter, and onCreateView creates both.
        loadTask = new LoadTodosTask(this);
        loadTask.execute(new String[] {
            ""
        });
    }

}
