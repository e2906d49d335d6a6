/*
 * Shows the fragment_remember layout with no logic of its own. The companion's getInstance returns
 * a new RememberFragment typed as a plain Fragment.
 */
package com.teldato.recoverdeletedmessages.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.teldato.recoverdeletedmessages.R

class RememberFragment : Fragment() {
    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        return layoutInflater.inflate(R.layout.fragment_remember, null)
    }

    companion object {
        fun getInstance(): Fragment {
            return RememberFragment()
        }
    }
}
