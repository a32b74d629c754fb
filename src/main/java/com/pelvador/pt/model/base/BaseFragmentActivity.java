/*
 * Hosts any Fragment class whose name arrives in the intent. startActivity stores the class name,
 * and onCreate builds the fragment through the FragmentFactory and adds it over the content area.
 */
package com.pelvador.pt.model.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Shows one fragment full-screen; the fragment closes it with getActivity().finish().
 */
public class BaseFragmentActivity extends AppCompatActivity {

    private static final String FRAGMENT_CLASS = "fragment_class";

    public static void startActivity(Context context, Class<? extends Fragment> fragmentClass) {
        Intent intent = new Intent(context, BaseFragmentActivity.class);
        // Only the class name travels in the intent. The class needs a constructor the
        // FragmentFactory can call; the default factory uses a public no-argument one.
        intent.putExtra(FRAGMENT_CLASS, fragmentClass.getName());
        if (!(context instanceof Activity)) {
            // A non-Activity context, such as the application, has no task of its own, so NEW_TASK
            // is needed to start an activity from it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After re-creation the fragment manager restores the earlier fragment itself; adding one
        // here as well would stack a second copy.
        if (savedInstanceState == null) {
            Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), getIntent().getStringExtra(FRAGMENT_CLASS));
            // android.R.id.content is the window's content frame, so no layout file is needed.
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
