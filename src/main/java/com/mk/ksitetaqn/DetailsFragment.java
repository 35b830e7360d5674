/*
 * Fragment that lists the words of one category from the SQLite wordlist table in a RecyclerView,
 * sorted by etrans. The category id comes from the "ID_KEY" argument, or otherwise from the
 * navigation args. Tapping an item replaces this fragment with a new DetailsFragment for the
 * tapped string and pushes the change on the back stack.
 */
package com.mk.ksitetaqn;

import app.data.DatabaseHelper;
import app.data.DetailsFragmentArgs;
import app.ui.WordAdapter;
import app.model.CategoryData;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavArgsLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

public final class DetailsFragment extends Fragment {

    public static final Companion Companion = new Companion();

    /**
     * Navigation args are parsed lazily from the arguments bundle, and reading them throws
     * IllegalStateException when the fragment has no arguments.
     */
    public final NavArgsLazy<DetailsFragmentArgs> args = new NavArgsLazy<>(
            Reflection.getOrCreateKotlinClass(DetailsFragmentArgs.class),
            () -> {
                Bundle arguments = getArguments();
                if (arguments == null) {
                    throw new IllegalStateException("Fragment " + this + " has null arguments");
                }
                return arguments;
            });
    public String catId;
    public final ArrayList<CategoryData> items = new ArrayList<>();

    /**
     * The cursor is opened and closed within onViewCreated, so it holds no open rows between
     * views.
     */
    public Cursor cursor;

    public static final class Companion {

        private Companion() {
        }

        /**
         * newInstance stores the id under "ID_KEY", which onViewCreated checks before the
         * navigation args.
         */
        public static DetailsFragment newInstance(String catID) {
            DetailsFragment fragment = new DetailsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("ID_KEY", catID);
            fragment.setArguments(bundle);
            return fragment;
        }

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.details_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Initialize database for reading
        DatabaseHelper databaseHelper = new DatabaseHelper(Objects.requireNonNull(getActivity()));
        SQLiteDatabase database = databaseHelper.getReadableDatabase();

        // "ID_KEY" wins when present. If it is null, as for a fragment opened by the navigation
        // graph, catID from the navigation args is used instead.
        catId = (getArguments() != null ? getArguments().getString("ID_KEY") : null) == null
                ? args.getValue().catID
                : (getArguments() != null ? getArguments().getString("ID_KEY") : null);

        cursor = database.rawQuery(
                "SELECT * FROM wordlist WHERE cat_id=? ORDER BY etrans ASC",
                new String[]{String.valueOf(catId)}
        );
        // The instance outlives its view on a back stack, so rows from an earlier view are dropped.
        items.clear();
        // Loop rows in database
        if (cursor.moveToFirst()) {
            do {
                // SELECT * means that column indexes 2, 3 and 4 depend on the table's column
                // order. The log tags name these columns eTrans, mTrans and filename.
                items.add(new CategoryData(cursor.getString(2), cursor.getString(3), cursor.getString(4)));
                Log.i("Results - eTrans", cursor.getString(2));
                Log.i("Results - mTrans", cursor.getString(3));
                Log.i("Results - filename", cursor.getString(4));
            } while (cursor.moveToNext());
        }
        // Close cursor and database
        cursor.close();
        // Rows are already copied into items, so the adapter does not need the database.
        database.close();
        // getView returns the view from onCreateView, because onViewCreated runs after it.
        RecyclerView detailRecyclerView = getView().findViewById(R.id.detail_recyclerview);
        detailRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        detailRecyclerView.setAdapter(new WordAdapter(
                requireContext(),
                items,
                str -> {
                    openDetailsFragment(str);
                    // The adapter takes a Kotlin function, so the lambda must return Unit.
                    return Unit.INSTANCE;
                }
        ));
    }

    private void openDetailsFragment(String str) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        // Replacing in this fragment's own container id puts the new list in the same slot.
        // Pressing back returns here and runs onViewCreated again.
        transaction.replace(getId(), Companion.newInstance(str));
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
