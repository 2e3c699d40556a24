/*
 * Fragment that shows a list of creations: it inflates the list layout, finds the empty-state text
 * and the recycler view, and five seconds later hands itself to a CreationsLoader run on the UI
 * thread.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

public class Creations extends Fragment {

    public RecyclerView recyclerView;
    public File file;
    public final ArrayList<String> list = new ArrayList<>();
    public File[] files;
    public CreationAdapter adapter;
    public TextView nocre;

    public String[] names;
    public String[] paths;
    public ArrayList<String> items;


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        nocre = view.findViewById(R.id.nocre);
        recyclerView = view.findViewById(R.id.recycler_view);


        ProgressDialog dialog = new ProgressDialog(requireContext());

        SharedPreferences sharedPreferences = requireContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);

        items = new ArrayList<>();


        // Handler() binds to the calling thread's looper, the UI thread here, so the loader runs
        // there after 5000 ms with access to this fragment's public fields.
        new Handler().postDelayed(new CreationsLoader(this), 5000);


    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.list, container, false);
        return view;
    }
}
