/*
 * Passes every activity result on to the fragments registered with registerActivityResult, each
 * fragment at most once.
 */
package com.app.activity;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/** An activity that hands its activity results to the fragments registered for them. */
public class SimpleCoreActivity extends AppCompatActivity {

    private final List<Fragment> resultFragments = new ArrayList<>();

    public void registerActivityResult(Fragment fragment) {
        if (!resultFragments.contains(fragment)) {
            resultFragments.add(fragment);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Loops over a copy, so a fragment that registers while handling a result cannot break the
        // loop; fragments no longer added are skipped.
        for (Fragment fragment : new ArrayList<>(resultFragments)) {
            if (fragment.isAdded()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
