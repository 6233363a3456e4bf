/*
 * Shows a wedding checklist as an expandable list whose groups are runs of adjacent items with the
 * same trimmed description. Items come from three sources: the bundled raw checklist file when the
 * wedding id is "-1", the local data store when the view is created, and a JSON array passed to
 * populateItems, which also rewrites the stored checklist. All three sources use the same grouping
 * loop, which fills sectionTitles and sections in step and counts items whose checked value is
 * "T". onCreateView resets both lists before loading the file, so store items are appended after
 * any file items.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.adapter.ChecklistAdapter;
import com.elririo.telemedia.bride.lybuzz.model.ChecklistItem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.json.JSONArray;

public class ChecklistFragment extends Fragment{

    private ExpandableListView listView;
    /**
     * Package-private so ChecklistChildClickListener can ask it to redraw.
     */
    ChecklistAdapter adapter;
    /**
     * Entry k holds the items listed under sectionTitles entry k.
     */
    private Vector sections;
    List sectionTitles;
    private String weddingId;
    /**
     * A raw count of checked items after loading the view; populateItems turns it into a
     * percentage from 0 to 100.
     */
    private int completedCount=0;

    public static ChecklistFragment newInstance(String weddingId) {
        ChecklistFragment fragment = new ChecklistFragment();
        Bundle args = new Bundle(1);
        args.putCharSequence("weddingID",weddingId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each line is split on "&". Part 0 becomes the first ChecklistItem argument and part 1 the
     * fourth, and the two middle ones are "-1". For example, "Book venue&Planning" gives
     * ChecklistItem("Book venue","-1","-1","Planning"). A line without "&" throws, reading stops,
     * and the lines read so far are still grouped.
     */
    private void loadChecklistFile() throws IOException {

        // The raw resource id is looked up by name at run time, not through the R class.
        InputStream i=this.getResources().openRawResource(getResources().getIdentifier("com.elririo.telemedia.bride.lybuzz:raw/checklist",null,null));
        BufferedReader bufferedReader= new BufferedReader(new InputStreamReader(i));
        ArrayList<ChecklistItem> dataList= new ArrayList<>();

        String line;

        try {

            while ((line = bufferedReader.readLine()) != null) {

                String[] chklst= line.split("&");

                dataList.add(new ChecklistItem(chklst[0],"-1","-1",chklst[1]));
            }

            bufferedReader.close();

        } catch (Exception e) {

            e.printStackTrace();
            bufferedReader.close();
        }

        try {

        String currSection = "",secTitle;
        ArrayList<ChecklistItem> checkList = new ArrayList<>();

        // Only adjacent items merge. Descriptions A, A, B, A give three sections, [A,A], [B] and
        // [A], under the titles A, B, A.
        for (ChecklistItem michecklist : dataList) {

            secTitle= michecklist.getDescription().trim();

            if(michecklist.getChecked().equals("T"))
            ++completedCount;

            // The first item, while currSection is still "", and any change of title both open a
            // new section in the same way.
            if(currSection.equals(secTitle)){

                checkList.add(michecklist);

            } else if(currSection.equals("")){

                sectionTitles.add(secTitle);
                checkList=new ArrayList<>();
                sections.add(checkList);
                checkList.add(michecklist);
                currSection=secTitle;

            } else {

                sectionTitles.add(secTitle);
                checkList=new ArrayList<>();
                sections.add(checkList);
                checkList.add(michecklist);
                currSection=secTitle;

            }

        }

        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    /**
     * Returns a raw count or a percentage, depending on whether populateItems has run since the
     * view was built.
     */
    public int getProgress(){
        return completedCount;
    }

    /**
     * Returns the number of items parsed. If parsing fails partway, it returns the count reached
     * so far, and only those items were stored and grouped.
     */
    public int populateItems(JSONArray data) {

        ArrayList<ChecklistItem> dataList = new ArrayList<>();
        sections.clear();
        sectionTitles.clear();
        completedCount = 0;

        try {
            BridelyBuzzApplication.dataStore.deleteChecklist(weddingId);

            int len = data.length();

            for (int i = 0; i < len; i++) {
                ChecklistItem bridalChecklist = new ChecklistItem(data.getJSONObject(i));
                dataList.add(bridalChecklist);
                BridelyBuzzApplication.dataStore.addChecklistItem(bridalChecklist,weddingId);
            }

            String currSection = "", secTitle;
            sections.clear();
            ArrayList<ChecklistItem> checkList = new ArrayList<>();

            for (ChecklistItem michecklist : dataList) {

                secTitle = michecklist.getDescription().trim();

                if (michecklist.getChecked().equals("T"))
                    ++completedCount;

                if (currSection.equals(secTitle)) {

                    checkList.add(michecklist);

                } else if (currSection.equals("")) {

                    sectionTitles.add(secTitle);
                    checkList = new ArrayList<>();
                    sections.add(checkList);
                    checkList.add(michecklist);
                    currSection = secTitle;

                } else {

                    sectionTitles.add(secTitle);
                    checkList = new ArrayList<>();
                    sections.add(checkList);
                    checkList.add(michecklist);
                    currSection = secTitle;

                }
            }

            // Integer percentage: 3 checked out of 8 gives 300/8 = 37. A zero count skips the
            // division, so an empty array never divides by zero.
            if (completedCount != 0)
                completedCount = (completedCount * 100) / dataList.size();

            adapter.notifyDataSetChanged();

        }
        catch (Exception e) {

            e.printStackTrace();
        }

        return dataList.size();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sections= new Vector();
        weddingId = getArguments().getString("weddingID");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.checklist2, container, false);

        listView = (ExpandableListView) rootView.findViewById(R.id.lvExp);

        // onCreateView can run again on the same fragment instance; without this reset, sections
        // would repeat each time.
        sections.clear();
        sectionTitles=new ArrayList();
        completedCount=0;

        // With no wedding ("-1"), the bundled file supplies the starting checklist.
        if(weddingId.equals("-1")) {
            try {
                loadChecklistFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        String currSection = "",secTitle;
        ArrayList<ChecklistItem> checkList=new ArrayList();

        for (ChecklistItem michecklist : (ArrayList<ChecklistItem>) BridelyBuzzApplication.dataStore.getChecklist(weddingId)) {

            secTitle= michecklist.getDescription().trim();
            if(michecklist.getChecked().equals("T"))
                ++completedCount;

            if(currSection.equals(secTitle)){

                checkList.add(michecklist);

            } else if(currSection.equals("")){

                sectionTitles.add(secTitle);
                checkList=new ArrayList<>();
                sections.add(checkList);
                checkList.add(michecklist);
                currSection=secTitle;

            } else {

                sectionTitles.add(secTitle);
                checkList=new ArrayList<>();
                sections.add(checkList);
                checkList.add(michecklist);
                currSection=secTitle;

            }

        }

        // The adapter is built only after both the file and the store have been grouped into
        // sections and sectionTitles.
        adapter=new ChecklistAdapter(getActivity(),sectionTitles,sections, weddingId);
        listView.setAdapter(adapter);

        listView.setOnGroupClickListener(new ChecklistGroupClickListener(this));

        listView.setOnGroupExpandListener(new ChecklistGroupExpandListener(this));

        listView.setOnGroupCollapseListener(new ChecklistGroupCollapseListener(this));

        listView.setOnChildClickListener(new ChecklistChildClickListener(this));

    }

}
