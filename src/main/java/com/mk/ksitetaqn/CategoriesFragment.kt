/*
 * Lists the word categories read from the local database and opens a category's words when one is
 * tapped. onViewCreated reads every row of the category table into three lists held in the
 * companion object. It then gives the recycler a CategoryAdapter over CategoryRegistry.items. When
 * the layout has a detail container, a tap swaps a DetailsFragment into it. Otherwise the tap
 * navigates to the details screen with the category id in a bundle.
 */
package com.mk.ksitetaqn

import android.database.Cursor
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.DatabaseHelper
import app.model.CategoryRegistry
import app.ui.CategoryAdapter

class CategoriesFragment : Fragment() {

    /**
     * These lists live in the companion object, so every instance of this fragment shares them.
     * Each view creation appends rows to whatever they already hold. Index i of each list belongs
     * to the same database row.
     */
    companion object {
        @JvmField val categoryNames = arrayListOf<String>()
        @JvmField val categoryTitles = arrayListOf<String>()
        @JvmField val categoryIds = arrayListOf<String>()
    }

    /**
     * True when the inflated layout has a detail container; this decides how a tapped category is
     * shown.
     */
    private var twoPane = false
    private var cursor: Cursor? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val actionBar = (activity as AppCompatActivity).supportActionBar
        actionBar?.title = "Ksite'taqn"

        return inflater.inflate(R.layout.fragment_categories, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val dbHelper = DatabaseHelper(requireActivity())
        val db = dbHelper.readableDatabase

        if(requireView().findViewById<FrameLayout>(R.id.item_detail_container) != null) {
            twoPane = true
        }

        cursor = db.rawQuery("SELECT * FROM category", null)
        // moveToFirst returns false on an empty table, so the do-while body runs only when there
        // is at least one row.
        if (cursor!!.moveToFirst()) {
            do {
                // Columns are read by position from SELECT *, so the table's column order must be
                // id, name, title.
                categoryIds.add(cursor!!.getString(0))
                categoryNames.add(cursor!!.getString(1))
                categoryTitles.add(cursor!!.getString(2))
                Log.i("Results - catID", cursor!!.getString(0))
                Log.i("Results - catName", cursor!!.getString(1))
                Log.i("Results - catTitle", cursor!!.getString(2))
            } while(cursor!!.moveToNext())
        }

        // The cursor has been read completely before it and the database are closed.
        cursor!!.close()
        db.close()

        //Setup recyclerView to show categories
        // allow vertical scrolling
        val recycler = requireView().findViewById<RecyclerView>(R.id.category_recyclerview)
        recycler.layoutManager = LinearLayoutManager(activity)
        // The adapter gets its list from CategoryRegistry.items, which is built once from the lists
        // filled above.
        recycler.adapter = CategoryAdapter(CategoryRegistry.items, { catID ->
            if(twoPane) {
                // In two-pane mode this fragment's child manager hosts the details. The back-stack
                // entry lets Back restore the previously shown detail.
                val fragManager = childFragmentManager
                val transaction = fragManager.beginTransaction()
                transaction.replace(R.id.item_detail_container, DetailsFragment.Companion.newInstance(catID))
                transaction.addToBackStack(null)
                transaction.commit()
            }
            else{
                // Single-pane mode leaves this screen and passes the tapped id in the navigation
                // arguments under the key catID.
                val bundle = Bundle()
                bundle.putString("catID", catID)
                findNavController().navigate(R.id.action_categoriesFragment_to_detailsFragment, bundle)
            }
        })

    }


}
