/*
 * Shows the static fragment_hello layout and is created through getInstance.
 */
package com.teldato.recoverdeletedmessages.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.teldato.recoverdeletedmessages.R

class HelloFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflating with a null root means the layout_ attributes on the layout's root element are
        // ignored.
        return inflater.inflate(R.layout.fragment_hello, null)
    }

    companion object {
        fun getInstance(): Fragment {
            return HelloFragment()
        }
    }


}
