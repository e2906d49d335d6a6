/*
 * Shows the disclaimer page inside TutorialActivity. The privacy-policy link opens the policy
 * through UtilClass, and the accept button moves the activity to the next page.
 */
package com.teldato.recoverdeletedmessages.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.Fragment

import com.teldato.recoverdeletedmessages.R
import com.teldato.recoverdeletedmessages.databinding.FragmentDisclaimerBinding
import com.teldato.recoverdeletedmessages.ui.activities.TutorialActivity

class DisclaimerFragment : Fragment() {
    /**
     * Inflated on first access and kept for the fragment's lifetime, so every onCreateView call
     * returns the same root view.
     */
    val binding: FragmentDisclaimerBinding by lazy {
        FragmentDisclaimerBinding.inflate(layoutInflater)
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    companion object {
        fun getInstance(): Fragment {
            return DisclaimerFragment()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvPrivacyPolicy.setOnClickListener {
                // UtilClass.instance is nullable; when it is null, the tap does nothing.
                UtilClass.instance?.showPrivacyPolicy(requireContext())
        }
        // The cast assumes the host is TutorialActivity; in any other activity, this click throws
        // ClassCastException.
        view.findViewById<Button>(R.id.accept_button).setOnClickListener {
            (activity as TutorialActivity).moveNext()
        }
    }
}
