/*
 * Shows the main screen and links the bottom navigation bar to the nav controller of the
 * fragment_container host, so picking a tab navigates between destinations.
 */
package com.mk.ksitetaqn;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainActivity extends AppCompatActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    BottomNavigationView navView = findViewById(R.id.nav_view);

    // The host is found among the views, so this lookup must follow setContentView.
    NavController navController = Navigation
        .findNavController(this, R.id.fragment_container);
    NavigationUI.setupWithNavController(navView, navController);
  }

}
