/*
 * Checks that starting MainActivity fills the category list from the database shipped with the
 * app.
 */
package com.mk.ksitetaqn;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTheCategoriesOfTheShippedDatabase() {
        // Setup runs create through resume, so the list is already laid out and its children can
        // be read.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        RecyclerView list = activity.findViewById(R.id.category_recyclerview);
        // Exactly two categories are shipped, Numbers first and Animals second.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Numbers", ((TextView) list.getChildAt(0).findViewById(R.id.category_name)).getText().toString());
        assertEquals("Animals", ((TextView) list.getChildAt(1).findViewById(R.id.category_name)).getText().toString());
    }
}
