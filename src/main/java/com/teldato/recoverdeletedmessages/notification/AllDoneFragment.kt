/*
 * Shows the fragment_all_done layout and holds no state. getInstance returns a new fragment with
 * no arguments on each call.
 */
package com.teldato.recoverdeletedmessages.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.teldato.recoverdeletedmessages.R

/**
 * The last onboarding page; the activity's button goes on to choosing the apps.
 */
class AllDoneFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_all_done, container, false)
    }

    companion object {
        fun getInstance(): Fragment {
            return AllDoneFragment()
        }
    }
}
